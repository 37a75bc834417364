/*
 * Shared presenter for daily log widget screens, started by attachWidgetView. That call attaches
 * the view, formats the first emitted date, and combines the widget stream with the offline flag,
 * a loaded flag and a daily log summary into a Tuple that subclasses receive in bindWidget.
 * Subclasses also supply the widget type and the discard and retry observables, which this class
 * runs on the IO/main transformer and logs. The DailyLogFilter taken from the summary feeds
 * canEdit.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.base;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.dailylog.type.DailyLogWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogFilter;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.WidgetComparable;
import com.evrinex.bim.docs.sync.DailyLogWidgetManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.issue.presenter.DailyLogPresenter;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.Tuple;
import timber.log.Timber;

public abstract class WidgetPresenter<T extends WidgetView> extends BasePresenter<T> {

    private final DailyLogPresenter actionManager;
    private final AppNetworkMonitor networkStatus;
    private final AssigneeManager localCache;
    protected final DailyLogWidgetManager widgetRepository;
    private final DateFormatter formatter;
    protected final AppSettingsStore widgetState;
    /**
     * This handle and retryDisposable keep the latest request, so a repeated discard or retry
     * cancels the earlier one.
     */
    private rx.Subscription discardDisposable;
    private rx.Subscription retryDisposable;
    /**
     * This holds the last received filter, but only while permissions are enabled; otherwise it
     * keeps its previous value, initially null.
     */
    private DailyLogFilter dailyLog;

    public WidgetPresenter(
            DailyLogWidgetManager widgetRepository,
            DailyLogPresenter actionManager,
            AppNetworkMonitor networkStatus,
            AssigneeManager localCache,
            DateFormatter formatter,
            AppSettingsStore widgetState) {
        this.widgetRepository = widgetRepository;
        this.actionManager = actionManager;
        this.networkStatus = networkStatus;
        this.localCache = localCache;
        this.formatter = formatter;
        this.widgetState = widgetState;
    }

    protected abstract void bindWidget(
            WidgetComparable widget,
            boolean showNotSyncedMessage,
            boolean isActionButtonShowBack);

    protected abstract DailyLogWidgetType getWidgetType();

    protected abstract rx.Observable<Boolean> createDiscardObservable();

    protected abstract rx.Observable<Boolean> createRetryObservable();

    private void subscribeToDate() {
        addSubscription(actionManager.observeDate()
                        .first()
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(this::updateDateText)
        );
    }

    private void updateDateText(String date) {
        // Parses the raw date string, then reformats it in the EMD style before showing it.
        String updatedDate = formatter.formatDate(DateFormatter.DateFormatType.EMD, formatter.parseDate(date, true));
        if (isViewAttached()) {
            getView().setDateText(updatedDate);
        }
    }

    /**
     * The positions follow the combineLatest order: the offline flag arrives as
     * showNotSyncedMessage, and the loaded flag as isActionButtonShowBack.
     */
    private void onWidgetsLoaded(Tuple t) {
        WidgetComparable widget = (WidgetComparable) t.value1;
        boolean showNotSyncedMessage = (Boolean) t.value2;
        boolean isActionButtonShowBack = (Boolean) t.value3;
        DailyLogFilter dailyLog = (DailyLogFilter) t.value4;
        if (widgetState.isDailylogsPermissionsEnabled()) {
            this.dailyLog = dailyLog;
        }
        // Nothing is bound while the widget is null or no log is selected.
        if (widget != null && actionManager.getSelectedLog() != null) {
            if (isViewAttached()) {
                getView().setTitle(widget.getEntity().getWidgetType().getTitleResId());
                getView().updateSyncStatus(widget.getEntity().getDefaultSyncStatus(), showNotSyncedMessage);
            }
            bindWidget(widget, showNotSyncedMessage, isActionButtonShowBack);
        }
    }

    public boolean canEdit() {
        if (widgetState.isDailylogsPermissionsEnabled()) {
            // With permissions on, editing needs both the Edit filter and an editable log. A
            // dailyLog that is still null gives false.
            return this.dailyLog == DailyLogFilter.Edit && actionManager.getSelectedLog().isEditable();
        }
        return actionManager.getSelectedLog().isEditable();
    }

    private void loadWidgets() {
        // This distinctUntilChanged drops repeated widget emissions. The outer one compares whole
        // Tuples, so its effect depends on Tuple's equality.
        final rx.Observable<WidgetComparable> widget = actionManager.getDataStream().distinctUntilChanged();
        addSubscription(
                rx.Observable.combineLatest(
                        widget, networkStatus.observeOffline(), localCache.observeLoaded(),
                        widgetRepository.getDailyLogSummary(),
                        Tuple::new)
                        .distinctUntilChanged()
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(this::onWidgetsLoaded)
        );
    }

    public void attachWidgetView(T view) {
        // The view is attached before subscribing so that the first callbacks find it.
        super.attachView(view);
        subscribeToDate();
        loadWidgets();
    }

    private void onDiscardSuccess(Boolean ignored) {
        Timber.d("Discard %s widget actions success", getWidgetType());
    }

    private void onDiscardError(Throwable throwable) {
        Timber.e(throwable, "Discard %s widget actions failed", getWidgetType());
    }

    private void onRetrySuccess(Boolean ignored) {
        Timber.d("Retry %s widget actions success", getWidgetType());
    }

    private void onRetryError(Throwable throwable) {
        Timber.e(throwable, "Retry %s widget actions failed", getWidgetType());
    }

    public void discardWidgetActions() {
        Timber.d("Discarding %s widget actions", getWidgetType());
        // Any discard still running is cancelled first. Then first() takes a single result and
        // ends the subscription.
        AppUtils.unsubscribeQuietly(discardDisposable);
        addSubscription(discardDisposable = createDiscardObservable()
                .compose(AppUtils.getIoMainTransformer())
                .first()
                .subscribe(this::onDiscardSuccess, this::onDiscardError));
    }

    public void showSyncFailedIfNeeded() {
        // No dialog is shown when detached or offline.
        if (!isViewAttached() || networkStatus.isOffline()) {
            return;
        }
        getView().showSyncFailedDialog();
    }

    public void retryWidgetActions() {
        Timber.d("Retrying %s widget actions", getWidgetType());
        // This follows the same pattern as discard: cancel the previous retry, then take only its
        // first result.
        AppUtils.unsubscribeQuietly(retryDisposable);
        addSubscription(retryDisposable = createRetryObservable()
                .compose(AppUtils.getIoMainTransformer())
                .first()
                .subscribe(this::onRetrySuccess, this::onRetryError));
    }
}
