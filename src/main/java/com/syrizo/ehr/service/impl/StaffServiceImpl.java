/*
 * Answers staff queries from the staff table and derives reporting lines from the node tree. For
 * leader lookups, staffNodes maps each staff id to its node, and leaders walks that node's path
 * upward. Each visited node's charger list is fetched once per call and cached. getJuniorIds runs
 * the same leader search over everyone under the nodes the given staff are in charge of, and keeps
 * those whose leader is among them. Detail reads add joined names, enum codes and the node path to
 * each row.
 */
package com.syrizo.ehr.service.impl;

import com.syrizo.common.dto.resp.GradeDto;
import com.syrizo.common.dto.resp.IdAndNameDto;
import com.syrizo.common.dto.resp.Node;
import com.syrizo.common.enums.EnumDto;
import com.syrizo.ehr.service.StaffService;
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
import com.syrizo.ehr.service.enums.RoleType;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.RowCallbackHandler;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

import javax.sql.DataSource;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 员工; 部门负责人是节点上 RoleType.CHARGER 角色的员工
 */
public class StaffServiceImpl extends AbstractJdbcService implements StaffService {

    /**
     * Values compared with Node.getDepartmentLevel in atLevel: 3 picks company-level nodes and 4
     * picks first-level departments.
     */
    private static final int COMPANY_LEVEL = 3;
    private static final int FIRST_DEPT_LEVEL = 4;

    /**
     * 按姓名、拼音、工号或工作邮箱模糊匹配 query
     */
    private static final String FUZZY = "(:query is null or chinese_name like :like or pinyin_name like :like"
            + " or staff_no like :like or work_email like :like)";

    /**
     * Shared by simpleList and count so both filter identically. FUZZY drops out when :query is
     * null; otherwise :like is the query wrapped in %, so query 01 matches staff_no A0102. :allIds
     * and :allNodes are true when ids or nodeIds is null, which bypasses that IN test. A null
     * isIncludeDel becomes Y through coalesce, and only N keeps just the staff whose node has
     * is_del = 0.
     */
    private static final String LIST_WHERE = " from staff where (:allIds or id in (:ids)) and " + FUZZY
            + " and (:mobile is null or mobile = :mobile) and (:nodeId is null or node_id = :nodeId)"
            + " and (:allNodes or node_id in (:nodeIds))"
            + " and (coalesce(:isIncludeDel, 'Y') <> 'N' or node_id in (select id from node where is_del = 0))";

    /**
     * 员工及其公司、费用承担公司、事业部、岗位和职级
     */
    private static final String BASIC = "select s.*, c.name company_name, e.name exp_company_name,"
            + " b.name business_unit_name, p.name position_name, g.name grade_name from staff s"
            + " left join company c on c.id = s.company_id left join company e on e.id = s.exp_company_id"
            + " left join business_unit b on b.id = s.business_unit_id left join position p on p.id = s.position_id"
            + " left join grade g on g.id = s.grade_id where ";

    /**
     * chinese_name is selected a second time as chinse_name so BeanPropertyRowMapper fills the
     * response's chinseName property.
     */
    private static final String BASIC_LIST = "select staff.*, chinese_name chinse_name from staff where ";

    /**
     * Built once and used by basic for every row, before the hand-mapped fields are set.
     */
    private static final BeanPropertyRowMapper<StaffBasicRespDto> BASIC_MAPPER =
            new BeanPropertyRowMapper<>(StaffBasicRespDto.class);

    /**
     * Used by simpleList, which adds the gender enum after mapping.
     */
    private static final BeanPropertyRowMapper<StaffSimpleListRespDto> SIMPLE =
            new BeanPropertyRowMapper<>(StaffSimpleListRespDto.class);

    /**
     * Supplies the node map walked for paths and leaders, and the descendant ids used by
     * getJuniorIds.
     */
    private final EhrNodeServiceImpl ehrNodeService;

    /**
     * Supplies the charger staff of each node visited in leaders.
     */
    private final UserRoleServiceImpl userRoleService;

    public StaffServiceImpl(DataSource dataSource) {
        super(dataSource);
        // Both helpers are created here on the same DataSource, so each StaffServiceImpl owns its
        // own pair.
        this.ehrNodeService = new EhrNodeServiceImpl(dataSource);
        this.userRoleService = new UserRoleServiceImpl(dataSource);
    }

    @Override
    public List<StaffSimpleListRespDto> simpleList(StaffListReqDto dto) {
        // id is also selected as staff_id so the mapper fills staffId. sex becomes an EnumDto by
        // hand, and PAGE follows order by id.
        return jdbc.query("select staff.*, id staff_id" + LIST_WHERE + " order by id" + PAGE, params(dto), (rs, i) -> {
            StaffSimpleListRespDto row = SIMPLE.mapRow(rs, i);
            row.setGenderEnum(enumDto(rs, "sex"));
            return row;
        });
    }

    @Override
    public int count(StaffListReqDto dto) {
        // Same WHERE and parameters as simpleList but without paging, so it gives the total for
        // that list.
        return jdbc.queryForObject("select count(*)" + LIST_WHERE, params(dto), Integer.class);
    }

    @Override
    public StaffBasicRespDto getStaffBasic(StaffBasicReqDto staffBasicReqDto) {
        // Any of id, staff number or email prefix can match. The first row basic returns is taken,
        // and no match gives null.
        return basic("s.id = :id or s.staff_no = :staffNo or s.work_email_prefix = :workEmailPrefix",
                new BeanPropertySqlParameterSource(staffBasicReqDto)).stream().findFirst().orElse(null);
    }

    @Override
    public List<StaffNameRespDto> getStaffList(Collection<Long> ids) {
        // Rows come back ordered by id, not in the order of ids.
        return staffIn("id", ids, StaffNameRespDto.class);
    }

    @Override
    public List<StaffNameRespDto> getStaffListByStaffNo(Collection<String> staffNos) {
        return staffIn("staff_no", staffNos, StaffNameRespDto.class);
    }

    @Override
    public List<StaffWorkEmailRespDto> getStaffListByWorkEmailPrefix(Collection<String> workEmailPrefixs) {
        // Maps to StaffWorkEmailRespDto, unlike the two lookups above.
        return staffIn("work_email_prefix", workEmailPrefixs, StaffWorkEmailRespDto.class);
    }

    @Override
    public List<StaffBasicRespDto> getStaffDetailByIds(List<Long> ids) {
        // Ordered by staff id; ids with no staff row are simply absent.
        return basic("s.id in (:ids) order by s.id", new MapSqlParameterSource("ids", ids));
    }

    @Override
    public Long getLeaderId(Long id) {
        // Gives null when no leader is found, because the batch map leaves such staff out.
        return getLeaderId(List.of(id)).get(id);
    }

    /**
     * 上级是员工所在节点的负责人; 员工自己是负责人时, 是最近的有负责人的上级节点的负责人
     */
    @Override
    public Map<Long, Long> getLeaderId(Collection<Long> ids) {
        // Staff whose node path has no charger other than themselves get no entry.
        return leaders("id in (:ids)", Map.of("ids", ids));
    }

    @Override
    public List<IdAndNameDto> getStaffDeptCharger(Long deptId) {
        // Joins role rows to staff so each charger of deptId comes back with chinese_name as name,
        // ordered by staff id.
        return jdbc.query("select s.id, s.chinese_name name from staff s join user_role r on r.staff_id = s.id"
                + " where r.node_id = :deptId and r.role_type = :role order by s.id",
                Map.of("deptId", deptId, "role", RoleType.CHARGER.getValue()),
                new BeanPropertyRowMapper<>(IdAndNameDto.class));
    }

    @Override
    public boolean isMobileExists(String mobile) {
        // Counts every staff row with this mobile, with no filter on node or status.
        return jdbc.queryForObject("select count(*) from staff where mobile = :mobile", Map.of("mobile", mobile),
                Integer.class) > 0;
    }

    @Override
    public Map<Long, Long> getSocialSecurityCityId(Collection<Long> ids) {
        Map<Long, Long> cities = new HashMap<>();
        // Staff with a null city are filtered out in SQL, so they are missing from the map rather
        // than mapped to 0, which rs.getLong gives for NULL.
        jdbc.query("select id, social_security_city_id from staff where id in (:ids)"
                + " and social_security_city_id is not null", Map.of("ids", ids), (RowCallbackHandler) rs -> cities.put(rs.getLong(1), rs.getLong(2)));
        return cities;
    }

    /**
     * 员工所在节点以上的公司层级节点, 和一级部门节点
     */
    @Override
    public Map<Long, StaffNodeRespDto> getBranchesAndDeptsByIds(Collection<Long> staffIds) {
        // The node map is taken once and reused for every staff member.
        Map<Long, Node> nodes = ehrNodeService.getNodeMap();
        Map<Long, StaffNodeRespDto> result = new HashMap<>();
        // staffNodes yields staff in id order, and each node path is filtered twice, once per
        // level.
        staffNodes("id in (:ids)", Map.of("ids", staffIds)).forEach((id, nodeId) -> {
            // The path starts at the staff member's own node and climbs to the top. A level 3 or
            // level 4 node is therefore found whether it is the staff node itself or an ancestor.
            List<Node> path = EhrNodeServiceImpl.ancestors(nodes, nodeId);
            StaffNodeRespDto dto = new StaffNodeRespDto();
            // A list, because more than one node on the path may carry the same level.
            dto.setBranches(atLevel(path, COMPANY_LEVEL));
            dto.setDepartments(atLevel(path, FIRST_DEPT_LEVEL));
            result.put(id, dto);
        });
        return result;
    }

    @Override
    public StaffNodeRespDto getBranchesAndDeptsById(Long staffId) {
        return getBranchesAndDeptsByIds(List.of(staffId)).get(staffId);
    }

    @Override
    public List<Long> getJuniorIds(Long staffId) {
        // Staff with no juniors are missing from the batch map, so an empty list comes back
        // instead of null.
        return getJuniorIds(List.of(staffId)).getOrDefault(staffId, List.of());
    }

    /**
     * 下属是上级为该员工的员工, 只会在该员工负责的节点及其下级节点上
     */
    @Override
    public Map<Long, List<Long>> getJuniorIds(Collection<Long> staffIds) {
        // Nodes where any of the given staff holds the charger role; juniors can only sit on these
        // nodes or below them.
        List<Long> charged = jdbc.queryForList("select node_id from user_role where role_type = :role"
                + " and staff_id in (:ids)", Map.of("role", RoleType.CHARGER.getValue(), "ids", staffIds), Long.class);
        // No charged node means nobody can have one of these staff as leader, so the search stops
        // before any further query.
        if (charged.isEmpty()) {
            return Map.of();
        }
        // Leaders are computed for every staff member on the charged nodes and their descendants,
        // then inverted: entries whose leader is in staffIds are grouped by leader. Example: if
        // staff 3 charges node 3 and staff 8 on node 3 gets leader 3, the result holds 3 -> [8].
        // Staff 3 is not its own junior, because leaders skips any node whose chargers include the
        // staff member. Each list keeps staff id order.
        return leaders("node_id in (:nodeIds)", Map.of("nodeIds", ehrNodeService.getPosterityIds(charged)))
                .entrySet().stream().filter(e -> staffIds.contains(e.getValue()))
                .collect(Collectors.groupingBy(Map.Entry::getValue,
                        Collectors.mapping(Map.Entry::getKey, Collectors.toList())));
    }

    @Override
    public List<StaffSimpleListRespDto> fuzzyQuery(StaffFuzzyQueryReqDto dto) {
        // Goes through listReq, so the mobile, node and deletion filters of the list query are all
        // off.
        return simpleList(listReq(dto));
    }

    @Override
    public int fuzzyQueryCount(StaffFuzzyQueryReqDto dto) {
        // Counts with the same converted request as fuzzyQuery.
        return count(listReq(dto));
    }

    @Override
    public List<StaffBasicResponseDto> getStaffBasicList(StaffBasicRequestDto requestDto) {
        // 1 = 1 gives the appended nonNullEquals conditions a where clause to follow even when
        // none are added. chinseName is mapped to the chinese_name column.
        return jdbc.query(BASIC_LIST + "1 = 1" + nonNullEquals(requestDto, Map.of("chinseName", "chinese_name"))
                + " order by id", new BeanPropertySqlParameterSource(requestDto),
                new BeanPropertyRowMapper<>(StaffBasicResponseDto.class));
    }

    /**
     * 模糊匹配 fuzzy, 员工状态在 workStates 中; workStates 为空时不限状态
     */
    @Override
    public List<StaffBasicResponseDto> getStaffBasicList(String fuzzy, List<Integer> workStates) {
        // query is bound to fuzzy and like to fuzzy wrapped in %, so a null fuzzy lists all staff.
        // allStates is true only when workStates is null.
        return jdbc.query(BASIC_LIST + FUZZY + " and (:allStates or staff_status in (:workStates)) order by id",
                new MapSqlParameterSource("query", fuzzy).addValue("like", "%" + fuzzy + "%")
                        .addValue("workStates", workStates).addValue("allStates", workStates == null),
                new BeanPropertyRowMapper<>(StaffBasicResponseDto.class));
    }

    /**
     * column is concatenated into the SQL, and the callers here pass fixed column names only.
     * values are bound as one list.
     */
    private <T> List<T> staffIn(String column, Collection<?> values, Class<T> type) {
        return jdbc.query("select * from staff where " + column + " in (:values) order by id", Map.of("values", values),
                new BeanPropertyRowMapper<>(type));
    }

    private MapSqlParameterSource params(StaffListReqDto dto) {
        // Adds the values LIST_WHERE needs beyond the inherited ones. A null query gives like the
        // text %null%, which has no effect because the :query is null test already makes FUZZY
        // true.
        return params(dto, dto.getPageDto()).addValue("like", "%" + dto.getQuery() + "%")
                .addValue("allIds", dto.getIds() == null).addValue("allNodes", dto.getNodeIds() == null);
    }

    private static StaffListReqDto listReq(StaffFuzzyQueryReqDto dto) {
        StaffListReqDto req = new StaffListReqDto();
        // The ids are copied into a new list. A null ids stays null, so LIST_WHERE's allIds flag
        // is true.
        req.setIds(dto.getIds() == null ? null : new ArrayList<>(dto.getIds()));
        req.setQuery(dto.getQuery());
        // The remaining fields stay null: no mobile or node filter, and isIncludeDel defaults to
        // Y.
        req.setPageDto(dto.getPageDto());
        return req;
    }

    /**
     * 员工基础信息, 带关联的名称、枚举编码、所在节点和从顶层起的全路径节点
     */
    private List<StaffBasicRespDto> basic(String where, SqlParameterSource params) {
        // Taken once per call, so every row's path is built from the same node map.
        Map<Long, Node> nodes = ehrNodeService.getNodeMap();
        return jdbc.query(BASIC + where, params, (rs, i) -> {
            // The mapper fills the plain columns; the enum codes and joined names below are set by
            // hand.
            StaffBasicRespDto dto = BASIC_MAPPER.mapRow(rs, i);
            // Each enum column that is NULL gives a null EnumDto.
            dto.setIdTypeEnum(enumDto(rs, "id_type"));
            dto.setGenderEnum(enumDto(rs, "sex"));
            dto.setContractPeriodEnum(enumDto(rs, "contract_period"));
            dto.setContractTypeEnum(enumDto(rs, "contract_type"));
            dto.setHighestEducationEnum(enumDto(rs, "highest_education"));
            dto.setHighestDegreeEnum(enumDto(rs, "highest_degree"));
            dto.setStaffStatusEnum(enumDto(rs, "staff_status"));
            // company_id comes from s.* and company_name from the join alias; idAndName pairs
            // them.
            dto.setCompany(idAndName(rs, "company"));
            dto.setExpCompany(idAndName(rs, "exp_company"));
            dto.setBusinessUnit(idAndName(rs, "business_unit"));
            dto.setPosition(idAndName(rs, "position"));
            IdAndNameDto grade = idAndName(rs, "grade");
            // Grade is rebuilt as a GradeDto from the same id and name.
            dto.setGrade(grade == null ? null : new GradeDto(grade.getId(), grade.getName()));
            // The path begins at the staff member's own node and ends at the top node.
            List<Node> path = EhrNodeServiceImpl.ancestors(nodes, dto.getNodeId());
            // The node is read before the reverse below, while index 0 is still the staff node. An
            // empty path gives a null node.
            dto.setNode(path.isEmpty() ? null : path.get(0));
            // Reversed in place so that fullNodes runs from the top node down to the staff node.
            Collections.reverse(path);
            dto.setFullNodes(path);
            return dto;
        });
    }

    /**
     * 员工id到所在节点id, 按员工id排序
     */
    private Map<Long, Long> staffNodes(String where, Map<String, ?> params) {
        // LinkedHashMap keeps the query's id order, which leaders and getBranchesAndDeptsByIds
        // iterate in.
        Map<Long, Long> staffNodes = new LinkedHashMap<>();
        // node_id is read with getObject so that NULL stays null instead of becoming 0.
        jdbc.query("select id, node_id from staff where " + where + " order by id", params,
                (RowCallbackHandler) rs -> staffNodes.put(rs.getLong("id"), rs.getObject("node_id", Long.class)));
        return staffNodes;
    }

    /**
     * Maps staff id to leader id for the staff selected by where. Each staff member's node path is
     * walked upward from their own node. The first node whose charger list is non-empty and does
     * not contain that staff member supplies the leader, which is its lowest charger id. Example:
     * staff 9 on node 20, which has no charger, whose parent node 10 is charged by staff 3 and 7,
     * gets leader 3. heads caches each node's chargers, so shared ancestors are queried once per
     * call.
     */
    private Map<Long, Long> leaders(String where, Map<String, ?> params) {
        Map<Long, Node> nodes = ehrNodeService.getNodeMap();
        Map<Long, List<Long>> heads = new HashMap<>();
        // Staff with no qualifying node are never put, so they are absent rather than mapped to
        // null.
        Map<Long, Long> leaders = new LinkedHashMap<>();
        staffNodes(where, params).forEach((id, nodeId) -> EhrNodeServiceImpl.ancestors(nodes, nodeId).stream()
                .map(n -> heads.computeIfAbsent(n.getId(),
                        node -> userRoleService.getStaffByNodeAndRole(node, RoleType.CHARGER.getValue())))
                .filter(h -> !h.isEmpty() && !h.contains(id)).findFirst()
                .ifPresent(h -> leaders.put(id, h.get(0))));
        return leaders;
    }

    private static List<IdAndNameDto> atLevel(List<Node> path, int departmentLevel) {
        // Integer.valueOf(...).equals copes with a null department level, which unboxing for ==
        // would not.
        return path.stream().filter(n -> Integer.valueOf(departmentLevel).equals(n.getDepartmentLevel()))
                .map(n -> new IdAndNameDto(n.getId(), n.getName())).toList();
    }

    private static EnumDto enumDto(ResultSet rs, String column) throws SQLException {
        // getObject with Integer keeps SQL NULL as null, where getInt would give 0.
        Integer value = rs.getObject(column, Integer.class);
        return value == null ? null : new EnumDto(value);
    }

    private static IdAndNameDto idAndName(ResultSet rs, String prefix) throws SQLException {
        // A NULL id, from a null foreign key or an unmatched left join, gives null and the name is
        // not read.
        Long id = rs.getObject(prefix + "_id", Long.class);
        return id == null ? null : new IdAndNameDto(id, rs.getString(prefix + "_name"));
    }
}
