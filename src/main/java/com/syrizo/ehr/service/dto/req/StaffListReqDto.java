/*
 * Carries the filters and paging for a staff list query; fields left unset stay null, except
 * isIncludeDel, which starts as "Y".
 */
package com.syrizo.ehr.service.dto.req;

import com.syrizo.common.sqlbuilder.dto.PageDto;
import lombok.Data;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

/**
 * 员工列表展示查询对象
 */
@Data
public class StaffListReqDto implements Serializable {

    private static final long serialVersionUID = -2767735164986249010L;

    /**
     * 用户ids
     */
    private List<Long> ids;

    /**
     * 查询模糊条件
     */
    private String query;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * Paging settings travel with the filters, so one object describes both which staff match and
     * which page returns.
     */
    private PageDto pageDto;

    /**
     * 所属节点
     */
    private Long nodeId;

    /**
     * 节点ids
     */
    private Collection<Long> nodeIds;

    /**
     * 是否查询删除节点 不传 默认查询
     */
    private String isIncludeDel = "Y";
}
