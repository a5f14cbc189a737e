/*
 * One approval step, mapped from an approve_node row in getApplyInfo; the list comes back ordered
 * by the table's sort column.
 */
package com.syrizo.ehr.service.dto.resp;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 审批节点
 */
@Data
public class ApproveNodeDto implements Serializable {
    private static final long serialVersionUID = -7224685513041385432L;

    /**
     * 审批人id
     */
    private Long staffId;

    /**
     * 审批状态, 见 ApproveStatus
     */
    private Integer status;

    private Date approveTime;
}
