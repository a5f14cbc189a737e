/*
 * Declares one query returning a list of work-day records for the given request criteria.
 */
package com.syrizo.ehr.service;

import com.syrizo.ehr.service.dto.req.WorkDayReqDto;
import com.syrizo.ehr.service.dto.resp.WorkDayRespDto;

import java.util.List;

public interface WorkDayService {

    List<WorkDayRespDto> getList(WorkDayReqDto dto);
}
