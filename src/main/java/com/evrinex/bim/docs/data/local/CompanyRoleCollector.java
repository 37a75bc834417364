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
    public CompanyRoleCollector(Set<AssigneeType> loadedSources) {
        this.loadedSources = loadedSources;
    }

    public final Set<AssigneeType> loadedSources;

    @Override
    public final Object call(Object companies) {
        return CompanyRoleCollector.markCompaniesArrived(this.loadedSources, (List) companies);
    }

    private static List markCompaniesArrived(Set<AssigneeType> loadedSources, List companies) {
        // Marks the company source as arrived; adding it twice has no effect since the sources are
        // held in a Set.
        loadedSources.add(AssigneeType.COMPANY);
        return companies;
    }
}
