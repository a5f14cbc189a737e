/*
 * Filter for one applicant's applications, which getMyApplyList binds by property name.
 */
package com.syrizo.ehr.service.dto.req;

import com.syrizo.common.sqlbuilder.dto.PageDto;
import lombok.Data;

import java.io.Serializable;

/**
 * 我的申请列表查询条件
 */
@Data
public class ApplyListReqDto implements Serializable {
    private static final long serialVersionUID = -8845094521354188504L;

    /**
     * 申请人id
     */
    private Long staffId;

    /**
     * 申请状态, 可为空
     */
    private Integer status;

    /**
     * 申请类型id, 可为空
     */
    private Long approveTypeId;

    /**
     * When this is null, params binds limit as Integer.MAX_VALUE and offset as 0, so every
     * matching row comes back.
     */
    private PageDto pageDto;
}
