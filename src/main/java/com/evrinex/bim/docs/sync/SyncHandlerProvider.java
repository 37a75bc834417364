package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.issue.sync.FieldIssueSyncService;
import com.evrinex.bim.docs.issue.sync.IssueSyncManager;
import com.evrinex.bim.docs.issue.sync.RfiSyncRepository;

import javax.inject.Provider;

/**
 * Builds a new ActionDispatcher from eleven handler providers on each get() call.
 */
public final class SyncHandlerProvider implements Provider<ActionDispatcher> {
    /**
     * The field names do not match the types they hold; the types and constructor order decide
     * what goes where.
     */
    private final Provider<IssueSyncManager> tasksProvider;
    private final Provider<RfiSyncRepository> projectsProvider;
    private final Provider<FieldIssueSyncService> issuesProvider;
    private final Provider<MarkupSyncManager> checklistsProvider;
    private final Provider<FolderSyncService> dailyLogsProvider;
    private final Provider<ActionRepository> checklistActionsProvider;
    private final Provider<FileDownloader> usersProvider;
    private final Provider<FolderSyncActionHandler> folderSyncProvider;
    private final Provider<ProjectSyncProcessor> photosProvider;
    private final Provider<LbsSyncManager> attachmentsProvider;
    private final Provider<DailyLogActionHandler> activitiesProvider;

    /**
     * Argument order must match the field assignments below, since several providers are wired by
     * position alone.
     */
    public SyncHandlerProvider(Provider<IssueSyncManager> issueSyncManagerProvider,
                               Provider<RfiSyncRepository> isssueTypeRepositoryProvider,
                               Provider<FieldIssueSyncService> issueServiceProvider,
                               Provider<MarkupSyncManager> syncServiceProvider,
                               Provider<FolderSyncService> calloutSyncServiceProvider,
                               Provider<ActionRepository> checklistActionHandlerProvider,
                               Provider<FileDownloader> fileDownloaderProvider,
                               Provider<FolderSyncActionHandler> folderHandlerProvider,
                               Provider<ProjectSyncProcessor> photoAlbumHandlerProvider,
                               Provider<LbsSyncManager> lbsSyncManagerProvider,
                               Provider<DailyLogActionHandler> dailyLogActionHandlerProvider) {
        this.tasksProvider = issueSyncManagerProvider;
        this.projectsProvider = isssueTypeRepositoryProvider;
        this.issuesProvider = issueServiceProvider;
        this.checklistsProvider = syncServiceProvider;
        this.dailyLogsProvider = calloutSyncServiceProvider;
        this.checklistActionsProvider = checklistActionHandlerProvider;
        this.usersProvider = fileDownloaderProvider;
        this.folderSyncProvider = folderHandlerProvider;
        this.photosProvider = photoAlbumHandlerProvider;
        this.attachmentsProvider = lbsSyncManagerProvider;
        this.activitiesProvider = dailyLogActionHandlerProvider;
    }

    /**
     * Static factory with the same argument order as the constructor.
     */
    public static SyncHandlerProvider create(Provider<IssueSyncManager> issueSyncManagerProvider,
                                             Provider<RfiSyncRepository> isssueTypeRepositoryProvider,
                                             Provider<FieldIssueSyncService> issueServiceProvider,
                                             Provider<MarkupSyncManager> syncServiceProvider,
                                             Provider<FolderSyncService> calloutSyncServiceProvider,
                                             Provider<ActionRepository> checklistActionHandlerProvider,
                                             Provider<FileDownloader> fileDownloaderProvider,
                                             Provider<FolderSyncActionHandler> folderHandlerProvider,
                                             Provider<ProjectSyncProcessor> photoAlbumHandlerProvider,
                                             Provider<LbsSyncManager> lbsSyncManagerProvider,
                                             Provider<DailyLogActionHandler> dailyLogActionHandlerProvider) {
        return new SyncHandlerProvider(issueSyncManagerProvider, isssueTypeRepositoryProvider,
                issueServiceProvider, syncServiceProvider, calloutSyncServiceProvider,
                checklistActionHandlerProvider, fileDownloaderProvider,
                folderHandlerProvider, photoAlbumHandlerProvider, lbsSyncManagerProvider,
                dailyLogActionHandlerProvider);
    }

    /**
     * Argument order here must follow the ActionDispatcher constructor exactly; swapping two
     * parameters of different types fails to compile, but the order is still fixed by position.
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
        return new ActionDispatcher(issueSyncManager, rfiSyncRepository, issueService,
                syncService, calloutSyncService, checklistActionHandler, fileDownloader,
                folderSyncService, photoAlbumSyncProcessor, lbsSyncManager, dailyLogActionHandler);
    }

    @Override
    public ActionDispatcher get() {
        // Each provider is read in the same order as the newInstance parameters; changing one
        // without the other would pass a provider's result into the wrong slot or fail to compile.
        return newInstance( tasksProvider.get(), projectsProvider.get(), issuesProvider.get(),
                checklistsProvider.get(), dailyLogsProvider.get(), checklistActionsProvider.get(),
                usersProvider.get(), folderSyncProvider.get(), photosProvider.get(),
                attachmentsProvider.get(), activitiesProvider.get());
    }
}
