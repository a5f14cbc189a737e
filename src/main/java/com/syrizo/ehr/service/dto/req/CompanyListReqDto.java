/*
 * Carries company list query criteria: ids, a query string and a page object; @Data generates
 * accessors, equals and hashCode.
 */
package com.syrizo.ehr.service.dto.req;

import com.syrizo.common.sqlbuilder.dto.PageDto;
import lombok.Data;

import java.io.Serializable;
import java.util.Collection;

@Data
public class CompanyListReqDto implements Serializable {
    private static final long serialVersionUID = 8555697086823232898L;

    private Collection<Long> ids;

    private String query;

    private PageDto pageDto;


}
