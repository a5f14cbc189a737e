package com.syrizo.common.sqlbuilder.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 分页: 第 pageNo 页(从1开始), 每页 pageSize 条
 */
@Data
public class PageDto implements Serializable {
    private static final long serialVersionUID = 2521769308782248605L;

    private int pageNo = 1;

    private int pageSize = 10;

    /**
     * 总条数, 由查询回填
     */
    private Integer total;
}
