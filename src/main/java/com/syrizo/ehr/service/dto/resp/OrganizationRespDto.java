/*
 * Serializable department record keyed by nodeId and linked upward through pid. It also holds the
 * department's company, calendar template and classification ids, and carries its status in isDel
 * and the checkState string.
 */
package com.syrizo.ehr.service.dto.resp;

import lombok.Data;

import java.io.Serializable;

/**
 * 组织部门
 */
@Data
public class OrganizationRespDto implements Serializable {
    private static final long serialVersionUID = 7798197112915268954L;

    /**
     * 组织主键 orgId = deptId
     */
    private Long nodeId;

    private String name;

    private String sysCode;

    private Long pid;

    private Long calendarTemplateId;

    private Integer isDel;

    /**
     * 部门类型
     */
    private Long deptTypeId;

    private Long companyId;

    private Long deptGradeLevleId;

    /**
     * 部门层级
     */
    private Long deptLevelId;

    private String checkState;
}
