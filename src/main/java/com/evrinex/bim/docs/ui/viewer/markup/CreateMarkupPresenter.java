/*
 * Drives the markup screen from shared state streams. attach subscribes to the flow state, the
 * save-enabled flag, the active style tool, the undo/redo pair and the keyboard status, and each
 * subscription updates the attached CreateMarkupView. Saving is a state walk in MarkupStateHolder:
 * done sets SAVING, which shows the progress dialog; on SAVED_BY_LMV the markup is created or
 * queued as an edit through MarkupRepository, depending on the MarkupSessionState, and the result
 * moves to SAVED_TO_QUEUE or SAVE_FAILED. Discarding and detaching reset all three shared states,
 * and undo and redo are published on MarkupActionSubject.
 */
package com.evrinex.bim.docs.ui.viewer.markup;

import timber.log.Timber;
import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.sync.MarkupRepository;
import com.evrinex.bim.docs.sync.MarkupSessionState;
import com.evrinex.bim.docs.sync.MarkupStateHolder;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.ui.base.keyboard.EntityStatus;
import com.evrinex.bim.docs.ui.base.keyboard.StatusPresenter;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.concurrent.TimeUnit;

public class CreateMarkupPresenter extends BasePresenter<CreateMarkupView> implements BackPressHandler {

    private final MarkupRepository mMarkupDataManager;
    private final ScreenListener mAnalyticsManager;
    private final MarkupState mViewerMarkupState;
    /**
     * Holds the flow state stream that drives every save step; this presenter both writes states
     * to it and reacts to what it emits.
     */
    private final MarkupStateHolder mCreateMarkupFlowManager;
    /**
     * Its isInitialized flag chooses editing an existing markup over creating a new one, and its
     * request id is sent with edits.
     */
    private final MarkupSessionState mEditMarkupFlowManager;
    private final MarkupActionSubject mMarkupActionSubject;
    private final StatusPresenter mKeyboardManager;

    public CreateMarkupPresenter(MarkupRepository markupDataManager,
            MarkupState viewerMarkupState,
            MarkupStateHolder createMarkupFlowManager,
            MarkupSessionState editMarkupFlowManager,
            ScreenListener analyticsManager,
            MarkupActionSubject markupActionSubject,
            StatusPresenter keyboardManager) {

        mMarkupDataManager = markupDataManager;
        mViewerMarkupState = viewerMarkupState;
        mCreateMarkupFlowManager = createMarkupFlowManager;
        mEditMarkupFlowManager = editMarkupFlowManager;
        mAnalyticsManager = analyticsManager;
        mMarkupActionSubject = markupActionSubject;
        mKeyboardManager = keyboardManager;
    }

    /**
     * On any emitted value the flow moves to SAVED_TO_QUEUE. Errors are logged and move the flow
     * to SAVE_FAILED.
     */
    private void createMarkup(@NonNull MarkupEntity markupEntity) {
        addSubscription(mMarkupDataManager.createMarkupAndQueue(markupEntity)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(
                        this::onMarkupCreated,
                        throwable -> {
                            Timber.e(throwable, "Markup create failed");
                            mCreateMarkupFlowManager.setState(MarkupStateHolder.MarkupState.SAVE_FAILED);
                        }));
    }

    /**
     * Queues an edit of an existing markup, tagged with the MarkupSessionState request id; like
     * createMarkup, success moves to SAVED_TO_QUEUE and failure is logged and moves to
     * SAVE_FAILED.
     */
    private void updateMarkup(MarkupEntity entity) {
        String itemVersionId = mEditMarkupFlowManager.getRequestId();
        addSubscription(mMarkupDataManager.queueEdit(entity, itemVersionId)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(
                        this::onMarkupUpdated,
                        throwable -> {
                            Timber.e(throwable, "Markup update failed");
                            mCreateMarkupFlowManager.setState(MarkupStateHolder.MarkupState.SAVE_FAILED);
                        }));
    }

    /**
     * Resets first, then publishes FINISHED, which onFlowStateChanged answers with another reset
     * when it is delivered to an attached view.
     */
    private void closeMarkup() {
        resetFlows();
        mCreateMarkupFlowManager.setState(MarkupStateHolder.MarkupState.FINISHED);
    }

    private void onFlowStateChanged(MarkupStateHolder.MarkupState state) {
        boolean markupSessionStarted = mEditMarkupFlowManager.isInitialized();
        // States arriving while no view is attached are dropped, SAVED_BY_LMV included, so no
        // create or edit is started then.
        if (!isViewAttached()) {
            return;
        }
        switch (state) {
            case SAVING:
                getView().showSaveDialog();
                break;
            // Example: with an initialized session the entity goes to queueEdit; with no session
            // it goes to createMarkupAndQueue. Either path ends in SAVED_TO_QUEUE or SAVE_FAILED.
            case SAVED_BY_LMV:
                if (markupSessionStarted) {
                    updateMarkup(mCreateMarkupFlowManager.markupEntity());
                } else {
                    createMarkup(mCreateMarkupFlowManager.markupEntity());
                }
                break;
            case SAVED_TO_QUEUE:
                getView().dismissSaveDialog();
                break;
            case SAVE_FAILED:
                // The progress dialog is removed before the failure dialog is shown, so the two do
                // not appear together.
                getView().dismissSaveDialog();
                getView().showSaveFailedDialog();
                break;
            // Clears the flow state however FINISHED was reached, not only through closeMarkup.
            case FINISHED:
                resetFlows();
                break;
            default:
                break;
        }
    }

    private void updateStatusSpinner() {
        final boolean markupSessionStarted = mEditMarkupFlowManager.isInitialized();
        // The spinner shows only while MarkupSessionState is not initialized; this is read once
        // from attach, and later changes to the flag are not observed.
        getView().setStatusSpinnerVisible(!markupSessionStarted);
    }

    /**
     * The Boolean from the repository is ignored; any emitted value counts as queued.
     */
    private void onMarkupCreated(Boolean success) {
        Timber.d("Markup created.");
        mCreateMarkupFlowManager.setState(MarkupStateHolder.MarkupState.SAVED_TO_QUEUE);
    }

    private void onMarkupUpdated(Boolean success) {
        Timber.d("Markup updated.");
        mCreateMarkupFlowManager.setState(MarkupStateHolder.MarkupState.SAVED_TO_QUEUE);
    }

    private void onSaveEnabledChanged(Boolean saveEnabled) {
        Timber.d("Markup saving %s", saveEnabled ? "enabled" : "disabled");
        if (isViewAttached()) {
            getView().setDoneEnabled(saveEnabled);
        }
    }

    private void onViewerPanelStateChanged(EntityStatus entityStatus) {
        if (isViewAttached()) {
            // The bottom bar shows only when the status is CLOSED; any other status hides it.
            getView().setBottomBarVisible(entityStatus == EntityStatus.CLOSED);
        }
    }

    /**
     * Maps the active tool to one style panel; NONE hides all three, and an unknown tool is only
     * logged.
     */
    private void onSubMenuChanged(MarkupState.ActiveTool activeTool) {
        if (isViewAttached()) {
            switch (activeTool) {
                case NONE:
                    getView().hideStyleMenus();
                    break;
                case FILL:
                    getView().showFillStyleMenu();
                    break;
                case TEXT:
                    getView().showTextStyleMenu();
                    break;
                case LINE:
                    getView().showLineStyleMenu();
                    break;
                default:
                    Timber.e("Missing implementation for unknown sub menu %s", activeTool);
                    break;
            }
        }
    }

    /**
     * Raw Pair from combineLatest: first is the latest readyStream value and becomes canUndo,
     * second is the latest errorStream value and becomes canRedo; both must be Booleans for the
     * casts to unbox.
     */
    private void onUndoRedoChanged(Pair undoRedo) {
        boolean canUndo = (boolean) undoRedo.first;
        boolean canRedo = (boolean) undoRedo.second;
        if (isViewAttached()) {
            getView().setUndoRedoEnabled(canUndo, canRedo);
        }
    }

    private void subscribeFlowState() {
        addSubscription(mCreateMarkupFlowManager.stateStream()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onFlowStateChanged));
    }

    /**
     * Example: values at 0 ms and 50 ms followed by silence yield one update, the 50 ms value, at
     * about 150 ms, because a value is passed on only after 100 ms with nothing newer.
     */
    private void subscribeSaveEnabled() {
        addSubscription(mCreateMarkupFlowManager.savingStream()
                // ignore saving state changes that occur too frequently
                .debounce(100, TimeUnit.MILLISECONDS)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onSaveEnabledChanged));
    }

    private void subscribeKeyboardState() {
        // distinctUntilChanged keeps repeated equal statuses from toggling the bottom bar again.
        addSubscription(mKeyboardManager.asObservable()
                .distinctUntilChanged()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onViewerPanelStateChanged));
    }

    private void subscribeSubMenu() {
        addSubscription(mViewerMarkupState.observeActiveTool()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onSubMenuChanged));
    }

    private void subscribeUndoRedo() {
        // combineLatest emits only after both streams have emitted once, then on each change of
        // either; the last distinctUntilChanged compares Pairs by value, so a repeated (true,
        // false) reaches the view once.
        addSubscription(rx.Observable.combineLatest(
                mCreateMarkupFlowManager.readyStream().distinctUntilChanged(),
                mCreateMarkupFlowManager.errorStream().distinctUntilChanged(),
                Pair::new)
                .distinctUntilChanged()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onUndoRedoChanged));
    }

    private void resetFlows() {
        // Clears the three shared states used by this screen together; every close path, through
        // closeMarkup, reaches here.
        mCreateMarkupFlowManager.clear();
        mEditMarkupFlowManager.reset();
        mViewerMarkupState.reset();
    }

    @Override
    public void detachView() {
        // Closing runs on every detach, so destroying the view also discards any unsaved markup
        // and publishes FINISHED before the base detach.
        closeMarkup();
        super.detachView();
    }

    @Override
    public boolean handleBackPress(boolean isMenuOrBackButton) {
        // Reads the current state by blocking the calling thread until the state stream emits its
        // first item.
        MarkupStateHolder.MarkupState state = mCreateMarkupFlowManager.stateStream().toBlocking().first();
        // an unsaved markup in progress needs confirmation before it is discarded
        if (isViewAttached() && state == MarkupStateHolder.MarkupState.IN_PROGRESS) {
            getView().showDiscardDialog(isMenuOrBackButton);
        } else {
            discardAndClose(isMenuOrBackButton);
        }
        // Always true: the press is consumed whether the dialog is shown or the markup is closed.
        return true;
    }

    public void attach(CreateMarkupView view) {
        super.attachView(view);

        subscribeFlowState();
        // Only a READY flow is moved to STARTED; reattaching with the flow in any other state
        // keeps it. The flow subscription above is already in place, so this change is observed.
        if (mCreateMarkupFlowManager.stateStream().toBlocking().first()
                == MarkupStateHolder.MarkupState.READY) {
            mCreateMarkupFlowManager.setState(MarkupStateHolder.MarkupState.STARTED);
        }
        subscribeSaveEnabled();
        subscribeSubMenu();
        subscribeUndoRedo();
        updateStatusSpinner();
        subscribeKeyboardState();
    }

    public void discardAndClose(boolean isMenuOrBackButton) {
        // Passes the flag to ScreenListener.setLoading before the flows are reset.
        mAnalyticsManager.setLoading(isMenuOrBackButton);
        closeMarkup();
    }

    public void onDoneClicked() {
        Timber.d("onDoneClicked: ");
        requestSave();
    }

    public void requestSave() {
        // Saving is only a state change; the state subscription shows the dialog and later starts
        // the repository call.
        mCreateMarkupFlowManager.setState(MarkupStateHolder.MarkupState.SAVING);
    }

    public void onRedoClicked() {
        Timber.d("onRedoClicked: ");
        // Undo and redo only publish an action; the buttons' enabled state comes from
        // subscribeUndoRedo, not from here.
        mMarkupActionSubject.emit(MarkupActionSubject.MarkupAction.Redo);
    }

    public void onUndoClicked() {
        Timber.d("onUndoClicked: ");
        mMarkupActionSubject.emit(MarkupActionSubject.MarkupAction.Undo);
    }
}
