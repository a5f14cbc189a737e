/*
 * Fetches leave and daily attendance rows for a set of staff numbers within a period, and groups
 * each result by calendar month. Both queries bind AttendanceReqDto by property name. byMonth keys
 * each row by the year-month of a chosen date, using a TreeMap so the months come out in ascending
 * order.
 */
package com.syrizo.ehr.service.impl;

import com.syrizo.ehr.service.AttendanceService;
import com.syrizo.ehr.service.dto.req.AttendanceReqDto;
import com.syrizo.ehr.service.dto.resp.DailyAttendanceRespDto;
import com.syrizo.ehr.service.dto.resp.VacationRespDto;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;

import javax.sql.DataSource;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 请假和出勤, 按月份(yyyy-MM)划分
 */
public class AttendanceServiceImpl extends AbstractJdbcService implements AttendanceService {

    public AttendanceServiceImpl(DataSource dataSource) {
        super(dataSource);
    }

    /**
     * 与时间段有交集的请假, 按开始时间的月份划分
     */
    @Override
    public Map<String, List<VacationRespDto>> queryVacationList(AttendanceReqDto req) {
        // Overlap test: a leave is returned when it starts no later than endTime and ends no
        // earlier than beginTime. A leave that starts late in one month and ends early in the next
        // is therefore returned for a query on the second month, yet filed under the first month's
        // key, because grouping uses the begin time.
        return byMonth(jdbc.query("select * from vacation where staff_no in (:staffNos)"
                + " and begin_time <= :endTime and end_time >= :beginTime order by begin_time, id",
                new BeanPropertySqlParameterSource(req), new BeanPropertyRowMapper<>(VacationRespDto.class)),
                VacationRespDto::getBeginTime);
    }

    @Override
    public Map<String, List<DailyAttendanceRespDto>> queryDailyAttendanceList(AttendanceReqDto req) {
        // between is inclusive at both ends, so sign dates equal to beginTime or endTime are
        // returned.
        return byMonth(jdbc.query("select * from daily_attendance where staff_no in (:staffNos)"
                + " and sign_date between :beginTime and :endTime order by sign_date, id",
                new BeanPropertySqlParameterSource(req), new BeanPropertyRowMapper<>(DailyAttendanceRespDto.class)),
                DailyAttendanceRespDto::getSignDate);
    }

    private static <T> Map<String, List<T>> byMonth(List<T> rows, Function<T, Date> date) {
        // "%tY-%<tm" formats the four-digit year and the two-digit month from the same argument,
        // so a March date gives a key ending in "-03". Because the keys are fixed-width strings,
        // the TreeMap sorts them chronologically. Formatting a java.util.Date uses the JVM's
        // default time zone.
        return rows.stream().collect(Collectors.groupingBy(r -> String.format("%tY-%<tm", date.apply(r)),
                TreeMap::new, Collectors.toList()));
    }
}
