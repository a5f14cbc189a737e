/*
 * Records one change as the old and new information text, plus the time the change was created.
 */
package com.syrizo.ehr.service.dto.resp;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class HistoryRespDto implements Serializable {

    private static final long serialVersionUID = 2109719791427704090L;

    private String oldInfo;

    private String newInfo;

    private Date createTime;
}
