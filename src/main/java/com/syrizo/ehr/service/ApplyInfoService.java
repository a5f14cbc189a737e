/*
 * Declares application lookups: a list filtered by a request object, and one application's details
 * by id.
 */
package com.syrizo.ehr.service;

import com.syrizo.ehr.service.dto.req.ApplyListReqDto;
import com.syrizo.ehr.service.dto.resp.ApplyInfoRespDto;
import com.syrizo.ehr.service.dto.resp.ApplyListRespDto;

import java.util.List;

public interface ApplyInfoService {

    List<ApplyListRespDto> getMyApplyList(ApplyListReqDto applyListReqDto);

    ApplyInfoRespDto getApplyInfo(Long id);
}
