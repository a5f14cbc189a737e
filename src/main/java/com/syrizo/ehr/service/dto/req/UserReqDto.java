/*
 * Serializable user filter over id, user name and staff id, with Lombok accessors.
 */
package com.syrizo.ehr.service.dto.req;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户查询条件, 非空字段参与过滤
 */
@Data
public class UserReqDto implements Serializable {
    private static final long serialVersionUID = -8858570991321470795L;

    private Long id;

    private String userName;

    private Long staffId;
}
