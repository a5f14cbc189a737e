/*
 * Declares one lookup returning staff ids for an id and a role code.
 */
package com.syrizo.ehr.service;

import java.util.List;

public interface UserRoleService {

    List<Long> getStaffByNodeAndRole(Long id, Integer role);

}
