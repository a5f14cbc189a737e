/*
 * Serializable login identity that links a user id and user name to a staff id.
 */
package com.syrizo.ehr.service.dto.resp;

import lombok.Data;

import java.io.Serializable;

/**
 * 登录用户
 */
@Data
public class BaseLoginUser implements Serializable {
    private static final long serialVersionUID = -3172890714838661276L;

    /**
     * 用户id
     */
    private Long id;

    private String userName;

    private Long staffId;
}
