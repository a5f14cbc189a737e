package com.syrizo.ehr.service;

import com.syrizo.common.dto.resp.IdAndNameDto;
import com.syrizo.ehr.service.dto.resp.AreaRespDto;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Regions are looked up in three ways: by Long id, by full path name, or by code. Most single
 * lookups have a batch form returning a Map keyed by the same kind of input. Callers should read
 * values by key and not assume every input has an entry. The two getAllChildrenDetail methods take
 * a level that sets how deep the descent goes.
 */
public interface AreaService {

    /**
     * 所有省份
     * @return 省份列表
     */
    List<IdAndNameDto> getAllProvince();

    /**
     * 获取所有的城市信息
     * @return 所有的城市列表
     */
    List<IdAndNameDto> getAllCity();

    /**
     * 根据区域id获取区域信息
     * @param id 区域id
     * @return 区域信息
     */
    IdAndNameDto getArea(Long id);

    /**
     * 根据区域id获取区域信息
     * @param ids 区域id
     * @return 区域信息
     */
    List<IdAndNameDto> getAreaList(Collection<Long> ids);


    /**
     * 获取城市全路径
     * @param cityId 城市Id
     * @return 全路径，从最上层到城市结束
     */
    List<IdAndNameDto> getFullAreaList(Long cityId);

    /**
     * 获取城市全路径
     * @param cityIds 城市id集合
     * @return map，key城市id
     */
    Map<Long, List<IdAndNameDto>> getFullAreaMap(Collection<Long> cityIds);

    /**
     * 获取区域全部子集
     * @param id 区域id
     * @return 下一级的区域列表
     */
    List<IdAndNameDto> getChildrenAreaList(Long id);

    /**
     * 获取区域全部子集
     * @param areaIds 区域idList
     * @return 区域及其直属下级区域列表
     */
    Map<Long, List<IdAndNameDto>> getChildrenAreaMap(Collection<Long> areaIds);

    /**
     * 模糊查询所在区域
     * @param name 区域名称
     * @return 结果集
     */
    List<IdAndNameDto> queryByName(String name);

    /**
     * 区域及其的所有子集
     * @param ids 区域id集合
     * @param level 要查到哪个level
     * @return Map
     */
    Map<Long, List<AreaRespDto>> getAllChildrenDetails(Collection<Long> ids, Integer level);

    /**
     * 区域及其的所有子集
     * @param id 区域id
     * @param level 要查到哪个level
     * @return List
     */
    List<AreaRespDto> getAllChildrenDetail(Long id, Integer level);

    /**
     * 区域信息
     * @param id id
     * @return DTO
     */
    AreaRespDto getAreaDetail(Long id);

    /**
     * 区域信息
     * @param ids id集合
     * @return List<AreaRespDto>
     */
    List<AreaRespDto> getAreaDetailList(Collection<Long> ids);

    /**
     * 区域全路径
     * @param fullName 全路径
     * @return 全路径
     */
    List<AreaRespDto> getFullAreaDetail(String fullName);

    /**
     * 区域全路径
     * @param fullNames 全路径里面
     * @return 全路径
     */
    Map<String,List<AreaRespDto>> getFullAreaDetailMap(Collection<String> fullNames);

    /**
     * 区域全路径
     * @param code 编码
     * @return 全路径
     */
    AreaRespDto getAreaDetailByCode(String code);

    /**
     * 区域全路径
     * @param codes 编码
     * @return AreaRespDto
     */
    Map<String, AreaRespDto> getAreaDetailsByCodes(Collection<String> codes);
}
