/*
 * Attendance query conditions that AttendanceServiceImpl binds by property name: staffNos fills an
 * in list, and beginTime and endTime bound the period.
 */
package com.syrizo.ehr.service.dto.req;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 考勤查询条件: 员工编号和时间段
 */
@Data
public class AttendanceReqDto implements Serializable {
    private static final long serialVersionUID = 9048167860533804517L;

    private List<String> staffNos;

    private Date beginTime;

    private Date endTime;
}
