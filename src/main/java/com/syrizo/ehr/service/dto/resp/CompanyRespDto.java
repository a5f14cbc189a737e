/*
 * Company id and name, mapped from company rows by CompanyServiceImpl queries.
 */
package com.syrizo.ehr.service.dto.resp;

import lombok.Data;

import java.io.Serializable;

/**
 * 公司信息
 */
@Data
public class CompanyRespDto implements Serializable {
    private static final long serialVersionUID = 3958185910169452820L;

    private Long id;

    private String name;
}
