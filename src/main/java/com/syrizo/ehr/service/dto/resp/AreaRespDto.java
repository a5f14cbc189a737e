/*
 * Area row mapped by AreaServiceImpl. pid links each area to its parent, and a null pid ends the
 * upward path walk there.
 */
package com.syrizo.ehr.service.dto.resp;

import lombok.Data;

import java.io.Serializable;

/**
 * 区域信息
 */
@Data
public class AreaRespDto implements Serializable {
    private static final long serialVersionUID = -8301632958140879464L;

    private Long id;

    private String name;

    private String code;

    /**
     * 上级区域id
     */
    private Long pid;

    /**
     * 层级, 见 AreaLevelDepth
     */
    private Integer level;

    /**
     * 全路径名称
     */
    private String fullName;
}
