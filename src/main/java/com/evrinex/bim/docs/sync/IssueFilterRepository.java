/*
 * Stores filter settings for issue, checklist and point lists, and applies them to lists of items.
 * Stored FilterDataEntity rows are keyed by list type, filter type and container and go through
 * DatabaseHelper; when no issue filters are stored, defaults are built for every list type.
 * loadFilterResult combines the stored filters, the filters-enabled flag and the item list, then
 * runs applyFilters, which narrows the items through a fixed chain of stages. The update methods
 * compare the new values with the stored ones and save only on a difference. After a save, the
 * (list type, filter type) pair is posted to the FilterPairHolder, so listeners learn which filter
 * changed.
 */
package com.evrinex.bim.docs.sync;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.injection.ComponentRegistry;
import com.evrinex.bim.docs.pairs.FilterPairHolder;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.base.DisplayItem;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateType2;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.filter.FilterCriteria;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.filter.FilterDueDate;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterType;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity;
import com.evrinex.bim.docs.ui.filters.IndexedList;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.Tuple;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import rx.Observable;
import timber.log.Timber;

public class IssueFilterRepository {

    private final DatabaseHelper filterDao;
    /**
     * Supplies the filters-enabled stream that loadFilterResult combines with the stored filters
     * and the items.
     */
    private final AppSettingsStore eventStream;
    /**
     * Parses item dates and tests date ranges, and its anyText value marks a text filter that must
     * not narrow the list.
     */
    private final DateFormatter dateHelper;
    /**
     * Not final and set to the FieldIssue category in the constructor; it supplies issue types
     * both for building default type filters and for the type stage of applyFilters.
     */
    private IssueTypeListCache issueTypeProvider;
    /**
     * Receives a (list type, filter type) pair each time an update is actually saved.
     */
    private final FilterPairHolder eventBus;

    /**
     * Instantiates a new Issue filter repository.
     *
     * @param filterDao         the filter dao
     * @param issueTypeProvider the local storage provider
     * @param registry          the component registry supplying the event bus
     */
    public IssueFilterRepository(DatabaseHelper filterDao,
                                 AppSettingsStore eventStream,
                                 DateFormatter dateHelper,
                                 IssueTypeListCache issueTypeProvider,
                                 ComponentRegistry registry) {
        this.filterDao = filterDao;
        this.eventStream = eventStream;
        this.dateHelper = dateHelper;
        this.issueTypeProvider = issueTypeProvider;
        // The category is set here, once, before any method of this class reads the provider's
        // list.
        this.issueTypeProvider.setIssueCategory(IssueType.FieldIssue);
        this.eventBus = registry.getSecondaryComponent();
    }

    /**
     * Keeps items whose status item equals one of statusModels and keeps their order, so an empty
     * statusModels removes every item.
     */
    private List<FilterCriteria> filterByStatus(List<FilterCriteria> all, List<DisplayItem> statusModels) {
        List<FilterCriteria> results = new ArrayList<>();
        for (FilterCriteria item : all) {
            if (statusModels.contains(item.getStatusItem()))
                results.add(item);
        }
        return results;
    }

    private List<FilterCriteria> filterByIssueTypes(List<FilterCriteria> all, List<IssueTypeEntity> types) {
        List<FilterCriteria> results = new ArrayList<>();
        // Only field issue lists are filtered: the type test looks at the first element, every
        // element is then cast, and any other list comes back unchanged. An empty list gives a new
        // empty list.
        if (all == null || all.size() <= 0 || all.get(0) instanceof FieldIssueEntity) {
            for (final FilterCriteria current : all) {
                final FieldIssueEntity item = (FieldIssueEntity) current;
                final String issueTypeId = item.getAttributes().getIssueTypeId();
                if (!isIssueTypeAllowed(issueTypeId, types)) continue;
                results.add(current);
            }
        } else {
            return all;
        }

        return results;
    }

    /**
     * False when either string is null or empty, otherwise a plain substring test; for example
     * "u1,u2" contains "u2".
     */
    private boolean containsNonEmpty(String text, String value) {
        return !AppUtils.isNullOrEmpty(text) && !AppUtils.isNullOrEmpty(value) && text.contains(value);
    }

    private boolean isSameValue(String left, String right) {
        // Requires only the left side to be non-empty; a null right side fails through
        // equals(null).
        return !AppUtils.isNullOrEmpty(left) && left.equals(right);
    }

    private boolean matchesDateRange(Date date, FilterDueDate dueDateType) {
        // OVERDUE needs a date in the past, and NEXT7, NEXT14 and NEXT30 need a date within
        // getDays days. ALL_TIME breaks out and returns true, so an item with no date passes only
        // under ALL_TIME.
        switch (dueDateType) {
            case OVERDUE:
                return date != null && dateHelper.isInPast(date);
            case NEXT7:
            case NEXT14:
            case NEXT30:
                return date != null && dateHelper.isWithinDays(date, dueDateType.getDays());
            case ALL_TIME:
                break;
        }
        return true;
    }

    private boolean isSameNonEmpty(String left, String right) {
        // Both sides must be non-empty and equal, so an item with an empty value never matches.
        return !AppUtils.isNullOrEmpty(left) && !AppUtils.isNullOrEmpty(right) && left.equals(right);
    }

    private boolean isIssueTypeAllowed(@Nullable String issueTypeId, List<IssueTypeEntity> allowed) {
        // An item without an issue type id is kept (and logged) rather than dropped.
        if (issueTypeId == null) {
            Timber.e("Issue type id is null");
            return true;
        }

        List<String> allowedIds = new ArrayList<>();
        for (final IssueTypeEntity entry : allowed) {
            if (entry != null) {
                allowedIds.add(entry.getIdentifier());
            }
        }

        // An empty allowed list restricts nothing. With allowed ids A and B, id C gives false and
        // id A gives true; null entries in the allowed list are skipped.
        if (!AppUtils.isEmptyCollection(allowedIds) && !allowedIds.contains(issueTypeId)) {
            return false;
        }
        return true;
    }

    private boolean containsIgnoreCase(String target, String value) {
        // The match itself is case-sensitive; filterByDescription lower-cases both sides before
        // calling it.
        return !AppUtils.isNullOrEmpty(target) && !AppUtils.isNullOrEmpty(value) && target.contains(value);
    }

    @Nullable
    public static List<IssueTypeEntity> getIssueTypes(IssueTypeListCache issueTypeProvider) {
        // Returns null when the provider or its list is missing, so callers must check for null
        // before iterating.
        if (issueTypeProvider != null && issueTypeProvider.getAll() != null) {
            return issueTypeProvider.getAll();
        } else {
            Timber.e("IssueTypeProvider is not initialised");
        }
        return null;
    }

    @NonNull
    private List<FilterDataEntity> buildFilterData(FilterListType listType, String containerId, IssueTypeListCache issueTypeProvider) {
        // Defaults are built in order: one status entry per default status, then issue type
        // entries for FIELD_ISSUE only, then an ALL_TIME entry for due date and for schedule date
        // where the list type supports them.
        List<FilterDataEntity> filters = new ArrayList<>(buildStatusFilters(listType, containerId));
        if (FilterListType.FIELD_ISSUE == listType) {
            filters.addAll(buildIssueTypeFilters(listType, containerId, issueTypeProvider));
        }
        if (listType.getFilterTypes().contains(FilterType.DUE_DATE)) {
            filters.add(FilterDataEntityFactory.Companion.createFilterEntity(listType, FilterType.DUE_DATE, FilterDueDate.ALL_TIME.getKey(), containerId));
        }
        if (listType.getFilterTypes().contains(FilterType.SCHEDULE_DATE)) {
            filters.add(FilterDataEntityFactory.Companion.createFilterEntity(listType, FilterType.SCHEDULE_DATE, FilterDueDate.ALL_TIME.getKey(), containerId));
        }
        return filters;
    }

    /**
     * Creates the default filters of every list type when no issue filters are stored yet.
     *
     * @return always true
     */
    public Observable<Boolean> loadFilters(String containerId) {
        // Only the stored ISSUE filters decide whether defaults are seeded, and first() takes a
        // single read, so later changes to the table do not seed again.
        return filterDao.getDocumentFilters(FilterListType.ISSUE.getValue(), containerId).first().map(filters -> fetchFilterData(containerId, filters));
    }

    public Observable<Boolean> loadAllFilters() {
        // Passes a null container id through to the same query and default building.
        return loadFilters(null);
    }

    public Observable<FilterDataEntity> updateFilterIfChanged(FilterListType listType, FilterType filterType, String containerId, FilterDataEntity filter) {
        // The filter counts as changed unless exactly one entry is stored and it equals the new
        // filter. For example, stored [X] with filter X saves nothing, while stored [] or [X, Y]
        // saves. The save step then emits true after saving or false without one.
        return fetchFilterValues(listType, filterType, containerId)
                .first()
                .map(currentFilters -> !(currentFilters.size() == 1 && filter.equals(currentFilters.get(0))))
                .switchMap(isDifferent -> persistFilterIfConfirmed(listType, filterType, containerId, filter, isDifferent))
                .map(new FilterDataUpdate(this, listType, filterType, filter));
    }

    public Observable<FilterDataEntity> createFilterEntity(FilterListType listType, FilterType filterType, String containerId, FilterDataEntity filter) {
        // Saves at once, with no comparison to stored values and no change event.
        return filterDao.saveDocumentFilter(listType.getValue(), filterType.getValue(), containerId, filter);
    }

    public void saveFilters(FilterListType fieldIssue, String containerId) {
        // Builds the defaults for one list type and inserts them without checking what is already
        // stored.
        List<FilterDataEntity> defaultFilters = buildFilterData(fieldIssue, containerId, issueTypeProvider);
        filterDao.insertFilterData(defaultFilters);
    }

    public Observable<List<FilterDataEntity>> saveFilterList(FilterListType listType, FilterType filterType, String containerId, List<FilterDataEntity> filters) {
        return fetchFilterValues(listType, filterType, containerId)
                .first()
                .map(currentFilters -> {
                    // A size difference is enough to count as changed.
                    if (currentFilters.size() != filters.size())
                        return true;

                    // Otherwise, every stored entry must be in the new list, so order does not
                    // matter: stored [A, B] and new [B, A] count as the same and nothing is saved.
                    for (FilterDataEntity current : currentFilters)
                        if (!filters.contains(current))
                            return true;

                    return false;
                })
                .switchMap(isDifferent -> persistListIfConfirmed(listType, filterType, containerId, filters, isDifferent))
                .map(new ApplyFilterAction(this, listType, filterType, filters));

    }

    public Observable<Boolean> deleteFilters(FilterListType listType, String containerId) {
        return filterDao.deleteFilteredDocuments(listType.getValue(), containerId);
    }

    public Observable<Boolean> deleteFilter(FilterListType listType, FilterType filterType, String containerId) {
        return filterDao.removeDocumentFilters(listType.getValue(), filterType.getValue(), containerId);
    }

    public Observable<List<FilterDataEntity>> fetchFilters(@Nullable FilterListType listType, String containerId) {
        // A null list type gives a single null list, which toFilterResult treats as no filters.
        return listType != null ? filterDao.getDocumentFilters(listType.getValue(), containerId) : Observable.just(null);
    }

    public Observable<List<FilterDataEntity>> fetchFiltersByText(String text) {
        return filterDao.getDocumentFiltersByUrn(text);
    }

    public Observable<List<FilterDataEntity>> fetchFilterValues(FilterListType listType, FilterType filterType, String containerId) {
        return filterDao.getDocumentFilters(listType.getValue(), filterType.getValue(), containerId);
    }

    @NonNull
    public List<FilterDataEntity> buildStatusFilters(FilterListType listType, String containerId) {
        // One entry per default status of the list type, using the status title as its value; the
        // list is empty when the list type has no STATUS filter.
        List<FilterDataEntity> filters = new ArrayList<>();
        if (listType.getFilterTypes().contains(FilterType.STATUS)) {
            for (final DisplayItem status : listType.getDefaultStatuses()) {
                filters.add(FilterDataEntityFactory.Companion.createFilterEntity(listType, FilterType.STATUS, status.getTitle(), containerId));
            }
        }
        return filters;
    }

    @NonNull
    public List<FilterDataEntity> buildIssueTypeFilters(FilterListType listType, String containerId, IssueTypeListCache issueTypeProvider) {
        // One TYPE entry per known issue type id; the list is empty when the list type has no TYPE
        // filter or the provider's list is not available.
        List<FilterDataEntity> filters = new ArrayList<>();
        if (listType.getFilterTypes().contains(FilterType.TYPE)) {
            List<IssueTypeEntity> issueTypes = getIssueTypes(issueTypeProvider);
            if (issueTypes != null) {
                for (final IssueTypeEntity type : issueTypes) {
                    filters.add(FilterDataEntityFactory.Companion.createFilterEntity(listType, FilterType.TYPE, type.getIdentifier(), containerId));
                }
            }
        }
        return filters;
    }

    /**
     * Applies the options selected on the filter panel to the given items.
     */
    public List<FilterCriteria> applyFilters(List<FilterCriteria> dataList, List<FilterDataEntity> all) {
        // Each later stage narrows results in turn, so the final list holds only items that pass
        // every active stage.
        List<FilterCriteria> results = new ArrayList<>(dataList);
        //lets not modify the list
        List<FilterDataEntity> allEntities = new ArrayList<>(all);
        List<FilterCriteria> fullList = new ArrayList<>(dataList);

        //if no filters, return all items
        if (AppUtils.isEmptyCollection(allEntities)) {
            return results;
        }

        // A hide-all entry empties the list whatever other filters are stored.
        if (FilterSummaries.hasFilterField(allEntities, FilterType.HIDE_ALL)) {
            return new ArrayList<>();
        }

        if (FilterSummaries.hasFilterField(allEntities, FilterType.STATUS)) {
            List<DisplayItem> status = FilterSummaries.getStatusModels(allEntities);
            // The status stage reads fullList, but as the first narrowing stage it starts from the
            // same items as results.
            results = filterByStatus(fullList, status);
        }

        // Issue types are applied only once the provider has fetched them; an empty allowed list
        // skips the stage.
        if (FilterSummaries.hasFilter(allEntities, FilterListType.FIELD_ISSUE, FilterType.TYPE) && issueTypeProvider.isFetched()) {
            List<IssueTypeEntity> allowed = FilterSummaries.getIssueTypeEntities(issueTypeProvider, allEntities);
            if (!AppUtils.isEmptyCollection(allowed)) {
                results = filterByIssueTypes(results, allowed);
            }
        }

        if (FilterSummaries.hasFilter(allEntities, FilterListType.CHECKLIST, FilterType.TYPE)) {
            List<ChecklistTemplateType2> types = FilterSummaries.toChecklistTemplateTypes(allEntities);
            // When every checklist template type is selected, the stage is skipped because it
            // would keep every item.
            if (!AppUtils.isEmptyCollection(types) && types.size() != ChecklistTemplateType2.values().length) {
                results = filterByChecklistType(results, types);
            }
        }

        if (FilterSummaries.hasFilterField(allEntities, FilterType.DUE_DATE)) {
            FilterDueDate due = FilterSummaries.getDueDateFilter(allEntities);
            results = filterByDateRange(results, due);
        }

        if (FilterSummaries.hasFilterField(allEntities, FilterType.SCHEDULE_DATE)) {
            // Like the due date stage, this reads the value through getDueDateFilter and tests the
            // date parsed from each item's subtitle.
            FilterDueDate due = FilterSummaries.getDueDateFilter(allEntities);
            results = filterByDateRange(results, due);
        }

        if (FilterSummaries.hasFilterField(allEntities, FilterType.ASSIGNEE)) {
            // Assignee matching is a substring test on the item's assignee id string; creator
            // matching below needs an exact id.
            String assigned = FilterSummaries.requireFilterValue(allEntities, FilterType.ASSIGNEE);
            results = filterByAssignee(results, assigned);
        }

        if (FilterSummaries.hasFilterField(allEntities, FilterType.CREATOR)) {
            String typeId = FilterSummaries.requireFilterValue(allEntities, FilterType.CREATOR);
            results = filterByCreator(results, typeId);
        }

        // -999999 and 999999999 act as open lower and upper bounds; a maximum that parses to
        // -999999 is widened to the open upper bound.
        if (FilterSummaries.hasFilterField(all, FilterType.POINT_NUMBER_MIN) || FilterSummaries.hasFilterField(all, FilterType.POINT_NUMBER_MAX)) {
            double pointNumberMin;
            String pointNumberMinPrefixValue = FilterSummaries.getFilterValue(all, FilterType.POINT_NUMBER_MIN);
            if (pointNumberMinPrefixValue != null) {
                // the parsed number is left in parsedPointNumber
                RobotPointController.parsePointString(pointNumberMinPrefixValue);
                pointNumberMin = RobotPointController.parsedPointNumber;
            } else
                pointNumberMin = -999999;

            double pointNumberMax;
            String pointNumberMaxPrefixValue = FilterSummaries.getFilterValue(all, FilterType.POINT_NUMBER_MAX);
            if (pointNumberMaxPrefixValue != null) {
                RobotPointController.parsePointString(pointNumberMaxPrefixValue);
                pointNumberMax = RobotPointController.parsedPointNumber;
                if (pointNumberMax == -999999)
                    pointNumberMax = 999999999;
            } else
                pointNumberMax = 999999999;

            // The stage runs only when at least one bound is not open. For example, a minimum
            // parsed as 10 with no maximum filters on [10, 999999999].
            if (pointNumberMin != -999999 || pointNumberMax != 999999999) {
                results = filterByPointNumber(results, pointNumberMin, pointNumberMax);
            }
        }
        if (FilterSummaries.hasFilterField(all, FilterType.DESCRIPTION)) {
            String description = FilterSummaries.getFilterValue(all, FilterType.DESCRIPTION);
            // A value equal to anyText leaves the list unchanged. A null value fails that test,
            // reaches filterByDescription and matches no item.
            if (!dateHelper.anyText.equals(description)) {
                results = filterByDescription(results, description);
            }
        }

        // Elevation is filtered on getElevation, and -99999 stands for an open bound. An unparsed
        // maximum is widened to 999999999, the same way the point number maximum is.
        if (FilterSummaries.hasFilterField(all, FilterType.ELEV_MIN) || FilterSummaries.hasFilterField(all, FilterType.ELEV_MAX)) {
            String elevMinValue = FilterSummaries.getFilterValue(all, FilterType.ELEV_MIN);
            double elevMin = -99999;
            if (elevMinValue != null) {
                // Unlike the point minimum, the elevation minimum stays whatever parseLength
                // returns.
                elevMin = RobotPointController.parseLength(elevMinValue);
            }
            String elevMaxVal = FilterSummaries.getFilterValue(all, FilterType.ELEV_MAX);
            double elevMax = 999999999;
            if (elevMaxVal != null) {
                elevMax = RobotPointController.parseLength(elevMaxVal);
                if (elevMax == -99999) {
                    elevMax = 999999999;
                }
            }
            if (elevMin != -99999 || elevMax != 999999999) {
                results = filterByElevation(results, elevMin, elevMax);
            }
        }

        if (FilterSummaries.hasFilterField(all, FilterType.DISTANCE_FROM)) {
            String distanceFromVal = FilterSummaries.getFilterValue(all, FilterType.DISTANCE_FROM);
            // The distance stage runs only with a non-empty value and a current easting and
            // northing that are both non-zero. A value that parses to -99999 is skipped.
            if (distanceFromVal != null && distanceFromVal.length() > 0 && RobotPointController.currentEasting != 0 &&
                    RobotPointController.currentNorthing != 0) {
                double distanceFrom = RobotPointController.parseLength(distanceFromVal);
                if (!dateHelper.anyText.equals(distanceFromVal) && distanceFrom != -99999) {
                    // Keeps items whose getDistance is at most the distance, so the bound
                    // includes its own value.
                    results = filterByMaxValue(results, distanceFrom);
                }
            }
        }

        if (FilterSummaries.hasFilterField(all, FilterType.PREFIX)) {
            String prefixVal = FilterSummaries.getFilterValue(all, FilterType.PREFIX);
            // Prefix, point role and point type stages each need an exact, non-empty match and are
            // skipped when their value equals anyText.
            if (!dateHelper.anyText.equals(prefixVal)) {
                results = filterByPrefix(results, prefixVal);
            }
        }

        if (FilterSummaries.hasFilterField(all, FilterType.POINT_ROLE)) {
            String roleVal = FilterSummaries.getFilterValue(all, FilterType.POINT_ROLE);
            if (!dateHelper.anyText.equals(roleVal)) {
                results = filterByRole(results, roleVal);
            }
        }

        if (FilterSummaries.hasFilterField(all, FilterType.POINT_TYPE)) {
            String pointTypeVal = FilterSummaries.getFilterValue(all, FilterType.POINT_TYPE);
            if (!dateHelper.anyText.equals(pointTypeVal)) {
                results = filterByPointType(results, pointTypeVal);
            }
        }

        // Root causes are matched by set membership, and only lists of field issues are narrowed.
        if (FilterSummaries.hasFilterField(allEntities, FilterType.ROOT_CAUSE)) {
            List<String> rootCauses = FilterSummaries.getFilterValues(allEntities, FilterType.ROOT_CAUSE);
            results = filterByRootCause(results, new HashSet<>(rootCauses));
        }

        if (FilterSummaries.hasFilterField(allEntities, FilterType.LOCATION)) {
            List<String> locations = FilterSummaries.getFilterValues(allEntities, FilterType.LOCATION);
            // Locations are matched for any kind of item, so an item whose location id is not in
            // the set is removed.
            results = filterByLocation(results, new HashSet<>(locations));
        }

        return results;
    }

    private List<FilterCriteria> filterByRootCause(List<FilterCriteria> results, HashSet<String> allowed) {

        // As in filterByIssueTypes, the type test looks only at the first element, and every
        // element is then cast.
        if (results.size() > 0 && results.get(0) instanceof FieldIssueEntity) {
            List<FilterCriteria> filteredList = new ArrayList<>();
            for (final FilterCriteria criteria : results) {
                FieldIssueEntity item = (FieldIssueEntity) criteria;
                String cause = item.getAttributes().getRootCauseId();
                if (allowed.contains(cause)) {
                    filteredList.add(item);
                }
            }
            return filteredList;
        } else
            return results;
    }

    private List<FilterCriteria> filterByLocation(List<FilterCriteria> results, HashSet<String> allowed) {
        List<FilterCriteria> filteredList = new ArrayList<>();
        for (final FilterCriteria item : results) {
            if (allowed.contains(item.getLocationId())) {
                filteredList.add(item);
            }
        }
        return filteredList;
    }

    private List<FilterCriteria> filterByPointNumber(List<FilterCriteria> results, double min, double max) {
        List<FilterCriteria> filteredList = new ArrayList<>();
        for (final FilterCriteria item : results) {
            // Both bounds include their own value. For example, min 10 and max 20 keep items whose
            // getNumericPoint is 10, 15 or 20.
            if (item.getNumericPoint() >= min && item.getNumericPoint() <= max) {
                filteredList.add(item);
            }
        }
        return filteredList;
    }

    private List<FilterCriteria> filterByMaxValue(List<FilterCriteria> finalResults, double maxValue) {
        List<FilterCriteria> filteredList = new ArrayList<>();
        for (final FilterCriteria item : finalResults) {
            if (item.getDistance() <= maxValue) {
                filteredList.add(item);
            }
        }
        return filteredList;
    }

    private List<FilterCriteria> filterByElevation(List<FilterCriteria> results, double elevMin, double elevMax) {
        List<FilterCriteria> filteredList = new ArrayList<>();
        for (final FilterCriteria item : results) {
            // Both bounds include their own value; with open bounds of -99999 and 999999999 only
            // one side restricts.
            if (item.getElevation() >= elevMin && item.getElevation() <= elevMax) {
                filteredList.add(item);
            }
        }
        return filteredList;
    }

    private List<FilterCriteria> filterByDateRange(List<FilterCriteria> results, FilterDueDate dateRangeType) {
        List<FilterCriteria> filteredList = new ArrayList<>();
        for (final FilterCriteria itemDetail : results) {
            // The item's subtitle is read as a server date; when it yields null, the item passes
            // only under ALL_TIME.
            Date activeUpToDate = dateHelper.parseServerDate(itemDetail.getSubtitle());
            if (matchesDateRange(activeUpToDate, dateRangeType)) {
                filteredList.add(itemDetail);
            }
        }
        return filteredList;
    }

    private List<FilterCriteria> filterByDescription(List<FilterCriteria> finalResults, String description) {
        List<FilterCriteria> filteredList = new ArrayList<>();
        for (final FilterCriteria itemDetail : finalResults) {
            // Both the item text and the search value are made lower case, so the match ignores
            // case.
            final String description1 = itemDetail.getDescriptionText().toLowerCase();
            final String description2 = description != null ? description.toLowerCase() : null;
            if (containsIgnoreCase(description1, description2)) {
                filteredList.add(itemDetail);
            }
        }
        return filteredList;
    }

    private List<FilterCriteria> filterByChecklistType(List<FilterCriteria> finalResults, List<ChecklistTemplateType2> checklistTemplateTypes) {
        List<FilterCriteria> filteredList = new ArrayList<>();
        for (final FilterCriteria itemDetail : finalResults) {
            ChecklistEntity2 checklist = (ChecklistEntity2) itemDetail;
            // A checklist without a template type is looked up with an empty id, and is kept only
            // if that result is one of the selected types.
            final ChecklistTemplateType2 checklistTemplateType = ChecklistTemplateType2.fromId(checklist.getAttributes().getTemplateType() != null ? checklist.getAttributes().getTemplateType().getId() : "");
            if (checklistTemplateTypes.contains(checklistTemplateType)) {
                filteredList.add(itemDetail);
            }
        }
        return filteredList;
    }

    private List<FilterCriteria> filterByCreator(List<FilterCriteria> finalResults, String typeId) {
        List<FilterCriteria> filteredList = new ArrayList<>();
        for (final FilterCriteria itemDetail : finalResults) {
            String creatorID = itemDetail.getCreatorId();
            if (isSameValue(creatorID, typeId))
                filteredList.add(itemDetail);
        }
        return filteredList;
    }

    private List<FilterCriteria> filterByAssignee(List<FilterCriteria> finalResults, String assigned) {
        List<FilterCriteria> filteredList = new ArrayList<>();
        for (final FilterCriteria itemDetail : finalResults) {
            String assignedID = itemDetail.getAssigneeIds();
            if (containsNonEmpty(assignedID, assigned))
                filteredList.add(itemDetail);
        }
        return filteredList;
    }

    private List<FilterCriteria> filterByPrefix(List<FilterCriteria> finalResults, String prefixVal) {
        List<FilterCriteria> filteredList = new ArrayList<>();
        for (final FilterCriteria itemDetail : finalResults) {
            String key = itemDetail.getPrefix();
            if (isSameNonEmpty(key, prefixVal)) {
                filteredList.add(itemDetail);
            }
        }
        return filteredList;
    }

    private List<FilterCriteria> filterByRole(List<FilterCriteria> finalResults, String roleVal) {
        List<FilterCriteria> filteredList = new ArrayList<>();
        for (final FilterCriteria itemDetail : finalResults) {
            String displayName = itemDetail.getPointRole();
            if (isSameNonEmpty(displayName, roleVal)) {
                filteredList.add(itemDetail);
            }
        }
        return filteredList;
    }

    private List<FilterCriteria> filterByPointType(List<FilterCriteria> finalResults, String pointTypeVal) {
        List<FilterCriteria> filteredList = new ArrayList<>();
        for (final FilterCriteria itemDetail : finalResults) {
            String urnText = itemDetail.getPointType();
            if (isSameNonEmpty(urnText, pointTypeVal)) {
                filteredList.add(itemDetail);
            }
        }
        return filteredList;
    }

    private <M> IndexedList<M> toFilterResult(final Tuple tuple) {
        // The tuple's fields follow combineLatest's source order: stored filters, enabled flag,
        // items.
        final List<FilterDataEntity> filters = (List<FilterDataEntity>) tuple.value1;
        final boolean enabled = (Boolean) tuple.value2;
        List<FilterCriteria> fullList = (List<FilterCriteria>) tuple.value3;
        List<FilterCriteria> finalResults = fullList;

        // Filtering is skipped when filters are disabled or none are stored, including the null
        // list from fetchFilters.
        if (enabled && !AppUtils.isEmptyCollection(filters)) {
            finalResults = applyFilters(fullList, filters);
        }
        // The result carries the filtered items and the unfiltered count, for example 3 kept items
        // with a size of 10.
        return new IndexedList(finalResults, fullList.size());
    }

    public <M> Observable<IndexedList<M>> loadFilterResult(final FilterListType listType, Observable<List<M>> modelsObservable, String containerId) {
        // combineLatest emits only after each of the three sources has emitted once, and then
        // again on any change. throttleLast passes at most the newest combination in each
        // one-second window.
        return Observable.combineLatest(fetchFilters(listType, containerId), eventStream.observeFiltersEnabled(), modelsObservable, Tuple::new)
                .throttleLast(1000, TimeUnit.MILLISECONDS)
                .map(this::<M>toFilterResult)
                .onErrorResumeNext(e -> {
                    // The error is only logged here and then passed on unchanged to the
                    // subscriber.
                    Timber.e("Filter error. Unknown filter problem");
                    return Observable.error(e);
                });
    }

    // -------------------------------------------------------------
    // Event Actions
    // -------------------------------------------------------------

    private FilterDataEntity publishFilterChange(FilterListType listType, FilterType filterType, FilterDataEntity entity, Boolean updated) {
        // The change pair is posted only after a real save, so listeners see nothing when the
        // values were equal.
        if (updated) {
            eventBus.setValue(new Pair<>(listType, filterType));
        }
        return entity;
    }

    public FilterDataEntity publishFilter(FilterListType listType, FilterType filterType, FilterDataEntity entity, Boolean updated) {
        return publishFilterChange(listType, filterType, entity, updated);
    }

    private Observable persistFilterIfConfirmed(FilterListType listType, FilterType filterType, String containerId, FilterDataEntity filter, Boolean isDifferent) {
        // Emits true once the save emits, or false at once when nothing changed; the update chain
        // passes this flag on to its final map.
        return isDifferent ? filterDao.saveDocumentFilter(listType.getValue(), filterType.getValue(), containerId, filter).map(ignore -> true) : Observable.just(false);
    }

    private List publishListChange(FilterListType listType, FilterType filterType, List list, Boolean dirty) {
        if (dirty) {
            eventBus.setValue(new Pair<>(listType, filterType));
        }
        return list;
    }

    private Observable persistListIfConfirmed(FilterListType listType, FilterType filterType, String containerId, List list, Boolean isNotSame) {
        // Same rule for a whole list: saveFilterData runs only when the lists differ, and the flag
        // reports whether it ran.
        return isNotSame ? filterDao.saveFilterData(listType.getValue(), filterType.getValue(), containerId, list).map(ignore -> true) : Observable.just(false);
    }

    public List publishList(FilterListType listType, FilterType filterType, List filters, Boolean updated) {
        return publishListChange(listType, filterType, filters, updated);
    }

    private Boolean fetchFilterData(String containerId, List<FilterDataEntity> filters) {
        // Defaults for every list type are built and inserted only when the read returned no
        // filters; the result is true either way.
        if (filters.size() == 0) {
            List<FilterDataEntity> defaultFilters = new ArrayList<>();
            for (FilterListType listType : FilterListType.values()) {
                defaultFilters.addAll(buildFilterData(listType, containerId, issueTypeProvider));
            }
            filterDao.insertFilterData(defaultFilters);
        }
        return true;
    }
}
