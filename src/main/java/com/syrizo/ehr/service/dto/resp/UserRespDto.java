/*
 * Serializable user record linking a user name to a staff id, plus an integer state.
 */
package com.syrizo.ehr.service.dto.resp;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户
 */
@Data
public class UserRespDto implements Serializable {
    private static final long serialVersionUID = 1335308285831803473L;

    private Long id;

    private String userName;

    private Long staffId;

    private Integer state;
}
