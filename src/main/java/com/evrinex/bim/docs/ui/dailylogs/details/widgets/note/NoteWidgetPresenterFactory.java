/*
 * Builds NoteWidgetPresenter instances for injection: every get() asks all six providers for a
 * value and passes them to a new presenter. It takes the same dependencies as the labor widget
 * factory, except for the assignee data store. The factory keeps no instances, so sharing is left
 * to the providers' scopes.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.note;

import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.issue.presenter.DailyLogPresenter;
import com.evrinex.bim.docs.sync.DailyLogWidgetManager;
import com.evrinex.bim.docs.util.DateFormatter;

import javax.inject.Provider;

/**
 * Provider for NoteWidgetPresenter: asks each provider for a value every time a presenter is built.
 */
public final class NoteWidgetPresenterFactory implements Provider<NoteWidgetPresenter> {
    /**
     * One provider per NoteWidgetPresenter constructor parameter, in that constructor's order.
     */
    private final Provider<DailyLogWidgetManager> widgetRepositoryProvider;
    private final Provider<DailyLogPresenter> dailyLogPresenterProvider;
    private final Provider<AppNetworkMonitor> networkMonitorProvider;
    private final Provider<AssigneeManager> assigneeManagerProvider;
    private final Provider<DateFormatter> dateFormatterProvider;
    private final Provider<AppSettingsStore> settingsStoreProvider;

    /**
     * Only stores the providers. None is called until get(), so any failure in resolving a
     * dependency surfaces when a presenter is requested.
     */
    public NoteWidgetPresenterFactory(Provider<DailyLogWidgetManager> widgetRepositoryProvider,
                                      Provider<DailyLogPresenter> dailyLogPresenterProvider,
                                      Provider<AppNetworkMonitor> networkMonitorProvider,
                                      Provider<AssigneeManager> assigneeManagerProvider,
                                      Provider<DateFormatter> dateFormatterProvider,
                                      Provider<AppSettingsStore> settingsStoreProvider) {
        this.widgetRepositoryProvider = widgetRepositoryProvider;
        this.dailyLogPresenterProvider = dailyLogPresenterProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.assigneeManagerProvider = assigneeManagerProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.settingsStoreProvider = settingsStoreProvider;
    }

    /**
     * Static equivalent of the constructor, with the same parameter order.
     */
    public static NoteWidgetPresenterFactory create(Provider<DailyLogWidgetManager> widgetRepositoryProvider,
                                                    Provider<DailyLogPresenter> dailyLogPresenterProvider,
                                                    Provider<AppNetworkMonitor> networkMonitorProvider,
                                                    Provider<AssigneeManager> assigneeManagerProvider,
                                                    Provider<DateFormatter> dateFormatterProvider,
                                                    Provider<AppSettingsStore> settingsStoreProvider) {
        return new NoteWidgetPresenterFactory(widgetRepositoryProvider, dailyLogPresenterProvider,
                networkMonitorProvider, assigneeManagerProvider, dateFormatterProvider, settingsStoreProvider);
    }

    /**
     * Each call yields a new presenter and one get() on each provider. The arguments keep the
     * constructor's order: widget manager, daily log presenter, network monitor, assignee manager,
     * date formatter, settings store.
     */
    @Override
    public NoteWidgetPresenter get() {
        return new NoteWidgetPresenter(widgetRepositoryProvider.get(), dailyLogPresenterProvider.get(),
                networkMonitorProvider.get(), assigneeManagerProvider.get(), dateFormatterProvider.get(),
                settingsStoreProvider.get());
    }
}
