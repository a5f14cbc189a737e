package com.syrizo.ehr.service;

import com.syrizo.ehr.service.dto.req.AttendanceReqDto;
import com.syrizo.ehr.service.dto.resp.DailyAttendanceRespDto;
import com.syrizo.ehr.service.dto.resp.VacationRespDto;

import java.util.List;
import java.util.Map;

/**
 * Both queries return lists grouped by a month key string, so callers read results per month.
 */
public interface AttendanceService {
    /**
     * 查询请假数据
     *
     * @param req 请求
     * @return map: 按月份划分
     */
    Map<String, List<VacationRespDto>> queryVacationList(AttendanceReqDto req);

    /**
     * 查询出勤数据
     *
     * @param req 请求
     * @return map: 按月份划分
     */
    Map<String, List<DailyAttendanceRespDto>> queryDailyAttendanceList(AttendanceReqDto req);
}
