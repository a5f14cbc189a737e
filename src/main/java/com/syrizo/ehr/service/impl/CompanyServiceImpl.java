/*
 * Reads companies by id, by ids, all at once, or through a filtered, paged query. The list query
 * and queryCount build on the same WHERE fragment, so they apply one filter. The private params
 * adds allIds on top of the shared bean-and-page parameters, which lets WHERE skip the id filter
 * when the request has no ids.
 */
package com.syrizo.ehr.service.impl;

import com.syrizo.ehr.service.CompanyService;
import com.syrizo.ehr.service.dto.req.CompanyListReqDto;
import com.syrizo.ehr.service.dto.resp.CompanyRespDto;
import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;

import javax.sql.DataSource;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 公司
 */
public class CompanyServiceImpl extends AbstractJdbcService implements CompanyService {

    /**
     * ids 为空时不按id过滤, query 按名称模糊匹配
     */
    private static final String WHERE = " from company where (:allIds or id in (:ids))"
            + " and (:query is null or name like concat('%', :query, '%'))";

    /**
     * One mapper shared by every query in this service.
     */
    private static final BeanPropertyRowMapper<CompanyRespDto> COMPANY =
            new BeanPropertyRowMapper<>(CompanyRespDto.class);

    public CompanyServiceImpl(DataSource dataSource) {
        super(dataSource);
    }

    @Override
    public CompanyRespDto getById(Long id) {
        // Null when the id matches no row.
        return DataAccessUtils.singleResult(getByIds(List.of(id)));
    }

    @Override
    public List<CompanyRespDto> getByIds(Collection<Long> ids) {
        return jdbc.query("select * from company where id in (:ids) order by id", Map.of("ids", ids), COMPANY);
    }

    @Override
    public List<CompanyRespDto> getAll() {
        return jdbc.query("select * from company order by id", COMPANY);
    }

    @Override
    public List<CompanyRespDto> queryList(CompanyListReqDto dto) {
        // Request properties are bound by name; with a null pageDto, PAGE gets limit
        // Integer.MAX_VALUE and offset 0.
        return jdbc.query("select *" + WHERE + " order by id" + PAGE, params(dto), COMPANY);
    }

    @Override
    public int queryCount(CompanyListReqDto dto) {
        // PAGE is not appended, so the count covers every matching row rather than one page.
        return jdbc.queryForObject("select count(*)" + WHERE, params(dto), Integer.class);
    }

    private static MapSqlParameterSource params(CompanyListReqDto dto) {
        // allIds is true only when ids is null, so a non-null list, even an empty one, keeps the
        // id filter.
        return params(dto, dto.getPageDto()).addValue("allIds", dto.getIds() == null);
    }
}
