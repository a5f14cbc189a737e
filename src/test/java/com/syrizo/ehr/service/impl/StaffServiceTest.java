/*
 * Checks StaffServiceImpl against the fixture rows behind Example.dataSource(). It covers paged
 * roster and fuzzy searches with their counts, and assembly of the basic staff view with its node
 * path, companies, business unit, grade and position. It also covers lookups by id, staff number
 * and email prefix, and leader and junior resolution through the node tree. One test checks
 * position history through HistoryServiceImpl over the same DataSource.
 */
package com.syrizo.ehr.service.impl;

import com.syrizo.common.dto.resp.IdAndNameDto;
import com.syrizo.common.dto.resp.Node;
import com.syrizo.common.sqlbuilder.dto.PageDto;
import com.syrizo.ehr.service.Example;
import com.syrizo.ehr.service.StaffService;
import com.syrizo.ehr.service.dto.req.HistoryReqDto;
import com.syrizo.ehr.service.dto.req.StaffBasicReqDto;
import com.syrizo.ehr.service.dto.req.StaffBasicRequestDto;
import com.syrizo.ehr.service.dto.req.StaffFuzzyQueryReqDto;
import com.syrizo.ehr.service.dto.req.StaffListReqDto;
import com.syrizo.ehr.service.dto.resp.StaffBasicRespDto;
import com.syrizo.ehr.service.dto.resp.StaffNodeRespDto;
import com.syrizo.ehr.service.dto.resp.StaffSimpleListRespDto;
import org.junit.jupiter.api.Test;

import javax.sql.DataSource;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StaffServiceTest {

    private final DataSource dataSource = Example.dataSource();

    private final StaffService staff = new StaffServiceImpl(dataSource);

    @Test
    void rosterCountsMatchRows() {
        StaffListReqDto req = new StaffListReqDto();
        req.setNodeIds(List.of(3L, 4L, 5L));
        req.setPageDto(new PageDto());
        // Only the page size is set, so the first page is returned.
        req.getPageDto().setPageSize(2);
        assertEquals(List.of(3L, 4L), staffIds(staff.simpleList(req)));
        // The count ignores paging: 4 rows match while only 2 are listed.
        assertEquals(4, staff.count(req));
        req.setIsIncludeDel("N");
        req.setQuery("工");
        // isIncludeDel "N" together with the query text narrows the count from 4 to 2.
        assertEquals(2, staff.count(req));
        StaffFuzzyQueryReqDto fuzzy = new StaffFuzzyQueryReqDto();
        fuzzy.setQuery("zh");
        List<StaffSimpleListRespDto> rows = staff.fuzzyQuery(fuzzy);
        assertEquals(List.of(1L, 3L, 4L), staffIds(rows));
        // The third fuzzy match (staff 4) has gender enum value 1.
        assertEquals(1, rows.get(2).getGenderEnum().getValue());
        // The fuzzy count agrees with the 3 rows returned.
        assertEquals(3, staff.fuzzyQueryCount(fuzzy));
    }

    @Test
    void staffBasicFillsRelations() {
        StaffBasicReqDto req = new StaffBasicReqDto();
        req.setWorkEmailPrefix("zhao");
        // The staff member is found by work email prefix alone, with no id set.
        StaffBasicRespDto zhao = staff.getStaffBasic(req);
        assertEquals("平台中心", zhao.getNode().getName());
        // The node path runs from the root (1) down to the staff's own node (4).
        assertEquals(List.of(1L, 2L, 3L, 4L), zhao.getFullNodes().stream().map(Node::getId).toList());
        assertEquals(List.of("北京分公司", "上海分公司", "教育事业部", "P5", "工程师"),
                List.of(zhao.getCompany().getName(), zhao.getExpCompany().getName(), zhao.getBusinessUnit().getName(),
                        zhao.getGrade().getName(), zhao.getPosition().getName()));
        assertEquals(2, zhao.getIdTypeEnum().getValue());
        req.setId(99L);
        req.setWorkEmailPrefix(null);
        // With the prefix cleared, id 99 matches nobody and the result is null.
        assertNull(staff.getStaffBasic(req));
        // Unknown id 99 is dropped, leaving staff 6 and 5.
        assertEquals(2, staff.getStaffDetailByIds(List.of(6L, 5L, 99L)).size());
        StaffBasicRequestDto filter = new StaffBasicRequestDto();
        filter.setChinseName("钱工");
        filter.setStaffStatus("2");
        // The status filter is passed as the string "2".
        assertEquals("qiangong", staff.getStaffBasicList(filter).get(0).getPinyinName());
        filter.setNodeId(4L);
        // Adding node 4 to the same filter excludes the match, so the result is an empty list, not
        // null.
        assertEquals(List.of(), staff.getStaffBasicList(filter));
        // A null second argument applies no extra filter, while List.of(1) in the next check
        // filters the match out.
        assertEquals(1, staff.getStaffBasicList("qian", null).size());
        assertEquals(List.of(), staff.getStaffBasicList("qian", List.of(1)));
    }

    @Test
    void lookupsByIdsNumbersAndEmails() {
        assertEquals("S002", staff.getStaffList(List.of(2L, 99L)).get(0).getStaffNo());
        assertEquals("王部长", staff.getStaffListByStaffNo(List.of("S003")).get(0).getChineseName());
        assertEquals(6L, staff.getStaffListByWorkEmailPrefix(List.of("sun")).get(0).getId());
    }

    @Test
    void leadersAreHeadsFoundUpTheTree() {
        // Staff 1 has no leader, so the single lookup returns null and the batch map leaves out
        // key 1.
        assertNull(staff.getLeaderId(1L));
        // Each entry maps staff id to leader id; for example 4 and 5 both map to 3, and 3 maps to
        // 2.
        assertEquals(Map.of(2L, 1L, 3L, 2L, 4L, 3L, 5L, 3L, 6L, 2L),
                staff.getLeaderId(List.of(1L, 2L, 3L, 4L, 5L, 6L)));
        // Juniors are the inverse of the leader map: 4 and 5 both have leader 3.
        assertEquals(List.of(4L, 5L), staff.getJuniorIds(3L));
        // A staff member with no juniors yields an empty list rather than null.
        assertEquals(List.of(), staff.getJuniorIds(4L));
        assertEquals(Map.of(1L, List.of(2L), 2L, List.of(3L, 6L)), staff.getJuniorIds(List.of(1L, 2L)));
        assertEquals(List.of(new IdAndNameDto(3L, "王部长")), staff.getStaffDeptCharger(3L));
    }

    @Test
    void staffFacts() {
        assertTrue(staff.isMobileExists("13800000004"));
        assertFalse(staff.isMobileExists("13900000000"));
        // Staff 5 has no entry, so staff without a recorded city are left out of the map.
        assertEquals(Map.of(2L, 2L, 6L, 3L), staff.getSocialSecurityCityId(List.of(2L, 5L, 6L)));
        StaffNodeRespDto zhao = staff.getBranchesAndDeptsById(4L);
        assertEquals(List.of(new IdAndNameDto(2L, "北京公司")), zhao.getBranches());
        assertEquals(List.of(new IdAndNameDto(3L, "研发部")), zhao.getDepartments());
        // The unknown id 99 is dropped from the keys.
        assertEquals(Set.of(1L, 4L), staff.getBranchesAndDeptsByIds(List.of(1L, 4L, 99L)).keySet());
    }

    @Test
    void positionHistoryByStaffNo() {
        HistoryReqDto history = new HistoryReqDto();
        history.setStaffNo("S004");
        // Index 1 is the second history row for that staff number.
        assertEquals("架构师", new HistoryServiceImpl(dataSource).getPositionHistory(history).get(1).getNewInfo());
    }

    /**
     * Keeps row order, so the id assertions also check ordering.
     */
    private static List<Long> staffIds(List<StaffSimpleListRespDto> list) {
        return list.stream().map(StaffSimpleListRespDto::getStaffId).toList();
    }
}
