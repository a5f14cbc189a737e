/*
 * Approval states, each pairing a fixed integer code from 0 to 6 with a display label. getType
 * turns a stored code back into its constant through a map that is filled once when the class
 * loads.
 */
package com.syrizo.ehr.service.enums;

import com.google.common.collect.Maps;
import com.syrizo.common.enums.EnumService;

import java.util.Map;

/**
 * 审批状态
 */
public enum ApproveStatus implements EnumService {
    /**
     * 发起
     */
    LAUNCH(0,"发起"),
    /**
     * 审批中
     */
    GOING_ON(1,"审批中"),
    /**
     * 待审批
     */
    WAITTING(2,"待审批"),
    /**
     * 撤回
     */
    RECALL(3,"撤回"),
    /**
     * 通过
     */
    PASS(4,"通过"),
    /**
     * 不通过
     */
    NOT_PASS(5,"不通过"),
    /**
     * 过期
     */
    EXPIRE(6,"过期")
    ;
    private int value;
    private String desc;

    ApproveStatus(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public int getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * This map is declared above the static block that fills it, so it exists before that block
     * runs. An unknown or null code makes getType return null; for example, getType(7) returns
     * null.
     */
    private static Map<Integer, ApproveStatus> map = Maps.newHashMap();

    public static ApproveStatus getType(Integer type) {
        return map.get(type);
    }

    static {
        for (ApproveStatus type : values()) {
            map.put(type.value, type);
        }
    }

}
