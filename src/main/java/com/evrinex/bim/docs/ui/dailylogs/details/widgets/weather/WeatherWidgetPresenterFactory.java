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
 * Provider for WeatherWidgetPresenter: it holds one provider for each constructor argument and
 * asks each of them for a value every time a presenter is built.
 */
public final class WeatherWidgetPresenterFactory implements Provider<WeatherWidgetPresenter> {

    /**
     * The field names do not match the types they provide; the constructor order below is what
     * decides which value goes into which presenter argument.
     */
    private final Provider<DailyLogWidgetManager> schedulerProvider;
    private final Provider<DailyLogPresenter> dailyLogDataProvider;
    private final Provider<AppNetworkMonitor> logRepositoryProvider;
    private final Provider<AssigneeManager> cacheStoreProvider;
    private final Provider<DateFormatter> errorReporterProvider;
    private final Provider<AppSettingsStore> preferenceStoreProvider;
    private final Provider<WeatherSettingsState> settingsBusProvider;
    private final Provider<ResourceProvider> unitsStoreProvider;

    public WeatherWidgetPresenterFactory(Provider<DailyLogWidgetManager> schedulerProvider,
                                         Provider<DailyLogPresenter> dailyLogDataProvider,
                                         Provider<AppNetworkMonitor> logRepositoryProvider,
                                         Provider<AssigneeManager> cacheStoreProvider,
                                         Provider<DateFormatter> errorReporterProvider,
                                         Provider<AppSettingsStore> preferenceStoreProvider,
                                         Provider<WeatherSettingsState> settingsBusProvider,
                                         Provider<ResourceProvider> unitsStoreProvider) {

        this.schedulerProvider = schedulerProvider;
        this.dailyLogDataProvider = dailyLogDataProvider;
        this.logRepositoryProvider = logRepositoryProvider;
        this.cacheStoreProvider = cacheStoreProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.settingsBusProvider = settingsBusProvider;
        this.unitsStoreProvider = unitsStoreProvider;
    }

    /**
     * Static factory that returns the same result as the public constructor, taking the eight
     * providers in the same order.
     */
    public static WeatherWidgetPresenterFactory create(Provider<DailyLogWidgetManager> schedulerProvider,
                                                       Provider<DailyLogPresenter> dailyLogDataProvider,
                                                       Provider<AppNetworkMonitor> logRepositoryProvider,
                                                       Provider<AssigneeManager> cacheStoreProvider,
                                                       Provider<DateFormatter> errorReporterProvider,
                                                       Provider<AppSettingsStore> preferenceStoreProvider,
                                                       Provider<WeatherSettingsState> settingsBusProvider,
                                                       Provider<ResourceProvider> unitsStoreProvider) {

        return new WeatherWidgetPresenterFactory(schedulerProvider,
                dailyLogDataProvider,
                logRepositoryProvider,
                cacheStoreProvider,
                errorReporterProvider,
                preferenceStoreProvider,
                settingsBusProvider,
                unitsStoreProvider);
    }

    /**
     * Builds a presenter directly from ready dependencies. The argument order must match the
     * WeatherWidgetPresenter constructor, because several neighbouring parameters could be swapped
     * by mistake without the call looking wrong.
     */
    public static WeatherWidgetPresenter newInstance(DailyLogWidgetManager widgetRepository,
                                                     DailyLogPresenter dailyLogPresenter,
                                                     AppNetworkMonitor networkMonitor,
                                                     AssigneeManager cacheStore,
                                                     DateFormatter dateFormatter,
                                                     AppSettingsStore preferenceStore,
                                                     WeatherSettingsState settingsBus,
                                                     ResourceProvider resourceProvider) {

        return new WeatherWidgetPresenter(widgetRepository, dailyLogPresenter, networkMonitor, cacheStore,
                dateFormatter, preferenceStore, settingsBus, resourceProvider);
    }

    /**
     * Each call returns a new presenter, and no instance is cached here, so every caller gets its
     * own selection, lock and subscription state.
     */
    @Override
    public WeatherWidgetPresenter get() {
        return newInstance(
                schedulerProvider.get(),
                dailyLogDataProvider.get(),
                logRepositoryProvider.get(),
                cacheStoreProvider.get(),
                errorReporterProvider.get(),
                preferenceStoreProvider.get(),
                settingsBusProvider.get(),
                unitsStoreProvider.get());
    }
}
