/*
 * Lists one staff member's messages and counts the unread ones. Both queries share the WHERE
 * fragment, in which msgType and fromTime are optional, and the count additionally keeps only rows
 * with is_read = 0. params binds the request bean plus paging, then replaces msgType with the
 * enum's constant name.
 */
package com.syrizo.ehr.service.impl;

import com.syrizo.ehr.service.EhrMessageService;
import com.syrizo.ehr.service.dto.req.MsgReqDto;
import com.syrizo.ehr.service.dto.resp.MessageRespDto;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;

import javax.sql.DataSource;
import java.util.List;

/**
 * 员工的消息
 */
public class EhrMessageServiceImpl extends AbstractJdbcService implements EhrMessageService {

    /**
     * Each ":x is null" test lets a null request field switch its filter off.
     */
    private static final String WHERE = " from message where staff_id = :staffId"
            + " and (:msgType is null or msg_type = :msgType) and (:fromTime is null or create_time >= :fromTime)";

    public EhrMessageServiceImpl(DataSource dataSource) {
        super(dataSource);
    }

    @Override
    public List<MessageRespDto> getMsgList(MsgReqDto req) {
        // Newest first, with id desc breaking ties so page boundaries are deterministic.
        return jdbc.query("select *" + WHERE + " order by create_time desc, id desc" + PAGE, params(req),
                new BeanPropertyRowMapper<>(MessageRespDto.class));
    }

    @Override
    public Long msgCount(MsgReqDto req) {
        // PAGE is not appended, so the unread total ignores paging.
        return jdbc.queryForObject("select count(*)" + WHERE + " and is_read = 0", params(req), Long.class);
    }

    private static MapSqlParameterSource params(MsgReqDto req) {
        // Added after the bean properties, so this string value replaces the enum object bound
        // under the same name.
        return params(req, req.getPageDto())
                .addValue("msgType", req.getMsgType() == null ? null : req.getMsgType().name());
    }
}
