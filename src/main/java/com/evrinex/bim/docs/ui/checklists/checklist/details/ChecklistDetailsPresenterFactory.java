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
 * Provider-backed factory: each get call builds a new presenter from fresh provider values.
 */
public final class ChecklistDetailsPresenterFactory implements Provider<ChecklistDetailsPresenter> {
    private final Provider<SyncCoordinator> checklistRepositoryProvider;

    private final Provider<ChecklistPresenter> actionTrackerProvider;

    private final Provider<LbsSelectionScope> actionRepositoryProvider;

    private final Provider<DatePickerModel> datePickerProvider;

    private final Provider<AssigneeDataStore> assigneePickerProvider;

    private final Provider<AssigneeManager> assigneeMapperProvider;

    private final Provider<AppSettingsStore> photoStoreProvider;

    private final Provider<ScreenListener> photoNavigatorProvider;

    private final Provider<DateFormatter> dateFormatterProvider;

    private final Provider<MarkupStateHolder> imageMarkupHelperProvider;

    private final Provider<ChecklistBooleanState> featureFlagsProvider;

    public ChecklistDetailsPresenterFactory(Provider<SyncCoordinator> checklistRepositoryProvider, Provider<ChecklistPresenter> actionTrackerProvider, Provider<LbsSelectionScope> actionRepositoryProvider, Provider<DatePickerModel> datePickerProvider, Provider<AssigneeDataStore> assigneePickerProvider, Provider<AssigneeManager> assigneeMapperProvider, Provider<AppSettingsStore> photoStoreProvider, Provider<ScreenListener> photoNavigatorProvider, Provider<DateFormatter> dateFormatterProvider, Provider<MarkupStateHolder> imageMarkupHelperProvider, Provider<ChecklistBooleanState> featureFlagsProvider) {
        this.checklistRepositoryProvider = checklistRepositoryProvider;
        this.actionTrackerProvider = actionTrackerProvider;
        this.actionRepositoryProvider = actionRepositoryProvider;
        this.datePickerProvider = datePickerProvider;
        this.assigneePickerProvider = assigneePickerProvider;
        this.assigneeMapperProvider = assigneeMapperProvider;
        this.photoStoreProvider = photoStoreProvider;
        this.photoNavigatorProvider = photoNavigatorProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.imageMarkupHelperProvider = imageMarkupHelperProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    @Override
    public ChecklistDetailsPresenter get() {
        // Every dependency is fetched from its provider on each call, so scoping is left to the
        // providers themselves.
        return newInstance(checklistRepositoryProvider.get(), actionTrackerProvider.get(), actionRepositoryProvider.get(), datePickerProvider.get(), assigneePickerProvider.get(), assigneeMapperProvider.get(), photoStoreProvider.get(), photoNavigatorProvider.get(), dateFormatterProvider.get(), imageMarkupHelperProvider.get(), featureFlagsProvider.get());
    }

    /**
     * Static entry point that only wraps the given providers; no dependency is fetched until get
     * is called.
     */
    public static ChecklistDetailsPresenterFactory create(Provider<SyncCoordinator> checklistRepositoryProvider, Provider<ChecklistPresenter> actionTrackerProvider, Provider<LbsSelectionScope> actionRepositoryProvider, Provider<DatePickerModel> datePickerProvider, Provider<AssigneeDataStore> assigneePickerProvider, Provider<AssigneeManager> assigneeMapperProvider, Provider<AppSettingsStore> photoStoreProvider, Provider<ScreenListener> photoNavigatorProvider, Provider<DateFormatter> dateFormatterProvider, Provider<MarkupStateHolder> imageMarkupHelperProvider, Provider<ChecklistBooleanState> featureFlagsProvider) {
        return new ChecklistDetailsPresenterFactory(checklistRepositoryProvider, actionTrackerProvider, actionRepositoryProvider, datePickerProvider, assigneePickerProvider, assigneeMapperProvider, photoStoreProvider, photoNavigatorProvider, dateFormatterProvider, imageMarkupHelperProvider, featureFlagsProvider);
    }

    /**
     * Builds a presenter directly from ready instances, bypassing the providers.
     */
    public static ChecklistDetailsPresenter newInstance(SyncCoordinator checklistRepository, ChecklistPresenter actionTracker, LbsSelectionScope actionRepository, DatePickerModel datePicker, AssigneeDataStore assigneePicker, AssigneeManager assigneeMapper, AppSettingsStore photoStore, ScreenListener photoNavigator, DateFormatter dateFormatter, MarkupStateHolder imageMarkupHelper, ChecklistBooleanState featureFlags) {
        return new ChecklistDetailsPresenter(checklistRepository, actionTracker, actionRepository, datePicker, assigneePicker, assigneeMapper, photoStore, photoNavigator, dateFormatter, imageMarkupHelper, featureFlags);
    }
}
