package com.evrinex.bim.docs.ui.photos;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.domain.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.MarkupPermissionHelper;
import com.evrinex.bim.docs.domain.sync.UserRepository;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;

import j.a.a;

/**
 * Builds a new PhotoGalleryPresenter on each get() from eight providers.
 */
public final class PhotoGalleryPresenterProvider implements a<PhotoGalleryPresenter> {
    private final a<IssueSyncManager> issueSyncManager;

    private final a<PhotoAttachmentStore> attachmentStore;

    private final a<AppNetworkMonitor> networkMonitor;

    private final a<ActionEventBus> actionEventBus;

    private final a<AppSettingsStore> appSettings;

    private final a<IssueRequestBuilder> issueRequestBuilder;

    private final a<UserRepository> userRepository;

    private final a<MarkupPermissionHelper> markupPermissionHelper;

    /**
     * Providers are kept unresolved until get().
     */
    public PhotoGalleryPresenterProvider(final a<IssueSyncManager> issueSyncManager, final a<PhotoAttachmentStore> attachmentStore, final a<AppNetworkMonitor> networkMonitor, final a<ActionEventBus> actionEventBus, final a<AppSettingsStore> appSettings, final a<IssueRequestBuilder> issueRequestBuilder, final a<UserRepository> userRepository, final a<MarkupPermissionHelper> markupPermissionHelper) {
        this.issueSyncManager = issueSyncManager;
        this.attachmentStore = attachmentStore;
        this.networkMonitor = networkMonitor;
        this.actionEventBus = actionEventBus;
        this.appSettings = appSettings;
        this.issueRequestBuilder = issueRequestBuilder;
        this.userRepository = userRepository;
        this.markupPermissionHelper = markupPermissionHelper;
    }

    /**
     * Static factory; the argument order matches the constructor.
     */
    public static PhotoGalleryPresenterProvider create(final a<IssueSyncManager> issueSyncManager, final a<PhotoAttachmentStore> attachmentStore, final a<AppNetworkMonitor> networkMonitor, final a<ActionEventBus> actionEventBus, final a<AppSettingsStore> appSettings, final a<IssueRequestBuilder> issueRequestBuilder, final a<UserRepository> userRepository, final a<MarkupPermissionHelper> markupPermissionHelper) {
        return new PhotoGalleryPresenterProvider(issueSyncManager, attachmentStore, networkMonitor, actionEventBus, appSettings, issueRequestBuilder, userRepository, markupPermissionHelper);
    }

    /**
     * The argument order here differs from the presenter constructor's order, which puts
     * attachmentStore second and networkMonitor third; keep this mapping correct.
     */
    public static PhotoGalleryPresenter newInstance(final IssueSyncManager issueSyncManager, final PhotoAttachmentStore attachmentStore, final AppNetworkMonitor networkMonitor, final ActionEventBus actionEventBus, final AppSettingsStore appSettings, final IssueRequestBuilder issueRequestBuilder, final UserRepository userRepository, final MarkupPermissionHelper markupPermissionHelper) {
        return new PhotoGalleryPresenter(issueSyncManager, attachmentStore, networkMonitor, actionEventBus, appSettings, issueRequestBuilder, userRepository, markupPermissionHelper);
    }

    /**
     * Resolves every provider on each call, so the presenter is not shared between calls.
     */
    @Override
    public PhotoGalleryPresenter get() {
        return newInstance(issueSyncManager.get(), attachmentStore.get(), networkMonitor.get(), actionEventBus.get(), appSettings.get(), issueRequestBuilder.get(), userRepository.get(), markupPermissionHelper.get());
    }
}
