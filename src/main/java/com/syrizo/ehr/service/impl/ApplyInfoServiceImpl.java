/*
 * Reads applications from the apply table: a filtered, paged list for one applicant, and a detail
 * view put together from several queries. getApplyInfo first maps the apply row joined with staff.
 * Only when that row exists does it add the approval nodes, the copied staff and the ids of every
 * application that shares the same source.
 */
package com.syrizo.ehr.service.impl;

import com.syrizo.common.enums.EnumConstant;
import com.syrizo.ehr.service.ApplyInfoService;
import com.syrizo.ehr.service.dto.req.ApplyListReqDto;
import com.syrizo.ehr.service.dto.resp.ApplyInfoRespDto;
import com.syrizo.ehr.service.dto.resp.ApplyListRespDto;
import com.syrizo.ehr.service.dto.resp.ApproveCopyDto;
import com.syrizo.ehr.service.dto.resp.ApproveNodeDto;
import com.syrizo.ehr.service.dto.resp.IdAndNameAvatarDto;
import com.syrizo.ehr.service.enums.ApproveStatus;
import org.springframework.jdbc.core.BeanPropertyRowMapper;

import javax.sql.DataSource;
import java.util.List;
import java.util.Map;

/**
 * 申请
 */
public class ApplyInfoServiceImpl extends AbstractJdbcService implements ApplyInfoService {

    /**
     * One mapper shared by all calls. The row lambda in getApplyInfo reuses it, then fills in the
     * fields that come from the join.
     */
    private static final BeanPropertyRowMapper<ApplyInfoRespDto> APPLY =
            new BeanPropertyRowMapper<>(ApplyInfoRespDto.class);

    public ApplyInfoServiceImpl(DataSource dataSource) {
        super(dataSource);
    }

    @Override
    public List<ApplyListRespDto> getMyApplyList(ApplyListReqDto applyListReqDto) {
        // A null status or approveTypeId makes its ":x is null" branch true, which drops that
        // filter. Ordering by create_time desc with id desc as a tie-break keeps page boundaries
        // deterministic when create times are equal.
        return jdbc.query("select * from apply where staff_id = :staffId and (:status is null or status = :status)"
                + " and (:approveTypeId is null or approve_type_id = :approveTypeId)"
                + " order by create_time desc, id desc" + PAGE,
                params(applyListReqDto, applyListReqDto.getPageDto()),
                new BeanPropertyRowMapper<>(ApplyListRespDto.class));
    }

    /**
     * 申请及其审批节点、抄送人、申请人和状态; 相关申请是与它同源的全部申请
     */
    @Override
    public ApplyInfoRespDto getApplyInfo(Long id) {
        // Map.of rejects a null id with NullPointerException before any query runs. The same map
        // binds :id for all four queries below.
        Map<String, Long> params = Map.of("id", id);
        // The left join keeps the application even when no staff row matches; the applicant's name
        // and avatar are then null. findFirst turns an empty result into null.
        ApplyInfoRespDto dto = jdbc.query("select a.*, s.chinese_name, s.avatar from apply a"
                + " left join staff s on s.id = a.staff_id where a.id = :id", params, (rs, i) -> {
            ApplyInfoRespDto apply = APPLY.mapRow(rs, i);
            IdAndNameAvatarDto operated = new IdAndNameAvatarDto();
            operated.setId(rs.getLong("staff_id"));
            operated.setName(rs.getString("chinese_name"));
            operated.setAvatar(rs.getString("avatar"));
            apply.setOperated(operated);
            // When getType yields null, statusEnum stays null instead of wrapping a missing
            // constant.
            ApproveStatus status = ApproveStatus.getType(rs.getInt("status"));
            apply.setStatusEnum(status == null ? null : new EnumConstant(status));
            return apply;
        }).stream().findFirst().orElse(null);
        // Without an apply row the method returns null, and none of the follow-up queries run.
        if (dto != null) {
            // Approval nodes come back in the table's sort order. Copies come back by staff_id, so
            // their order does not depend on insertion.
            dto.setApproveNodes(jdbc.query("select * from approve_node where apply_id = :id order by sort", params,
                    new BeanPropertyRowMapper<>(ApproveNodeDto.class)));
            dto.setCopies(jdbc.query("select * from approve_copy where apply_id = :id order by staff_id", params,
                    new BeanPropertyRowMapper<>(ApproveCopyDto.class)));
            // A null source_id counts as the row's own id, so coalesce groups an original with
            // every application that points to it, including the requested one. Example: ids 5 (no
            // source), 8 and 9 (source 5); asking for 8 gives [5, 8, 9].
            dto.setAllApplyIds(jdbc.queryForList("select id from apply where coalesce(source_id, id) ="
                    + " (select coalesce(source_id, id) from apply where id = :id) order by id", params, Long.class));
        }
        return dto;
    }
}
