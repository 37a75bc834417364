/*
 * Dependency-injection provider that assembles an ActionDispatcher from eleven sync collaborators
 * and holds one Provider for each. get resolves every provider and passes the results to
 * newInstance, which hands them to the ActionDispatcher constructor in a fixed order, so each get
 * yields a new dispatcher. Among the collaborators is the FolderSyncActionHandler built by
 * FolderSyncHandlerProvider. Another is the ActionRepository whose static helpers the small Func
 * classes here call. create serves callers that hold providers, and newInstance serves callers
 * that hold instances.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.issue.sync.FieldIssueSyncService;
import com.evrinex.bim.docs.issue.sync.IssueSyncManager;
import com.evrinex.bim.docs.issue.sync.RfiSyncRepository;

import javax.inject.Provider;

public final class SyncHandlerProvider implements Provider<ActionDispatcher> {
    private final Provider<IssueSyncManager> issueSyncManagerProvider;
    private final Provider<RfiSyncRepository> rfiSyncRepositoryProvider;
    private final Provider<FieldIssueSyncService> fieldIssueSyncServiceProvider;
    private final Provider<MarkupSyncManager> markupSyncManagerProvider;
    /**
     * Supplies a FolderSyncService, a separate type from the FolderSyncActionHandler that
     * folderSyncProvider supplies.
     */
    private final Provider<FolderSyncService> folderSyncServiceProvider;
    /**
     * Supplies the ActionRepository that newInstance passes on as its checklistActionHandler
     * argument.
     */
    private final Provider<ActionRepository> actionRepositoryProvider;
    private final Provider<FileDownloader> fileDownloaderProvider;
    /**
     * Source of the FolderSyncActionHandler. Its constructor parameter is named
     * folderHandlerProvider.
     */
    private final Provider<FolderSyncActionHandler> folderSyncProvider;
    private final Provider<ProjectSyncProcessor> projectSyncProcessorProvider;
    private final Provider<LbsSyncManager> lbsSyncManagerProvider;
    private final Provider<DailyLogActionHandler> dailyLogActionHandlerProvider;

    public SyncHandlerProvider(Provider<IssueSyncManager> issueSyncManagerProvider,
                               Provider<RfiSyncRepository> rfiSyncRepositoryProvider,
                               Provider<FieldIssueSyncService> fieldIssueSyncServiceProvider,
                               Provider<MarkupSyncManager> markupSyncManagerProvider,
                               Provider<FolderSyncService> folderSyncServiceProvider,
                               Provider<ActionRepository> actionRepositoryProvider,
                               Provider<FileDownloader> fileDownloaderProvider,
                               Provider<FolderSyncActionHandler> folderHandlerProvider,
                               Provider<ProjectSyncProcessor> projectSyncProcessorProvider,
                               Provider<LbsSyncManager> lbsSyncManagerProvider,
                               Provider<DailyLogActionHandler> dailyLogActionHandlerProvider) {
        // The constructor only stores the providers and resolves nothing. Creating this provider
        // therefore builds none of the collaborators.
        this.issueSyncManagerProvider = issueSyncManagerProvider;
        this.rfiSyncRepositoryProvider = rfiSyncRepositoryProvider;
        this.fieldIssueSyncServiceProvider = fieldIssueSyncServiceProvider;
        this.markupSyncManagerProvider = markupSyncManagerProvider;
        this.folderSyncServiceProvider = folderSyncServiceProvider;
        this.actionRepositoryProvider = actionRepositoryProvider;
        this.fileDownloaderProvider = fileDownloaderProvider;
        this.folderSyncProvider = folderHandlerProvider;
        this.projectSyncProcessorProvider = projectSyncProcessorProvider;
        this.lbsSyncManagerProvider = lbsSyncManagerProvider;
        this.dailyLogActionHandlerProvider = dailyLogActionHandlerProvider;
    }

    /**
     * Static factory taking the same eleven providers in the same order as the constructor.
     */
    public static SyncHandlerProvider create(Provider<IssueSyncManager> issueSyncManagerProvider,
                                             Provider<RfiSyncRepository> rfiSyncRepositoryProvider,
                                             Provider<FieldIssueSyncService> fieldIssueSyncServiceProvider,
                                             Provider<MarkupSyncManager> markupSyncManagerProvider,
                                             Provider<FolderSyncService> folderSyncServiceProvider,
                                             Provider<ActionRepository> actionRepositoryProvider,
                                             Provider<FileDownloader> fileDownloaderProvider,
                                             Provider<FolderSyncActionHandler> folderHandlerProvider,
                                             Provider<ProjectSyncProcessor> projectSyncProcessorProvider,
                                             Provider<LbsSyncManager> lbsSyncManagerProvider,
                                             Provider<DailyLogActionHandler> dailyLogActionHandlerProvider) {
        return new SyncHandlerProvider(issueSyncManagerProvider, rfiSyncRepositoryProvider,
                fieldIssueSyncServiceProvider, markupSyncManagerProvider, folderSyncServiceProvider,
                actionRepositoryProvider, fileDownloaderProvider,
                folderHandlerProvider, projectSyncProcessorProvider, lbsSyncManagerProvider,
                dailyLogActionHandlerProvider);
    }

    /**
     * Parameter names differ from their types: the MarkupSyncManager arrives as syncService, the
     * FolderSyncService as calloutSyncService and the ProjectSyncProcessor as
     * photoAlbumSyncProcessor. Only the position decides where each value lands in
     * ActionDispatcher.
     */
    public static ActionDispatcher newInstance(IssueSyncManager issueSyncManager,
                                               RfiSyncRepository rfiSyncRepository,
                                               FieldIssueSyncService issueService,
                                               MarkupSyncManager syncService,
                                               FolderSyncService calloutSyncService,
                                               ActionRepository checklistActionHandler,
                                               FileDownloader fileDownloader,
                                               FolderSyncActionHandler folderSyncService,
                                               ProjectSyncProcessor photoAlbumSyncProcessor,
                                               LbsSyncManager lbsSyncManager,
                                               DailyLogActionHandler dailyLogActionHandler) {
        // Arguments follow ActionDispatcher's constructor order. Changing that constructor means
        // changing this call and get together.
        return new ActionDispatcher(issueSyncManager, rfiSyncRepository, issueService,
                syncService, calloutSyncService, checklistActionHandler, fileDownloader,
                folderSyncService, photoAlbumSyncProcessor, lbsSyncManager, dailyLogActionHandler);
    }

    @Override
    public ActionDispatcher get() {
        // Resolves all eleven providers in constructor order on every call. An exception from any
        // provider aborts the build before ActionDispatcher is constructed.
        return newInstance( issueSyncManagerProvider.get(), rfiSyncRepositoryProvider.get(), fieldIssueSyncServiceProvider.get(),
                markupSyncManagerProvider.get(), folderSyncServiceProvider.get(), actionRepositoryProvider.get(),
                fileDownloaderProvider.get(), folderSyncProvider.get(), projectSyncProcessorProvider.get(),
                lbsSyncManagerProvider.get(), dailyLogActionHandlerProvider.get());
    }
}
