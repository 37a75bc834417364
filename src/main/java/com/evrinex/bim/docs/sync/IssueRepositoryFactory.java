package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.network.ForgeServiceSelector;
import com.evrinex.bim.docs.network.MoshiForgeServiceSelector;
import com.evrinex.bim.docs.network.NetworkConnectivityChecker;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;

import j.a.a;

/**
 * Provider for ActionRepository despite its name: each get() builds a new instance and reads every
 * dependency provider again.
 */
public final class IssueRepositoryFactory
        implements a {

    private final a<ForgeServiceSelector> forgeServiceSelectorProvider;
    private final a<MoshiForgeServiceSelector> moshiForgeServiceSelectorProvider;
    private final a<DatabaseHelper> databaseHelperProvider;
    private final a<AttachmentStore> attachmentStoreProvider;
    private final a<NetworkConnectivityChecker> networkConnectivityCheckerProvider;
    private final a<ActionEventBus> actionEventBusProvider;
    private final a<PreferenceAccessor> preferenceAccessorProvider;
    private final a<FileEntityCache> fileEntityCacheProvider;
    private final a<FileStore> fileStoreProvider;

    public IssueRepositoryFactory(
            a<ForgeServiceSelector> forgeServiceSelector,
            a<MoshiForgeServiceSelector> moshiForgeServiceSelector,
            a<DatabaseHelper> databaseHelper,
            a<AttachmentStore> attachmentStore,
            a<NetworkConnectivityChecker> networkConnectivityChecker,
            a<ActionEventBus> actionEventBus,
            a<PreferenceAccessor> preferenceAccessor,
            a<FileEntityCache> fileEntityCache,
            a<FileStore> fileStore) {
        this.forgeServiceSelectorProvider = forgeServiceSelector;
        this.moshiForgeServiceSelectorProvider = moshiForgeServiceSelector;
        this.databaseHelperProvider = databaseHelper;
        this.attachmentStoreProvider = attachmentStore;
        this.networkConnectivityCheckerProvider = networkConnectivityChecker;
        this.actionEventBusProvider = actionEventBus;
        this.preferenceAccessorProvider = preferenceAccessor;
        this.fileEntityCacheProvider = fileEntityCache;
        this.fileStoreProvider = fileStore;
    }

    /**
     * Constructor argument order must match ActionRepository exactly; several parameters are
     * distinct types, so a mismatch fails to compile, but reordering same-typed ones would not.
     */
    public static ActionRepository newInstance(
            ForgeServiceSelector forgeServiceSelector,
            MoshiForgeServiceSelector moshiForgeServiceSelector,
            DatabaseHelper databaseHelper,
            AttachmentStore attachmentStore,
            NetworkConnectivityChecker networkConnectivityChecker,
            ActionEventBus actionEventBus,
            PreferenceAccessor preferenceAccessor,
            FileEntityCache fileEntityCache,
            FileStore fileStore) {
        return new ActionRepository(
                forgeServiceSelector,
                moshiForgeServiceSelector,
                databaseHelper,
                attachmentStore,
                networkConnectivityChecker,
                actionEventBus,
                preferenceAccessor,
                fileEntityCache,
                fileStore
        );
    }

    /**
     * Static factory mirroring the constructor, kept so callers can build the provider without
     * calling new.
     */
    public static IssueRepositoryFactory create(
            a<ForgeServiceSelector> forgeServiceSelector,
            a<MoshiForgeServiceSelector> moshiForgeServiceSelector,
            a<DatabaseHelper> databaseHelper,
            a<AttachmentStore> attachmentStore,
            a<NetworkConnectivityChecker> networkConnectivityChecker,
            a<ActionEventBus> actionEventBus,
            a<PreferenceAccessor> preferenceAccessor,
            a<FileEntityCache> fileEntityCache,
            a<FileStore> fileStore) {
        return new IssueRepositoryFactory(
                forgeServiceSelector,
                moshiForgeServiceSelector,
                databaseHelper,
                attachmentStore,
                networkConnectivityChecker,
                actionEventBus,
                preferenceAccessor,
                fileEntityCache,
                fileStore
        );
    }

    @Override
    public ActionRepository get() {
        // No caching here, so every call yields a fresh ActionRepository; any sharing must come
        // from the caller's scoping.
        return newInstance(
                forgeServiceSelectorProvider.get(),
                moshiForgeServiceSelectorProvider.get(),
                databaseHelperProvider.get(),
                attachmentStoreProvider.get(),
                networkConnectivityCheckerProvider.get(),
                actionEventBusProvider.get(),
                preferenceAccessorProvider.get(),
                fileEntityCacheProvider.get(),
                fileStoreProvider.get()
        );
    }
}
