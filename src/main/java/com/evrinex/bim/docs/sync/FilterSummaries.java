/*
 * Turns lists of FilterDataEntity records into typed models, UI list items, comma-separated
 * display text and a count of active filters. Most lookups scan the list for a FilterType,
 * sometimes also a FilterListType, and keep input order. The join helpers sort their items in
 * place before they join the localized names with ", ". countActiveFilters ties these together: it
 * compares the joined status text and issue-type text against the defaults of a FilterListType,
 * then scores single field filters. Issue type names come from an IssueTypeListCache and status
 * names from title resources, so every text result depends on the given Resources.
 */
package com.evrinex.bim.docs.sync;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.model.base.DisplayItem;
import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateType2;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.filter.FilterDueDate;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterType;
import com.evrinex.bim.docs.data.model.filter.IssueTypeSortableItem;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.data.model.issues.status.RfiStatus;
import com.evrinex.bim.docs.data.model.markup.status.MarkupStatus;
import com.evrinex.bim.docs.status.StatusListItem;
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableEntityItem;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

/**
 * Util classes for string representation of the filter types.
 */

public class FilterSummaries {

    /**
     * Transforms {@link FilterDataEntity} list into {@link ChecklistTemplateType2} list.
     */
    public static List<ChecklistTemplateType2> toChecklistTemplateTypes(List<FilterDataEntity> filters) {
        // The list is sized to the input as an upper bound, because entries whose value does not
        // map to a ChecklistTemplateType2 are skipped and the result can be shorter.
        List<ChecklistTemplateType2> checklistTypes = new ArrayList<>(filters.size());
        for (FilterDataEntity filterData : filters) {
            @Nullable ChecklistTemplateType2 checkListType = ChecklistTemplateType2.fromId(filterData.getValue());
            if (checkListType != null) {
                checklistTypes.add(checkListType);
            }
        }
        return checklistTypes;
    }

    /**
     * Builds issue type filter items for every issue type in the cache.
     */
    public static List<IssueTypeSortableItem> buildIssueTypeFilters(Resources resources, IssueTypeListCache issueTypeListCache) {
        // Each issue type returned by IssueFilterRepository for this cache becomes one item,
        // paired with its name localized through the given resources, in the order the repository
        // returns.
        List<IssueTypeEntity> issueTypes = IssueFilterRepository.getIssueTypes(issueTypeListCache);
        List<IssueTypeSortableItem> issueTypeFilterItems = new ArrayList<>();
        for (IssueTypeEntity issueType : issueTypes) {
            issueTypeFilterItems.add(new IssueTypeSortableItem(issueType, issueType.getLocalizedName(resources)));
        }
        return issueTypeFilterItems;
    }

    /**
     * Pairs each model with the string of its title resource; S is chosen by the caller and is not
     * checked against the models in the list.
     */
    public static <S extends DisplayItem> List<StatusListItem<S>> toSelectableItems(Resources resources, List<DisplayItem> statusModels) {
        List<StatusListItem<S>> items = new ArrayList<>();
        for (DisplayItem statusModel : statusModels) {
            items.add(new StatusListItem(statusModel, resources.getString(statusModel.getTitleRes())));
        }
        return items;
    }

    /**
     * Joins the localized names of the given status models.
     */
    public static String describeFieldValues(Resources resources, List<DisplayItem> defaultValues) {
        // countActiveFilters uses this to render a list type's default statuses through the same
        // join as the active status filters, so the two strings can be compared directly.
        return joinSelectableNames(resources, toSelectableItems(resources, defaultValues));
    }

    /**
     * Joins the localized names of all issue types in the cache.
     */
    public static String describeIssueTypes(Resources resources, IssueTypeListCache issueTypeListCache,
                                            List<FilterDataEntity> filters) {
        // Builds items for every cached type, not only the selected ones; countActiveFilters
        // compares this all-types text with the selected-types text.
        List<IssueTypeSortableItem> issueTypeFilterItems = buildIssueTypeFilters(resources, issueTypeListCache);

        return joinIssueTypeNames(resources, issueTypeFilterItems);
    }

    /**
     * Returns the first DUE_DATE or SCHEDULE_DATE entry, parsed by FilterDueDate.fromId; if
     * neither is present, including for an empty list, it logs an error and falls back to
     * ALL_TIME.
     */
    public static FilterDueDate getDueDateFilter(List<FilterDataEntity> filterList) {
        for (FilterDataEntity item : filterList) {
            if (item.getFilterType() == FilterType.DUE_DATE || item.getFilterType() == FilterType.SCHEDULE_DATE) {
                return FilterDueDate.fromId(item.getValue());
            }
        }
        final FilterDueDate defaultValue = FilterDueDate.ALL_TIME;
        Timber.e("Can't find due date filter value, default value is: %s", defaultValue.name());
        return defaultValue;
    }

    /**
     * Returns the value of the first entry of the given type, or null when none matches; unlike
     * requireFilterValue, a miss is not logged.
     */
    @Nullable
    public static String getFilterValue(List<FilterDataEntity> filterList, FilterType type) {
        for (FilterDataEntity item : filterList) {
            if (item.getFilterType() == type) {
                return item.getValue();
            }
        }
        return null;
    }

    /**
     * Uses the same first-match lookup as getFilterValue, but logs a miss as an error before
     * returning null; type must be non-null because its value is read for the log message.
     */
    @Nullable
    public static String requireFilterValue(List<FilterDataEntity> filterList, @NonNull FilterType type) {
        for (FilterDataEntity item : filterList) {
            if (item.getFilterType() == type) {
                return item.getValue();
            }
        }
        Timber.e("Can't find %s return null", type.getValue());
        return null;
    }

    @NonNull
    public static List<String> getFilterValues(List<FilterDataEntity> filterList, @NonNull FilterType type) {
        // Collects every matching value in list order, duplicates included; when nothing matches,
        // the result is an empty list, never null.
        List<String> values = new ArrayList<>();
        for (FilterDataEntity item : filterList) {
            if (item.getFilterType() == type) {
                values.add(item.getValue());
            }
        }
        return values;
    }

    /**
     * Counts the active filters whose values differ from the defaults of the given filter list.
     *
     * @param resources          resources
     * @param filterListModel    model of main filter popup
     * @param activeFilters      active filter list
     * @param issueTypeListCache cache of issue types
     */
    public static int countActiveFilters(Resources resources, FilterListType filterListModel,
                                         List<FilterDataEntity> activeFilters, IssueTypeListCache issueTypeListCache) {
        // Counts up from zero. Status filters add at most one in total, issue types at most one,
        // checklist types one per selected type, and each listed field filter at most one.
        int filterCount = 0;

        // All active STATUS entries are joined into one string, so any number of selected statuses
        // counts as a single filter.
        String descriptionLine = describeStatusFilters(resources, activeFilters);
        final String defaultValueText = describeFieldValues(resources, filterListModel.getDefaultStatuses());

        // Status filters count unless the text equals the default text, or unless the list type
        // accepts all statuses by default and none are selected. For example, if the active
        // statuses are exactly the default statuses, both strings match and nothing is added.
        boolean hasStatusFilters = !(filterListModel.isDefaultValuesAllPossible() &&
                AppUtils.isNullOrEmpty(descriptionLine)) && !Objects.equals(descriptionLine,
                defaultValueText);

        // Issue types are counted only once the cache is fetched and the selection differs from all types.
        if (filterListModel == FilterListType.FIELD_ISSUE && issueTypeListCache != null && issueTypeListCache.isFetched()) {
            // Both strings go through joinIssueTypeNames. Selecting every cached type therefore
            // gives the same text as the defaults and is not counted, and an empty selection is
            // not counted either.
            final String text = describeIssueTypeFilters(resources, issueTypeListCache, activeFilters);
            final String defaults = describeIssueTypes(resources, issueTypeListCache, activeFilters);
            final boolean hasTypeFilters = !AppUtils.isNullOrEmpty(text);
            if (!Objects.equals(text, defaults) && hasTypeFilters)
                filterCount++;
        }

        // Checklist types add one per selected type unless the number selected equals the number
        // of ChecklistTemplateType2 constants. For example, with 4 constants, selecting 2 adds 2
        // and selecting all 4 adds 0.
        if (filterListModel == FilterListType.CHECKLIST) {
            List<FilterDataEntity> checklistFilters = new ArrayList<>();
            for (FilterDataEntity filter : activeFilters) {
                if (filter.getFilterListType() == FilterListType.CHECKLIST
                        && filter.getFilterType() == FilterType.TYPE) {
                    checklistFilters.add(filter);
                }
            }

            if (checklistFilters.size() != ChecklistTemplateType2.values().length) {
                filterCount += checklistFilters.size();
            }
        }

        for (FilterDataEntity item : activeFilters) {
            boolean isDefaultValue;
            FilterType filterType = item.getFilterType();
            // Decides per filter type whether the entry still holds its default value; the check
            // after the switch decides whether the entry can count at all.
            switch (filterType) {
                // Person, place and root cause selections are never treated as default, so they
                // count whenever their value is non-empty.
                case ROOT_CAUSE:
                case LOCATION:
                case ASSIGNEE:
                case CREATOR:
                    isDefaultValue = false;
                    break;
                case POINT_NUMBER_MIN:
                case POINT_NUMBER_MAX:
                case DESCRIPTION:
                case ELEV_MIN:
                case ELEV_MAX:
                case DISTANCE_FROM:
                    // Free-text and numeric range fields are default when the value is null, empty
                    // or equal to the localized R.string.any text.
                    isDefaultValue = !((item.getValue() != null && item.getValue().length() != 0) &&
                            !resources.getString(R.string.any).equals(item.getValue()));
                    break;
                case POINT_ROLE:
                case POINT_TYPE:
                case PREFIX:
                    // These picker fields are default only when they hold the localized "any"
                    // text.
                    isDefaultValue = resources.getString(R.string.any).equals(item.getValue());
                    break;
                case SCHEDULE_DATE:
                case DUE_DATE:
                    // For example, if the list type's default due date is ALL_TIME and the entry
                    // parses to ALL_TIME, the entry is default and adds nothing.
                    FilterDueDate defaultDueDateType = filterListModel.getDefaultDueDateType();
                    isDefaultValue = defaultDueDateType.equals(FilterDueDate.fromId(item.getValue()));
                    break;
                default:
                    // Every other type, including STATUS and TYPE which are handled above, is
                    // marked default so that this loop never counts it.
                    isDefaultValue = true;
                    break;
            }

            // Only the types named in the switch can add here; each entry adds one only if its
            // value is non-empty and not default.
            if (filterType.equals(FilterType.ROOT_CAUSE)
                    || filterType.equals(FilterType.LOCATION)
                    || filterType.equals(FilterType.ASSIGNEE)
                    || filterType.equals(FilterType.CREATOR)
                    || filterType.equals(FilterType.PREFIX)
                    || filterType.equals(FilterType.POINT_NUMBER_MIN)
                    || filterType.equals(FilterType.POINT_NUMBER_MAX)
                    || filterType.equals(FilterType.ELEV_MIN)
                    || filterType.equals(FilterType.ELEV_MAX)
                    || filterType.equals(FilterType.DISTANCE_FROM)
                    || filterType.equals(FilterType.DESCRIPTION)
                    || filterType.equals(FilterType.POINT_ROLE)
                    || filterType.equals(FilterType.POINT_TYPE)
                    || filterType.equals(FilterType.SCHEDULE_DATE)
                    || filterType.equals(FilterType.DUE_DATE)) {
                filterCount += !AppUtils.isNullOrEmpty(item.getValue()) && !isDefaultValue
                        ? 1
                        : 0;
            }
        }

        // Status filters are added last, contributing at most one to the total.
        filterCount += hasStatusFilters ? 1 : 0;
        return filterCount;
    }

    /**
     * Resolves only FIELD_ISSUE TYPE entries through the cache; ids the cache cannot find are
     * skipped silently, and the result keeps the filter order.
     */
    public static List<IssueTypeEntity> getIssueTypeEntities(IssueTypeListCache issueTypeListCache,
                                                             List<FilterDataEntity> activeFilters) {
        List<IssueTypeEntity> issueTypeEntities = new ArrayList<>();
        for (FilterDataEntity filter : activeFilters) {
            if (filter.getFilterType() == FilterType.TYPE &&
                    filter.getFilterListType() == FilterListType.FIELD_ISSUE) {
                final IssueTypeEntity byId = issueTypeListCache.findById(filter.getValue());
                if (byId != null) {
                    issueTypeEntities.add(byId);
                }
            }
        }
        return issueTypeEntities;
    }

    /**
     * Unlike getIssueTypeEntities, this takes TYPE entries of any FilterListType and logs an error
     * for each id missing from the cache.
     */
    public static List<IssueTypeSortableItem> buildIssueTypeFilterItems(Resources resources, IssueTypeListCache issueTypeListCache,
                                                                        List<FilterDataEntity> activeFilters) {
        final List<IssueTypeSortableItem> types = new ArrayList<>();
        for (FilterDataEntity filter : activeFilters) {
            if (filter.getFilterType() == FilterType.TYPE) {
                final IssueTypeEntity issueType = issueTypeListCache.findById(filter.getValue());
                if (issueType != null) {
                    types.add(new IssueTypeSortableItem(issueType, issueType.getLocalizedName(resources)));
                } else {
                    Timber.e("Issue Provider returned null");
                }
            }
        }
        return types;
    }

    /**
     * Casts the model from createStatusModel to the caller's S without a check. For a list type
     * that createStatusModel does not handle, the model is null and the getTitleRes call throws
     * NullPointerException.
     */
    private static <S extends DisplayItem> StatusListItem<S> createStatusItem(Resources resources, FilterListType type, String value) {
        final S model = (S) createStatusModel(type, value);
        return new StatusListItem<>(model, resources.getString(model.getTitleRes()));
    }

    /**
     * Only STATUS entries produce items, and each one is parsed by its own FilterListType, so a
     * single list can mix status kinds.
     */
    public static <S extends DisplayItem> List<StatusListItem<S>> buildStatusItems(Resources resources, List<FilterDataEntity> activeFilters) {
        List<StatusListItem<S>> statuses = new ArrayList<>();
        for (FilterDataEntity filter : activeFilters) {
            if (filter.getFilterType() == FilterType.STATUS) {
                statuses.add(createStatusItem(resources, filter.getFilterListType(), filter.getValue()));
            }
        }
        return statuses;
    }

    /**
     * Chooses the status enum parser from the list type; any list type without a case returns
     * null.
     */
    private static DisplayItem createStatusModel(FilterListType type, String value) {
        switch (type) {
            case ISSUE:
                return IssueStatusBasic.fromValue(value);
            case POINT:
                return PointStatus.fromValue(value);
            case FIELD_ISSUE:
                return IssueStatus.fromValue(value);
            case RFI:
                return RfiStatus.fromValue(value);
            case MARKUP:
                return MarkupStatus.fromValue(value);
            case CHECKLIST:
                return ChecklistStatus.fromFilterValue(value);
            default:
                break;
        }
        return null;
    }

    /**
     * Selects the same STATUS entries as buildStatusItems but returns bare models; a null from
     * createStatusModel is added to the list unchanged.
     */
    public static <S extends DisplayItem> List<S> getStatusModels(
            List<FilterDataEntity> activeFilters
    ) {
        List<S> statuses = new ArrayList<>();
        for (FilterDataEntity filter : activeFilters) {
            if (filter.getFilterType() == FilterType.STATUS) {
                //noinspection unchecked
                statuses.add((S) createStatusModel(filter.getFilterListType(),
                        filter.getValue()));
            }
        }
        return statuses;
    }

    /**
     * Detects current statuses from a list of filters. Prepares a comma-separated text with names of all the statuses.
     *
     * @param filters List of filters
     * @return Comma-separate list of statuses in the filter panel.
     */
    public static String describeStatusFilters(Resources resources, List<FilterDataEntity> filters) {
        // With no STATUS entries the result is an empty string, which countActiveFilters checks
        // with AppUtils.isNullOrEmpty.
        List<StatusListItem<DisplayItem>> statuses = buildStatusItems(resources, filters);

        return joinSelectableNames(resources, statuses);
    }

    /**
     * Detects current issue types from a list of filters. Prepares a comma-separated text with names of all the types.
     *
     * @param filters List of filters
     * @return Comma-separate list of issue types in the filter panel.
     */
    public static String describeIssueTypeFilters(Resources resources, IssueTypeListCache issueTypeListCache,
                                                  List<FilterDataEntity> filters) {
        // The types are resolved through the cache, so ids the cache does not know leave no name
        // in the text.
        List<IssueTypeSortableItem> issueTypeFilterItems = buildIssueTypeFilterItems(resources, issueTypeListCache, filters);
        return joinIssueTypeNames(resources, issueTypeFilterItems);
    }

    /**
     * Returns true on the first entry that matches both the filter type and the list type;
     * hasFilterField below ignores the list type.
     */
    public static boolean hasFilter(final List<FilterDataEntity> filters,
                                    final FilterListType listType,
                                    final FilterType filterType) {
        for (FilterDataEntity filter : filters) {
            if (filter.getFilterType() == filterType && filter.getFilterListType() == listType) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasFilterField(final List<FilterDataEntity> filters,
                                         final FilterType filterType) {
        for (FilterDataEntity filter : filters) {
            if (filter.getFilterType() == filterType) {
                return true;
            }
        }
        return false;
    }

    public static String joinSelectableNames(Resources resources, List<StatusListItem<DisplayItem>> items) {
        List<String> names = new ArrayList<>();
        // Sorts the caller's list in place by StatusListItem's natural order, so the caller sees
        // its list reordered after the call.
        Collections.sort(items);
        for (StatusListItem<DisplayItem> item : items) {
            names.add(item.getLocalizedName(resources));
        }
        return TextUtils.join(", ", names);

    }

    public static String joinIssueTypeNames(Resources resources, List<IssueTypeSortableItem> items) {
        // Sorts in place the same way as joinSelectableNames, by the items' natural order, before
        // their names are collected.
        Collections.sort(items);
        List<String> names = new ArrayList<>();
        for (SelectableEntityItem item : items) {
            names.add(item.getLocalizedName(resources));
        }
        return TextUtils.join(", ", names);

    }
}
