/*
 * Pairs a page of OrgManageAreaRespDto entries with the PageDto that describes its paging, so
 * callers get both in one serializable result.
 */
package com.syrizo.ehr.service.dto.resp;

import com.syrizo.common.sqlbuilder.dto.PageDto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class OrgManageAreaListRespDto implements Serializable {
    private static final long serialVersionUID = 7544317904633247996L;
    private List<OrgManageAreaRespDto> list;
    private PageDto pageDto;


}
