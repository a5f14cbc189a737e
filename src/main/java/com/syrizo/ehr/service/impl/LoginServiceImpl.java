/*
 * Checks HR system credentials. The user row is looked up by name, then a SHA-256 digest of the
 * stored salt followed by the given password is compared with the stored password column. The row
 * is mapped to a login user only on a match.
 */
package com.syrizo.ehr.service.impl;

import com.google.common.base.Strings;
import com.google.common.hash.Hashing;
import com.syrizo.ehr.service.LoginService;
import com.syrizo.ehr.service.dto.req.LoginReqDto;
import com.syrizo.ehr.service.dto.resp.BaseLoginUser;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;

import javax.sql.DataSource;
import java.nio.charset.StandardCharsets;

/**
 * HR 系统登录: 比较 salt 加密码的 SHA-256 与用户表中存的值
 */
public class LoginServiceImpl extends AbstractJdbcService implements LoginService {

    /**
     * One mapper, built once for the class and reused by every login call.
     */
    private static final BeanPropertyRowMapper<BaseLoginUser> USER = new BeanPropertyRowMapper<>(BaseLoginUser.class);

    public LoginServiceImpl(DataSource dataSource) {
        super(dataSource);
    }

    /**
     * 用户名和密码都对时返回登录用户, 否则返回 null
     */
    @Override
    public BaseLoginUser login(LoginReqDto loginReqDto) {
        // A blank name or password ends the check before any query runs.
        if (Strings.isNullOrEmpty(loginReqDto.getUserName()) || Strings.isNullOrEmpty(loginReqDto.getPassword())) {
            return null;
        }
        // The extractor looks at the first row only, and with no row rs.next() is false so null
        // comes back. Otherwise the salt is prepended: salt ab and password 123 hash the string
        // ab123. Guava's toString gives lowercase hex, which must equal the password column
        // exactly.
        return jdbc.query("select * from sys_user where user_name = :userName",
                new BeanPropertySqlParameterSource(loginReqDto), rs -> rs.next() && Hashing.sha256()
                        .hashString(rs.getString("salt") + loginReqDto.getPassword(), StandardCharsets.UTF_8).toString()
                        .equals(rs.getString("password")) ? USER.mapRow(rs, 0) : null);
    }
}
