/*
 * Serializable link between an organization node, a business unit and an area, each by id, plus
 * the link's own row id.
 */
package com.syrizo.ehr.service.dto.resp;

import lombok.Data;

import java.io.Serializable;

/**
 * 组织管理的区域
 */
@Data
public class OrgManageAreaRespDto implements Serializable {
    private static final long serialVersionUID = -5788321355266464518L;

    private Long id;

    private Long nodeId;

    /**
     * 事业部id
     */
    private Long buId;

    private Long areaId;
}
