package com.syrizo.ehr.service;

import com.syrizo.ehr.service.dto.req.MsgReqDto;
import com.syrizo.ehr.service.dto.resp.MessageRespDto;

import java.util.List;

/**
 * msgCount returns a boxed Long; unboxing it directly throws on null.
 */
public interface EhrMessageService {
    /**
     * 获取消息列表
     *
     * @param req 请求
     * @return 列表
     */
    List<MessageRespDto> getMsgList(MsgReqDto req);

    /**
     * 未读消息条数
     *
     * @param req 请求
     * @return 条数
     */
    Long msgCount(MsgReqDto req);
}
