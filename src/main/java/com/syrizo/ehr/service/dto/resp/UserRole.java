/*
 * Serializable link from a staff id to a node id, with an integer role code.
 */
package com.syrizo.ehr.service.dto.resp;

import lombok.Data;

import java.io.Serializable;

/**
 * 员工在组织上的角色
 */
@Data
public class UserRole implements Serializable {
    private static final long serialVersionUID = 2177758541291455537L;

    private Long staffId;

    private Long nodeId;

    /**
     * 角色, 见 RoleType
     */
    private Integer roleType;
}
