/*
 * One row of an applicant's list, filled by BeanPropertyRowMapper in getMyApplyList, which matches
 * underscored columns such as approve_type_id to these properties.
 */
package com.syrizo.ehr.service.dto.resp;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 我的申请列表项
 */
@Data
public class ApplyListRespDto implements Serializable {
    private static final long serialVersionUID = 1980638028009158744L;

    private Long id;

    private Long approveTypeId;

    private String title;

    /**
     * 申请状态, 见 ApproveStatus
     */
    private Integer status;

    private Date createTime;
}
