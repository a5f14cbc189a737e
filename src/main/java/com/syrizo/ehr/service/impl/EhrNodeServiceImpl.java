/*
 * Answers organization-tree queries over the node table. Lookups by id query directly, while every
 * upward or downward traversal first loads the whole table through getNodeMap and then walks it in
 * memory. ancestors follows pid links upward, and descendants expands one level per pass downward.
 * parentMap and the getChildren family filter those walks, and getNodeDetailByIds adds a
 * charger-role staff id per node through a UserRoleServiceImpl built on the same DataSource.
 */
package com.syrizo.ehr.service.impl;

import com.google.common.collect.Maps;
import com.syrizo.common.dto.resp.Node;
import com.syrizo.ehr.service.EhrNodeService;
import com.syrizo.ehr.service.dto.req.EhrNodeReqDto;
import com.syrizo.ehr.service.dto.req.NodeChildrenReqDto;
import com.syrizo.ehr.service.dto.resp.EhrNodeDetail;
import com.syrizo.ehr.service.enums.RoleType;
import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;

import javax.sql.DataSource;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * 组织结构, 树的上下查找在一次读出的全部节点上进行
 */
public class EhrNodeServiceImpl extends AbstractJdbcService implements EhrNodeService {

    private static final BeanPropertyRowMapper<Node> NODE = new BeanPropertyRowMapper<>(Node.class);

    /**
     * Created in the constructor over this service's DataSource, and used only to look up each
     * detail node's charger staff.
     */
    private final UserRoleServiceImpl userRoleService;

    public EhrNodeServiceImpl(DataSource dataSource) {
        super(dataSource);
        this.userRoleService = new UserRoleServiceImpl(dataSource);
    }

    @Override
    public Node getById(Long id) {
        // Null when the id matches no row.
        return DataAccessUtils.singleResult(getByIds(List.of(id)));
    }

    @Override
    public List<Node> getByIds(Collection<Long> ids) {
        // Results follow id order, and ids with no row are left out.
        return jdbc.query("select * from node where id in (:ids) order by id", Map.of("ids", ids), NODE);
    }

    @Override
    public List<Node> queryNodesByType(EhrNodeReqDto req) {
        // A null type drops the type filter. isIncludeDel keeps deleted nodes when it is null or
        // any value other than "N"; only "N" limits the result to is_del = 0.
        return jdbc.query("select * from node where (:type is null or type = :type)"
                + " and (coalesce(:isIncludeDel, 'Y') <> 'N' or is_del = 0) order by id",
                new BeanPropertySqlParameterSource(req), NODE);
    }

    @Override
    public Map<Long, Node> getNodeMap() {
        // uniqueIndex needs unique, non-null ids, and the resulting map keeps the query's id
        // order.
        return Maps.uniqueIndex(jdbc.query("select * from node order by id", NODE), Node::getId);
    }

    @Override
    public Map<Long, Node> getEffectiveNodeMap(EhrNodeReqDto req) {
        // Only enabled, undeleted nodes are kept, optionally of one type; a kept node may still
        // point to an excluded parent.
        return Maps.uniqueIndex(jdbc.query("select * from node where enabled = 1 and is_del = 0"
                + " and (:type is null or type = :type) order by id", new BeanPropertySqlParameterSource(req), NODE),
                Node::getId);
    }

    @Override
    public Set<Long> getPosterityIds(Long nodeId) {
        return getPosterityIds(List.of(nodeId));
    }

    @Override
    public Set<Long> getPosterityIds(Collection<Long> nodeIds) {
        // Starts with the given ids in their own order, so they are always in the result even when
        // no such node exists. Descendants follow, including deleted ones, and the set collapses
        // duplicates.
        Set<Long> ids = new LinkedHashSet<>(nodeIds);
        descendants(nodeIds, false).forEach(n -> ids.add(n.getId()));
        return ids;
    }

    @Override
    public List<Long> getDirectChildrenIds(Long id) {
        return ids(getDirectChildren(id));
    }

    @Override
    public List<Node> getDirectChildren(Long id) {
        // Only nodeId and directOnly are set here; getChildren also drops deleted nodes from the
        // result.
        NodeChildrenReqDto req = new NodeChildrenReqDto();
        req.setNodeId(id);
        req.setDirectOnly(true);
        return getChildren(req);
    }

    @Override
    public List<Long> getChildrenIds(NodeChildrenReqDto req) {
        return ids(getChildren(req));
    }

    @Override
    public List<Node> getChildren(NodeChildrenReqDto req) {
        // Boolean.TRUE.equals turns a null directOnly into false, meaning the whole subtree.
        // Deleted nodes are removed after the walk, so undeleted nodes under a deleted parent are
        // still returned. isDel must be non-null on every descendant, because == 0 unboxes it.
        return descendants(List.of(req.getNodeId()), Boolean.TRUE.equals(req.getDirectOnly())).stream()
                .filter(n -> n.getIsDel() == 0 && matches(req.getType(), n.getType())
                        && matches(req.getSysCode(), n.getSysCode()))
                .toList();
    }

    @Override
    public Long getParentIdByDeptLevel(Long id, Integer departmentLevel) {
        // Null when neither the node nor any ancestor has that level, or the node is unknown.
        return getParentMapByDeptLevel(List.of(id), departmentLevel).get(id);
    }

    @Override
    public Map<Long, Long> getParentMapByDeptLevel(Collection<Long> ids, Integer departmentLevel) {
        // departmentLevel must be non-null, since equals is called on it. The node itself is
        // checked first. Example: node 40 (level 5) under 30 (level 4) under 20 (level 3), with
        // departmentLevel 3, maps 40 to 20; with departmentLevel 5 it maps 40 to itself.
        return parentMap(ids, n -> departmentLevel.equals(n.getDepartmentLevel()));
    }

    @Override
    public Long getParentIdByDeptType(Long id, Integer departmentType) {
        // Null when neither the node nor any ancestor has that type.
        return getParentMapByDeptType(List.of(id), departmentType).get(id);
    }

    @Override
    public Map<Long, Long> getParentMapByDeptType(Collection<Long> ids, Integer departmentType) {
        // Same nearest-match walk as by level, comparing departmentType instead, which must be
        // non-null.
        return parentMap(ids, n -> departmentType.equals(n.getDepartmentType()));
    }

    @Override
    public List<Node> getPosterityByDeptLevel(Long id, Integer departmentLevel, String sysCode) {
        // Unlike getChildren, this keeps deleted nodes and never includes the start node; a null
        // departmentLevel or sysCode matches any value.
        return descendants(List.of(id), false).stream()
                .filter(n -> matches(departmentLevel, n.getDepartmentLevel()) && matches(sysCode, n.getSysCode()))
                .toList();
    }

    @Override
    public EhrNodeDetail getNodeDetailById(Long deptId) {
        // Null for an unknown deptId.
        return DataAccessUtils.singleResult(getNodeDetailByIds(List.of(deptId)));
    }

    @Override
    public List<EhrNodeDetail> getNodeDetailByIds(List<Long> deptIds) {
        // Rows are mapped to EhrNodeDetail, then leaderId is set with one getStaffByNodeAndRole
        // call per node.
        List<EhrNodeDetail> details = jdbc.query("select * from node where id in (:ids) order by id",
                Map.of("ids", deptIds), new BeanPropertyRowMapper<>(EhrNodeDetail.class));
        details.forEach(d -> d.setLeaderId(
                userRoleService.getStaffByNodeAndRole(d.getId(), RoleType.CHARGER.getValue())));
        return details;
    }

    @Override
    public Map<String, Node> getAllNodeMap() {
        // The same nodes as getNodeMap, rekeyed by each id's decimal string: 42 becomes "42".
        return Maps.uniqueIndex(getNodeMap().values(), n -> String.valueOf(n.getId()));
    }

    /**
     * 节点及其各级上级, 自己在前, 顶层在后; 节点不存在时为空
     */
    static List<Node> ancestors(Map<Long, Node> nodes, Long id) {
        List<Node> ancestors = new ArrayList<>();
        // Starts at the node itself and follows pid until a lookup misses, so a null pid or a
        // parent missing from nodes ends the list. Example: 40 → 30 → 20, where 20's pid is null,
        // gives [40, 30, 20].
        for (Node n = nodes.get(id); n != null; n = nodes.get(n.getPid())) {
            ancestors.add(n);
        }
        return ancestors;
    }

    /**
     * 每个节点自己或最近的满足条件的上级的id, 找不到的节点不在结果中
     */
    private Map<Long, Long> parentMap(Collection<Long> ids, Predicate<Node> match) {
        // Loads every node once and reuses the map for all ids.
        Map<Long, Node> nodes = getNodeMap();
        Map<Long, Long> parents = new HashMap<>();
        for (Long id : ids) {
            // findFirst over the self-first ancestor list picks the nearest match. Ids that are
            // unknown, or that have no matching ancestor, get no entry.
            ancestors(nodes, id).stream().filter(match).findFirst().ifPresent(n -> parents.put(id, n.getId()));
        }
        return parents;
    }

    /**
     * 各节点的下级, 含已删除的; directOnly 时只有直接下级
     */
    private List<Node> descendants(Collection<Long> ids, boolean directOnly) {
        // Each pass scans all nodes for children of the current frontier, so a tree of depth d
        // costs d scans in memory but only the one query in getNodeMap.
        Collection<Node> nodes = getNodeMap().values();
        List<Node> found = new ArrayList<>();
        // The starting nodes themselves are never added to found; only their descendants are.
        Set<Long> parents = new HashSet<>(ids);
        while (!parents.isEmpty()) {
            List<Node> children = nodes.stream().filter(n -> parents.contains(n.getPid())).toList();
            found.addAll(children);
            // Clearing the frontier ends the loop after one pass in directOnly mode. Otherwise the
            // children found become the next frontier, and the walk stops at the first level that
            // has no children.
            parents.clear();
            if (!directOnly) {
                children.forEach(n -> parents.add(n.getId()));
            }
        }
        return found;
    }

    private static boolean matches(Object wanted, Object value) {
        // A null wanted acts as a wildcard. Otherwise equals decides, so a null value never
        // matches a non-null wanted.
        return wanted == null || wanted.equals(value);
    }

    private static List<Long> ids(List<Node> nodes) {
        // Keeps the order of nodes, which for descendants is level by level.
        return nodes.stream().map(Node::getId).toList();
    }
}
