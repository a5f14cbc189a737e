/*
 * Pages through organization management areas. One parameter set feeds both a count query and a
 * page query built on the same WHERE fragment, so the total and the listed rows use identical
 * filters. The total is written onto the PageDto that is returned with the list.
 */
package com.syrizo.ehr.service.impl;

import com.syrizo.common.sqlbuilder.dto.PageDto;
import com.syrizo.ehr.service.OrgManageAreaService;
import com.syrizo.ehr.service.dto.req.OrgManageAreaQueryReqDto;
import com.syrizo.ehr.service.dto.resp.OrgManageAreaListRespDto;
import com.syrizo.ehr.service.dto.resp.OrgManageAreaRespDto;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;

import javax.sql.DataSource;
import java.util.Objects;

/**
 * 组织管理的区域
 */
public class OrgManageAreaServiceImpl extends AbstractJdbcService implements OrgManageAreaService {

    /**
     * Each filter drops out when its parameter is null, so a request with no nodeId, buId or
     * areaId counts and lists every row.
     */
    private static final String WHERE = " from org_manage_area where (:nodeId is null or node_id = :nodeId)"
            + " and (:buId is null or bu_id = :buId) and (:areaId is null or area_id = :areaId)";

    public OrgManageAreaServiceImpl(DataSource dataSource) {
        super(dataSource);
    }

    /**
     * 一页数据和总数; pageDto 为空时取第一页
     */
    @Override
    public OrgManageAreaListRespDto queryList(OrgManageAreaQueryReqDto reqDto) {
        PageDto page = Objects.requireNonNullElseGet(reqDto.getPageDto(), PageDto::new);
        // Built by the inherited params helper from the request and the resolved page, then passed
        // unchanged to both queries below.
        MapSqlParameterSource params = params(reqDto, page);
        // The total is stored on the same PageDto object that the response carries, before the
        // list query runs.
        page.setTotal(jdbc.queryForObject("select count(*)" + WHERE, params, Integer.class));
        OrgManageAreaListRespDto resp = new OrgManageAreaListRespDto();
        // Ordering by id keeps page contents stable between calls. The inherited PAGE suffix must
        // come after the order by clause.
        resp.setList(jdbc.query("select *" + WHERE + " order by id" + PAGE, params,
                new BeanPropertyRowMapper<>(OrgManageAreaRespDto.class)));
        resp.setPageDto(page);
        return resp;
    }
}
