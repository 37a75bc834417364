/*
 * Keeps an in-memory index of assignees (users, roles and companies) for the currently selected
 * project and rebuilds it whenever the project or any source list changes. load() follows the
 * selected project id, and for each id combineSources joins the latest users, roles and companies
 * from the database into one Triple. onSourcesLoaded turns that Triple into a by-id map and
 * per-type lists, then swaps them in. A shared set records which sources have arrived, and the
 * loaded subject turns true only when every type is marked and some data came in. Readers query
 * the current maps through getById, getByType and related methods.
 */
package com.evrinex.bim.docs.data.local;

import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeType;
import com.evrinex.bim.docs.data.model.user.CompanyEntity;
import com.evrinex.bim.docs.data.model.user.RoleEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.Triple;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public class AssigneeManager {
    private final DatabaseHelper repository;
    private final AppSettingsStore preferences;
    private final Resources resources;
    /**
     * Every user, role and company with a non-empty id, keyed by that id. It is replaced as a
     * whole on each rebuild rather than changed in place.
     */
    private Map<String, AssigneeEntity> assigneesById = new HashMap<>();
    /**
     * Per-type lists: users as given, roles filtered to active ones within some user's scopes, and
     * companies filtered to those named by a user. Every type key is present, possibly with an
     * empty list.
     */
    private Map<AssigneeType, List<AssigneeEntity>> assigneesByRole;
    /**
     * Starts false, is set false when a project's load begins, and turns true once all sources
     * have arrived with some data.
     */
    private final rx.subjects.BehaviorSubject<Boolean> loaded;
    /**
     * Used by sort, and through it by sortAll and getSortedAssignees.
     */
    Comparator<AssigneeEntity> comparator = this::compareByName;

    /**
     * The empty role map is installed before load(), so getByType returns empty lists rather than
     * null until data arrives. load() subscribes at once, so tracking starts when the manager is
     * built.
     */
    public AssigneeManager(ResourceProvider resourceProvider, DatabaseHelper repository, AppSettingsStore preferences) {
        this.resources = resourceProvider.getResources();
        this.repository = repository;
        this.preferences = preferences;
        this.loaded = rx.subjects.BehaviorSubject.create(false);
        this.setAssigneesByRole(createEmptyRoleMap());
        this.load();
    }

    private Map<AssigneeType, List<AssigneeEntity>> createEmptyRoleMap() {
        Map<AssigneeType, List<AssigneeEntity>> assigneesRolesMap = new HashMap<>();
        for (AssigneeType entitlement : AssigneeType.values()) {
            assigneesRolesMap.put(entitlement, new ArrayList<>());
        }
        return assigneesRolesMap;
    }

    /**
     * Draws from assigneesById, not assigneesByRole. For ROLE and COMPANY it therefore includes
     * entries the filtered lists leave out, such as inactive or unscoped roles. It returns a new
     * sorted list.
     */
    private List<AssigneeEntity> getSortedAssignees(AssigneeType entitlement) {
        Collection<AssigneeEntity> coll = this.assigneesById.values();
        List<AssigneeEntity> list = new ArrayList<>();

        for (AssigneeEntity entity : coll) {
            if (entity.getEntitlement() == entitlement) {
                list.add(entity);
            }
        }

        this.sort(list);
        return list;
    }

    /**
     * combineLatest emits a Triple (users, roles, companies) once all three have emitted, then
     * again on each changed list. Resetting the flag and clearing the shared set first makes a
     * project switch start over. CompanyRoleCollector adds COMPANY to that set.
     */
    private rx.Observable combineSources(Set loadedSources, String selectedProjectId) {
        this.loaded.onNext(Boolean.FALSE);
        loadedSources.clear();
        return rx.Observable.combineLatest(this.repository.getActiveUsers(selectedProjectId).distinctUntilChanged().map(new EntitySetCleaner(loadedSources)), this.repository.getRoles(selectedProjectId).distinctUntilChanged().map(new StaleEntryPruner(loadedSources)), this.repository.getCompaniesForProject(selectedProjectId).distinctUntilChanged().map(new CompanyRoleCollector(loadedSources)), Triple::new);
    }

    /** Marks the users as arrived for the current project. */
    static void markUsersArrived(Set<AssigneeType> loadedSources, List users) {
        loadedSources.add(AssigneeType.USER);
    }

    /** Marks the roles as arrived for the current project. */
    static void markRolesArrived(Set<AssigneeType> loadedSources, List roles) {
        loadedSources.add(AssigneeType.ROLE);
    }

    /**
     * Builds both maps from scratch in local variables and assigns the fields only at the end.
     */
    private void onSourcesLoaded(Set<AssigneeType> loadedSources, Triple sources) {
        boolean shouldSetLoaded = false;
        final List<UserEntity> users = (List<UserEntity>) sources.first;
        final List<RoleEntity> roles = (List<RoleEntity>) sources.second;
        final List<CompanyEntity> companies = (List<CompanyEntity>) sources.third;
        final Map<String, AssigneeEntity> assigneesById = new HashMap();
        final Map<AssigneeType, List<AssigneeEntity>> assigneesByRole = this.createEmptyRoleMap();
        final Set<String> scopesSet = new HashSet<>();
        final Set<String> companiesSet = new HashSet<>();
        // With no users, USER keeps the empty list from createEmptyRoleMap. The copy keeps the
        // stored list apart from the source list.
        if (!AppUtils.isEmptyCollection(users)) {
            assigneesByRole.put(AssigneeType.USER, new ArrayList<>(users));
            shouldSetLoaded = true;
        }

        Iterator userIterator = users.iterator();

        while (userIterator.hasNext()) {
            UserEntity user = (UserEntity) userIterator.next();
            if (!AppUtils.isNullOrEmpty(user.getOxygenId())) {
                assigneesById.put(user.getOxygenId(), user);
            }

            // The company names and scopes gathered from all users drive the role and company
            // filtering below.
            String companyId = user.getCompany().getName();
            if (companyId != null) {
                companiesSet.add(companyId);
            }

            List<String> userScopes = user.getScopes();
            if (userScopes != null) {
                scopesSet.addAll(userScopes);
            }
        }

        if (!AppUtils.isEmptyCollection(roles)) {
            shouldSetLoaded = true;
            List<AssigneeEntity> roleListToActive = new ArrayList<>();
            Iterator roleIterator = roles.iterator();

            while (roleIterator.hasNext()) {
                RoleEntity role = (RoleEntity) roleIterator.next();
                if (!AppUtils.isNullOrEmpty(role.getOxygenId())) {
                    assigneesById.put(role.getOxygenId(), role);
                }

                // Example: a user with scopes [r1] and active roles r1 and r2 puts only r1 in the
                // ROLE list, yet both roles go into assigneesById.
                if (RoleEntity.RoleStatus.ACTIVE.getValue().equals(role.getStatus()) && scopesSet.contains(role.getEntityId())) {
                    roleListToActive.add(role);
                }
            }

            assigneesByRole.put(AssigneeType.ROLE, roleListToActive);
        }

        if (!AppUtils.isEmptyCollection(companies)) {
            shouldSetLoaded = true;
            List<AssigneeEntity> companyListForSet = new ArrayList<>();
            Iterator companyIterator = companies.iterator();

            while (companyIterator.hasNext()) {
                CompanyEntity company = (CompanyEntity) companyIterator.next();
                if (!AppUtils.isNullOrEmpty(company.getOxygenId())) {
                    assigneesById.put(company.getOxygenId(), company);
                }

                // Companies are matched to users by name, not by id.
                if (companiesSet.contains(company.getName())) {
                    companyListForSet.add(company);
                }
            }

            assigneesByRole.put(AssigneeType.COMPANY, companyListForSet);
        }

        this.sortAll(assigneesByRole);
        this.setAssigneesById(assigneesById);
        this.setAssigneesByRole(assigneesByRole);
        // Turns true only when the shared set holds one entry per AssigneeType value and at least
        // one list had data. Otherwise it keeps the false set by combineSources.
        if (loadedSources.size() == AssigneeType.values().length && shouldSetLoaded) {
            this.loaded.onNext(true);
        }

    }

    /**
     * Compares lowercased subtitles, so "alpha", "Beta", "gamma" keep that order rather than
     * putting "Beta" first.
     */
    private int compareByName(AssigneeEntity lhs, AssigneeEntity rhs) {
        return lhs.getSubtitle(this.resources).toLowerCase().compareTo(rhs.getSubtitle(this.resources).toLowerCase());
    }

    private void load() {
        final Set<AssigneeType> loadedSources = new HashSet<>();
        AppUtils.incrementSubscriptions();
        // switchMap drops the previous project's combination when the id changes.
        // onErrorResumeNext turns a failed load into an empty completion, so the subscription
        // keeps following project changes. loadedSources is one set shared by every load.
        this.preferences.observeSelectedProjectIdString().switchMap(selectedProjectId -> AssigneeManager.this.combineSources(loadedSources, selectedProjectId).onErrorResumeNext(rx.Observable.empty())).compose(AppUtils.getIoTransformer()).subscribe(sources -> AssigneeManager.this.onSourcesLoaded(loadedSources, (Triple) sources), error -> Timber.e((Throwable) error, "Failed to load assignees"));
    }

    private void setAssigneesById(Map<String, AssigneeEntity> assigneesById) {
        this.assigneesById = assigneesById;
    }

    private void setAssigneesByRole(Map<AssigneeType, List<AssigneeEntity>> assigneesByRole) {
        this.assigneesByRole = assigneesByRole;
    }

    private void sortAll(Map<AssigneeType, List<AssigneeEntity>> assigneesByRole) {
        AssigneeType[] types = AssigneeType.values();

        for (AssigneeType role : types) {
            this.sort(assigneesByRole.get(role));
        }

    }

    /**
     * Null for any id not in the current map.
     */
    @Nullable
    public AssigneeEntity getById(String oxygenId) {
        return this.assigneesById.get(oxygenId);
    }

    /** The assignee with that id, as {@link #getById(String)}. */
    public AssigneeEntity getAssignee(String id) {
        return getById(id);
    }

    /**
     * Only the first checklist entry counts. The result is null when the list is empty, or when
     * that entry's id is empty or unknown. A found entity goes through withInherited with the
     * entry's active flag rather than being returned as stored.
     */
    public AssigneeEntity getFromChecklist(List<ChecklistAssignee> assignees) {
        AssigneeEntity assigneeEntity = null;
        if (assignees.size() > 0) {
            ChecklistAssignee assignee = assignees.get(0);
            String assigneeId = assignee.getAssigneeId();
            if (!AppUtils.isNullOrEmpty(assigneeId)) {
                assigneeEntity = this.getById(assigneeId);
            }

            if (assigneeEntity != null) {
                boolean active = AppUtils.isTrue(assignee.getActive());
                assigneeEntity = assigneeEntity.withInherited(active);
            }
        }

        return assigneeEntity;
    }

    /**
     * Returns the stored list itself, already sorted by sortAll, so any change a caller makes
     * alters the shared data.
     */
    public List<AssigneeEntity> getByType(AssigneeType entitlement) {
        return this.assigneesByRole.get(entitlement);
    }

    /**
     * sorted=true takes the getSortedAssignees path, which can return more entries than the stored
     * list.
     */
    public List<AssigneeEntity> getByTypeOptionallySorted(AssigneeType entitlement, boolean sorted) {
        return !sorted ? this.assigneesByRole.get(entitlement) : this.getSortedAssignees(entitlement);
    }

    /**
     * The current value: false until a complete load succeeds.
     */
    public Boolean getLoaded() {
        return this.loaded.getValue();
    }

    /**
     * distinctUntilChanged drops the repeated false emitted on each project switch.
     */
    public rx.Observable<Boolean> observeLoaded() {
        return this.loaded.distinctUntilChanged();
    }

    /**
     * Sorts the given list in place.
     */
    public void sort(List<AssigneeEntity> assignees) {
        Collections.sort(assignees, comparator);
    }
}
