/*
 * Person summary. getApplyInfo fills it from the apply row's staff_id and from the joined staff
 * row's chinese_name and avatar.
 */
package com.syrizo.ehr.service.dto.resp;

import lombok.Data;

import java.io.Serializable;

/**
 * id、名称和头像
 */
@Data
public class IdAndNameAvatarDto implements Serializable {
    private static final long serialVersionUID = -7704971558203710713L;

    private Long id;

    private String name;

    private String avatar;
}
