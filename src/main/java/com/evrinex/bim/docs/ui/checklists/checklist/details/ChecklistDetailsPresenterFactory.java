/*
 * Builds ChecklistDetailsPresenter instances from eleven providers, one for each constructor
 * argument. create wraps the providers in a factory. Each get call asks every provider for a value
 * and passes them to newInstance, which calls the presenter constructor in the same argument
 * order. A presenter is therefore created per get call, while whether its collaborators are shared
 * depends on what the providers return. The factory holds no other state.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details;

import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.sync.SyncCoordinator;
import com.evrinex.bim.docs.appstate.LbsSelectionScope;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.checklist.provider.ChecklistBooleanState;
import com.evrinex.bim.docs.issue.presenter.ChecklistPresenter;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModel;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;
import com.evrinex.bim.docs.util.DateFormatter;

import javax.inject.Provider;

/**
 * Implements javax.inject.Provider, so it can be handed to any code that asks for a Provider of
 * the presenter.
 */
public final class ChecklistDetailsPresenterFactory implements Provider<ChecklistDetailsPresenter> {
    private final Provider<SyncCoordinator> syncCoordinatorProvider;

    private final Provider<ChecklistPresenter> checklistPresenterProvider;

    private final Provider<LbsSelectionScope> lbsSelectionScopeProvider;

    private final Provider<DatePickerModel> datePickerProvider;

    private final Provider<AssigneeDataStore> assigneePickerProvider;

    private final Provider<AssigneeManager> assigneeManagerProvider;

    private final Provider<AppSettingsStore> appSettingsStoreProvider;

    private final Provider<ScreenListener> screenListenerProvider;

    private final Provider<DateFormatter> dateFormatterProvider;

    private final Provider<MarkupStateHolder> markupStateHolderProvider;

    private final Provider<ChecklistBooleanState> checklistBooleanStateProvider;

    /**
     * Stores the providers without calling them; nothing is resolved until get runs.
     */
    public ChecklistDetailsPresenterFactory(Provider<SyncCoordinator> syncCoordinatorProvider, Provider<ChecklistPresenter> checklistPresenterProvider, Provider<LbsSelectionScope> lbsSelectionScopeProvider, Provider<DatePickerModel> datePickerProvider, Provider<AssigneeDataStore> assigneePickerProvider, Provider<AssigneeManager> assigneeManagerProvider, Provider<AppSettingsStore> appSettingsStoreProvider, Provider<ScreenListener> screenListenerProvider, Provider<DateFormatter> dateFormatterProvider, Provider<MarkupStateHolder> markupStateHolderProvider, Provider<ChecklistBooleanState> checklistBooleanStateProvider) {
        this.syncCoordinatorProvider = syncCoordinatorProvider;
        this.checklistPresenterProvider = checklistPresenterProvider;
        this.lbsSelectionScopeProvider = lbsSelectionScopeProvider;
        this.datePickerProvider = datePickerProvider;
        this.assigneePickerProvider = assigneePickerProvider;
        this.assigneeManagerProvider = assigneeManagerProvider;
        this.appSettingsStoreProvider = appSettingsStoreProvider;
        this.screenListenerProvider = screenListenerProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.markupStateHolderProvider = markupStateHolderProvider;
        this.checklistBooleanStateProvider = checklistBooleanStateProvider;
    }

    @Override
    public ChecklistDetailsPresenter get() {
        // Calls get on all eleven providers on each invocation, in constructor order from
        // SyncCoordinator to ChecklistBooleanState, and builds a new presenter from the results.
        return newInstance(syncCoordinatorProvider.get(), checklistPresenterProvider.get(), lbsSelectionScopeProvider.get(), datePickerProvider.get(), assigneePickerProvider.get(), assigneeManagerProvider.get(), appSettingsStoreProvider.get(), screenListenerProvider.get(), dateFormatterProvider.get(), markupStateHolderProvider.get(), checklistBooleanStateProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor; the provider argument order matches the
     * fields and newInstance.
     */
    public static ChecklistDetailsPresenterFactory create(Provider<SyncCoordinator> syncCoordinatorProvider, Provider<ChecklistPresenter> checklistPresenterProvider, Provider<LbsSelectionScope> lbsSelectionScopeProvider, Provider<DatePickerModel> datePickerProvider, Provider<AssigneeDataStore> assigneePickerProvider, Provider<AssigneeManager> assigneeManagerProvider, Provider<AppSettingsStore> appSettingsStoreProvider, Provider<ScreenListener> screenListenerProvider, Provider<DateFormatter> dateFormatterProvider, Provider<MarkupStateHolder> markupStateHolderProvider, Provider<ChecklistBooleanState> checklistBooleanStateProvider) {
        return new ChecklistDetailsPresenterFactory(syncCoordinatorProvider, checklistPresenterProvider, lbsSelectionScopeProvider, datePickerProvider, assigneePickerProvider, assigneeManagerProvider, appSettingsStoreProvider, screenListenerProvider, dateFormatterProvider, markupStateHolderProvider, checklistBooleanStateProvider);
    }

    /**
     * Builds a presenter directly from resolved dependencies, bypassing the providers. The
     * parameter order follows the presenter constructor, so swapping two arguments of the same
     * type would go unnoticed by the compiler.
     */
    public static ChecklistDetailsPresenter newInstance(SyncCoordinator syncCoordinator, ChecklistPresenter checklistPresenter, LbsSelectionScope lbsSelectionScope, DatePickerModel datePicker, AssigneeDataStore assigneePicker, AssigneeManager assigneeManager, AppSettingsStore appSettingsStore, ScreenListener screenListener, DateFormatter dateFormatter, MarkupStateHolder markupStateHolder, ChecklistBooleanState checklistBooleanState) {
        return new ChecklistDetailsPresenter(syncCoordinator, checklistPresenter, lbsSelectionScope, datePicker, assigneePicker, assigneeManager, appSettingsStore, screenListener, dateFormatter, markupStateHolder, checklistBooleanState);
    }
}
