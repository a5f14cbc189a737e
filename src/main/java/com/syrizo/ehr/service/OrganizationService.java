package com.syrizo.ehr.service;

import com.syrizo.ehr.service.dto.req.OrganizationBatcParamsReqDto;
import com.syrizo.ehr.service.dto.req.OrganizationParamsReqDto;
import com.syrizo.ehr.service.dto.req.OrganizationReqDto;
import com.syrizo.ehr.service.dto.resp.OrganizationRespDto;
import com.syrizo.ehr.service.dto.resp.UserRole;

import java.util.List;

/**
 * 组织
 */
public interface OrganizationService {

    /**
     * 获取单个组织部门
     * @param reqDto 组织主键 orgId = deptId
     * @return OrganizationRespDto
     */
    OrganizationRespDto getOrganization(OrganizationReqDto reqDto);

    /**
     * 获取下属员工权限
     * @param reqDto orgId
     * @return List<UserRole>
     */
    List<UserRole> getOrgRoleList(OrganizationReqDto reqDto);

    /**
     * 获取下级组织 -- check_state = B
     *
     * @param reqDto 查询条件
     * @return 下级组织
     */
    List<OrganizationRespDto> getOrganizationList(OrganizationParamsReqDto reqDto);

    /**
     * 获取组织列表
     *
     * @param reqDto 组织列表请求
     * @return 根据orgId查询列表信息
     */
    List<OrganizationRespDto> getOrganizationList(OrganizationBatcParamsReqDto reqDto);

}
