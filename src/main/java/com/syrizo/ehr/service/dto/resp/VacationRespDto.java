/*
 * Serializable Lombok data object describing one staff member's vacation span as begin and end
 * times, each paired with an integer type code.
 */
package com.syrizo.ehr.service.dto.resp;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class VacationRespDto implements Serializable {
    private static final long serialVersionUID = -5582454726875114039L;
    private String staffNo;
    private Date beginTime;
    private Integer beginType;
    private Date endTime;
    private Integer endType;
}
