/*
 * Serializable copy of an enum constant that implements EnumService, taking its constant name,
 * numeric value and description as plain fields. The generic constructor accepts only types that
 * are both an enum and an EnumService.
 */
package com.syrizo.common.enums;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 枚举常量: 名称、编码和描述
 */
@Data
@NoArgsConstructor
public class EnumConstant implements Serializable {
    private static final long serialVersionUID = -4942618707834627961L;

    private String name;

    private int value;

    private String desc;

    public <E extends Enum<E> & EnumService> EnumConstant(E constant) {
        this.name = constant.name();
        this.value = constant.getValue();
        this.desc = constant.getDesc();
    }
}
