/*
 * Extends an EhrNode with the ids of the department's leaders, held as a list.
 */
package com.syrizo.ehr.service.dto.resp;

import lombok.Data;

import java.util.List;

@Data
public class EhrNodeDetail extends EhrNode {

    private static final long serialVersionUID = 838580902448575206L;

    /**
     * 部门主管id
     */
    private List<Long> leaderId;

}
