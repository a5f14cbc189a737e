/*
 * Serializable Lombok data object returning a template id with its list of WorkDay entries.
 */
package com.syrizo.ehr.service.dto.resp;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class WorkDayRespDto implements Serializable {
    private static final long serialVersionUID = -6173216804919260428L;

    private Long templateId;

    List<WorkDay> workDays;
}
