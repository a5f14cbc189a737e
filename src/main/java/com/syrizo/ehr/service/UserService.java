/*
 * Declares user lookups that all take a UserReqDto: one returns a single user, two return lists.
 */
package com.syrizo.ehr.service;

import com.syrizo.ehr.service.dto.req.UserReqDto;
import com.syrizo.ehr.service.dto.resp.UserRespDto;

import java.util.List;

public interface UserService {

    UserRespDto getUser(UserReqDto reqDto);

    List<UserRespDto> getUserList(UserReqDto reqDto);

    List<UserRespDto> getList(UserReqDto userReqDto);
}
