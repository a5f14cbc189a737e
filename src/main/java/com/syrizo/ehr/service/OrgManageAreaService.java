/*
 * Declares one query mapping an area query request to a single list response object.
 */
package com.syrizo.ehr.service;

import com.syrizo.ehr.service.dto.req.OrgManageAreaQueryReqDto;
import com.syrizo.ehr.service.dto.resp.OrgManageAreaListRespDto;

public interface OrgManageAreaService {

    OrgManageAreaListRespDto queryList(OrgManageAreaQueryReqDto reqDto);
}
