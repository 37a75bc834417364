/*
 * Shows the list of filter types for a screen and opens one detail picker at a time in a nested
 * container. A subclass supplies the presenter; the fragment builds the adapter with that
 * presenter as its row click listener, attaches itself as the presenter's view, and then carries
 * out the presenter's calls: filling rows, writing their values, enabling reset and opening or
 * clearing a detail fragment. Each show method adds its picker only when no fragment of that class
 * is already present, so repeated calls do not stack copies. The presenter is detached when the
 * view is destroyed.
 */
package com.evrinex.bim.docs.ui.filters;

import timber.log.Timber;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.base.DisplayItem;
import com.evrinex.bim.docs.data.model.base.subject.BehaviorValue;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterType;
import com.evrinex.bim.docs.status.StatusListItem;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeViewPagerFragment;
import com.evrinex.bim.docs.ui.common.userpicker.CreatorFragment;
import com.evrinex.bim.docs.ui.filters.checklist.FilterTypeFragment;
import com.evrinex.bim.docs.ui.filters.duedate.FilterDueDateTypeListHostFragment;
import com.evrinex.bim.docs.ui.filters.field.FieldIssueTypeFilterFragment;
import com.evrinex.bim.docs.ui.filters.location.LocationFragment;
import com.evrinex.bim.docs.ui.filters.pointrole.PointRoleFilterFragment;
import com.evrinex.bim.docs.ui.filters.option.SearchFragment;
import com.evrinex.bim.docs.ui.filters.pointtype.PointTypeFilterFragment;
import com.evrinex.bim.docs.ui.filters.prefix.PrefixFilterFragment;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;

public abstract class BaseFilterSelectionListFragment<S extends DisplayItem, T extends BehaviorValue<List<StatusListItem<S>>>>
    extends ToolbarContainerFragment
    implements FilterSelectionListView, BackPressHandler {

    @BindView(androidx.legacy.preference.R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.filter_reset_text)
    View mResetTextView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Created in onCreateView; setItems and setFilterValue use it without a null check, so
     * presenter calls must come after the view is created.
     */
    private BaseFilterSelectionListAdapter adapter;

    /**
     * The adapter keeps the instance returned in onCreateView, while attachView, detachView,
     * clicks and back presses each call this again, so it must return the same presenter every
     * time.
     */
    public abstract BaseFilterPresenter<S, T> getPresenter();

    private void onResetClicked(View view) {
        getPresenter().observeFilterClear();
    }

    @Override
    public boolean handleBackPress(boolean popSuccess) {
        // The nested detail fragment is asked first; only when that call returns false does the
        // presenter's handleBack decide, and false from both lets the back press go on.
        return AppUtils.handleChildFragmentById(
            this, R.id.filters_details_container, popSuccess) || getPresenter().handleBack();
    }

    @Override
    public void setResetEnabled(boolean enabled) {
        mResetTextView.setEnabled(enabled);
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.filter);
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void showDueDateFilter(int dateType) {
        // When a due-date host is already present nothing is added, so a second call keeps the
        // open picker and its original dateType.
        if (getFragment(FilterDueDateTypeListHostFragment.class) == null) {
            addFragmentToContainer(R.id.filters_details_container,
                FilterDueDateTypeListHostFragment.newInstance(dateType));
        }
    }

    @Override
    public void showSimpleFilter() {
        if (getFragment(PointRoleFilterFragment.class) == null) {
            addFragmentToContainer(R.id.filters_details_container,
                new PointRoleFilterFragment());
        }
    }

    @Override
    public void showSubtypeFilter() {
        if (getFragment(PointTypeFilterFragment.class) == null) {
            addFragmentToContainer(R.id.filters_details_container,
                new PointTypeFilterFragment());
        }
    }

    @Override
    public void showFilter(FilterListType filterListType) {

        // This class is used only for the presence check; the fragment actually added is the one
        // createStatusFragment builds.
        @Nullable Class clazz = filterListType.getFilterListFragmentClass();

        if (getFragment(clazz) == null) {
            addFragmentToContainer(R.id.filters_details_container,
                filterListType.createStatusFragment());
        }
    }

    @Override
    public void setItems(List<FilterType> items) {
        // A full refresh follows because the adapter's setItems does not notify.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNameFilter(String name) {
        if (getFragment(LocationFragment.class) == null) {
            addFragmentToContainer(R.id.filters_details_container, LocationFragment
                .newInstance(name));
        }
    }

    @Override
    public void clearDetails() {
        // Removes whatever picker is in the details container, then sets up this fragment's
        // toolbar again.
        removeFragmentById(R.id.filters_details_container);
        initToolbar();
    }

    @Override
    public void showFilterByType(FilterListType filterListType) {
        // Only CHECKLIST and FIELD_ISSUE open a picker; any other list type falls through the
        // switch and nothing happens.
        switch (filterListType) {
            case CHECKLIST:
                if (getFragment(FilterTypeFragment.class) == null) {
                    addFragmentToContainer(R.id.filters_details_container,
                        new FilterTypeFragment());
                }
                break;
            case FIELD_ISSUE:
                if (getFragment(FieldIssueTypeFilterFragment.class) == null) {
                    addFragmentToContainer(R.id.filters_details_container,
                        new FieldIssueTypeFilterFragment());
                }
                break;
        }
    }

    @Override
    public void showTextFilter(@Nullable String creatorId) {
        if (getFragment(CreatorFragment.class) == null) {
            // Passes the possibly null id straight to the creator picker.
            addFragmentToContainer(R.id
                .filters_details_container, CreatorFragment.newInstance(creatorId));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.filters_selection_list_fragment, container, false);
        // Binding comes first because initToolbar reads mToolbar and the later steps use the list
        // and reset views.
        ButterKnife.bind(this, view);
        initToolbar();
        setHasOptionsMenu(true);

        // The presenter doubles as the row click listener, so a tapped row reaches it as
        // onFilterSelected.
        adapter = new BaseFilterSelectionListAdapter(getPresenter());
        mRecyclerView.setAdapter(adapter);

        ViewUtils.addDividerDecoration(mRecyclerView,
            true, 0, R.drawable.shape_line_separator_with_16dp_from_the_left);

        ViewUtils.disableChangeAnimations(mRecyclerView);
        // Asks the presenter to clear the filters; whether the tap is possible depends on the last
        // setResetEnabled call.
        mResetTextView.setOnClickListener(this::onResetClicked);

        // Attached last, after the adapter exists, so any view call the presenter makes while
        // attaching can update rows.
        getPresenter().attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches before the superclass tears the view down, so the presenter stops calling into
        // views that are going away.
        getPresenter().detachView();
        super.onDestroyView();
    }

    @Override
    protected int getMenuResource() {
        return R.menu.filter_selection_menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The done action resets filter state through the presenter and consumes the event; any
        // other item goes to the superclass.
        if (itemId == R.id.menu_filter_done) {
            getPresenter().resetFilterState();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showFieldFilter() {
        if (getFragment(SearchFragment.class) == null) {
            addFragmentToContainer(R.id.filters_details_container,
                new SearchFragment());
        }
    }

    @Override
    public void showAssigneeFilter() {
        if (getFragment(AssigneeViewPagerFragment.class) == null) {
            addFragmentToContainer(R.id.filters_details_container,
                AssigneeViewPagerFragment.newInstance(AssigneeViewPagerFragment
                    .AssigneePickerMode.FILTER_BY_ASSIGNEE));
        }
    }

    @Override
    public void showStatusFilter() {
        if (getFragment(PrefixFilterFragment.class) == null) {
            addFragmentToContainer(R.id.filters_details_container,
                new PrefixFilterFragment());
        }
    }

    @Override
    public void setFilterValue(FilterType filterType, String value) {
        // Sets the value text for one type; as with setItems, a full refresh follows because
        // putValue does not notify.
        adapter.putValue(filterType, value);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        // Logs a fixed message and shows the error details as a toast.
        Timber.e("Error in filter list");
        ErrorReporter.showErrorToast(getContext(), errorInfo);
    }

    @Override
    public void onValueOne(double value) {

    }

    @Override
    public void onValueTwo(double value) {

    }

    @Override
    public void onValueThree(double value) {

    }

    @Override
    public void onValueFour(double value) {

    }

    @Override
    public void onValueFive(double value) {

    }

}
