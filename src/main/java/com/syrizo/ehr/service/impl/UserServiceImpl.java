/*
 * Lists HR system users filtered by a request; one query serves all three public methods.
 */
package com.syrizo.ehr.service.impl;

import com.syrizo.ehr.service.UserService;
import com.syrizo.ehr.service.dto.req.UserReqDto;
import com.syrizo.ehr.service.dto.resp.UserRespDto;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;

import javax.sql.DataSource;
import java.util.List;
import java.util.Map;

/**
 * HR 系统用户, 查询条件中非空的字段参与过滤
 */
public class UserServiceImpl extends AbstractJdbcService implements UserService {

    public UserServiceImpl(DataSource dataSource) {
        super(dataSource);
    }

    @Override
    public UserRespDto getUser(UserReqDto reqDto) {
        // Gives the first user in id order, or null when none match.
        return getUserList(reqDto).stream().findFirst().orElse(null);
    }

    @Override
    public List<UserRespDto> getUserList(UserReqDto reqDto) {
        // Only id, user_name, staff_id and state are selected. The empty map gives nonNullEquals
        // no property-to-column mappings.
        return jdbc.query("select id, user_name, staff_id, state from sys_user where 1 = 1"
                + nonNullEquals(reqDto, Map.of()) + " order by id", new BeanPropertySqlParameterSource(reqDto),
                new BeanPropertyRowMapper<>(UserRespDto.class));
    }

    @Override
    public List<UserRespDto> getList(UserReqDto userReqDto) {
        // Same result as getUserList.
        return getUserList(userReqDto);
    }
}
