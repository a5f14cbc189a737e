/*
 * Reads one staff member's position history over the inherited named-parameter jdbc template.
 */
package com.syrizo.ehr.service.impl;

import com.syrizo.ehr.service.HistoryService;
import com.syrizo.ehr.service.dto.req.HistoryReqDto;
import com.syrizo.ehr.service.dto.resp.HistoryRespDto;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;

import javax.sql.DataSource;
import java.util.List;

/**
 * 岗位历史
 */
public class HistoryServiceImpl extends AbstractJdbcService implements HistoryService {

    public HistoryServiceImpl(DataSource dataSource) {
        super(dataSource);
    }

    @Override
    public List<HistoryRespDto> getPositionHistory(HistoryReqDto req) {
        // Only staffNo from the request is bound. Rows come oldest first by create_time, with id
        // breaking ties between equal times. Each column fills the HistoryRespDto property of the
        // same name, with snake_case matched to camelCase.
        return jdbc.query("select * from position_history where staff_no = :staffNo order by create_time, id",
                new BeanPropertySqlParameterSource(req), new BeanPropertyRowMapper<>(HistoryRespDto.class));
    }
}
