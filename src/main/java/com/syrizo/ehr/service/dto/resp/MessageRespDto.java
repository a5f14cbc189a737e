/*
 * Message row mapped by EhrMessageServiceImpl. msgType is held as the MsgType enum, but the
 * service binds it by constant name when it filters on msg_type.
 */
package com.syrizo.ehr.service.dto.resp;

import com.syrizo.ehr.service.enums.MsgType;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 消息
 */
@Data
public class MessageRespDto implements Serializable {
    private static final long serialVersionUID = -8881407308960188659L;

    private Long id;

    private MsgType msgType;

    private String title;

    private String content;

    /**
     * 1已读 0未读
     */
    private Integer isRead;

    private Date createTime;
}
