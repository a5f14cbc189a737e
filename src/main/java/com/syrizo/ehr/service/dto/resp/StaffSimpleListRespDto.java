/*
 * Serializable response object carrying a compact summary of one staff member. Lombok's @Data
 * generates its getters, setters, equals, hashCode and toString, so the fields need no
 * hand-written accessors.
 */
package com.syrizo.ehr.service.dto.resp;

import com.syrizo.common.enums.EnumDto;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class StaffSimpleListRespDto implements Serializable {
    /**
     * The explicit serialVersionUID keeps the serialized form stable across recompiles.
     */
    private static final long serialVersionUID = -7963420295502223446L;

    private Long staffId;
    private String staffNo;
    private String chineseName;
    private String pinyinName;
    private String mobile;
    private String workEmail;
    private EnumDto genderEnum;
    private String avatar;
    private Long expFinalcialDepartId;
    private Date birthday;
}
