package com.syrizo.ehr.service;

import com.syrizo.common.dto.resp.Node;
import com.syrizo.ehr.service.dto.req.EhrNodeReqDto;
import com.syrizo.ehr.service.dto.req.NodeChildrenReqDto;
import com.syrizo.ehr.service.dto.resp.EhrNodeDetail;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 组织结构
 */
public interface EhrNodeService {

    /**
     * 根据组织id获取组织信息
     * 如果返回空 ，说明组织不存在
     * @param id id
     * @return Node
     */
    Node getById(Long id);

    /**
     * 根据组织id获取组织信息
     * 如果返回空 ，说明组织不存在
     *
     * @param ids 组织id列表
     * @return 组织列表
     */
    List<Node> getByIds(Collection<Long> ids);

    /**
     * 获取组织信息
     * @param req 请求参数
     * @return 结果
     */
    List<Node> queryNodesByType(EhrNodeReqDto req);

    /**
     * 获取组织map
     * @return map
     */
    Map<Long, Node> getNodeMap();

    /**
     * 获取有效组织，已启用的
     * @param req 指定组织类型
     * @return map
     */
    Map<Long, Node> getEffectiveNodeMap(EhrNodeReqDto req);

    /**
     * 所有下级Id,含自己Id
     * @param nodeId 组织id
     * @return 所有下级id
     */
    Set<Long> getPosterityIds(Long nodeId);

    /**
     * 所有下级Id,含自己Id
     * @param nodeIds 组织id列表
     * @return 所有下级
     */
    Set<Long> getPosterityIds(Collection<Long> nodeIds);

    /**
     * 非删除状态的直接下级组织
     * @param id 组织id
     * @return 下级Id
     */
    List<Long> getDirectChildrenIds(Long id);

    /**
     * 非删除的直接下级组织
     * @param id 组织id
     * @return 下级
     */
    List<Node> getDirectChildren(Long id);

    /**
     * 非删除的直接或间接下级组织
     *
     * @param req      入参
     * @return 下级Id
     */
    List<Long> getChildrenIds(NodeChildrenReqDto req);

    /**
     * 非删除的直接或间接下级组织
     *
     * @param req      入参
     * @return 下级
     */
    List<Node> getChildren(NodeChildrenReqDto req);


    /**
     * 根据当前组织id找到上一级组织Id,其中departmentLevel与部门层级有关
     * @param id id
     * @param departmentLevel 部门层级 1集团2事业部3公司4一级部门5二级部门6三级部门
     * @return 上一级组织Id
     */
    Long getParentIdByDeptLevel(Long id, Integer departmentLevel);

    /**
     * 根据当前组织id找到上一级组织Id,其中departmentLevel与部门层级有关
     * @param ids id
     * @param departmentLevel 部门层级 1集团2事业部3公司4一级部门5二级部门6三级部门
     * @return 上一级组织Id
     */
    Map<Long, Long> getParentMapByDeptLevel(Collection<Long> ids, Integer departmentLevel);

    /**
     * 根据当前组织id找到上一级组织Id，其中departmentType与部门类型有关
     * @param id id
     * @param departmentType 部门类型 2公司 6部处/体系(一级部门) 7中心/部(二级部门) 8组/区/事业部/中心（三级部门） 11部门
     * @return 上一级组织Id
     */
    Long getParentIdByDeptType(Long id, Integer departmentType);

    /**
     * 根据当前组织id找到上一级组织Id，其中departmentType与部门类型有关
     * @param ids id
     * @param departmentType 部门类型 2公司 6部处/体系(一级部门) 7中心/部(二级部门) 8组/区/事业部/中心（三级部门） 11部门
     * @return 上一级组织Id
     */
    Map<Long, Long> getParentMapByDeptType(Collection<Long> ids, Integer departmentType);

    /**
     * 获取所有下级组织
     *
     * @param id 当前组织id
     * @param departmentLevel 部门层级 1集团2事业部3公司4一级部门5二级部门6三级部门
     * @param sysCode 单组织时的编码
     * @return 所有下级组织
     */
    List<Node> getPosterityByDeptLevel(Long id, Integer departmentLevel, String sysCode);

    /**
     * 根据部门id获取上级节点
     *
     * @param deptId 部门id
     * @return 根据部门id获取上级节点
     */
    EhrNodeDetail getNodeDetailById(Long deptId);

    /**
     * 获取节点详情
     * @param deptIds 节点id
     * @return 节点详情
     */
    List<EhrNodeDetail> getNodeDetailByIds(List<Long> deptIds);

    /**
     * Unlike getNodeMap, which is keyed by Long id, this map is keyed by String, so a Long id
     * cannot be used as a key here.
     */
    Map<String, Node> getAllNodeMap();
}
