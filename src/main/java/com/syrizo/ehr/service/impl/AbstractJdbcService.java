/*
 * Shared base for the JDBC services. Each subclass builds its template from a DataSource, appends
 * PAGE to its list SQL, and binds parameters through params, which merges a request bean's
 * properties with limit and offset. nonNullEquals builds a chain of " and column = :property"
 * predicates, one for each non-null request property, to append after an existing where clause.
 */
package com.syrizo.ehr.service.impl;

import com.syrizo.common.sqlbuilder.dto.PageDto;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.support.JdbcUtils;

import javax.sql.DataSource;
import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 各服务实现的公共部分: 数据源上的 NamedParameterJdbcTemplate 和分页
 */
abstract class AbstractJdbcService {

    /**
     * 分页查询的结尾, 参数由 params 按 pageDto 填入
     */
    static final String PAGE = " limit :limit offset :offset";

    /**
     * Created once in the constructor and used by every query method of the subclass.
     */
    protected final NamedParameterJdbcTemplate jdbc;

    AbstractJdbcService(DataSource dataSource) {
        this.jdbc = new NamedParameterJdbcTemplate(dataSource);
    }

    /**
     * 请求的各字段作命名参数, 加上分页参数; pageDto 为空时不分页
     */
    static MapSqlParameterSource params(Object req, PageDto page) {
        // Reads the request through its bean getters, so every readable property, including class,
        // becomes a named parameter.
        BeanPropertySqlParameterSource bean = new BeanPropertySqlParameterSource(req);
        // Example: pageNo 3 with pageSize 20 gives limit 20 and offset 40. With no page, the limit
        // is Integer.MAX_VALUE and the offset is 0.
        MapSqlParameterSource params = new MapSqlParameterSource()
                .addValue("limit", page == null ? Integer.MAX_VALUE : page.getPageSize())
                .addValue("offset", page == null ? 0 : (page.getPageNo() - 1) * page.getPageSize());
        // Request properties are added after limit and offset, so a request property named limit
        // or offset would replace those values.
        for (String name : bean.getReadablePropertyNames()) {
            params.addValue(name, bean.getValue(name));
        }
        return params;
    }

    /**
     * 请求中每个非空字段的相等条件, 值为同名参数; 列名是字段名的下划线形式, 或 columns 中给出的
     */
    static String nonNullEquals(Object req, Map<String, String> columns) {
        // Example: a request with userName set and id and staffId null gives " and user_name =
        // :userName". When every property is null, the result is an empty string.
        BeanPropertySqlParameterSource bean = new BeanPropertySqlParameterSource(req);
        // class is excluded explicitly because getClass never returns null and would otherwise
        // always yield a predicate.
        return Arrays.stream(bean.getReadablePropertyNames())
                .filter(name -> !"class".equals(name) && bean.getValue(name) != null)
                .map(name -> " and " + columns.getOrDefault(name, JdbcUtils.convertPropertyNameToUnderscoreName(name))
                        + " = :" + name)
                .collect(Collectors.joining());
    }
}
