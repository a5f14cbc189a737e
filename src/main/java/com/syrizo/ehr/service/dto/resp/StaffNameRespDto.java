/*
 * Gives a staff member's id, staff number, Chinese name and work email, with the email prefix kept
 * as its own field.
 */
package com.syrizo.ehr.service.dto.resp;

import lombok.Data;

import java.io.Serializable;

@Data
public class StaffNameRespDto implements Serializable {

    private static final long serialVersionUID = -8461433218301981359L;

    private Long id;

    private String staffNo;

    private String chineseName;

    private String workEmail;

    private String workEmailPrefix;
}
