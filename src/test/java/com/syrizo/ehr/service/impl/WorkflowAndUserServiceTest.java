/*
 * Checks the attendance, work-day, message, application, user and login services over the fixture
 * rows from Example.dataSource(). Attendance results come back as maps keyed by month text, in
 * ascending month order. Message and application checks combine paging or status filters with
 * counts. User queries combine every filter that is set, and login returns a result only for a
 * matching user name and password.
 */
package com.syrizo.ehr.service.impl;

import com.syrizo.common.sqlbuilder.dto.PageDto;
import com.syrizo.ehr.service.ApplyInfoService;
import com.syrizo.ehr.service.EhrMessageService;
import com.syrizo.ehr.service.Example;
import com.syrizo.ehr.service.dto.req.ApplyListReqDto;
import com.syrizo.ehr.service.dto.req.AttendanceReqDto;
import com.syrizo.ehr.service.dto.req.LoginReqDto;
import com.syrizo.ehr.service.dto.req.MsgReqDto;
import com.syrizo.ehr.service.dto.req.UserReqDto;
import com.syrizo.ehr.service.dto.req.WorkDayReqDto;
import com.syrizo.ehr.service.dto.resp.ApplyInfoRespDto;
import com.syrizo.ehr.service.dto.resp.DailyAttendanceRespDto;
import com.syrizo.ehr.service.dto.resp.VacationRespDto;
import com.syrizo.ehr.service.dto.resp.WorkDayRespDto;
import com.syrizo.ehr.service.enums.MsgType;
import org.junit.jupiter.api.Test;

import javax.sql.DataSource;
import java.sql.Date;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class WorkflowAndUserServiceTest {

    private final DataSource dataSource = Example.dataSource();

    @Test
    void attendanceGroupedByMonth() {
        AttendanceServiceImpl attendance = new AttendanceServiceImpl(dataSource);
        AttendanceReqDto req = new AttendanceReqDto();
        req.setStaffNos(List.of("S004", "S005"));
        req.setBeginTime(Date.valueOf("2026-11-01"));
        req.setEndTime(Date.valueOf("2026-12-31"));
        Map<String, List<VacationRespDto>> vacations = attendance.queryVacationList(req);
        // List.copyOf keeps the map's iteration order, so this also asserts that the months are
        // sorted.
        assertEquals(List.of("2026-11", "2026-12"), List.copyOf(vacations.keySet()));
        assertEquals("S005", vacations.get("2026-12").get(0).getStaffNo());
        Map<String, List<DailyAttendanceRespDto>> days = attendance.queryDailyAttendanceList(req);
        // The per-month lists hold 1 and then 2 daily rows, in the same month order.
        assertEquals(List.of(1, 2), days.values().stream().map(List::size).toList());
    }

    @Test
    void workDaysPerTemplate() {
        WorkDayReqDto req = new WorkDayReqDto();
        req.setTemplateIds(List.of(1L, 2L));
        req.setBeginDate(Date.valueOf("2026-12-01"));
        req.setEndDate(Date.valueOf("2026-12-06"));
        List<WorkDayRespDto> templates = new WorkDayServiceImpl(dataSource).getList(req);
        // One entry is returned per template id, in request order.
        assertEquals(List.of(1L, 2L), templates.stream().map(WorkDayRespDto::getTemplateId).toList());
        // The second work day of template 1 is the day after the begin date, so days are listed in
        // date order.
        assertEquals("2026-12-02", templates.get(0).getWorkDays().get(1).getWorkDate().toString());
    }

    @Test
    void messagesPagedAndUnreadCounted() {
        EhrMessageService messages = new EhrMessageServiceImpl(dataSource);
        MsgReqDto req = new MsgReqDto();
        req.setStaffId(4L);
        req.setMsgType(MsgType.OA);
        req.setPageDto(new PageDto());
        req.getPageDto().setPageNo(2);
        req.getPageDto().setPageSize(1);
        // Page 2 at size 1 holds message 1, so at least two messages are listed.
        assertEquals(1L, messages.getMsgList(req).get(0).getId());
        // The count of 1 is lower than the listed messages, so msgCount counts a narrower set than
        // getMsgList (the test name calls it unread).
        assertEquals(1L, messages.msgCount(req));
        req.setFromTime(Date.valueOf("2026-12-02"));
        // The fromTime filter excludes the counted message, bringing the count to 0.
        assertEquals(0L, messages.msgCount(req));
    }

    @Test
    void applications() {
        ApplyInfoService applies = new ApplyInfoServiceImpl(dataSource);
        ApplyListReqDto req = new ApplyListReqDto();
        req.setStaffId(4L);
        assertEquals(3, applies.getMyApplyList(req).size());
        req.setStatus(4);
        // The status filter leaves application 2 as the first row.
        assertEquals(2L, applies.getMyApplyList(req).get(0).getId());
        ApplyInfoRespDto apply = applies.getApplyInfo(2L);
        // Approvers come back in node order, staff 3 before staff 2.
        assertEquals(List.of(3L, 2L), apply.getApproveNodes().stream().map(n -> n.getStaffId()).toList());
        assertEquals(List.of(5L, "赵工", "PASS"), List.of(apply.getCopies().get(0).getStaffId(),
                apply.getOperated().getName(), apply.getStatusEnum().getName()));
        // The related ids include application 1 as well as the requested application 2.
        assertEquals(List.of(1L, 2L), apply.getAllApplyIds());
        assertNull(applies.getApplyInfo(99L));
    }
    @Test
    void usersBySelectedFields() {
        UserServiceImpl users = new UserServiceImpl(dataSource);
        UserReqDto req = new UserReqDto();
        // An empty request applies no filters and returns both users.
        assertEquals(2, users.getList(req).size());
        req.setStaffId(5L);
        assertEquals("bob", users.getUser(req).getUserName());
        req.setUserName("alice");
        // The staff id from the earlier check is still set, so both filters apply together and
        // nothing matches.
        assertEquals(0, users.getUserList(req).size());
    }

    @Test
    void loginNeedsTheRightPassword() {
        LoginServiceImpl login = new LoginServiceImpl(dataSource);
        assertEquals(4L, login.login(login("alice", "secret")).getStaffId());
        // A wrong password, an unknown user and an empty password each give null instead of an
        // exception.
        assertNull(login.login(login("alice", "hunter2")));
        assertNull(login.login(login("nobody", "secret")));
        assertNull(login.login(login("alice", "")));
    }

    /**
     * Builds a login request from the given user name and password.
     */
    private static LoginReqDto login(String userName, String password) {
        LoginReqDto req = new LoginReqDto();
        req.setUserName(userName);
        req.setPassword(password);
        return req;
    }
}
