package com.evrinex.bim.docs.ui.dailylogs.list;

import com.evrinex.bim.docs.sync.DailyLogWidgetManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.issue.presenter.DailyLogPresenter;
import com.evrinex.bim.docs.ui.base.twopanel.ModalVisibilitySubject;
import com.evrinex.bim.docs.util.DateFormatter;

import javax.inject.Provider;

/**
 * Provider-based factory: every get() builds a fresh presenter from the current provider values.
 */
public final class DailyLogListPresenterFactory implements Provider<DailyLogListPresenter> {
    private final Provider<DailyLogWidgetManager> dailyLogManagerProvider;

    private final Provider<DailyLogPresenter> dailyLogRepositoryProvider;

    private final Provider<ProjectManager> projectManagerProvider;

    private final Provider<AppNetworkMonitor> networkMonitorProvider;

    private final Provider<ResourceProvider> appConfigProvider;

    private final Provider<AssigneeManager> sessionStoreProvider;

    private final Provider<DateFormatter> textFormatterProvider;

    private final Provider<ModalVisibilitySubject> twoPanelControllerProvider;

    public DailyLogListPresenterFactory(Provider<DailyLogWidgetManager> dailyLogManagerProvider, Provider<DailyLogPresenter> dailyLogRepositoryProvider, Provider<ProjectManager> projectManagerProvider, Provider<AppNetworkMonitor> networkMonitorProvider, Provider<ResourceProvider> appConfigProvider, Provider<AssigneeManager> sessionStoreProvider, Provider<DateFormatter> textFormatterProvider, Provider<ModalVisibilitySubject> twoPanelControllerProvider) {
        this.dailyLogManagerProvider = dailyLogManagerProvider;
        this.dailyLogRepositoryProvider = dailyLogRepositoryProvider;
        this.projectManagerProvider = projectManagerProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.appConfigProvider = appConfigProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.textFormatterProvider = textFormatterProvider;
        this.twoPanelControllerProvider = twoPanelControllerProvider;
    }

    @Override
    public DailyLogListPresenter get() {
        // Every dependency is fetched anew on each call; the providers decide whether instances
        // are shared.
        return newInstance(dailyLogManagerProvider.get(), dailyLogRepositoryProvider.get(), projectManagerProvider.get(), networkMonitorProvider.get(), appConfigProvider.get(), sessionStoreProvider.get(), textFormatterProvider.get(), twoPanelControllerProvider.get());
    }

    public static DailyLogListPresenterFactory create(Provider<DailyLogWidgetManager> dailyLogManagerProvider, Provider<DailyLogPresenter> dailyLogRepositoryProvider, Provider<ProjectManager> projectManagerProvider, Provider<AppNetworkMonitor> networkMonitorProvider, Provider<ResourceProvider> appConfigProvider, Provider<AssigneeManager> sessionStoreProvider, Provider<DateFormatter> textFormatterProvider, Provider<ModalVisibilitySubject> twoPanelControllerProvider) {
        return new DailyLogListPresenterFactory(dailyLogManagerProvider, dailyLogRepositoryProvider, projectManagerProvider, networkMonitorProvider, appConfigProvider, sessionStoreProvider, textFormatterProvider, twoPanelControllerProvider);
    }

    /**
     * Builds a presenter directly from ready dependencies, skipping the providers.
     */
    public static DailyLogListPresenter newInstance(DailyLogWidgetManager dailyLogManager, DailyLogPresenter dailyLogRepository, ProjectManager projectManager, AppNetworkMonitor networkMonitor, ResourceProvider appConfig, AssigneeManager sessionStore, DateFormatter textFormatter, ModalVisibilitySubject twoPanelController) {
        return new DailyLogListPresenter(dailyLogManager, dailyLogRepository, projectManager, networkMonitor, appConfig, sessionStore, textFormatter, twoPanelController);
    }
}
