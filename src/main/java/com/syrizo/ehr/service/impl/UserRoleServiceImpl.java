/*
 * Looks up which staff hold a given role type on a given node.
 */
package com.syrizo.ehr.service.impl;

import com.syrizo.ehr.service.UserRoleService;

import javax.sql.DataSource;
import java.util.List;
import java.util.Map;

/**
 * 组织上的角色
 */
public class UserRoleServiceImpl extends AbstractJdbcService implements UserRoleService {

    public UserRoleServiceImpl(DataSource dataSource) {
        super(dataSource);
    }

    @Override
    public List<Long> getStaffByNodeAndRole(Long id, Integer role) {
        // Sorted by staff_id, so a caller taking the first entry gets the lowest id.
        return jdbc.queryForList("select staff_id from user_role where node_id = :id and role_type = :role"
                + " order by staff_id", Map.of("id", id, "role", role), Long.class);
    }
}
