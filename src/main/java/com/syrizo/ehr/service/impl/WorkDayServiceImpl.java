/*
 * Groups the work days of several calendar templates within a date range into one response per
 * template. Rows stream through a callback that fills each template's list in date order.
 */
package com.syrizo.ehr.service.impl;

import com.syrizo.ehr.service.WorkDayService;
import com.syrizo.ehr.service.dto.req.WorkDayReqDto;
import com.syrizo.ehr.service.dto.resp.WorkDay;
import com.syrizo.ehr.service.dto.resp.WorkDayRespDto;
import org.springframework.jdbc.core.RowCallbackHandler;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;

import javax.sql.DataSource;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 日历模板的工作日
 */
public class WorkDayServiceImpl extends AbstractJdbcService implements WorkDayService {

    public WorkDayServiceImpl(DataSource dataSource) {
        super(dataSource);
    }

    /**
     * 各模板在日期范围内的工作日, 每个模板一项
     */
    @Override
    public List<WorkDayRespDto> getList(WorkDayReqDto dto) {
        // LinkedHashMap keeps templates in the order the query returns them, ascending
        // template_id.
        Map<Long, WorkDayRespDto> templates = new LinkedHashMap<>();
        // Sorting by template and then date means each list is already in date order as it fills.
        // between includes both beginDate and endDate.
        jdbc.query("select template_id, work_date from work_day where template_id in (:templateIds)"
                + " and work_date between :beginDate and :endDate order by template_id, work_date",
                new BeanPropertySqlParameterSource(dto), (RowCallbackHandler) rs -> {
                    // The first row of a template creates its response with an empty list, and
                    // later rows reuse it.
                    WorkDayRespDto template = templates.computeIfAbsent(rs.getLong("template_id"), id -> {
                        WorkDayRespDto resp = new WorkDayRespDto();
                        resp.setTemplateId(id);
                        resp.setWorkDays(new ArrayList<>());
                        return resp;
                    });
                    WorkDay day = new WorkDay();
                    day.setWorkDate(rs.getDate("work_date"));
                    template.getWorkDays().add(day);
                });
        // Templates with no work day in the range get no entry, and no rows at all give an empty
        // list.
        return new ArrayList<>(templates.values());
    }
}
