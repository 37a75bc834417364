/*
 * Displays the labor widget: totals for companies, workers and hours above a list of per-company
 * rows. Row edits, deletions, the add button and back presses are forwarded to
 * LaborWidgetPresenter. Through the LaborWidgetView methods the screen can be redrawn with
 * showSummary, or covered with a company picker with showCompanySelect. The presenter is injected
 * in onCreate, before onCreateView builds the adapter and wires the clicks that call it.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidget;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.common.SmoothScrollRecyclerView;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.base.BaseWidgetFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.base.WidgetPresenter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

public class LaborWidgetFragment extends BaseWidgetFragment implements LaborWidgetView, LaborWidgetItemListAdapter.ItemActionListener, BackPressHandler {

    @BindView(R.id.company_title)
    TextView mCompanyTitle;
    @BindView(R.id.companies_count)
    TextView mCompaniesCount;
    @BindView(R.id.workers_count)
    TextView mWorkersCount;
    @BindView(R.id.hours_count)
    TextView mHoursCount;
    @BindView(R.id.items_recycler_view)
    SmoothScrollRecyclerView mRecyclerView;
    @BindView(R.id.no_labor_message)
    View mNoLaborMessage;
    @BindView(R.id.add_labor_button)
    View mAddLaborButton;


    /**
     * Package-private so LaborWidgetFragmentInjector can assign it; it stays null until the
     * injection in onCreate runs.
     */
    LaborWidgetPresenter presenter;

    /**
     * Created in onCreateView, so showSummary and hideKeyboard depend on the view having been
     * created first.
     */
    private LaborWidgetItemListAdapter adapter;

    public static LaborWidgetFragment newInstance(boolean showBack) {
        LaborWidgetFragment fragment = new LaborWidgetFragment();
        withShowBackButton(fragment, showBack);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.daily_logs_labor_widget_details;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound from the root the base class returns. Every bound field is null until
        // this bind runs, so the adapter and button wiring must come after it.
        View baseView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, baseView);

        adapter = new LaborWidgetItemListAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);

        // A click on the add button reaches presenter.onAddLaborClicked through
        // onSyncFailedClicked.
        mAddLaborButton.setOnClickListener(this::onSyncFailedClicked);

        return baseView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so the presenter is set before any listener wired
        // there can fire.
        getActivityComponent().injectLaborWidgetFragment(this);
    }

    @Override
    public boolean handleBackPress(boolean hasUnsyncedDependency) {
        if (getFragment(CompanySelectFragment.class) != null) {
            presenter.onCompanySelectBackPressed();
            return true;
        }
        return presenter.onBackPressed();
    }

    @NonNull
    @Override
    public WidgetPresenter getPresenter() {
        return presenter;
    }

    @Override
    public boolean onWorkersEdited(LaborWidgetItemEntity entity, String workers) {
        presenter.updateWorkers(entity, workers);
        return true;
    }

    @Override
    public boolean onHoursEdited(LaborWidgetItemEntity entity, String hours) {
        presenter.updateHours(entity, hours);
        return true;
    }

    @Override
    public void onDeleteItem(LaborWidgetItemEntity entity) {
        presenter.deleteItem(entity);
    }

    @Override
    public void showCompanySelect() {
        // The check stops repeated calls from stacking a second picker in
        // company_select_container.
        if (getFragment(CompanySelectFragment.class) == null) {
            addFragmentToContainer(R.id.company_select_container, new CompanySelectFragment());
        }
    }

    @Override
    public void hideCompanySelect() {
        removeFragmentById(R.id.company_select_container);
    }

    @Override
    public void showSummary(LaborWidget widget, boolean editable, boolean resolveAssignee) {
        int companies = widget.getCompaniesCount();
        mCompanyTitle.setText(getResources().getQuantityText(R.plurals.labor_company_title, companies));
        mCompaniesCount.setText(String.valueOf(companies));
        mWorkersCount.setText(String.valueOf(widget.getWorkersCount()));
        mHoursCount.setText(String.valueOf(widget.getHoursCount()));
        adapter.setItems(widget.getItems(), editable, resolveAssignee);
        AppUtils.setVisibleOrGone(editable, mAddLaborButton);
        AppUtils.setVisibleOrGone(widget.getItems().isEmpty(), mNoLaborMessage);
    }

    @Override
    public void hideKeyboard() {
        // Delegates to the adapter, which hides the keyboard only while its notEditing flag is
        // set.
        adapter.hideKeyboardIfNotEditing(getActivity());
    }

    private void onSyncFailedClicked(View view) {
        presenter.onAddLaborClicked();
    }
}
