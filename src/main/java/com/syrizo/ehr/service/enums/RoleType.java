/*
 * Role types, each a fixed integer code plus a label. get maps a code back to its constant through
 * a cache built when the class loads. getValue and getDesc return the same code and label as
 * getRoleType and getLabel.
 */
package com.syrizo.ehr.service.enums;

import com.google.common.collect.Maps;
import com.syrizo.common.enums.EnumService;

import java.util.Map;

/***
 * 角色类型
 * 
 * 
 */
public enum RoleType implements EnumService {
    /**
     * 领导
     */
    LEADER(-1, "领导"),
    /**
     * 负责人
     */
    CHARGER(1, "负责人"),

    /**
     * 招聘HR
     */
    RECRUIT_HR(2, "招聘HR"),
    /**
     * 员工关系HR
     */
    RELATION_HR(3, "员工关系HR"),
    /**
     * 培训HR
     */
    TRAIN_HR(4, "培训HR"),

    /**
     * 薪酬HR
     */
    SALARY_HR(5, "薪酬HR"),
    /**
     * HR总监
     */
    HRO(6, "HR总监"),

    /***
     * 资产管理员
     */
    PROPERTY_ADMIN(7, "资产管理员"),
    IT_CHARGER(8, "IT负责人"),
    SALARY_AUDITOR(9, "薪酬审核者"),
    PAYROLL_READER(10, "工资单查看者"),
    HR_CHARGER(12, "人事负责人"),

    ;

    private int roleType;
    private String label;

    /**
     * The static block below fills this cache, so the block must stay after this declaration. The
     * codes are not contiguous: get(-1) gives LEADER, while get(11) and any unlisted code return
     * null.
     */
    private static Map<Integer, RoleType> cache = Maps.newHashMap();
    //============管理员职员Id=====================
    public static Long administrator_staff_id = 1L;

    static {
        for (RoleType roleType : RoleType.values()) {
            cache.put(roleType.roleType, roleType);
        }
    }

    RoleType(int roleType, String label) {
        this.roleType = roleType;
        this.label = label;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public static RoleType get(int roleType) {
        return cache.get(roleType);
    }

    public int getValue() {
        return roleType;
    }

    public String getDesc() {
        return label;
    }
}
