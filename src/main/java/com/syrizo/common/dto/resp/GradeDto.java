/*
 * Serializable id-and-name pair for a grade, with Lombok-generated accessors and equality, plus
 * no-argument and all-argument constructors.
 */
package com.syrizo.common.dto.resp;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 职级
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class GradeDto implements Serializable {
    private static final long serialVersionUID = -5487651746675881510L;

    private Long id;

    private String name;
}
