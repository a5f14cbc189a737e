/*
 * Business unit id and name, mapped from business_unit rows by BusinessUnitServiceImpl.
 */
package com.syrizo.ehr.service.dto.resp;

import lombok.Data;

import java.io.Serializable;

/**
 * 事业部信息
 */
@Data
public class BusinessUnitRespDto implements Serializable {
    private static final long serialVersionUID = -8250357968060682171L;

    private Long id;

    private String name;
}
