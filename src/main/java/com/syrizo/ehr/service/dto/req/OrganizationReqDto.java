/*
 * Serializable request bean carrying an organization node's ID and its structure code, with
 * Lombok-generated accessors.
 */
package com.syrizo.ehr.service.dto.req;

import lombok.Data;

import java.io.Serializable;

@Data
public class OrganizationReqDto implements Serializable {

    private static final long serialVersionUID = 84340797098162862L;
    
    /**
     * 组织架构ID
     */
    private Long nodeId;

    /**
     * 组织结构代码
     */
    private String sysCode;

}
