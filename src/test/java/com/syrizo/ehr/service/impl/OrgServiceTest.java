/*
 * Exercises the node, organization, management-area and role services, plus Example's printed
 * output. Every test runs against the sample data that each fresh H2 database is loaded with, and
 * the expected ids follow from that data.
 */
package com.syrizo.ehr.service.impl;

import com.syrizo.common.dto.resp.Node;
import com.syrizo.common.sqlbuilder.dto.PageDto;
import com.syrizo.ehr.service.EhrNodeService;
import com.syrizo.ehr.service.Example;
import com.syrizo.ehr.service.OrganizationService;
import com.syrizo.ehr.service.dto.req.EhrNodeReqDto;
import com.syrizo.ehr.service.dto.req.NodeChildrenReqDto;
import com.syrizo.ehr.service.dto.req.OrgManageAreaQueryReqDto;
import com.syrizo.ehr.service.dto.req.OrganizationBatcParamsReqDto;
import com.syrizo.ehr.service.dto.req.OrganizationParamsReqDto;
import com.syrizo.ehr.service.dto.req.OrganizationReqDto;
import com.syrizo.ehr.service.dto.resp.OrgManageAreaListRespDto;
import com.syrizo.ehr.service.dto.resp.OrganizationRespDto;
import com.syrizo.ehr.service.enums.RoleType;
import org.junit.jupiter.api.Test;

import javax.sql.DataSource;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OrgServiceTest {

    /**
     * JUnit creates a new test instance per test method by default, so each test gets its own
     * database.
     */
    private final DataSource dataSource = Example.dataSource();

    private final EhrNodeService nodes = new EhrNodeServiceImpl(dataSource);

    @Test
    void nodesByIdAndType() {
        // An unknown id gives null rather than an exception.
        assertNull(nodes.getById(99L));
        // Results come back in id order whatever the input order, and the unknown id 99 is
        // dropped.
        assertEquals(List.of(2L, 3L), ids(nodes.getByIds(List.of(3L, 2L, 99L))));
        // The all-node map is keyed by the id as a string.
        assertEquals("集团", nodes.getAllNodeMap().get("1").getName());
        EhrNodeReqDto req = new EhrNodeReqDto();
        req.setType(2);
        // A null isIncludeDel lists node 5 as well; setting N below drops it.
        req.setIsIncludeDel(null);
        assertEquals(List.of(3L, 4L, 5L, 6L), ids(nodes.queryNodesByType(req)));
        req.setIsIncludeDel("N");
        assertEquals(List.of(3L, 4L, 6L), ids(nodes.queryNodesByType(req)));
        // The effective map is narrower than the type query: node 6 is not in it.
        assertEquals(Set.of(3L, 4L), nodes.getEffectiveNodeMap(req).keySet());
    }

    @Test
    void descendants() {
        // Descendant ids include the starting nodes themselves.
        assertEquals(Set.of(3L, 4L, 7L), nodes.getPosterityIds(List.of(3L, 7L)));
        assertEquals(List.of(3L, 6L), nodes.getDirectChildrenIds(2L));
        NodeChildrenReqDto req = new NodeChildrenReqDto();
        req.setNodeId(1L);
        req.setType(2);
        req.setSysCode("BJ");
        // Children under node 1 of type 2 for sys code BJ come back as 3, 6, 4, not in id order.
        assertEquals(List.of(3L, 6L, 4L), nodes.getChildrenIds(req));
        req.setDirectOnly(true);
        // With directOnly set, the same filter finds no children.
        assertEquals(List.of(), nodes.getChildren(req));
        assertEquals(List.of(4L), ids(nodes.getPosterityByDeptLevel(1L, 5, "BJ")));
    }

    @Test
    void ancestorsByLevelAndType() {
        // Node 2 is the level 3 ancestor of node 4; there is no level 6 ancestor, so the result is
        // null.
        assertEquals(2L, nodes.getParentIdByDeptLevel(4L, 3));
        assertNull(nodes.getParentIdByDeptLevel(4L, 6));
        // The unknown node 99 is absent from the map rather than mapped to null.
        assertEquals(Map.of(4L, 1L, 7L, 1L), nodes.getParentMapByDeptLevel(List.of(4L, 7L, 99L), 1));
        // Node 7 maps to itself, so a node of the requested type counts as its own match. Node 1
        // has no match and is absent.
        assertEquals(Map.of(4L, 2L, 7L, 7L), nodes.getParentMapByDeptType(List.of(4L, 7L, 1L), 2));
    }

    @Test
    void nodeDetailsCarryHeads() {
        // Node 3's detail lists staff 3 as its head.
        assertEquals(List.of(3L), nodes.getNodeDetailById(3L).getLeaderId());
        assertNull(nodes.getNodeDetailById(99L));
        // A node without heads gets an empty list, not null.
        assertEquals(List.of(), nodes.getNodeDetailByIds(List.of(4L)).get(0).getLeaderId());
    }

    @Test
    void organizations() {
        OrganizationService organizations = new OrganizationServiceImpl(dataSource);
        OrganizationReqDto req = new OrganizationReqDto();
        // Only sysCode is set, so BY_NODE matches node 2 through the type 1 and sys_code branch.
        req.setSysCode("BJ");
        OrganizationRespDto beijing = organizations.getOrganization(req);
        assertEquals(List.of(2L, 2L, 3L),
                List.of(beijing.getNodeId(), beijing.getDeptTypeId(), beijing.getDeptLevelId()));
        // Two role rows sit on node 2.
        assertEquals(2, organizations.getOrgRoleList(req).size());
        OrganizationParamsReqDto params = new OrganizationParamsReqDto();
        params.setPid(2L);
        // pid 2 lists nodes 3 and 5; adding isDel 0 below leaves only 3.
        assertEquals(List.of(3L, 5L), nodeIds(organizations.getOrganizationList(params)));
        params.setIsDel(0);
        assertEquals(List.of(3L), nodeIds(organizations.getOrganizationList(params)));
        OrganizationBatcParamsReqDto batch = new OrganizationBatcParamsReqDto();
        batch.setNodeIds(List.of(1L));
        batch.setSysCodes(List.of("SH"));
        // Node 1 matches by id and node 7 by sys code SH.
        assertEquals(List.of(1L, 7L), nodeIds(organizations.getOrganizationList(batch)));
    }

    @Test
    void orgManageAreasGiveOnePageAndTotal() {
        OrgManageAreaQueryReqDto req = new OrgManageAreaQueryReqDto();
        req.setNodeId(2L);
        req.setBuId(1L);
        PageDto page = new PageDto();
        // Page 2 of size 1 holds the second matching area in id order.
        page.setPageNo(2);
        page.setPageSize(1);
        req.setPageDto(page);
        OrgManageAreaListRespDto resp = new OrgManageAreaServiceImpl(dataSource).queryList(req);
        assertEquals(3L, resp.getList().get(0).getAreaId());
        // The total counts both matching rows, not just the one on the page.
        assertEquals(2, resp.getPageDto().getTotal());
    }

    @Test
    void roleHolders() {
        UserRoleServiceImpl roles = new UserRoleServiceImpl(dataSource);
        // Staff 5 holds RECRUIT_HR on node 2.
        assertEquals(List.of(5L), roles.getStaffByNodeAndRole(2L, RoleType.RECRUIT_HR.getValue()));
    }

    @Test
    void examplePrintsAnswers() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is redirected to capture what main prints, and it is restored before the
        // assertion.
        System.setOut(new PrintStream(printed));
        Example.main(new String[0]);
        System.setOut(out);
        // Under the sample data, staff 4's leader is staff 3.
        assertTrue(printed.toString().contains("赵工(4)的上级: 3"));
    }

    /**
     * Maps nodes to their ids so assertions compare plain ordered lists.
     */
    private static List<Long> ids(List<? extends Node> list) {
        return list.stream().map(Node::getId).toList();
    }

    /**
     * Maps organizations to node ids so assertions compare plain ordered lists.
     */
    private static List<Long> nodeIds(List<OrganizationRespDto> list) {
        return list.stream().map(OrganizationRespDto::getNodeId).toList();
    }
}
