package com.syrizo.ehr.service.dto.req;

import lombok.Data;

import java.io.Serializable;

@Data
public class StaffBasicRequestDto  implements Serializable{

    /**
     * Kept fixed so serialized instances stay readable. Changing it makes old data fail to
     * deserialize.
     */
    private static final long serialVersionUID = 6166303979946898067L;

    /** 主键 */
    private Long id;

    /** 员工编号 */
    private String staffNo;

    /** offer id */
    private Long offerId;

    /** 员工状态 */
    private String staffStatus;

    /** 用工性质 */
    private Integer staffType;

    /** 中文名 */
    private String chinseName;

    /** 拼音名 */
    private String pinyinName;

    /** 英文名 */
    private String englishName;

    /** 性别 */
    private Integer sex;

    /** 工作邮箱 */
    private String workEmail;

    /** 国家 */
    private Integer country;

    /** 手机号 */
    private String mobile;

    /** 证件类型 */
    private Integer idType;

    /** 证件号码 */
    private String idNo;

    /** 所属节点id */
    private Long nodeId;

    /** 职级id */
    private Long gradeId;

    /** 职级等级 */
    private Integer gradeLevel;

    /** 职位类型 */
    private Integer positionType;

    /** 社保城市id */
    private Long socialSecurityCityId;

    /** 是否教师 */
    private Integer isTeacher;

    /** 转正状态 */
    private Long probationStatus;

    /** 公司id */
    private Long companyId;

    /** 业务单元id */
    private Long businessUnitId;

    /** 所属报销公司 */
    private Long expCompanyId;
}
