/*
 * One working date of a calendar template, held as a java.util.Date.
 */
package com.syrizo.ehr.service.dto.resp;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 日历模板中的工作日
 */
@Data
public class WorkDay implements Serializable {
    private static final long serialVersionUID = -4949642666149872196L;

    private Date workDate;
}
