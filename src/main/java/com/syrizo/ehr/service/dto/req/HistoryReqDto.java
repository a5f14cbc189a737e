/*
 * Serializable request holding the staff number whose position history is queried.
 */
package com.syrizo.ehr.service.dto.req;

import lombok.Data;

import java.io.Serializable;

@Data
public class HistoryReqDto implements Serializable {
    private static final long serialVersionUID = 1856755105506205332L;

    private String staffNo;
}
