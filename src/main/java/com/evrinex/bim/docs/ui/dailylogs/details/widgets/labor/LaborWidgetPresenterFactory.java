/*
 * Builds LaborWidgetPresenter instances for injection: every get() asks all seven providers for a
 * value and passes them, in constructor order, to a new presenter. The factory holds only the
 * providers, so whether dependencies are shared between presenters is decided by how each provider
 * is scoped.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor;

import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.issue.presenter.DailyLogPresenter;
import com.evrinex.bim.docs.sync.DailyLogWidgetManager;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.util.DateFormatter;

import javax.inject.Provider;

/**
 * Provider for LaborWidgetPresenter: asks each provider for a value every time a presenter is built.
 */
public final class LaborWidgetPresenterFactory implements Provider<LaborWidgetPresenter> {
    /**
     * One provider per LaborWidgetPresenter constructor parameter, kept in the same order as that
     * constructor.
     */
    private final Provider<DailyLogWidgetManager> widgetRepositoryProvider;
    private final Provider<DailyLogPresenter> dailyLogPresenterProvider;
    private final Provider<AppNetworkMonitor> networkMonitorProvider;
    private final Provider<AssigneeManager> assigneeManagerProvider;
    private final Provider<DateFormatter> dateFormatterProvider;
    private final Provider<AppSettingsStore> settingsStoreProvider;
    /**
     * Provides the AssigneeDataStore, the last argument and the one this factory takes beyond the
     * six that NoteWidgetPresenterFactory uses.
     */
    private final Provider<AssigneeDataStore> companyStoreProvider;

    /**
     * Stores the providers without calling them. Nothing is resolved until get() runs, so a
     * provider that fails does so only when a presenter is requested.
     */
    public LaborWidgetPresenterFactory(Provider<DailyLogWidgetManager> widgetRepositoryProvider,
                                       Provider<DailyLogPresenter> dailyLogPresenterProvider,
                                       Provider<AppNetworkMonitor> networkMonitorProvider,
                                       Provider<AssigneeManager> assigneeManagerProvider,
                                       Provider<DateFormatter> dateFormatterProvider,
                                       Provider<AppSettingsStore> settingsStoreProvider,
                                       Provider<AssigneeDataStore> companyStoreProvider) {
        this.widgetRepositoryProvider = widgetRepositoryProvider;
        this.dailyLogPresenterProvider = dailyLogPresenterProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.assigneeManagerProvider = assigneeManagerProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.companyStoreProvider = companyStoreProvider;
    }

    /**
     * Static equivalent of the constructor, taking the providers in the same order.
     */
    public static LaborWidgetPresenterFactory create(Provider<DailyLogWidgetManager> widgetRepositoryProvider,
                                                     Provider<DailyLogPresenter> dailyLogPresenterProvider,
                                                     Provider<AppNetworkMonitor> networkMonitorProvider,
                                                     Provider<AssigneeManager> assigneeManagerProvider,
                                                     Provider<DateFormatter> dateFormatterProvider,
                                                     Provider<AppSettingsStore> settingsStoreProvider,
                                                     Provider<AssigneeDataStore> companyStoreProvider) {
        return new LaborWidgetPresenterFactory(widgetRepositoryProvider, dailyLogPresenterProvider,
                networkMonitorProvider, assigneeManagerProvider, dateFormatterProvider, settingsStoreProvider,
                companyStoreProvider);
    }

    /**
     * Each call makes one new presenter and one get() call on every provider. The seven arguments
     * must keep the constructor's order: widget manager, daily log presenter, network monitor,
     * assignee manager, date formatter, settings store, assignee data store.
     */
    @Override
    public LaborWidgetPresenter get() {
        return new LaborWidgetPresenter(widgetRepositoryProvider.get(), dailyLogPresenterProvider.get(),
                networkMonitorProvider.get(), assigneeManagerProvider.get(), dateFormatterProvider.get(),
                settingsStoreProvider.get(), companyStoreProvider.get());
    }
}
