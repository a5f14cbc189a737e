/*
 * Serializable parameter bean with single-valued organization attributes, such as node ID, system
 * code, parent ID and several type and level IDs.
 */
package com.syrizo.ehr.service.dto.req;

import lombok.Data;

import java.io.Serializable;

@Data
public class OrganizationParamsReqDto implements Serializable {
    private static final long serialVersionUID = -4236719145987032391L;
    private Long nodeId;
    private String sysCode;
    private Long calendarTemplateId;
    private Long pid;
    /**
     * A wrapper Integer, so an unset flag stays null rather than defaulting to zero.
     */
    private Integer isDel;
    private Long deptTypeId;
    private Long companyId;
    private Long deptGradeLevleId;
    private Long deptLevelId;
}
