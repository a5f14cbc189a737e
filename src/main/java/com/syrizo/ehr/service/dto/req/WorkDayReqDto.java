/*
 * Serializable work-day query holding a collection of calendar template ids and begin and end
 * dates, with Lombok getters and setters.
 */
package com.syrizo.ehr.service.dto.req;

import lombok.Data;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

/**
 * 工作日查询条件: 日历模板和日期范围
 */
@Data
public class WorkDayReqDto implements Serializable {
    private static final long serialVersionUID = 2164916963766192800L;

    private Collection<Long> templateIds;

    private Date beginDate;

    private Date endDate;
}
