/*
 * Department types with integer codes 1 to 7 and display labels, with no lookup from code to
 * constant.
 */
package com.syrizo.ehr.service.enums;

import com.syrizo.common.enums.EnumService;

/***
 * 部门类型
 * 
 * 
 */
public enum DeptType implements EnumService {

    NONE(1, "无"),
    BRANCH(2, "分校"),
    DEPARTMENT(3, "分部"),
    PROVINCE_BRANCH(4, "省级分校"),
    TEACHER_CENTER(5, "师资中心"),
    SSS_CENTER(6, "智学中心"),
    SSS_HQ(7, "智学总部");;

    private Integer value;

    private String desc;

    DeptType(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * The stored Integer code is unboxed to int here.
     */
    public int getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

}
