/*
 * Serializable login request carrying a user name and a password, with Lombok accessors.
 */
package com.syrizo.ehr.service.dto.req;

import lombok.Data;

import java.io.Serializable;

/**
 * 登录请求
 */
@Data
public class LoginReqDto implements Serializable {
    private static final long serialVersionUID = -8021076174504133219L;

    private String userName;

    private String password;
}
