package com.evrinex.bim.docs.ui.photos;

import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.sync.ChecklistSyncRepository;

import j.a.a;

/**
 * Resolves all three providers on every get(), so each call returns a new presenter.
 */
public final class IssuePhotoPresenterFactory
        implements a<IssuePhotoPresenter> {
    private final a<PhotoAttachmentStore> attachmentManagerProvider;
    private final a<ToggleSubject> toggleProvider;
    private final a<ChecklistSyncRepository> repositoryProvider;

    public IssuePhotoPresenterFactory(a<PhotoAttachmentStore> attachmentManagerProvider, a<ToggleSubject> toggleProvider, a<ChecklistSyncRepository> repositoryProvider) {
        this.attachmentManagerProvider = attachmentManagerProvider;
        this.toggleProvider = toggleProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public IssuePhotoPresenter get() {
        return newInstance(attachmentManagerProvider.get(), toggleProvider.get(), repositoryProvider.get());
    }

    /**
     * Static entry point equivalent to calling the constructor.
     */
    public static IssuePhotoPresenterFactory create(a<PhotoAttachmentStore> attachmentManagerProvider, a<ToggleSubject> toggleProvider, a<ChecklistSyncRepository> repositoryProvider) {
        return new IssuePhotoPresenterFactory(attachmentManagerProvider, toggleProvider, repositoryProvider);
    }

    /**
     * Direct construction without going through providers.
     */
    public static IssuePhotoPresenter newInstance(PhotoAttachmentStore attachmentManager, ToggleSubject toggleSubject, ChecklistSyncRepository repository) {
        return new IssuePhotoPresenter(attachmentManager, toggleSubject, repository);
    }
}
