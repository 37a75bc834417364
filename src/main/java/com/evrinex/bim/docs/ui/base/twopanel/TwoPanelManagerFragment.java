package com.evrinex.bim.docs.ui.base.twopanel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.AnimRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.appstate.ViewMode;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;
import timber.log.Timber;

/**
 * Base fragment hosting a list panel, a details panel and an optional top modal,
 * driven by a {@link TwoPanelPresenter}.
 */
public abstract class TwoPanelManagerFragment<T> extends ToolbarContainerFragment
        implements TwoPanelView, BackPressHandler {

    /**
     * Each binding is optional, so a layout may leave any of these views out; every use checks for
     * null or goes through the null-tolerant helpers.
     */
    @Nullable
    @BindView(R.id.item_details_empty_state)
    TextView mItemDetailsEmptyStateText;

    @Nullable
    @BindView(R.id.details_card_container)
    View mDetailsCardContainer;

    @Nullable
    @BindView(R.id.create_issue_button)
    View mCreateIssueButton;

    @Nullable
    @BindView(R.id.top_modal_container)
    View mTopModalContainer;

    @AnimRes
    protected abstract int getDetailsEnterAnim();

    @AnimRes
    protected abstract int getDetailsSwapAnim();

    public abstract TwoPanelPresenter<T, ? extends SelectionState, ? extends ViewMode> getPresenter();

    public abstract Fragment createDetailsFragment(boolean readOnly);

    public abstract Fragment createListFragment();

    @LayoutRes
    public abstract int getLayoutRes();

    /**
     * @return resource id for the empty state text
     */
    @StringRes
    protected abstract int getEmptyStateTextRes();

    /**
     * Adds the list fragment if it is not shown yet.
     */
    private void ensureListShown() {
        // Checked first so repeated calls from the details methods never stack a second list
        // fragment in the container.
        if (getFragmentById(R.id.list_container) == null) {
            addFragmentToContainer(R.id.list_container, createListFragment());
        }
    }

    /**
     * Setup the click listeners on various views.
     */
    private void setupClickListeners() {
        if (mTopModalContainer != null) {
            // An empty listener makes the modal container swallow taps so they do not reach the
            // panels underneath it.
            mTopModalContainer.setOnClickListener(v -> {
                // Consume clicks
            });
        }
        if (mCreateIssueButton != null) {
            mCreateIssueButton.setOnClickListener(this::onCreateIssueClicked);
        }
    }

    /**
     * When the user uses the fab to create an issue
     */
    private void onCreateIssueClicked(View v) {
        getPresenter().onCreateRequested();
    }

    /**
     * Lets the child fragments handle the back press, then the presenter.
     *
     * @param backPressed forwarded to the handlers
     */
    @Override
    public boolean handleBackPress(boolean backPressed) {
        // The top modal is handled if present, otherwise the details; then the presenter
        return (getFragmentById(R.id.top_modal_hook) != null
                ? AppUtils.handleChildFragmentById(this, R.id.top_modal_hook, backPressed)
                : AppUtils.handleChildFragmentById(this, R.id.details_container, backPressed))
                || getPresenter().handleBackPress(backPressed);
    }

    @Override
    public void hideTopModal(TopModalType modal) {
        // The container is hidden before the fragment goes, and removal is by class, so it only
        // removes a fragment of that modal's class.
        AppUtils.setInvisible(mTopModalContainer);
        removeFragmentByClass(modal.getFragmentClass());
    }

    /**
     * Removes the details fragment and hides the details card.
     *
     * @param animated will use an exit animation if set
     */
    @Override
    public void setDetailsVisible(boolean animated) {
        // The list is ensured here as well, so removing the details never leaves the screen
        // without its list panel.
        ensureListShown();
        if (animated) {
            removeFragmentWithExitAnimation(R.id.details_container, getDetailsSwapAnim());
        } else {
            removeFragmentById(R.id.details_container);
        }
        // The card is gone and not just invisible, so it takes up no layout space once the details
        // are removed.
        AppUtils.setGone(mDetailsCardContainer);
    }

    @Override
    public void setCreateIssueEnabled(boolean visible) {
        AppUtils.setVisibleOrGone(visible, mCreateIssueButton);
    }

    /**
     * Shows the details of the selected item.
     *
     * @param animate      will use an enter animation if set
     * @param viewOnly     passed to the created details fragment
     * @param fragmentTag  the tag for the details fragment based on the model id
     * @param forceRefresh force reinstantiation of the details fragment
     */
    @Override
    public void showItemDetails(final boolean animate,
                                final boolean viewOnly,
                                @NonNull String fragmentTag,
                                boolean forceRefresh) {
        ensureListShown();

        // An existing details fragment is kept unless a refresh is forced, which keeps its state
        // when the same item is selected again.
        if (forceRefresh || getFragmentById(R.id.details_container) == null) {
            if (animate) {
                addFragmentWithAnimation(R.id.details_container,
                        createDetailsFragment(viewOnly),
                        fragmentTag,
                        getDetailsEnterAnim());
            } else {
                addFragmentWithTag(R.id.details_container,
                        createDetailsFragment(viewOnly),
                        fragmentTag);
            }
        }

        // The card is shown even when no fragment is added, because the details fragment may
        // already be in place.
        AppUtils.setVisible(mDetailsCardContainer);
    }

    @Override
    public void onActionResult(ActionEventBus.ActionEvent event) {
        // Not implemented yet
        Timber.e("Missing implementation for action result: %s", event);
    }

    @Override
    public void showTopModal(@NonNull TopModalType modal) {
        AppUtils.setVisible(mTopModalContainer);

        // Only one modal fragment is added at a time; a second call leaves the existing fragment
        // in place.
        if (getFragmentById(R.id.top_modal_hook) == null) {
            addFragmentToContainer(R.id.top_modal_hook, modal.createFragment());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup parent,
                             @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to the parent, as the fragment manager adds
        // the returned view itself.
        View view = inflater.inflate(getLayoutRes(), parent, false);
        ButterKnife.bind(this, view);
        if (mItemDetailsEmptyStateText != null) {
            // This runs after binding, because the text view field is null until the bind call
            // fills it.
            mItemDetailsEmptyStateText.setText(getEmptyStateTextRes());
        }
        setupClickListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // The presenter is detached before super.onPause and attached after super.onResume, so it
        // only talks to the view while the view is resumed.
        getPresenter().detachView();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().attach(this);
    }

    @Override
    public void showError(ErrorInfo error) {
        Timber.e(error);
    }
}
