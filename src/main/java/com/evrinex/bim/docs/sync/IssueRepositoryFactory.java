/*
 * Supplies ActionRepository objects to dependency injection from nine providers. The providers are
 * stored untouched and resolved only inside get, which then calls newInstance, so each get builds
 * a separate repository wired with whatever the providers return at that time. newInstance also
 * serves callers that already have the dependencies, and create is a static equivalent of the
 * constructor.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.network.ForgeServiceSelector;
import com.evrinex.bim.docs.network.MoshiForgeServiceSelector;
import com.evrinex.bim.docs.network.NetworkConnectivityChecker;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;

import javax.inject.Provider;

public final class IssueRepositoryFactory
        implements Provider {

    /**
     * The fields hold providers, not the dependencies themselves. A provider whose object is
     * created later or per scope is therefore asked only when a repository is actually needed.
     */
    private final Provider<ForgeServiceSelector> forgeServiceSelectorProvider;
    private final Provider<MoshiForgeServiceSelector> moshiForgeServiceSelectorProvider;
    private final Provider<DatabaseHelper> databaseHelperProvider;
    private final Provider<IssueAttachmentSyncHandler> issueAttachmentSyncHandlerProvider;
    private final Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider;
    private final Provider<ActionEventBus> actionEventBusProvider;
    private final Provider<PreferenceAccessor> preferenceAccessorProvider;
    private final Provider<FileEntityCache> fileEntityCacheProvider;
    private final Provider<ChecklistRequestBuilder> checklistRequestBuilderProvider;

    /**
     * No provider is resolved or null-checked here; a missing one shows up only as a
     * NullPointerException when get runs.
     */
    public IssueRepositoryFactory(
            Provider<ForgeServiceSelector> forgeServiceSelector,
            Provider<MoshiForgeServiceSelector> moshiForgeServiceSelector,
            Provider<DatabaseHelper> databaseHelper,
            Provider<IssueAttachmentSyncHandler> issueAttachmentSyncHandler,
            Provider<NetworkConnectivityChecker> networkConnectivityChecker,
            Provider<ActionEventBus> actionEventBus,
            Provider<PreferenceAccessor> preferenceAccessor,
            Provider<FileEntityCache> fileEntityCache,
            Provider<ChecklistRequestBuilder> checklistRequestBuilder) {
        this.forgeServiceSelectorProvider = forgeServiceSelector;
        this.moshiForgeServiceSelectorProvider = moshiForgeServiceSelector;
        this.databaseHelperProvider = databaseHelper;
        this.issueAttachmentSyncHandlerProvider = issueAttachmentSyncHandler;
        this.networkConnectivityCheckerProvider = networkConnectivityChecker;
        this.actionEventBusProvider = actionEventBus;
        this.preferenceAccessorProvider = preferenceAccessor;
        this.fileEntityCacheProvider = fileEntityCache;
        this.checklistRequestBuilderProvider = checklistRequestBuilder;
    }

    /**
     * Arguments reach the ActionRepository constructor unchanged and in the order received. The
     * method keeps no state, so repeated calls never share a repository.
     */
    public static ActionRepository newInstance(
            ForgeServiceSelector forgeServiceSelector,
            MoshiForgeServiceSelector moshiForgeServiceSelector,
            DatabaseHelper databaseHelper,
            IssueAttachmentSyncHandler issueAttachmentSyncHandler,
            NetworkConnectivityChecker networkConnectivityChecker,
            ActionEventBus actionEventBus,
            PreferenceAccessor preferenceAccessor,
            FileEntityCache fileEntityCache,
            ChecklistRequestBuilder checklistRequestBuilder) {
        return new ActionRepository(
                forgeServiceSelector,
                moshiForgeServiceSelector,
                databaseHelper,
                issueAttachmentSyncHandler,
                networkConnectivityChecker,
                actionEventBus,
                preferenceAccessor,
                fileEntityCache,
                checklistRequestBuilder
        );
    }

    /**
     * Returns a new factory on each call and adds nothing over the constructor.
     */
    public static IssueRepositoryFactory create(
            Provider<ForgeServiceSelector> forgeServiceSelector,
            Provider<MoshiForgeServiceSelector> moshiForgeServiceSelector,
            Provider<DatabaseHelper> databaseHelper,
            Provider<IssueAttachmentSyncHandler> issueAttachmentSyncHandler,
            Provider<NetworkConnectivityChecker> networkConnectivityChecker,
            Provider<ActionEventBus> actionEventBus,
            Provider<PreferenceAccessor> preferenceAccessor,
            Provider<FileEntityCache> fileEntityCache,
            Provider<ChecklistRequestBuilder> checklistRequestBuilder) {
        return new IssueRepositoryFactory(
                forgeServiceSelector,
                moshiForgeServiceSelector,
                databaseHelper,
                issueAttachmentSyncHandler,
                networkConnectivityChecker,
                actionEventBus,
                preferenceAccessor,
                fileEntityCache,
                checklistRequestBuilder
        );
    }

    @Override
    public ActionRepository get() {
        // Java evaluates these get calls left to right, so dependencies are created in the listed
        // order. If one provider throws, the later ones are not asked and no repository is built.
        return newInstance(
                forgeServiceSelectorProvider.get(),
                moshiForgeServiceSelectorProvider.get(),
                databaseHelperProvider.get(),
                issueAttachmentSyncHandlerProvider.get(),
                networkConnectivityCheckerProvider.get(),
                actionEventBusProvider.get(),
                preferenceAccessorProvider.get(),
                fileEntityCacheProvider.get(),
                checklistRequestBuilderProvider.get()
        );
    }
}
