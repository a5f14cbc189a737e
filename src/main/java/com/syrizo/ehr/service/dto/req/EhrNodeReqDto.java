package com.syrizo.ehr.service.dto.req;

import lombok.Data;

import java.io.Serializable;

/**
 * Unset fields leave type as null and isIncludeDel as Y.
 */
@Data
public class EhrNodeReqDto implements Serializable {
    private static final long serialVersionUID = -4332997358624388366L;
    /**
     * 可为空
     * 1单组织
     * 2单部门
     */
    private Integer type;

    /**
     * null 时 等价 Y
     */
    private String isIncludeDel = "Y";
}
