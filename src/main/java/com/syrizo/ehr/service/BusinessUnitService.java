package com.syrizo.ehr.service;

import com.syrizo.ehr.service.dto.resp.BusinessUnitRespDto;

import java.util.Collection;
import java.util.List;

/**
 * 事业部相关
 */
public interface BusinessUnitService {

    /**
     * 根据Id获取事业部相关信息
     * @param businessUnitId 事业部Id
     * @return 事业部信息
     */
    BusinessUnitRespDto getById(Long businessUnitId);

    /**
     * 根据事业部Id获取事业部相关信息
     * @param businessUnitIds 事业部Id列表
     * @return 事业部信息(不保证与入参列表一一对应)
     */
    List<BusinessUnitRespDto> getByIds(Collection<Long> businessUnitIds);

    /**
     * 获取全部事业部信息
     * @return 所有事业部信息
     */
    List<BusinessUnitRespDto> getAll();
}
