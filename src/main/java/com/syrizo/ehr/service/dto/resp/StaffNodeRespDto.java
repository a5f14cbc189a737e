/*
 * Lists, as id-and-name pairs, the branches and the departments a staff member belongs to, kept in
 * two separate lists with Lombok-generated accessors.
 */
package com.syrizo.ehr.service.dto.resp;

import com.syrizo.common.dto.resp.IdAndNameDto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 获取员工所在的branch和department列表
 */
@Data
public class StaffNodeRespDto implements Serializable {

    private static final long serialVersionUID = -6710676371252955355L;

    private List<IdAndNameDto> branches;

    private List<IdAndNameDto> departments;
}
