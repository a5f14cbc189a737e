/*
 * Area lookups over the area table, a tree linked by pid. Single-id methods wrap the collection
 * versions. Detail methods return AreaRespDto, and the others reduce results to id-name pairs
 * through idAndNames. Upward paths cost one query per ancestor in path, while downward walks
 * expand one level per query through children.
 */
package com.syrizo.ehr.service.impl;

import com.google.common.collect.Maps;
import com.syrizo.common.dto.resp.IdAndNameDto;
import com.syrizo.ehr.service.AreaService;
import com.syrizo.ehr.service.dto.resp.AreaRespDto;
import com.syrizo.ehr.service.enums.AreaLevelDepth;
import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;

import javax.sql.DataSource;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 区域
 */
public class AreaServiceImpl extends AbstractJdbcService implements AreaService {

    private static final BeanPropertyRowMapper<AreaRespDto> AREA = new BeanPropertyRowMapper<>(AreaRespDto.class);

    public AreaServiceImpl(DataSource dataSource) {
        super(dataSource);
    }

    @Override
    public List<IdAndNameDto> getAllProvince() {
        return byLevel(AreaLevelDepth.PROVINCE);
    }

    @Override
    public List<IdAndNameDto> getAllCity() {
        return byLevel(AreaLevelDepth.CITY);
    }

    @Override
    public IdAndNameDto getArea(Long id) {
        // singleResult gives null when the id matches no row, and throws if more than one row
        // comes back.
        return DataAccessUtils.singleResult(getAreaList(List.of(id)));
    }

    @Override
    public List<IdAndNameDto> getAreaList(Collection<Long> ids) {
        return idAndNames(getAreaDetailList(ids));
    }

    @Override
    public List<IdAndNameDto> getFullAreaList(Long cityId) {
        // The path runs from the root down to the city. An unknown cityId makes getAreaDetail
        // return null, which path turns into an empty list.
        return idAndNames(path(getAreaDetail(cityId)));
    }

    @Override
    public Map<Long, List<IdAndNameDto>> getFullAreaMap(Collection<Long> cityIds) {
        // transformValues returns a lazy view, so idAndNames runs again on each value read. Keys
        // are only the ids that were found, so unknown ids are absent from the map.
        return Maps.transformValues(fullPaths(getAreaDetailList(cityIds), AreaRespDto::getId),
                AreaServiceImpl::idAndNames);
    }

    @Override
    public List<IdAndNameDto> getChildrenAreaList(Long id) {
        // An id with no children has no group in the map, so the default supplies the empty list.
        return getChildrenAreaMap(List.of(id)).getOrDefault(id, List.of());
    }

    @Override
    public Map<Long, List<IdAndNameDto>> getChildrenAreaMap(Collection<Long> areaIds) {
        // Grouping is by pid, which is never null here because every row matched pid in (:ids).
        return Maps.transformValues(children(areaIds, null).stream()
                .collect(Collectors.groupingBy(AreaRespDto::getPid)), AreaServiceImpl::idAndNames);
    }

    @Override
    public List<IdAndNameDto> queryByName(String name) {
        // concat wraps the bound name in wildcards, so "an" matches any name that contains it; %
        // and _ inside name keep their LIKE meaning. Map.of rejects a null name.
        return idAndNames(jdbc.query("select * from area where name like concat('%', :name, '%') order by id",
                Map.of("name", name), AREA));
    }

    @Override
    public Map<Long, List<AreaRespDto>> getAllChildrenDetails(Collection<Long> ids, Integer level) {
        Map<Long, List<AreaRespDto>> map = new HashMap<>();
        // The walk runs separately for each requested area, and ids with no area row get no entry.
        for (AreaRespDto area : getAreaDetailList(ids)) {
            List<AreaRespDto> all = new ArrayList<>();
            // Breadth-first: each pass fetches all children of the previous level in one query.
            // The list holds the area first, then each level in turn. Example: area 1 with
            // children 2 and 3, and 4 under 2, gives [1, 2, 3, 4].
            for (List<AreaRespDto> next = List.of(area); !next.isEmpty(); ) {
                all.addAll(next);
                // With a level set, children deeper than that level are dropped, and because they
                // never join next, their subtrees are never queried.
                next = children(next.stream().map(AreaRespDto::getId).toList(), level);
            }
            map.put(area.getId(), all);
        }
        return map;
    }

    @Override
    public List<AreaRespDto> getAllChildrenDetail(Long id, Integer level) {
        // An id with no area row falls back to an empty list.
        return getAllChildrenDetails(List.of(id), level).getOrDefault(id, List.of());
    }

    @Override
    public AreaRespDto getAreaDetail(Long id) {
        return DataAccessUtils.singleResult(getAreaDetailList(List.of(id)));
    }

    @Override
    public List<AreaRespDto> getAreaDetailList(Collection<Long> ids) {
        // Results follow id order, not the order of ids, and ids that match nothing are left out.
        return jdbc.query("select * from area where id in (:ids) order by id", Map.of("ids", ids), AREA);
    }

    @Override
    public List<AreaRespDto> getFullAreaDetail(String fullName) {
        // Keys are full names, so the default covers a name that has no area row.
        return getFullAreaDetailMap(List.of(fullName)).getOrDefault(fullName, List.of());
    }

    @Override
    public Map<String, List<AreaRespDto>> getFullAreaDetailMap(Collection<String> fullNames) {
        // Each matched area maps to its path from the root down to it. toMap throws
        // IllegalStateException if two rows share a full_name.
        return fullPaths(jdbc.query("select * from area where full_name in (:fullNames) order by id",
                Map.of("fullNames", fullNames), AREA), AreaRespDto::getFullName);
    }

    @Override
    public AreaRespDto getAreaDetailByCode(String code) {
        // A code with no row gives null from get.
        return getAreaDetailsByCodes(List.of(code)).get(code);
    }

    @Override
    public Map<String, AreaRespDto> getAreaDetailsByCodes(Collection<String> codes) {
        // uniqueIndex throws IllegalArgumentException if two rows share a code, and
        // NullPointerException for a row whose code is null.
        return Maps.uniqueIndex(jdbc.query("select * from area where code in (:codes) order by id",
                Map.of("codes", codes), AREA), AreaRespDto::getCode);
    }

    private List<IdAndNameDto> byLevel(AreaLevelDepth level) {
        // Binds the enum's numeric value, which is compared against the level column.
        return idAndNames(jdbc.query("select * from area where level = :level order by id",
                Map.of("level", level.getValue()), AREA));
    }

    /**
     * 各区域的直接下级; level 非空时只取该层级及以上的
     */
    private List<AreaRespDto> children(Collection<Long> ids, Integer level) {
        // A null level makes ":level is null" true, so every child is returned. Otherwise only
        // children whose level is at most that value pass: with level 2, a level-2 child is kept
        // and a level-3 child is dropped.
        return jdbc.query("select * from area where pid in (:ids) and (:level is null or level <= :level) order by id",
                new MapSqlParameterSource("ids", ids).addValue("level", level), AREA);
    }

    /**
     * 各区域的全路径, 从最上层到该区域
     */
    private <K> Map<K, List<AreaRespDto>> fullPaths(List<AreaRespDto> areas, Function<AreaRespDto, K> key) {
        // toMap throws IllegalStateException when two areas produce the same key.
        return areas.stream().collect(Collectors.toMap(key, this::path));
    }

    private List<AreaRespDto> path(AreaRespDto area) {
        List<AreaRespDto> path = new ArrayList<>();
        // Each step loads the parent with its own getAreaDetail query and inserts it at the front,
        // so a three-level chain costs two queries and ends root first. A null pid, or a parent
        // with no row, ends the walk.
        for (AreaRespDto a = area; a != null; a = a.getPid() == null ? null : getAreaDetail(a.getPid())) {
            path.add(0, a);
        }
        return path;
    }

    private static List<IdAndNameDto> idAndNames(List<AreaRespDto> areas) {
        // Stream.toList returns an unmodifiable list in the same order as areas.
        return areas.stream().map(a -> new IdAndNameDto(a.getId(), a.getName())).toList();
    }
}
