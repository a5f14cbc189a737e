/*
 * Generic serializable id-and-name pair. AreaServiceImpl builds one per area row through the
 * all-argument constructor, as (id, name).
 */
package com.syrizo.common.dto.resp;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * id 和名称
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class IdAndNameDto implements Serializable {
    private static final long serialVersionUID = 6918292882946063933L;

    private Long id;

    private String name;
}
