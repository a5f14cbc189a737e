/*
 * Holds one approval request as returned to callers, with its content, requester, status and
 * effect time, plus the approval nodes and copy recipients attached to it. Lombok @Data generates
 * the accessors, equals, hashCode and toString.
 */
package com.syrizo.ehr.service.dto.resp;

import com.syrizo.common.enums.EnumConstant;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Data
public class ApplyInfoRespDto implements Serializable {

    /**
     * Java serialization compares this value when reading objects back, so changing it makes
     * instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 6029658980155676605L;


    /**
     * 审批节点
     */
    private List<ApproveNodeDto> approveNodes;
    /**
     * 抄送人
     */
    private List<ApproveCopyDto> copies;

    /**
     * 申请id
     */
    private Long id;

    /**
     * 申请类型id
     */
    private Long approveTypeId;

    /**
     * 申请标题
     */
    private String title;

    /**
     * 申请内容
     */
    private String content;

    /**
     * 申请人员
     */
    private IdAndNameAvatarDto operated;

    /**
     * 申请状态
     */
    private EnumConstant statusEnum;

    /**
     * 申请生效时间
     */
    private Date effectTime;

    /**
     * 所有相关审批id
     */
    private List<Long> allApplyIds;

}
