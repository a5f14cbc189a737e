/*
 * Declares HR system login verification, turning a login request into a base logged-in user.
 */
package com.syrizo.ehr.service;

import com.syrizo.ehr.service.dto.req.LoginReqDto;
import com.syrizo.ehr.service.dto.resp.BaseLoginUser;

public interface LoginService {

    /**
     * hr系统用户登录验证
     * @param loginReqDto
     * @return
     */
    BaseLoginUser login(LoginReqDto loginReqDto);
}
