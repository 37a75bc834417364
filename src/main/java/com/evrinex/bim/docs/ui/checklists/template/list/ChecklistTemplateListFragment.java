/*
 * Screen that lists checklist templates and has a child container for template details.
 * onCreateView binds the views and receives the presenter by injection. It then builds the adapter
 * with the presenter as the tap listener and finally attaches itself as the presenter's view. From
 * then on the presenter drives the screen through the ChecklistTemplateListView calls: the list,
 * the progress and empty-state views, and the details fragment. The "modal" flag read from the
 * arguments is passed to every details fragment created.
 */
package com.evrinex.bim.docs.ui.checklists.template.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateEntity;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment;
import com.evrinex.bim.docs.ui.checklists.template.details.ChecklistTemplateDetailsFragment;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ChangeEvents;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;

public class ChecklistTemplateListFragment extends BaseRefreshableFragment
        implements ChecklistTemplateListView, BackPressHandler {
    /**
     * Package-visible so the injector can assign it. It stays null until
     * injectChecklistTemplateListFragment runs in onCreateView.
     */
    ChecklistTemplateListPresenter presenter;
    /**
     * Stays false when the fragment has no arguments.
     */
    private boolean modal;
    private ChecklistTemplateListAdapter adapter;

    @BindView(R.id.refresh_view) View mProgressBar;
    @BindView(R.id.empty_state_view) View mEmptyState;
    @BindView(androidx.legacy.preference.R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.toolbar) Toolbar mToolbar;

    /**
     * Creates a new instance of {@link ChecklistTemplateListFragment}
     *
     * @return a ChecklistTemplateListFragment instance.
     */
    public static ChecklistTemplateListFragment newInstance(boolean modal) {
        Bundle args = new Bundle();
        // onCreate reads this back under the same "modal" key. Fragment arguments are kept when
        // the fragment is recreated, so the flag survives.
        args.putBoolean("modal", modal);
        ChecklistTemplateListFragment fragment = new ChecklistTemplateListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setProgressVisible(boolean visible) {
        AppUtils.setVisibleOrGone(visible, mProgressBar);
    }

    @Override
    public boolean handleBackPress(boolean userAction) {
        // Short-circuits: the presenter is asked only if the child in the details container did
        // not consume the press. The presenter itself consumes it only while a template is
        // selected.
        return AppUtils.handleChildFragmentById(this, R.id.template_details_container, userAction)
                || getPresenter().handleBackPress(userAction);
    }

    @Override
    public void showTemplates(List<ChecklistTemplateEntity> templates) {
        adapter.updateTemplates(templates);
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.choose_template);
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void showTemplateDetails() {
        // Each call adds a new details fragment to the container, carrying the modal flag.
        addFragmentToContainer(R.id.template_details_container,  ChecklistTemplateDetailsFragment.newInstance(modal));
    }

    @Override
    public void setEmptyStateVisible(boolean visible) {
        AppUtils.setVisibleOrGone(visible, mEmptyState);
    }

    @Override
    public void hideTemplateDetails() {
        removeFragmentById(R.id.template_details_container);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            modal = arguments.getBoolean("modal", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // Must run before the adapter is built, because the adapter takes the presenter as its
        // listener.
        getActivityComponent().injectChecklistTemplateListFragment(this);
        initToolbar();

        // The presenter implements OnTemplateClickListener, so row taps go straight to its
        // onTemplateSelected.
        adapter = new ChecklistTemplateListAdapter(presenter);
        mRecyclerView.setAdapter(adapter);

        ViewUtils.addDefaultDividers(mRecyclerView);
        ViewUtils.disableChangeAnimations(mRecyclerView);

        // This is the last step because attaching starts subscriptions that call back into
        // showTemplates and the visibility setters. The bound views and the adapter must exist by
        // then.
        getPresenter().attachView(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches before the views are released, so no presenter callback reaches views that are
        // being torn down.
        getPresenter().detachView();
        super.onDestroyView();
    }

    @Override
    protected ChecklistTemplateListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showError(ErrorInfo error) {
        ErrorReporter.showErrorToast(getContext(), error);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.checklist_template_list_fragment;
    }
}
