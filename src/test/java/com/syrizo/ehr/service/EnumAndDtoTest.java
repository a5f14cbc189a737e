/*
 * Checks the code lookups of three enums. Also checks that request and response DTOs survive Java
 * serialization with equals preserved.
 */
package com.syrizo.ehr.service;

import com.syrizo.common.dto.resp.IdAndNameDto;
import com.syrizo.common.enums.EnumDto;
import com.syrizo.common.enums.EnumService;
import com.syrizo.common.sqlbuilder.dto.PageDto;
import com.syrizo.ehr.service.dto.req.OrgManageAreaQueryReqDto;
import com.syrizo.ehr.service.dto.resp.EhrNode;
import com.syrizo.ehr.service.dto.resp.StaffBasicRespDto;
import com.syrizo.ehr.service.enums.ApproveStatus;
import com.syrizo.ehr.service.enums.DeptType;
import com.syrizo.ehr.service.enums.RoleType;
import org.junit.jupiter.api.Test;
import org.springframework.util.SerializationUtils;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class EnumAndDtoTest {

    @Test
    void enumsAnswerByCode() {
        // Code 4 is a known approval status; the unknown code 7 and null both give null rather
        // than throwing.
        assertEquals(ApproveStatus.PASS, ApproveStatus.getType(4));
        assertNull(ApproveStatus.getType(7));
        assertNull(ApproveStatus.getType(null));
        // RoleType resolves 12, while 11 has no role.
        assertEquals(RoleType.HR_CHARGER, RoleType.get(12));
        assertNull(RoleType.get(11));
        // Read through the EnumService interface, so the value and description accessors are what
        // gets checked.
        EnumService deptType = DeptType.SSS_HQ;
        assertEquals(List.of(7, "智学总部"), List.of(deptType.getValue(), deptType.getDesc()));
    }

    @Test
    void dtosSurviveSerialization() {
        // Nested values are set so the clone covers a list of nodes, an id-and-name pair and an
        // enum. Each of these must be serializable for clone to succeed.
        OrgManageAreaQueryReqDto req = new OrgManageAreaQueryReqDto();
        req.setPageDto(new PageDto());
        EhrNode node = new EhrNode();
        node.setName("研发部");
        StaffBasicRespDto staff = new StaffBasicRespDto();
        staff.setFullNodes(List.of(node));
        staff.setCompany(new IdAndNameDto(1L, "北京分公司"));
        staff.setGenderEnum(new EnumDto(1));
        // clone serializes and then deserializes, so equality here also rests on each class's
        // equals.
        assertEquals(req, SerializationUtils.clone(req));
        assertEquals(staff, SerializationUtils.clone(staff));
    }
}
