/*
 * Supplies a fresh IssueAttachmentPhotoPresenter on each get() call, built from eight injected
 * dependencies. Each dependency is held as its own Provider and is only resolved inside get(), not
 * when this object is built. get() resolves all eight, then hands the values to newInstance, which
 * calls the presenter constructor in the same argument order. create is a static shortcut for the
 * constructor. Callers that already hold resolved dependencies can call newInstance directly and
 * skip the providers.
 */
package com.evrinex.bim.docs.ui.photos;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.MarkupPermissionHelper;
import com.evrinex.bim.docs.sync.LoginManager;

import javax.inject.Provider;

public final class IssuePhotosPresenterProvider implements Provider<IssueAttachmentPhotoPresenter> {
    private final Provider<IssueSyncManager> issueSyncManager;

    private final Provider<LoginManager> loginManager;

    private final Provider<MarkupPermissionHelper> markupPermissionHelper;

    private final Provider<PhotoAttachmentStore> attachmentStore;

    private final Provider<ActionEventBus> actionEventBus;

    private final Provider<AppSettingsStore> appSettings;

    private final Provider<ToggleSubject> toggleSubject;

    private final Provider<IssueRequestBuilder> issueRequestBuilder;

    /**
     * Stores the providers without calling them, so nothing is resolved until get() runs. Keeping
     * the parameter order is what lets create forward its arguments unchanged.
     */
    public IssuePhotosPresenterProvider(final Provider<IssueSyncManager> issueSyncManager, final Provider<LoginManager> loginManager, final Provider<MarkupPermissionHelper> markupPermissionHelper, final Provider<PhotoAttachmentStore> attachmentStore, final Provider<ActionEventBus> actionEventBus, final Provider<AppSettingsStore> appSettings, final Provider<ToggleSubject> toggleSubject, final Provider<IssueRequestBuilder> issueRequestBuilder) {
        this.issueSyncManager = issueSyncManager;
        this.loginManager = loginManager;
        this.markupPermissionHelper = markupPermissionHelper;
        this.attachmentStore = attachmentStore;
        this.actionEventBus = actionEventBus;
        this.appSettings = appSettings;
        this.toggleSubject = toggleSubject;
        this.issueRequestBuilder = issueRequestBuilder;
    }

    public static IssuePhotosPresenterProvider create(final Provider<IssueSyncManager> issueSyncManager, final Provider<LoginManager> loginManager, final Provider<MarkupPermissionHelper> markupPermissionHelper, final Provider<PhotoAttachmentStore> attachmentStore, final Provider<ActionEventBus> actionEventBus, final Provider<AppSettingsStore> appSettings, final Provider<ToggleSubject> toggleSubject, final Provider<IssueRequestBuilder> issueRequestBuilder) {
        return new IssuePhotosPresenterProvider(issueSyncManager, loginManager, markupPermissionHelper, attachmentStore, actionEventBus, appSettings, toggleSubject, issueRequestBuilder);
    }

    /**
     * Argument order must match the IssueAttachmentPhotoPresenter constructor exactly, since every
     * parameter is passed straight through by position. Each call builds a new presenter with new.
     */
    public static IssueAttachmentPhotoPresenter newInstance(final IssueSyncManager issueSyncManager, final LoginManager loginManager, final MarkupPermissionHelper markupPermissionHelper, final PhotoAttachmentStore attachmentStore, final ActionEventBus actionEventBus, final AppSettingsStore appSettings, final ToggleSubject toggleSubject, final IssueRequestBuilder issueRequestBuilder) {
        return new IssueAttachmentPhotoPresenter(issueSyncManager, loginManager, markupPermissionHelper, attachmentStore, actionEventBus, appSettings, toggleSubject, issueRequestBuilder);
    }

    @Override
    public IssueAttachmentPhotoPresenter get() {
        // Calls each provider's get() once per call, in field order, so every returned presenter
        // gets whatever those providers hand out at that moment.
        return newInstance(issueSyncManager.get(), loginManager.get(), markupPermissionHelper.get(), attachmentStore.get(), actionEventBus.get(), appSettings.get(), toggleSubject.get(), issueRequestBuilder.get());
    }
}
