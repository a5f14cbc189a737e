package com.syrizo.ehr.service;

import com.syrizo.common.dto.resp.IdAndNameDto;
import com.syrizo.ehr.service.dto.req.StaffBasicReqDto;
import com.syrizo.ehr.service.dto.req.StaffBasicRequestDto;
import com.syrizo.ehr.service.dto.req.StaffFuzzyQueryReqDto;
import com.syrizo.ehr.service.dto.req.StaffListReqDto;
import com.syrizo.ehr.service.dto.resp.StaffBasicRespDto;
import com.syrizo.ehr.service.dto.resp.StaffBasicResponseDto;
import com.syrizo.ehr.service.dto.resp.StaffNameRespDto;
import com.syrizo.ehr.service.dto.resp.StaffNodeRespDto;
import com.syrizo.ehr.service.dto.resp.StaffSimpleListRespDto;
import com.syrizo.ehr.service.dto.resp.StaffWorkEmailRespDto;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The numbers 0 to 7 in the method comments are an ordering; both getLeaderId overloads carry
 * number 5 as single and batch forms. simpleList and count take the same StaffListReqDto, as do
 * fuzzyQuery and fuzzyQueryCount. Pass identical filters to each pair so totals match the listed
 * rows.
 */
public interface StaffService {

    /**
     * 查询花名册列表
     * @param dto 查询条件
     * @return 结果集
     */
    List<StaffSimpleListRespDto> simpleList(StaffListReqDto dto);

    /**
     * 根据条件，统计员工数量
     * @param dto 查询条件
     * @return 数量
     */
    int count(StaffListReqDto dto);

    /**
     * 0 - 员工的基础信息
     * @param staffBasicReqDto
     * @return StaffBasicRespDto
     */
    StaffBasicRespDto getStaffBasic(StaffBasicReqDto staffBasicReqDto);

    /**
     * 1 - 获取员工基本信息 list
     * @param ids 员工ids
     * @return List<StaffNameRespDto>
     */
    List<StaffNameRespDto> getStaffList(Collection<Long> ids);

    /**
     * 2 - 获取员工信息StaffNameRespDto list by 工号
     * @param staffNos
     * @return List<StaffNameRespDto>
     */
    List<StaffNameRespDto> getStaffListByStaffNo(Collection<String> staffNos);

    /**
     * 3 - 获取员工信息StaffWorkEmailRespDto list by 工作邮箱前缀
     * @param workEmailPrefixs
     * @return List<StaffWorkEmailRespDto>
     */
    List<StaffWorkEmailRespDto> getStaffListByWorkEmailPrefix(Collection<String> workEmailPrefixs);

    /**
     * 4 - 员工信息列表
     * @param ids
     * @return List<StaffBasicRespDto>
     */
    List<StaffBasicRespDto> getStaffDetailByIds(List<Long> ids);

    /**
     * 5 - 经理上级
     * @param id 员工id
     * @return 经理上级 managerId
     */
    Long getLeaderId(Long id);

    /**
     * 5 - 经理上级
     * @param ids 员工id 多个列表
     * @return 经理上级<staffId,managerId> Map
     */
    Map<Long,Long> getLeaderId(Collection<Long> ids);


    /**
     * 6 - 根据部门id获取 部长
     * @param deptId 部门id
     * @return IdAndNameDto
     */
    List<IdAndNameDto> getStaffDeptCharger(Long deptId);

    /**
     * 7 - 判断手机号是否存在
     * @param mobile 手机号
     * @return
     */
    boolean isMobileExists(String mobile);

    /**
     * Batch lookup returning a Map; read values by staff id key and handle ids with no entry.
     */
    Map<Long, Long> getSocialSecurityCityId(Collection<Long> ids);

    /**
     * 根据员工ids 获取员工根据分公司 一级部门
     * @param staffIds
     * @return
     */
    Map<Long, StaffNodeRespDto> getBranchesAndDeptsByIds(Collection<Long> staffIds);

    /**
     * 根据员工 获取员工根据分公司 一级部门
     * @param staffId
     * @return StaffNodeRespDto
     */
    StaffNodeRespDto getBranchesAndDeptsById(Long staffId);

    /**
     * Single-staff form of the junior lookup; returns a list of ids.
     */
    List<Long> getJuniorIds(Long staffId);

    /**
     * Batch form of getJuniorIds; each map value is a list of ids.
     */
    Map<Long, List<Long>> getJuniorIds(Collection<Long> staffIds);

    /**
     * 模糊查询花名册列表
     * @param dto 查询条件
     * @return 结果集
     */
    List<StaffSimpleListRespDto> fuzzyQuery(StaffFuzzyQueryReqDto dto);

    /**
     * 根据条件，模糊统计员工数量
     * @param dto 查询条件
     * @return 数量
     */
    int fuzzyQueryCount(StaffFuzzyQueryReqDto dto);


    /**
     * 根据查询返回员工基本信息列表
     */
    List<StaffBasicResponseDto> getStaffBasicList(StaffBasicRequestDto requestDto);

    /**
     * 查询在职员工的风格找
     * @param fuzzy
     * @param workStates
     * @return
     */
    List<StaffBasicResponseDto> getStaffBasicList(String fuzzy, List<Integer> workStates);


}
