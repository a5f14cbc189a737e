/*
 * Checks the area, company and business-unit services against the fixture rows behind
 * Example.dataSource(). Each service is built directly over that one DataSource. The assertions
 * show the pattern throughout: a single lookup of an absent id returns null, and batch lookups
 * silently drop unknown ids or codes. Area checks cover flat lookups, paths from the province down
 * to an area, and descendant walks limited by an AreaLevelDepth value.
 */
package com.syrizo.ehr.service.impl;

import com.syrizo.common.dto.resp.IdAndNameDto;
import com.syrizo.common.sqlbuilder.dto.PageDto;
import com.syrizo.ehr.service.AreaService;
import com.syrizo.ehr.service.CompanyService;
import com.syrizo.ehr.service.Example;
import com.syrizo.ehr.service.dto.req.CompanyListReqDto;
import com.syrizo.ehr.service.dto.resp.AreaRespDto;
import com.syrizo.ehr.service.dto.resp.CompanyRespDto;
import com.syrizo.ehr.service.enums.AreaLevelDepth;
import org.junit.jupiter.api.Test;

import javax.sql.DataSource;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class ReferenceDataServiceTest {

    /**
     * JUnit's default per-method lifecycle builds a new test instance, and so calls
     * Example.dataSource() again, for every test method.
     */
    private final DataSource dataSource = Example.dataSource();

    private final AreaService areas = new AreaServiceImpl(dataSource);

    @Test
    void areaLookups() {
        assertEquals(List.of(new IdAndNameDto(1L, "广东省")), areas.getAllProvince());
        assertEquals(List.of(2L, 3L), ids(areas.getAllCity()));
        assertNull(areas.getArea(99L));
        // The batch lookup keeps the known id 4 and drops 99 without failing.
        assertEquals(List.of(4L), ids(areas.getAreaList(List.of(4L, 99L))));
        assertEquals("440100", areas.getAreaDetail(2L).getCode());
        // The result map is keyed by area code, and an unmatched code gets no key at all rather
        // than a null value.
        assertEquals(Set.of("440305"), areas.getAreaDetailsByCodes(List.of("440305", "000000")).keySet());
        // A partial name match returns areas 2 and 3 in id order.
        assertEquals(List.of(2L, 3L), ids(areas.queryByName("市")));
    }

    @Test
    void fullPathsRunFromTheTop() {
        // The path for area 3 runs from the province (1) down to area 3 itself, and the unknown id
        // 99 gets no entry.
        assertEquals(Map.of(3L, List.of(new IdAndNameDto(1L, "广东省"), new IdAndNameDto(3L, "深圳市"))),
                areas.getFullAreaMap(List.of(3L, 99L)));
        // The concatenated full name resolves to ids 1, 3 and 5, ordered top-down.
        assertEquals(List.of(1L, 3L, 5L),
                areas.getFullAreaDetail("广东省深圳市南山区").stream().map(AreaRespDto::getId).toList());
        assertEquals(Set.of("广东省"), areas.getFullAreaDetailMap(List.of("广东省", "火星")).keySet());
    }

    @Test
    void descendantsStopAtLevel() {
        // Only direct children are returned: area 2 yields just area 4.
        assertEquals(List.of(4L), ids(areas.getChildrenAreaList(2L)));
        // Area 4 gets no key, which shows that ids without children are omitted from the map.
        assertEquals(Set.of(1L), areas.getChildrenAreaMap(List.of(1L, 4L)).keySet());
        // The depth bound matters: below area 1, CITY depth gives 3 rows, while COUNTY depth in
        // the next check gives 5.
        assertEquals(3, areas.getAllChildrenDetail(1L, AreaLevelDepth.CITY.getValue()).size());
        assertEquals(5, areas.getAllChildrenDetails(List.of(1L, 99L), AreaLevelDepth.COUNTY.getValue()).get(1L).size());
    }

    @Test
    void companiesAndBusinessUnits() {
        CompanyService companies = new CompanyServiceImpl(dataSource);
        assertNull(companies.getById(99L));
        assertEquals(2, companies.getByIds(List.of(2L, 3L)).size());
        assertEquals(3, companies.getAll().size());
        CompanyListReqDto req = new CompanyListReqDto();
        req.setQuery("分公司");
        PageDto page = new PageDto();
        page.setPageNo(2);
        page.setPageSize(2);
        req.setPageDto(page);
        // Three companies match, so page 2 at size 2 holds only the third, id 3.
        assertEquals(List.of(3L), companies.queryList(req).stream().map(CompanyRespDto::getId).toList());
        // The count ignores paging and reports all 3 matches.
        assertEquals(3, companies.queryCount(req));
        req.setIds(List.of(1L, 2L));
        // Setting ids narrows the same query to companies 1 and 2.
        assertEquals(2, companies.queryCount(req));
        BusinessUnitServiceImpl units = new BusinessUnitServiceImpl(dataSource);
        assertEquals("科技事业部", units.getById(2L).getName());
        assertEquals(1, units.getByIds(List.of(2L, 99L)).size());
        assertEquals(2, units.getAll().size());
    }

    /**
     * Keeps list order, so the assertions compare ordered id lists.
     */
    private static List<Long> ids(List<IdAndNameDto> list) {
        return list.stream().map(IdAndNameDto::getId).toList();
    }
}
