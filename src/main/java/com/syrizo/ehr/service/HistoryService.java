/*
 * Declares one query returning position history records; its request object carries only a staff
 * number.
 */
package com.syrizo.ehr.service;

import com.syrizo.ehr.service.dto.req.HistoryReqDto;
import com.syrizo.ehr.service.dto.resp.HistoryRespDto;

import java.util.List;

public interface HistoryService {

    /**
     * 岗位历史
     * @param req 请求
     * @return 数据
     */
    List<HistoryRespDto> getPositionHistory(HistoryReqDto req);

}
