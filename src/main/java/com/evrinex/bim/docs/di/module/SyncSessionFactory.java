/*
 * Assembles the ActionQueueManager returned by AppModule.createSyncManager from eight inputs: an
 * ActionDispatcher, an AppNetworkMonitor, a NetworkConnectivityChecker, an AppSettingsStore, two
 * ActionSyncManager instances and two DailyLogActionSync instances. Every input has its own
 * provider field; get() resolves them in declaration order and hands the results to the static
 * provide, which makes the module call and throws NullPointerException if the module returns null.
 * The paired providers share a type, so only constructor position decides which instance lands in
 * which module slot, and nothing here stores the manager between calls.
 */
package com.evrinex.bim.docs.di.module;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.network.NetworkConnectivityChecker;
import com.evrinex.bim.docs.sync.ActionDispatcher;
import com.evrinex.bim.docs.sync.ActionQueueManager;
import com.evrinex.bim.docs.sync.ActionSyncManager;
import com.evrinex.bim.docs.sync.DailyLogActionSync;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncSessionFactory implements Provider {
    private final AppModule module;
    private final Provider<ActionDispatcher> actionDispatcherProvider;
    private final Provider<AppNetworkMonitor> appNetworkMonitorProvider;
    private final Provider<NetworkConnectivityChecker> connectivityCheckerProvider;
    private final Provider<AppSettingsStore> appSettingsStoreProvider;
    /**
     * The first and second sync-manager providers are both Provider<ActionSyncManager>; type
     * checking cannot catch them being swapped, and a swap reverses which instance fills the
     * module's fifth and sixth parameters.
     */
    private final Provider<ActionSyncManager> firstSyncManagerProvider;
    private final Provider<ActionSyncManager> secondSyncManagerProvider;
    /**
     * The same positional rule holds for the two DailyLogActionSync providers, which fill the
     * module's seventh and eighth parameters.
     */
    private final Provider<DailyLogActionSync> firstDailyLogSyncProvider;
    private final Provider<DailyLogActionSync> secondDailyLogSyncProvider;

    public SyncSessionFactory(final AppModule module, final Provider<ActionDispatcher> actionDispatcherProvider,
                              final Provider<AppNetworkMonitor> appNetworkMonitorProvider,
                              final Provider<NetworkConnectivityChecker> connectivityCheckerProvider,
                              final Provider<AppSettingsStore> appSettingsStoreProvider,
                              final Provider<ActionSyncManager> firstSyncManagerProvider,
                              final Provider<ActionSyncManager> secondSyncManagerProvider,
                              final Provider<DailyLogActionSync> firstDailyLogSyncProvider,
                              final Provider<DailyLogActionSync> secondDailyLogSyncProvider) {
        this.module = module;
        this.actionDispatcherProvider = actionDispatcherProvider;
        this.appNetworkMonitorProvider = appNetworkMonitorProvider;
        this.connectivityCheckerProvider = connectivityCheckerProvider;
        this.appSettingsStoreProvider = appSettingsStoreProvider;
        this.firstSyncManagerProvider = firstSyncManagerProvider;
        this.secondSyncManagerProvider = secondSyncManagerProvider;
        this.firstDailyLogSyncProvider = firstDailyLogSyncProvider;
        this.secondDailyLogSyncProvider = secondDailyLogSyncProvider;
    }

    /**
     * Parameters are forwarded to the constructor one for one in the same order, and that
     * positional pairing then carries through get() and provide.
     */
    public static SyncSessionFactory create(final AppModule module, final Provider<ActionDispatcher> actionDispatcherProvider,
                                            final Provider<AppNetworkMonitor> appNetworkMonitorProvider,
                                            final Provider<NetworkConnectivityChecker> connectivityCheckerProvider,
                                            final Provider<AppSettingsStore> appSettingsStoreProvider,
                                            final Provider<ActionSyncManager> firstSyncManagerProvider,
                                            final Provider<ActionSyncManager> secondSyncManagerProvider,
                                            final Provider<DailyLogActionSync> firstDailyLogSyncProvider,
                                            final Provider<DailyLogActionSync> secondDailyLogSyncProvider) {
        return new SyncSessionFactory(module, actionDispatcherProvider, appNetworkMonitorProvider, connectivityCheckerProvider,
                appSettingsStoreProvider, firstSyncManagerProvider, secondSyncManagerProvider, firstDailyLogSyncProvider,
                secondDailyLogSyncProvider);
    }

    /**
     * Static form for callers that already hold all eight values; each one is passed through
     * untouched, in the order received.
     */
    public static ActionQueueManager provide(final AppModule instance, final ActionDispatcher actionDispatcher,
                                             final AppNetworkMonitor appNetworkMonitor,
                                             final NetworkConnectivityChecker connectivityChecker,
                                             final AppSettingsStore appSettingsStore,
                                             final ActionSyncManager firstSyncManager,
                                             final ActionSyncManager secondSyncManager,
                                             final DailyLogActionSync firstDailyLogSync,
                                             final DailyLogActionSync secondDailyLogSync) {
        // The eight arguments are forwarded in exactly the order provide received them, so
        // provide's parameter order and the module method's are the same.
        final ActionQueueManager actionQueueManager =
                instance.createSyncManager(
                        actionDispatcher, appNetworkMonitor, connectivityChecker, appSettingsStore, firstSyncManager,
                        secondSyncManager, firstDailyLogSync, secondDailyLogSync);
        Preconditions.checkNotNull(
                actionQueueManager,
                "Cannot return null from a non-@Nullable @Provides method");
        return actionQueueManager;
    }

    @Override
    public ActionQueueManager get() {
        // Java evaluates the eight provider calls left to right, dispatcher first and second
        // daily-log sync last; if one throws, later providers and the module are not reached, so
        // earlier dependencies may already be resolved but go unused.
        return provide(
                module,
                actionDispatcherProvider.get(),
                appNetworkMonitorProvider.get(),
                connectivityCheckerProvider.get(),
                appSettingsStoreProvider.get(),
                firstSyncManagerProvider.get(),
                secondSyncManagerProvider.get(),
                firstDailyLogSyncProvider.get(),
                secondDailyLogSyncProvider.get());
    }
}
