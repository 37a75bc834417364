package com.evrinex.bim.docs.ui.dailylogs.list;

import com.evrinex.bim.docs.core.sync.DailyLogWidgetManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.issue.presenter.DailyLogPresenter;
import com.evrinex.bim.docs.ui.base.twopanel.ModalVisibilitySubject;
import com.evrinex.bim.docs.util.DateFormatter;

import j.a.a;

/**
 * Provider-based factory: every get() builds a fresh presenter from the current provider values.
 */
public final class DailyLogListPresenterFactory implements a<DailyLogListPresenter> {
    private final a<DailyLogWidgetManager> dailyLogManagerProvider;

    private final a<DailyLogPresenter> dailyLogRepositoryProvider;

    private final a<ProjectManager> projectManagerProvider;

    private final a<AppNetworkMonitor> networkMonitorProvider;

    private final a<ResourceProvider> appConfigProvider;

    private final a<AssigneeManager> sessionStoreProvider;

    private final a<DateFormatter> textFormatterProvider;

    private final a<ModalVisibilitySubject> twoPanelControllerProvider;

    public DailyLogListPresenterFactory(a<DailyLogWidgetManager> dailyLogManagerProvider, a<DailyLogPresenter> dailyLogRepositoryProvider, a<ProjectManager> projectManagerProvider, a<AppNetworkMonitor> networkMonitorProvider, a<ResourceProvider> appConfigProvider, a<AssigneeManager> sessionStoreProvider, a<DateFormatter> textFormatterProvider, a<ModalVisibilitySubject> twoPanelControllerProvider) {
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

    public static DailyLogListPresenterFactory create(a<DailyLogWidgetManager> dailyLogManagerProvider, a<DailyLogPresenter> dailyLogRepositoryProvider, a<ProjectManager> projectManagerProvider, a<AppNetworkMonitor> networkMonitorProvider, a<ResourceProvider> appConfigProvider, a<AssigneeManager> sessionStoreProvider, a<DateFormatter> textFormatterProvider, a<ModalVisibilitySubject> twoPanelControllerProvider) {
        return new DailyLogListPresenterFactory(dailyLogManagerProvider, dailyLogRepositoryProvider, projectManagerProvider, networkMonitorProvider, appConfigProvider, sessionStoreProvider, textFormatterProvider, twoPanelControllerProvider);
    }

    /**
     * Builds a presenter directly from ready dependencies, skipping the providers.
     */
    public static DailyLogListPresenter newInstance(DailyLogWidgetManager dailyLogManager, DailyLogPresenter dailyLogRepository, ProjectManager projectManager, AppNetworkMonitor networkMonitor, ResourceProvider appConfig, AssigneeManager sessionStore, DateFormatter textFormatter, ModalVisibilitySubject twoPanelController) {
        return new DailyLogListPresenter(dailyLogManager, dailyLogRepository, projectManager, networkMonitor, appConfig, sessionStore, textFormatter, twoPanelController);
    }
}
