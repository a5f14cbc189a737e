/*
 * Serializable wrapper that holds only the stored numeric code of an enum field, as a nullable
 * Integer.
 */
package com.syrizo.common.enums;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 枚举字段, 带存储的编码
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class EnumDto implements Serializable {
    private static final long serialVersionUID = -8049159758650513926L;

    private Integer value;
}
