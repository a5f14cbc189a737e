/*
 * Holds a fuzzy staff search request; Lombok's @Data generates its getters, setters, equals,
 * hashCode and toString.
 */
package com.syrizo.ehr.service.dto.req;

import com.syrizo.common.sqlbuilder.dto.PageDto;
import lombok.Data;

import java.io.Serializable;
import java.util.Collection;

@Data
public class StaffFuzzyQueryReqDto implements Serializable {

    private static final long serialVersionUID = -8900437085572629373L;


    /**
     * Typed as Collection, so any list or set of ids fits.
     */
    private Collection<Long> ids;

    /**
     * 模糊查询条件
     */
    private String query;

    private PageDto pageDto;
}
