/*
 * Reads business units from the business_unit table by one id, by several ids or all at once, with
 * each result mapped by one shared row mapper and ordered by id. getById delegates to getByIds and
 * reduces the list to one value.
 */
package com.syrizo.ehr.service.impl;

import com.syrizo.ehr.service.BusinessUnitService;
import com.syrizo.ehr.service.dto.resp.BusinessUnitRespDto;
import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;

import javax.sql.DataSource;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 事业部
 */
public class BusinessUnitServiceImpl extends AbstractJdbcService implements BusinessUnitService {

    private static final BeanPropertyRowMapper<BusinessUnitRespDto> BUSINESS_UNIT =
            new BeanPropertyRowMapper<>(BusinessUnitRespDto.class);

    public BusinessUnitServiceImpl(DataSource dataSource) {
        super(dataSource);
    }

    @Override
    public BusinessUnitRespDto getById(Long businessUnitId) {
        // Null when the id matches no row.
        return DataAccessUtils.singleResult(getByIds(List.of(businessUnitId)));
    }

    @Override
    public List<BusinessUnitRespDto> getByIds(Collection<Long> businessUnitIds) {
        // Ids with no row are left out, and the result follows id order rather than the order of
        // the argument.
        return jdbc.query("select * from business_unit where id in (:ids) order by id",
                Map.of("ids", businessUnitIds), BUSINESS_UNIT);
    }

    @Override
    public List<BusinessUnitRespDto> getAll() {
        // The whole table in one query, with no paging.
        return jdbc.query("select * from business_unit order by id", BUSINESS_UNIT);
    }
}
