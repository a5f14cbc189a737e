/*
 * Carries criteria for node descendant queries that return ids or nodes; directOnly starts false
 * rather than null, so callers that never set it get the non-direct case.
 */
package com.syrizo.ehr.service.dto.req;

import lombok.Data;

import java.io.Serializable;

/**
 * 组织节点后代查询入参
 * 子类和孙子类等等
 *
 */
@Data
public class NodeChildrenReqDto implements Serializable {

    private static final long serialVersionUID = -6565211492174540900L;
    private Long nodeId;
    /**
     * 1单组织
     * 2单部门
     */
    private Integer type;
    /**
     * true时只算自己的直接下级
     */
    private Boolean directOnly = false;

    /**
     * 单组织时的
     * sysCode
     */
    private String sysCode;
}
