package com.evrinex.bim.docs.ui.base.twopanel;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.appstate.ViewMode;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.util.AppUtils;
import rx.Observable;
import timber.log.Timber;

/**
 * Drives a {@link TwoPanelView} from the selection held by a {@link TwoPanelStore}.
 */
public abstract class TwoPanelPresenter<T, M extends SelectionState, P extends ViewMode>
        extends BasePresenter<TwoPanelView> implements BackPressHandler {

    protected final TwoPanelStore<T, M, P> store;
    private final FalseBooleanSetting modalVisibility;
    // Id of the last handled selection, used to decide whether the details must be recreated
    private String selectedId;
    private boolean pinned;
    private TopModalType topModal;

    public TwoPanelPresenter(final TwoPanelStore<T, M, P> store,
                             FalseBooleanSetting modalVisibility) {
        this.store = store;
        this.modalVisibility = modalVisibility;
    }

    /**
     * Listens for the current selection and shows or removes the details panel.
     *
     * @param selection the current selection
     */
    private void onSelectionChanged(M selection) {
        // Pinned is recorded before the attach check so that handleBackPress sees it even while
        // the view is detached.
        pinned = selection.isPinned();
        if (isViewAttached()) {
            // The details only animate when the selection is not pinned and the screen is not
            // read-only.
            final boolean detailsVisible = !pinned && !isReadOnly();
            if (!selection.hasItem()) {
                getView().setDetailsVisible(detailsVisible);
            } else if (RobotPointController.isReady) {
                Timber.d("Point selected in line offsets, avoid details panel");
            } else {
                // The details are recreated only when the id differs from the last one handled;
                // the first selection, with selectedId still null, always refreshes.
                boolean refresh = selectedId == null || !selectedId.equals(selection.getSelectedId());
                getView().showItemDetails(detailsVisible,
                        !pinned,
                        selection.getSelectedId(),
                        refresh);
            }
        }
        // The id is saved even when the view is detached, so a later selection is compared with
        // the last selection received, not the last one shown.
        selectedId = selection.getSelectedId();
    }

    /**
     * Updates the visibility of the create button
     *
     * @param values the current selection and the visibility stream value
     */
    private void onCreateEnabledChanged(Pair<M, Boolean> values) {
        SelectionState selection = values.first;
        Boolean visible = values.second;
        if (isViewAttached()) {
            // The create button needs the stream value to be true and either read-only mode or no
            // selected item.
            getView().setCreateIssueEnabled(visible && (isReadOnly() || !selection.hasItem()));
        }
    }

    /**
     * Attaches the view and starts observing the store
     *
     * @param view the view being attached
     */
    public void attach(TwoPanelView view) {
        attachView(view);
        // The current selection is applied at once, and skip(1) in the subscription below keeps it
        // from being handled a second time.
        onSelectionChanged(store.getSelectionStream().toBlocking().first());
        addSubscription(
                store.getSelectionStream()
                        .distinctUntilChanged()
                        .skip(1)
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(this::onSelectionChanged)
        );
        addSubscription(
                Observable.combineLatest(store.getSelectionStream(), getVisibilityStream().distinctUntilChanged(), Pair::new)
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(this::onCreateEnabledChanged)
        );
    }

    /**
     * Outside read-only mode, if there is an item selected, clears the selection.
     * The back press is then consumed unless the selection was pinned.
     *
     * @param backPressed if the back press is forwarded
     */
    @Override
    public boolean handleBackPress(boolean backPressed) {
        // isSelectionPinned here means an item is selected; the press is consumed only when the
        // selection was not pinned.
        if (!isReadOnly() && store.isSelectionPinned()) {
            store.clearSelection();
            return !pinned;
        }
        return false;
    }

    /**
     * Whether the items can only be viewed.
     */
    protected abstract boolean isReadOnly();

    /**
     * Optionally, override this method to handle the creation request event
     * of the view.
     */
    protected void onCreateRequested() {
    }

    /**
     * Visibility stream combined with the selection to decide whether the create button is shown.
     */
    protected abstract Observable<Boolean> getVisibilityStream();

    /**
     * Show a top modal, hiding the one shown before if it differs.
     *
     * @param modal the modal to show
     */
    protected void setTopModal(TopModalType modal) {
        // A different modal that is already shown is hidden first, so two modals are never shown
        // together.
        if (topModal != null && topModal != modal) {
            getView().hideTopModal(topModal);
        }
        topModal = modal;
        if (modal != null) {
            getView().showTopModal(modal);
            modalVisibility.set(Boolean.TRUE);
        } else {
            Timber.e("Reached unpredicted code, attempting to display null modal screen, " +
                    "did you forget to reset a state?");
        }
    }

    /**
     * Dismiss the given modal if it is the one shown
     *
     * @param modal the desired top modal to dismiss
     */
    protected void dismissTopModal(TopModalType modal) {
        // This is called on the argument, so a null modal throws, while a null topModal simply
        // does nothing.
        if (modal.equals(topModal)) {
            getView().hideTopModal(modal);
            modalVisibility.set(Boolean.FALSE);
            topModal = null;
        }
    }
}
