/*
 * Carries criteria shared by the message list and unread-count queries: paging, a message type, a
 * staff id and a start time; @Data generates accessors.
 */
package com.syrizo.ehr.service.dto.req;

import com.syrizo.common.sqlbuilder.dto.PageDto;
import com.syrizo.ehr.service.enums.MsgType;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class MsgReqDto implements Serializable {

    private static final long serialVersionUID = -6179732221615656017L;

    private PageDto pageDto;

    /**
     * 检查是否已读
     */
    private MsgType msgType;

    private Long staffId;

    private Date fromTime;
}
