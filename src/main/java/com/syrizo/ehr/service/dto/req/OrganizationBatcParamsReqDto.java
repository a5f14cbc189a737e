/*
 * Serializable batch request bean holding collections of node IDs and system codes, with getters,
 * setters, equals and hashCode generated by Lombok.
 */
package com.syrizo.ehr.service.dto.req;

import lombok.Data;

import java.io.Serializable;
import java.util.Collection;

@Data
public class OrganizationBatcParamsReqDto implements Serializable {
    private static final long serialVersionUID = -3560623802091376162L;
    private Collection<Long> nodeIds;
    private Collection<String> sysCodes;
}
