package com.syrizo.common.dto.resp;

import lombok.Data;

import java.io.Serializable;

/**
 * 组织节点
 */
@Data
public class Node implements Serializable {
    private static final long serialVersionUID = -7473300418067262921L;

    private Long id;

    private String name;

    /**
     * 上级节点id, 顶层为空
     */
    private Long pid;

    /**
     * 所属单组织的编码
     */
    private String sysCode;

    /**
     * 1单组织 2单部门
     */
    private Integer type;

    /**
     * 部门层级 1集团2事业部3公司4一级部门5二级部门6三级部门
     */
    private Integer departmentLevel;

    /**
     * 部门类型 2公司 6一级部门 7二级部门 8三级部门 11部门
     */
    private Integer departmentType;

    /**
     * 1已删除
     */
    private Integer isDel;

    /**
     * 1已启用
     */
    private Integer enabled;
}
