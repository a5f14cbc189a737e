/*
 * Serializable request bean holding nodeId, buId, areaId and a PageDto for a paged query; Lombok
 * @Data generates its accessors.
 */
package com.syrizo.ehr.service.dto.req;

import com.syrizo.common.sqlbuilder.dto.PageDto;
import lombok.Data;

import java.io.Serializable;

@Data
public class OrgManageAreaQueryReqDto implements Serializable{
    private static final long serialVersionUID = 4193385346614954683L;
    private Long nodeId;
    private Long buId;
    private Long areaId;
    private PageDto pageDto;
}
