/*
 * Carries one employee's basic record between layers as a plain serializable object. It holds
 * identity and contact data, the organisation tree node with its full path of ancestor nodes,
 * position, grade, contract terms, education, bank details, entry and leave dates, status and
 * non-compete agreement data. Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString over every field, so adding a field changes equality and printed output. Most fields
 * start as null, but isTeacher starts as false and the primitive needCompetitionAgreement starts
 * as 0 and can never be null. That lets callers read those two without a null check.
 */
package com.syrizo.ehr.service.dto.resp;

import com.syrizo.common.dto.resp.GradeDto;
import com.syrizo.common.dto.resp.IdAndNameDto;
import com.syrizo.common.dto.resp.Node;
import com.syrizo.common.enums.EnumDto;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 员工信息简单
 */
@Data
public class StaffBasicRespDto implements Serializable {
    /**
     * Java serialization compares this value when reading a stream back, so changing it makes
     * earlier serialized instances fail with InvalidClassException. Adding or removing fields
     * while keeping it lets old data still load, with absent fields left at their defaults.
     */
    private static final long serialVersionUID = 1827539274941296078L;
    /**
     * id
     */
    private Long id;

    /**
     * EHR中的员工工号
     */
    private String staffNo;

    /**
     * 中文名
     */
    private String chineseName;

    /**
     * 拼音名
     */
    private String pinyinName;

    /**
     * 英文名
     */
    private String englishName;

    /**
     * 工作邮箱的前缀
     */
    private String workEmailPrefix;
    /**
     * 工作邮箱
     */
    private String workEmail;

    /**
     * 证件类型
     */
    private EnumDto idTypeEnum;

    /**
     * 证件号码
     */
    private String idNo;

    /**
     * 性别
     */
    private EnumDto genderEnum;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 头像
     */
    private String avatar;
    /**
     * 业务部门
     */
    private IdAndNameDto businessUnit;

    /**
     * 所在的树节点ID
     */
    private Long nodeId;

    /**
     * 所在的树节点
     */
    private Node node;

    /**
     * 全路径节点
     */
    private List<Node> fullNodes;

    /**
     * 岗位
     */
    private IdAndNameDto position;

    /**
     * 职级
     */
    private GradeDto grade;

    /**
     * 是否是教职人员
     */
    private Boolean isTeacher = false;

    /**
     * 合同起始时间
     */
    private Date contractBeginTime;
    /**
     * 合同到期时间
     */
    private Date contractEndTime;
    /**
     * 合同期限
     */
    private EnumDto contractPeriodEnum;
    /**
     * 合同类型
     */
    private EnumDto contractTypeEnum;
    /**
     * 归属公司
     */
    private IdAndNameDto company;
    /**
     * 费用承担公司
     */
    private IdAndNameDto expCompany;
    /**
     * 第一学历毕业学校
     */
    private String firstGraduateSchool;
    /**
     * 第一专业
     */
    private String firstMajor;
    /**
     * 最高学历毕业学校
     */
    private String highestGraduateSchool;
    /**
     * 最高专业
     */
    private String highestMajor;
    /**
     * 最高学历
     */
    private EnumDto highestEducationEnum;
    /**
     * 最高学位
     */
    private EnumDto highestDegreeEnum;
    /**
     * 紧急联系人
     */
    private String emerContactMan;
    /**
     * 紧急联系人电话
     */
    private String emerContactNum;
    /**
     * 开户行
     */
    private String bank;
    /**
     * 分行
     */
    private String depositBank;
    /**
     * 银行卡号
     */
    private String bankCardNumber;
    /**
     * 通讯地址
     */
    private String address;
    /**
     * 入职日期
     */
    private Date entryDate;
    /**
     * 离职日期
     */
    private Date leaveDate;
    /**
     * 员工状态
     */
    private EnumDto staffStatusEnum;
    /**
     * 财务部门id
     */
    private Long expFinalcialDepartId;
    /**
     * 生日
     */
    private Date birthday;
    /**
     * 是否需要竞业协议
     */
    private int needCompetitionAgreement;
    /**
     * 竞业协议附件地址
     */
    private String competitionAgreementUrl;
    /**
     * 竞业协议附件名称
     */
    private String competitionName;
}
