/*
 * Serializable request bean for staff basic information, carrying an ID, a staff number and a work
 * email prefix.
 */
package com.syrizo.ehr.service.dto.req;

import lombok.Data;

import java.io.Serializable;

/**
 * 员工基本信息请求参数
 */

@Data
public class StaffBasicReqDto implements Serializable {

    private static final long serialVersionUID = 481563268099713201L;
    private Long id;

    private String staffNo;
    /**
     * 工作邮箱前缀
     */
    private String workEmailPrefix;

}
