package com.syrizo.ehr.service;

import com.syrizo.ehr.service.dto.req.CompanyListReqDto;
import com.syrizo.ehr.service.dto.resp.CompanyRespDto;

import java.util.Collection;
import java.util.List;

/**
 * 公司相关
 */
public interface CompanyService {

    /**
     * 根据公司id获取公司相关信息
     * @param id 公司Id
     * @return 公司信息
     */
    CompanyRespDto getById(Long id);

    /**
     * 根据公司id列表获取公司相关信息
     * @param ids 公司Id列表
     * @return 公司信息列表
     */
    List<CompanyRespDto> getByIds(Collection<Long> ids);

    /**
     * 获取所有公司相关信息
     * @return 公司信息列表
     */
    List<CompanyRespDto> getAll();

    /**
     * 根据条件查询公司信息列表
     * @param dto 查询条件
     * @return 列表
     */
    List<CompanyRespDto> queryList(CompanyListReqDto dto);

    /**
     * 统计公司数量
     * @param dto 查询条件
     * @return 总数量
     */
    int queryCount(CompanyListReqDto dto);
}
