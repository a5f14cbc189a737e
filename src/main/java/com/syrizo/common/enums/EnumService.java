package com.syrizo.common.enums;

/**
 * 带编码和描述的枚举
 */
public interface EnumService {

    /**
     * 编码
     */
    int getValue();

    /**
     * 描述
     */
    String getDesc();
}
