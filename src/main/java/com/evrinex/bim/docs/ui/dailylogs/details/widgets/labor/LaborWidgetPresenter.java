/*
 * Keeps the labor widget that the base presenter binds and turns view actions into repository
 * calls: adding a company's labor item through the company picker, changing worker or hour counts,
 * and deleting items. Each call runs through addSubscription with the io/main transformer, and its
 * result or failure is only logged, never passed to the view. The widget field is set only in
 * bindWidget, so the actions that read it depend on a bind having happened first.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor;

import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.dailylog.type.DailyLogWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.WidgetComparable;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidget;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.issue.presenter.DailyLogPresenter;
import com.evrinex.bim.docs.sync.DailyLogWidgetManager;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.base.WidgetPresenter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DateFormatter;

import timber.log.Timber;

/**
 * Presenter for the labor widget of a daily log: one item per company with its workers and
 * hours. A company is added through the company picker; edits are saved through the widget
 * repository, which stores them and queues their upload.
 */
public class LaborWidgetPresenter extends WidgetPresenter<LaborWidgetView> {

    /**
     * Taken from the enum ordinal, so reordering DailyLogWidgetType's constants changes this code.
     */
    private static final int COMPANY_REQUEST_CODE = DailyLogWidgetType.LABOR.ordinal();

    private final AssigneeDataStore companyStore;
    private LaborWidget widget;
    /**
     * The pick still waiting for a company. It is kept so a later click or a back press from the
     * picker can cancel it.
     */
    private rx.Subscription companySubscription;

    public LaborWidgetPresenter(DailyLogWidgetManager widgetRepository,
                                DailyLogPresenter dailyLogPresenter,
                                AppNetworkMonitor networkMonitor,
                                AssigneeManager cacheStore,
                                DateFormatter dateFormatter,
                                AppSettingsStore settingsStore,
                                AssigneeDataStore companyStore) {
        super(widgetRepository, dailyLogPresenter, networkMonitor, cacheStore, dateFormatter, settingsStore);
        this.companyStore = companyStore;
    }

    @Override
    protected void bindWidget(WidgetComparable widget, boolean showNotSyncedMessage, boolean isActionButtonShowBack) {
        // A widget of any other type is ignored, and the previously bound labor widget stays in
        // place.
        if (widget instanceof LaborWidget) {
            this.widget = (LaborWidget) widget;
            if (isViewAttached()) {
                getView().showSummary(this.widget, canEdit(), true);
            }
        }
    }

    @Override
    protected DailyLogWidgetType getWidgetType() {
        return DailyLogWidgetType.LABOR;
    }

    @Override
    protected rx.Observable<Boolean> createDiscardObservable() {
        // Like createRetryObservable below, this needs a bound widget.
        return widgetRepository.deleteWidget(widget.getEntity(), DailyLogWidgetType.LABOR,
                DatabaseHelper.FailureType.DAILY_LOG_LABOR_WIDGET);
    }

    @Override
    protected rx.Observable<Boolean> createRetryObservable() {
        return widgetRepository.hasPendingWidgetSync(widget.getEntity(), DatabaseHelper.FailureType.DAILY_LOG_LABOR_WIDGET);
    }

    /**
     * Opens the company picker; the company chosen there gets a new labor item.
     */
    public void onAddLaborClicked() {
        // Nothing happens before a labor widget is bound, when editing is not allowed, or when no
        // view is attached.
        if (widget == null || !canEdit() || !isViewAttached()) {
            return;
        }
        getView().hideKeyboard();
        // Cancels an earlier pick that is still waiting, so two clicks cannot add two items for
        // one choice. first() then takes a single company and completes; if the stream ends
        // without one, it signals an error that is only logged.
        AppUtils.unsubscribeQuietly(companySubscription);
        // The request goes out before the picker opens: the picker reads the request when it attaches.
        addSubscription(companySubscription = companyStore.request(COMPANY_REQUEST_CODE, null)
                .first()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onCompanySelected, e -> Timber.e(e, "Company selection failed")));
        getView().showCompanySelect();
    }

    private void onCompanySelected(AssigneeEntity company) {
        if (isViewAttached()) {
            getView().hideCompanySelect();
        }
        // The item is created under the bound widget's daily log id and widget id with the
        // company's oxygen id. The view is not told of the new item here.
        addSubscription(widgetRepository.addLaborItem(widget.getEntity().getDailyLogId(),
                widget.getEntity().getId(), company.getOxygenId())
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(item -> Timber.d("Labor item added for company %s", company.getId()),
                        e -> Timber.e(e, "Adding labor item failed")));
    }

    /**
     * Once the pick is cancelled, a later emission from the store adds no item.
     */
    public void onCompanySelectBackPressed() {
        AppUtils.unsubscribeQuietly(companySubscription);
        if (isViewAttached()) {
            getView().hideCompanySelect();
        }
    }

    /**
     * Hides the keyboard; the back press itself is left to the host.
     */
    public boolean onBackPressed() {
        if (isViewAttached()) {
            getView().hideKeyboard();
        }
        // Always returns false, so the host goes on to handle the press itself.
        return false;
    }

    public void updateWorkers(LaborWidgetItemEntity item, String workers) {
        // For example, " 12 " parses to 12 and is saved, "" parses to 0 and is saved, and "1.5"
        // gives null, so nothing is saved. Only the workers argument is set; the other update
        // arguments are passed as null.
        Integer value = parseCount(workers);
        if (value != null) {
            saveItem(widgetRepository.updateLaborItem(item, null, value, null, null));
        }
    }

    public void updateHours(LaborWidgetItemEntity item, String hours) {
        Integer value = parseCount(hours);
        if (value != null) {
            saveItem(widgetRepository.updateLaborItem(item, null, null, value, null));
        }
    }

    /**
     * Unlike the updates, a delete does not check canEdit here.
     */
    public void deleteItem(LaborWidgetItemEntity item) {
        addSubscription(widgetRepository.deleteLaborItem(item)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(deleted -> Timber.d("Labor item %s deleted", item.getId()),
                        e -> Timber.e(e, "Deleting labor item failed")));
    }

    /**
     * Shared by both count updates; the id logged is the one on the entity the repository returns.
     */
    private void saveItem(rx.Observable<LaborWidgetItemEntity> update) {
        addSubscription(update
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(saved -> Timber.d("Labor item %s updated", saved.getId()),
                        e -> Timber.e(e, "Updating labor item failed")));
    }

    /**
     * A count typed by the user; an empty field counts as zero and anything else unreadable is
     * ignored.
     */
    private static Integer parseCount(String text) {
        // A null text is treated like an empty field.
        String trimmed = text == null ? "" : text.trim();
        if (trimmed.isEmpty()) {
            return 0;
        }
        try {
            // Integer.valueOf accepts a sign, so "-3" is saved as -3. A number outside the int
            // range, such as "3000000000", throws and is ignored like any other unreadable text.
            return Integer.valueOf(trimmed);
        } catch (NumberFormatException e) {
            Timber.w("Not a count: %s", text);
            return null;
        }
    }
}
