/*
 * Holds the fields returned for each employee in a staff list, as a plain value object with no
 * logic of its own. Lombok's @Data generates the getters, setters, equals, hashCode and toString
 * from every field, so adding, removing or renaming a field changes the accessor names and the
 * equality that callers see. Numeric fields use wrapper types and stay null when unset, except
 * seniority, which is a primitive int and so reads 0 rather than null.
 */
package com.syrizo.ehr.service.dto.resp;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * @Description: 员工列表返回字段模型
 */
@Data
public class StaffBasicResponseDto implements Serializable {

    /**
     * Fixed so that the serialized form does not hang on the value the JVM would otherwise compute
     * from the class shape; changing this number makes instances serialized under the old value
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -8047374660131052950L;
    /**
     * 员工id
     */
    private Long id;

    /**
     * 员工编号
     */
    private String staffNo;

    /**
     * Exposed by Lombok as getOfferId and setOfferId; as a Long wrapper it stays null until set.
     */
    private Long offerId;

    /**
     * 员工状态
     */
    private Integer staffStatus;

    /**
     * 员工类型
     */
    private Integer staffType;

    /**
     * 是否给员工分配资产
     * 由入职申请-是否分配资产
     */
    private String assetAllocation;

    /**
     * 是否需要审批入职申请
     */
    private String joinApply;

    /**
     * 员工姓名(中文)
     */
    private String chinseName;

    /**
     * 员工姓名(中文-拼音)
     */
    private String pinyinName;

    /**
     * 员工姓名(英文)
     */
    private String englishName;

    /**
     * 性别
     */
    private Integer sex;

    /**
     * 工作邮箱
     */
    private String workEmail;

    /**
     * 国籍
     */
    private Integer country;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 入职日期
     */
    private Date entryDate;

    /**
     * 离职日期
     */
    private Date leaveDate;

    /**
     * 转正时间
     */
    private Date joinDate;

    /**
     * 证件类型
     */
    private Integer idType;

    /**
     * 证件号
     */
    private String idNo;

    /**
     * 开户银行
     */
    private String bank;

    /**
     * 开户行
     */
    private String depositBank;

    /**
     * 银行卡号
     */
    private String bankCardNumber;

    /**
     * 员工薪资组
     */
    private Long salaryGroupId;

    /**
     * 工作地点
     */
    private String workPlace;

    /**
     * 部门节点
     * node表id
     */
    private Long nodeId;

    /**
     * 部门全路径
     */
    private String fullNodeIds;

    /**
     * 职级
     */
    private Long gradeId;

    /**
     * 职级序列
     */
    private Integer gradeLevel;

    /**
     * 岗位序列
     */
    private Integer positionType;

    /**
     * 岗位
     */
    private Long positionId;

    /**
     * 社保缴纳城市
     */
    private Long socialSecurityCityId;

    /**
     * 是否是教师
     */
    private Integer isTeacher;

    /**
     * 考勤组
     */
    private Long attendanceGroupId;

    /**
     * 节点关系更新时间
     */
    private Date updateTime;

    /**
     * 转正状态
     */
    private Long probationStatus;

    /**
     * 工龄
     */
    private int seniority;

    /**
     * 工龄更新时间
     */
    private Date seniorityUpdateTime;

    /**
     * 分公司ID
     */
    private Long companyId;

    /**
     * 核算事业部ID
     */
    private Long businessUnitId;

    /**
     * 报销公司编码
     */
    private Long expCompanyId;

    /**
     * 核算部门ID
     */
    private Long expFinalcialDepartId;

    /**
     * 生日
     */
    private Date birthday;
}
