/*
 * One copied staff id, mapped from an approve_copy row in getApplyInfo.
 */
package com.syrizo.ehr.service.dto.resp;

import lombok.Data;

import java.io.Serializable;

/**
 * 抄送人
 */
@Data
public class ApproveCopyDto implements Serializable {
    private static final long serialVersionUID = 6511008968155752388L;

    private Long staffId;
}
