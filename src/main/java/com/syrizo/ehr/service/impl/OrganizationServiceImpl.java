/*
 * Serves organization data straight from the node table. SELECT renames node columns to the
 * response's property names, and either the fixed node filter BY_NODE or per-request conditions
 * are appended to it. The role lookup reuses BY_NODE as a subquery, so it resolves the same nodes
 * as getOrganization.
 */
package com.syrizo.ehr.service.impl;

import com.syrizo.ehr.service.OrganizationService;
import com.syrizo.ehr.service.dto.req.OrganizationBatcParamsReqDto;
import com.syrizo.ehr.service.dto.req.OrganizationParamsReqDto;
import com.syrizo.ehr.service.dto.req.OrganizationReqDto;
import com.syrizo.ehr.service.dto.resp.OrganizationRespDto;
import com.syrizo.ehr.service.dto.resp.UserRole;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;

import javax.sql.DataSource;
import java.util.List;
import java.util.Map;

/**
 * 组织, 读自组织节点表
 */
public class OrganizationServiceImpl extends AbstractJdbcService implements OrganizationService {

    /**
     * Aliases such as id node_id and department_type dept_type_id let BeanPropertyRowMapper fill
     * nodeId and deptTypeId.
     */
    private static final String SELECT = "select id node_id, name, sys_code, pid, calendar_template_id, is_del,"
            + " department_type dept_type_id, company_id, dept_grade_levle_id, department_level dept_level_id,"
            + " check_state from node";

    /**
     * 按节点id, 或按单组织的编码
     */
    private static final String BY_NODE = " where id = :nodeId or (type = 1 and sys_code = :sysCode)";

    private static final BeanPropertyRowMapper<OrganizationRespDto> ORGANIZATION =
            new BeanPropertyRowMapper<>(OrganizationRespDto.class);

    public OrganizationServiceImpl(DataSource dataSource) {
        super(dataSource);
    }

    @Override
    public OrganizationRespDto getOrganization(OrganizationReqDto reqDto) {
        // Both the nodeId and the sysCode branch can match different rows. The rows are sorted by
        // id and the lowest one is returned; no match gives null.
        return jdbc.query(SELECT + BY_NODE + " order by id", new BeanPropertySqlParameterSource(reqDto), ORGANIZATION)
                .stream().findFirst().orElse(null);
    }

    @Override
    public List<UserRole> getOrgRoleList(OrganizationReqDto reqDto) {
        // Collects the roles on every node that BY_NODE matches, ordered by staff and then by role
        // type.
        return jdbc.query("select * from user_role where node_id in (select id from node" + BY_NODE + ")"
                + " order by staff_id, role_type", new BeanPropertySqlParameterSource(reqDto),
                new BeanPropertyRowMapper<>(UserRole.class));
    }

    @Override
    public List<OrganizationRespDto> getOrganizationList(OrganizationParamsReqDto reqDto) {
        // Only nodes with check_state B are listed. nonNullEquals appends conditions from the
        // request, and the map names the columns for nodeId, deptTypeId and deptLevelId.
        return jdbc.query(SELECT + " where check_state = 'B'" + nonNullEquals(reqDto, Map.of("nodeId", "id",
                "deptTypeId", "department_type", "deptLevelId", "department_level")) + " order by id",
                new BeanPropertySqlParameterSource(reqDto), ORGANIZATION);
    }

    @Override
    public List<OrganizationRespDto> getOrganizationList(OrganizationBatcParamsReqDto reqDto) {
        // A node is returned when either list contains it. Unlike BY_NODE, sys_code here is not
        // limited to type 1.
        return jdbc.query(SELECT + " where id in (:nodeIds) or sys_code in (:sysCodes) order by id",
                new BeanPropertySqlParameterSource(reqDto), ORGANIZATION);
    }
}
