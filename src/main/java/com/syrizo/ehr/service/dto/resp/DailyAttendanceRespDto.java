/*
 * Carries one employee's attendance for a single sign date, pairing the check-in and check-out
 * times with a separate integer status for each.
 */
package com.syrizo.ehr.service.dto.resp;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class DailyAttendanceRespDto implements Serializable {
    /**
     * Changing this value breaks the reading of instances serialized earlier.
     */
    private static final long serialVersionUID = 5057841878767124942L;
    /**
     * 员工编号
     */
    private String staffNo;
    /**
     * 打卡日期
     */
    private Date signDate;



    /**
     * 签到时间
     */
    private Date checkInTime;
    /**
     * 签退时间
     */
    private Date checkOutTime;
    /**
     * 签到状态
     */
    private Integer status0;

    /**
     * 签退状态
     */
    private Integer status1;



}
