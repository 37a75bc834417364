/*
 * Bundles, for each list kind, the configuration the filter screens need: a stored string value,
 * factories and classes for a filter-list fragment and a status fragment, a default due date,
 * default statuses, the size of the status enum, a flag, and the ordered filter types on offer.
 * FilterDataEntity.getFilterListType resolves a stored id through fromValue, and callers then read
 * the getters or ask for fresh fragments. The getters expose the constructor's arrays rather than
 * copies.
 */
package com.evrinex.bim.docs.data.model.filter;

import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.data.model.base.DisplayItem;
import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.data.model.issues.status.RfiStatus;
import com.evrinex.bim.docs.data.model.markup.status.MarkupStatus;
import com.evrinex.bim.docs.checklist.filter.ChecklistStatusFilterFragment;
import com.evrinex.bim.docs.ui.filter.statusall.StatusAllFragment;
import com.evrinex.bim.docs.ui.filter.draftopenall.DraftOpenAllFragment;
import com.evrinex.bim.docs.ui.issues.list.types.IssueTypeFragment;
import com.evrinex.bim.docs.feature.issue.filter.status.list.statuses.IssueStatusFragment;
import com.evrinex.bim.docs.ui.filters.checklist.ChecklistFilterFragment;
import com.evrinex.bim.docs.ui.filters.field.FieldFilterSelectionListFragment;
import com.evrinex.bim.docs.ui.filters.filterlist.FilterListFragment;
import com.evrinex.bim.docs.ui.filters.markup.MarkupFilterSelectionFragment;
import com.evrinex.bim.docs.ui.filters.numeric.NumericFilterFragment;
import com.evrinex.bim.docs.ui.filters.selection.SelectionFilterFragment;
import com.evrinex.bim.docs.ui.markup.filter.MarkupStatusFilterFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Types of filter lists with their fragments, default statuses and filter types.
 */
public enum FilterListType {
    /**
     * Arguments follow the constructor order: the filter-list fragment factory and class come
     * first, then the status fragment factory and class; swapping the pairs would hand each role
     * the other's fragment.
     */
    ISSUE("issue",
            FilterListFragment::new, FilterListFragment.class,
            DraftOpenAllFragment::new, DraftOpenAllFragment.class,
            FilterDueDate.ALL_TIME,
            new DisplayItem[]{IssueStatusBasic.DRAFT,
                    IssueStatusBasic.OPEN,
                    IssueStatusBasic.ANSWERED},
            IssueStatusBasic.values().length, false,
            FilterType.STATUS, FilterType.ASSIGNEE, FilterType.DUE_DATE
    ),
    /**
     * POINT offers the longest list, thirteen filter types, and uses NumericFilterFragment for its
     * filter list.
     */
    POINT("point",
            NumericFilterFragment::new, NumericFilterFragment.class,
            IssueTypeFragment::new, IssueTypeFragment.class,
            FilterDueDate.ALL_TIME,
            new DisplayItem[]{PointStatus.OPEN,
                    PointStatus.ANSWERED},
            PointStatus.values().length, false,
            FilterType.STATUS, FilterType.LOCATION, FilterType.ASSIGNEE, FilterType.DUE_DATE,
            FilterType.POINT_NUMBER_MIN, FilterType.POINT_NUMBER_MAX, FilterType.ELEV_MIN,
            FilterType.ELEV_MAX, FilterType.DISTANCE_FROM, FilterType.DESCRIPTION,
            FilterType.PREFIX, FilterType.POINT_ROLE, FilterType.POINT_TYPE
    ),
    /**
     * FIELD_ISSUE lists seven IssueStatus defaults and, like CHECKLIST, puts TYPE first among its
     * filter types.
     */
    FIELD_ISSUE("field_issue",
            FieldFilterSelectionListFragment::new, FieldFilterSelectionListFragment.class,
            StatusAllFragment::new, StatusAllFragment.class,
            FilterDueDate.ALL_TIME,
            new DisplayItem[]{IssueStatus.DRAFT,
                    IssueStatus.OPEN,
                    IssueStatus.WORK_COMPLETED,
                    IssueStatus.ANSWERED,
                    IssueStatus.READY_TO_INSPECT,
                    IssueStatus.NOT_APPROVED,
                    IssueStatus.IN_DISPUTE},
            IssueStatus.values().length, false,
            FilterType.TYPE, FilterType.STATUS, FilterType.LOCATION,
            FilterType.ASSIGNEE, FilterType.ROOT_CAUSE, FilterType.DUE_DATE
    ),
    /**
     * RFI and CHECKLIST are the only constants whose flag is true.
     */
    RFI("rfi",
            SelectionFilterFragment::new, SelectionFilterFragment.class,
            IssueStatusFragment::new, IssueStatusFragment.class,
            FilterDueDate.ALL_TIME,
            new DisplayItem[]{RfiStatus.DRAFT,
                    RfiStatus.OPEN,
                    RfiStatus.CLOSED,
                    RfiStatus.ANSWERED,
                    RfiStatus.REJECTED,
                    RfiStatus.SUBMITTED},
            RfiStatus.values().length, true,
            FilterType.STATUS, FilterType.ASSIGNEE, FilterType.DUE_DATE
    ),
    /**
     * CHECKLIST defaults to every ChecklistStatus, so its default count equals its total; it
     * offers SCHEDULE_DATE instead of DUE_DATE.
     */
    CHECKLIST("checklist",
            ChecklistFilterFragment::new, ChecklistFilterFragment.class,
            ChecklistStatusFilterFragment::new, ChecklistStatusFilterFragment.class,
            FilterDueDate.ALL_TIME,
            ChecklistStatus.values(),
            ChecklistStatus.values().length, true,
            FilterType.TYPE, FilterType.STATUS, FilterType.LOCATION, FilterType.ASSIGNEE,
            FilterType.SCHEDULE_DATE
    ),
    /**
     * MARKUP is the only list offering CREATOR, and it offers neither ASSIGNEE nor DUE_DATE.
     */
    MARKUP("markup",
            MarkupFilterSelectionFragment::new, MarkupFilterSelectionFragment.class,
            MarkupStatusFilterFragment::new, MarkupStatusFilterFragment.class,
            FilterDueDate.ALL_TIME,
            new DisplayItem[]{MarkupStatus.PRIVATE,
                    MarkupStatus.PUBLISHED},
            MarkupStatus.values().length, false,
            FilterType.STATUS, FilterType.CREATOR
    );

    private final String mValue;
    private final Callable<Fragment> mStatusFragmentCreationFunction;
    private final Class mStatusFragmentClass;
    private final Callable<Fragment> mFilterListFragmentCreationFunction;
    private final Class mFilterListFragmentClass;
    private final FilterDueDate mDefaultFilterDueDateType;
    /**
     * Set from each status enum's values().length, so adding a constant to that enum changes the
     * total.
     */
    private final int mTotalStatuses;
    private DisplayItem[] mDefaultStatuses;
    private FilterType[] mFilterTypes;
    private boolean mIsDefaultValuesAllPossible;

    /**
     * Parameter order differs from the order of field assignment. The final varargs gives each
     * constant its filter types in the order written, or an empty array when none are passed.
     */
    FilterListType(String value,
            Callable<Fragment> filterListFragmentCreationFunction,
            Class filterListFragmentClass,
            Callable<Fragment> statusFragmentCreationFunction,
            Class statusFragmentClass,
            FilterDueDate defaultFilterDueDateType,
            DisplayItem[] defaultStatuses,
            int totalStatuses,
            boolean isDefaultValuesAllPossible,
            FilterType... types) {
        mValue = value;
        mStatusFragmentCreationFunction = statusFragmentCreationFunction;
        mStatusFragmentClass = statusFragmentClass;
        mFilterListFragmentCreationFunction = filterListFragmentCreationFunction;
        mFilterListFragmentClass = filterListFragmentClass;
        mDefaultFilterDueDateType = defaultFilterDueDateType;
        mDefaultStatuses = defaultStatuses;
        mTotalStatuses = totalStatuses;
        mIsDefaultValuesAllPossible = isDefaultValuesAllPossible;
        mFilterTypes = types;
    }

    /**
     * Get a filter list type with the same value as passed in.
     *
     * @param value the value to get
     * @return the type with the matching value, otherwise the default type.
     */
    public static FilterListType fromValue(String value) {
        // Matching is exact and case-sensitive on mValue; null never matches, because equals is
        // called on the constant's value.
        for (FilterListType t : FilterListType.values()) {
            if (t.mValue.equals(value)) {
                return t;
            }
        }

        timber.log.Timber.e("FilterListType.getByValue: Unable to find matching type for value '%s', " +
                "returning default type.", value);
        // Unknown input falls back to ISSUE after logging. For example, "Markup" or null yields
        // ISSUE, while "markup" yields MARKUP.
        return FilterListType.ISSUE;
    }

    public FilterDueDate getDefaultDueDateType() {
        return mDefaultFilterDueDateType;
    }

    public List<DisplayItem> getDefaultStatuses() {
        // Arrays.asList returns a fixed-size view over the constant's own array: add or remove
        // throws UnsupportedOperationException, and set writes into state shared by every caller.
        // A null array becomes a fresh empty ArrayList.
        return mDefaultStatuses != null ? Arrays.asList(mDefaultStatuses) : new ArrayList<>();
    }

    public List<FilterType> getFilterTypes() {
        // Same fixed-size shared view, ordered as passed to the constructor; for POINT it starts
        // with STATUS, LOCATION, ASSIGNEE.
        return Arrays.asList(mFilterTypes);
    }

    public Fragment createFilterListFragment() {
        try {
            // Each call runs the factory, so every call returns a new fragment instance.
            return mFilterListFragmentCreationFunction.call();
        } catch (Exception e) {
            // Any exception from the factory is logged and swallowed, and the method then returns
            // null, so callers must check the result.
            timber.log.Timber.e(e, "Failed to instantiate filter list fragment");
        }

        return null;
    }

    public Class getFilterListFragmentClass() {
        return mFilterListFragmentClass;
    }

    public Fragment createStatusFragment() {
        try {
            // Same contract as createFilterListFragment: a new status fragment per call, or null
            // after a logged failure.
            return mStatusFragmentCreationFunction.call();
        } catch (Exception e) {
            timber.log.Timber.e(e, "Failed to instantiate status fragment");
        }

        return null;
    }

    public int getTotalStatuses() {
        return mTotalStatuses;
    }

    public String getValue() {
        return mValue;
    }

    public boolean isDefaultValuesAllPossible() {
        return mIsDefaultValuesAllPossible;
    }
}
