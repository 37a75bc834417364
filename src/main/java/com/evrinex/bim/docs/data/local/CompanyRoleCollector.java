package com.evrinex.bim.docs.data.local;

import com.evrinex.bim.docs.data.model.user.AssigneeType;

import java.util.List;
import java.util.Set;

/**
 * Wraps an assigneeType Set; when the company list passes through, it adds
 * the COMPANY type to the Set and returns the list unchanged.
 */
public final class CompanyRoleCollector implements rx.functions.Func1 {
    /**
     * The set is shared and mutated; AssigneeManager passes the same set to all three source
     * mappers.
     */
    public CompanyRoleCollector(Set<AssigneeType> roles) {
        this.roles = roles;
    }

    public final Set<AssigneeType> roles;

    @Override
    public final Object call(Object companies) {
        return CompanyRoleCollector.getInstance(this.roles, (List) companies);
    }

    private static List getInstance(Set<AssigneeType> roles, List companies) {
        // Marks the company source as arrived; adding it twice has no effect since the roles are
        // held in a Set.
        roles.add(AssigneeType.COMPANY);
        return companies;
    }
}
