/*
 * Builds weather widget presenters from eight javax.inject providers, one for each constructor
 * dependency of the presenter. The constructor and create only store the providers, and nothing is
 * read from them until get is called. Each get reads every provider once and passes the values, in
 * the presenter's constructor order, to newInstance. newInstance returns a new presenter each
 * time, so two get calls never return the same presenter, even when the providers hand back the
 * same objects.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.sync.DailyLogWidgetManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.issue.presenter.DailyLogPresenter;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsState;
import com.evrinex.bim.docs.util.DateFormatter;

import javax.inject.Provider;

/**
 * Implements Provider, so it can be used wherever a Provider of WeatherWidgetPresenter is
 * expected.
 */
public final class WeatherWidgetPresenterFactory implements Provider<WeatherWidgetPresenter> {

    /**
     * Held as providers rather than values, so each presenter gets whatever each provider returns
     * at the time of its own get call.
     */
    private final Provider<DailyLogWidgetManager> dailyLogWidgetManagerProvider;
    private final Provider<DailyLogPresenter> dailyLogPresenterProvider;
    private final Provider<AppNetworkMonitor> appNetworkMonitorProvider;
    private final Provider<AssigneeManager> assigneeManagerProvider;
    private final Provider<DateFormatter> dateFormatterProvider;
    private final Provider<AppSettingsStore> preferenceStoreProvider;
    private final Provider<WeatherSettingsState> settingsBusProvider;
    private final Provider<ResourceProvider> resourceProviderProvider;

    /**
     * Stores the eight providers without calling any of them.
     */
    public WeatherWidgetPresenterFactory(Provider<DailyLogWidgetManager> dailyLogWidgetManagerProvider,
                                         Provider<DailyLogPresenter> dailyLogPresenterProvider,
                                         Provider<AppNetworkMonitor> appNetworkMonitorProvider,
                                         Provider<AssigneeManager> assigneeManagerProvider,
                                         Provider<DateFormatter> dateFormatterProvider,
                                         Provider<AppSettingsStore> preferenceStoreProvider,
                                         Provider<WeatherSettingsState> settingsBusProvider,
                                         Provider<ResourceProvider> resourceProviderProvider) {

        this.dailyLogWidgetManagerProvider = dailyLogWidgetManagerProvider;
        this.dailyLogPresenterProvider = dailyLogPresenterProvider;
        this.appNetworkMonitorProvider = appNetworkMonitorProvider;
        this.assigneeManagerProvider = assigneeManagerProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.settingsBusProvider = settingsBusProvider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    /**
     * Static entry point that does the same as the constructor and takes the arguments in the same
     * order.
     */
    public static WeatherWidgetPresenterFactory create(Provider<DailyLogWidgetManager> dailyLogWidgetManagerProvider,
                                                       Provider<DailyLogPresenter> dailyLogPresenterProvider,
                                                       Provider<AppNetworkMonitor> appNetworkMonitorProvider,
                                                       Provider<AssigneeManager> assigneeManagerProvider,
                                                       Provider<DateFormatter> dateFormatterProvider,
                                                       Provider<AppSettingsStore> preferenceStoreProvider,
                                                       Provider<WeatherSettingsState> settingsBusProvider,
                                                       Provider<ResourceProvider> resourceProviderProvider) {

        return new WeatherWidgetPresenterFactory(dailyLogWidgetManagerProvider,
                dailyLogPresenterProvider,
                appNetworkMonitorProvider,
                assigneeManagerProvider,
                dateFormatterProvider,
                preferenceStoreProvider,
                settingsBusProvider,
                resourceProviderProvider);
    }

    /**
     * Builds one presenter directly from values, without providers; the arguments go on in order,
     * the first six to the base presenter and the last two to fields of the presenter itself.
     */
    public static WeatherWidgetPresenter newInstance(DailyLogWidgetManager widgetRepository,
                                                     DailyLogPresenter dailyLogPresenter,
                                                     AppNetworkMonitor networkMonitor,
                                                     AssigneeManager assigneeManager,
                                                     DateFormatter dateFormatter,
                                                     AppSettingsStore preferenceStore,
                                                     WeatherSettingsState settingsBus,
                                                     ResourceProvider resourceProvider) {

        return new WeatherWidgetPresenter(widgetRepository, dailyLogPresenter, networkMonitor, assigneeManager,
                dateFormatter, preferenceStore, settingsBus, resourceProvider);
    }

    @Override
    public WeatherWidgetPresenter get() {
        // Calls each provider once per presenter built, in the order the fields are declared.
        return newInstance(
                dailyLogWidgetManagerProvider.get(),
                dailyLogPresenterProvider.get(),
                appNetworkMonitorProvider.get(),
                assigneeManagerProvider.get(),
                dateFormatterProvider.get(),
                preferenceStoreProvider.get(),
                settingsBusProvider.get(),
                resourceProviderProvider.get());
    }
}
