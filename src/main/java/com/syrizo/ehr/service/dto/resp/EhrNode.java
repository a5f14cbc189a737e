/*
 * Subtype of Node that adds no fields, only its own serialVersionUID.
 */
package com.syrizo.ehr.service.dto.resp;

import com.syrizo.common.dto.resp.Node;

/**
 * EHR 组织节点
 */
public class EhrNode extends Node {
    private static final long serialVersionUID = -2328526864479807828L;
}
