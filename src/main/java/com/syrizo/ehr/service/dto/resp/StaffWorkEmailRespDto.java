/*
 * Serializable Lombok data object pairing a staff member's id, number and name with a work email
 * prefix string.
 */
package com.syrizo.ehr.service.dto.resp;

import lombok.Data;

import java.io.Serializable;

@Data
public class StaffWorkEmailRespDto implements Serializable {
    private static final long serialVersionUID = -6479598267521982281L;

    private Long id;
    private String staffNo;
    private String chineseName;
    private String workEmailPrefix;
}
