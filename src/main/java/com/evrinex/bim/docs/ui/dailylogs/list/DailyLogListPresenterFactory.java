/*
 * Builds DailyLogListPresenter instances for dependency injection. It holds one Provider per
 * presenter dependency and, on each get(), pulls a value from every provider and passes them to
 * newInstance in constructor order. create is a static wrapper around the constructor, and
 * newInstance builds a presenter directly from already resolved dependencies without any
 * providers.
 */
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
 * Implementing javax.inject.Provider lets an injector ask this class for presenters; get() builds
 * a new presenter every time rather than caching one.
 */
public final class DailyLogListPresenterFactory implements Provider<DailyLogListPresenter> {
    /**
     * Providers are stored unresolved, so each dependency is fetched again at every get(); whether
     * that yields a new object depends on each provider's own scope.
     */
    private final Provider<DailyLogWidgetManager> dailyLogManagerProvider;

    private final Provider<DailyLogPresenter> dailyLogPresenterProvider;

    private final Provider<ProjectManager> projectManagerProvider;

    private final Provider<AppNetworkMonitor> networkMonitorProvider;

    private final Provider<ResourceProvider> resourceProviderProvider;

    private final Provider<AssigneeManager> assigneeManagerProvider;

    private final Provider<DateFormatter> textFormatterProvider;

    private final Provider<ModalVisibilitySubject> modalVisibilitySubjectProvider;

    /**
     * Only stores the eight providers; none is called until get().
     */
    public DailyLogListPresenterFactory(Provider<DailyLogWidgetManager> dailyLogManagerProvider, Provider<DailyLogPresenter> dailyLogPresenterProvider, Provider<ProjectManager> projectManagerProvider, Provider<AppNetworkMonitor> networkMonitorProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<AssigneeManager> assigneeManagerProvider, Provider<DateFormatter> textFormatterProvider, Provider<ModalVisibilitySubject> modalVisibilitySubjectProvider) {
        this.dailyLogManagerProvider = dailyLogManagerProvider;
        this.dailyLogPresenterProvider = dailyLogPresenterProvider;
        this.projectManagerProvider = projectManagerProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.assigneeManagerProvider = assigneeManagerProvider;
        this.textFormatterProvider = textFormatterProvider;
        this.modalVisibilitySubjectProvider = modalVisibilitySubjectProvider;
    }

    @Override
    public DailyLogListPresenter get() {
        // Argument order must match newInstance and the presenter constructor: the resource
        // provider comes before the assignee manager and the modal subject is last, which the
        // presenter stores as its two-panel controller.
        return newInstance(dailyLogManagerProvider.get(), dailyLogPresenterProvider.get(), projectManagerProvider.get(), networkMonitorProvider.get(), resourceProviderProvider.get(), assigneeManagerProvider.get(), textFormatterProvider.get(), modalVisibilitySubjectProvider.get());
    }

    /**
     * Static factory that only wraps the constructor, with parameters in the same order.
     */
    public static DailyLogListPresenterFactory create(Provider<DailyLogWidgetManager> dailyLogManagerProvider, Provider<DailyLogPresenter> dailyLogPresenterProvider, Provider<ProjectManager> projectManagerProvider, Provider<AppNetworkMonitor> networkMonitorProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<AssigneeManager> assigneeManagerProvider, Provider<DateFormatter> textFormatterProvider, Provider<ModalVisibilitySubject> modalVisibilitySubjectProvider) {
        return new DailyLogListPresenterFactory(dailyLogManagerProvider, dailyLogPresenterProvider, projectManagerProvider, networkMonitorProvider, resourceProviderProvider, assigneeManagerProvider, textFormatterProvider, modalVisibilitySubjectProvider);
    }

    /**
     * Calls the presenter constructor directly, so a presenter can be built from ready objects
     * with no Provider involved.
     */
    public static DailyLogListPresenter newInstance(DailyLogWidgetManager dailyLogManager, DailyLogPresenter dailyLogPresenter, ProjectManager projectManager, AppNetworkMonitor networkMonitor, ResourceProvider resourceProvider, AssigneeManager assigneeManager, DateFormatter textFormatter, ModalVisibilitySubject modalVisibilitySubject) {
        return new DailyLogListPresenter(dailyLogManager, dailyLogPresenter, projectManager, networkMonitor, resourceProvider, assigneeManager, textFormatter, modalVisibilitySubject);
    }
}
