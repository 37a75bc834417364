/*
 * Supplies a new PhotoGalleryPresenter on each get() call. It holds one Provider per constructor
 * dependency and resolves them only inside get(). get() calls every provider once and forwards the
 * values to newInstance, which calls the presenter constructor in its exact parameter order: sync
 * manager, attachment store, network monitor, event bus, settings, request builder, login manager,
 * permission helper. create is a static shortcut for the constructor. newInstance also serves
 * callers that already hold resolved dependencies and want to skip the providers.
 */
package com.evrinex.bim.docs.ui.photos;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.MarkupPermissionHelper;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;

import javax.inject.Provider;

public final class PhotoGalleryPresenterProvider implements Provider<PhotoGalleryPresenter> {
    private final Provider<IssueSyncManager> issueSyncManager;

    private final Provider<PhotoAttachmentStore> attachmentStore;

    private final Provider<AppNetworkMonitor> networkMonitor;

    private final Provider<ActionEventBus> actionEventBus;

    private final Provider<AppSettingsStore> appSettings;

    private final Provider<IssueRequestBuilder> issueRequestBuilder;

    private final Provider<LoginManager> loginManager;

    private final Provider<MarkupPermissionHelper> markupPermissionHelper;

    /**
     * Only stores the providers. No dependency is resolved until get() runs, so building this
     * object has no side effects on the dependencies.
     */
    public PhotoGalleryPresenterProvider(final Provider<IssueSyncManager> issueSyncManager, final Provider<PhotoAttachmentStore> attachmentStore, final Provider<AppNetworkMonitor> networkMonitor, final Provider<ActionEventBus> actionEventBus, final Provider<AppSettingsStore> appSettings, final Provider<IssueRequestBuilder> issueRequestBuilder, final Provider<LoginManager> loginManager, final Provider<MarkupPermissionHelper> markupPermissionHelper) {
        this.issueSyncManager = issueSyncManager;
        this.attachmentStore = attachmentStore;
        this.networkMonitor = networkMonitor;
        this.actionEventBus = actionEventBus;
        this.appSettings = appSettings;
        this.issueRequestBuilder = issueRequestBuilder;
        this.loginManager = loginManager;
        this.markupPermissionHelper = markupPermissionHelper;
    }

    public static PhotoGalleryPresenterProvider create(final Provider<IssueSyncManager> issueSyncManager, final Provider<PhotoAttachmentStore> attachmentStore, final Provider<AppNetworkMonitor> networkMonitor, final Provider<ActionEventBus> actionEventBus, final Provider<AppSettingsStore> appSettings, final Provider<IssueRequestBuilder> issueRequestBuilder, final Provider<LoginManager> loginManager, final Provider<MarkupPermissionHelper> markupPermissionHelper) {
        return new PhotoGalleryPresenterProvider(issueSyncManager, attachmentStore, networkMonitor, actionEventBus, appSettings, issueRequestBuilder, loginManager, markupPermissionHelper);
    }

    /**
     * The order must stay in step with the PhotoGalleryPresenter constructor, because values are
     * passed by position and several parameters could be swapped without a type error if their
     * types matched. Each call builds a new presenter with new.
     */
    public static PhotoGalleryPresenter newInstance(final IssueSyncManager issueSyncManager, final PhotoAttachmentStore attachmentStore, final AppNetworkMonitor networkMonitor, final ActionEventBus actionEventBus, final AppSettingsStore appSettings, final IssueRequestBuilder issueRequestBuilder, final LoginManager loginManager, final MarkupPermissionHelper markupPermissionHelper) {
        return new PhotoGalleryPresenter(issueSyncManager, attachmentStore, networkMonitor, actionEventBus, appSettings, issueRequestBuilder, loginManager, markupPermissionHelper);
    }

    @Override
    public PhotoGalleryPresenter get() {
        // Resolves all eight providers on every call, in the order newInstance expects, and
        // returns the presenter it builds from them.
        return newInstance(issueSyncManager.get(), attachmentStore.get(), networkMonitor.get(), actionEventBus.get(), appSettings.get(), issueRequestBuilder.get(), loginManager.get(), markupPermissionHelper.get());
    }
}
