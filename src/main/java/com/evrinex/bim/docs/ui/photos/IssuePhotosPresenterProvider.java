package com.evrinex.bim.docs.ui.photos;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.domain.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.MarkupPermissionHelper;
import com.evrinex.bim.docs.domain.sync.UserRepository;

import j.a.a;

/**
 * Builds an IssueAttachmentPhotoPresenter from eight providers; every get() call resolves each
 * provider again and returns a new presenter.
 */
public final class IssuePhotosPresenterProvider implements a<IssueAttachmentPhotoPresenter> {
    private final a<IssueSyncManager> issueSyncManager;

    private final a<UserRepository> userRepository;

    private final a<MarkupPermissionHelper> markupPermissionHelper;

    private final a<PhotoAttachmentStore> attachmentStore;

    private final a<ActionEventBus> actionEventBus;

    private final a<AppSettingsStore> appSettings;

    private final a<ToggleSubject> toggleSubject;

    private final a<IssueRequestBuilder> issueRequestBuilder;

    /**
     * Providers are stored unresolved so that no dependency is created until get() is called.
     */
    public IssuePhotosPresenterProvider(final a<IssueSyncManager> issueSyncManager, final a<UserRepository> userRepository, final a<MarkupPermissionHelper> markupPermissionHelper, final a<PhotoAttachmentStore> attachmentStore, final a<ActionEventBus> actionEventBus, final a<AppSettingsStore> appSettings, final a<ToggleSubject> toggleSubject, final a<IssueRequestBuilder> issueRequestBuilder) {
        this.issueSyncManager = issueSyncManager;
        this.userRepository = userRepository;
        this.markupPermissionHelper = markupPermissionHelper;
        this.attachmentStore = attachmentStore;
        this.actionEventBus = actionEventBus;
        this.appSettings = appSettings;
        this.toggleSubject = toggleSubject;
        this.issueRequestBuilder = issueRequestBuilder;
    }

    /**
     * Static factory with the same argument order as the constructor; keep both lists in step.
     */
    public static IssuePhotosPresenterProvider create(final a<IssueSyncManager> issueSyncManager, final a<UserRepository> userRepository, final a<MarkupPermissionHelper> markupPermissionHelper, final a<PhotoAttachmentStore> attachmentStore, final a<ActionEventBus> actionEventBus, final a<AppSettingsStore> appSettings, final a<ToggleSubject> toggleSubject, final a<IssueRequestBuilder> issueRequestBuilder) {
        return new IssuePhotosPresenterProvider(issueSyncManager, userRepository, markupPermissionHelper, attachmentStore, actionEventBus, appSettings, toggleSubject, issueRequestBuilder);
    }

    /**
     * Builds a presenter from already resolved instances, bypassing the providers.
     */
    public static IssueAttachmentPhotoPresenter newInstance(final IssueSyncManager issueSyncManager, final UserRepository userRepository, final MarkupPermissionHelper markupPermissionHelper, final PhotoAttachmentStore attachmentStore, final ActionEventBus actionEventBus, final AppSettingsStore appSettings, final ToggleSubject toggleSubject, final IssueRequestBuilder issueRequestBuilder) {
        return new IssueAttachmentPhotoPresenter(issueSyncManager, userRepository, markupPermissionHelper, attachmentStore, actionEventBus, appSettings, toggleSubject, issueRequestBuilder);
    }

    /**
     * Resolves all eight providers in constructor order; reordering arguments here would silently
     * mismatch same-typed parameters only if types coincide, so keep the order aligned with
     * newInstance.
     */
    @Override
    public IssueAttachmentPhotoPresenter get() {
        return newInstance(issueSyncManager.get(), userRepository.get(), markupPermissionHelper.get(), attachmentStore.get(), actionEventBus.get(), appSettings.get(), toggleSubject.get(), issueRequestBuilder.get());
    }
}
