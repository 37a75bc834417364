/*
 * A Provider that builds a new IssuePhotoPresenter on every get(), pulling the store, toggle
 * subject and checklist repository from their own providers at that moment. The static create and
 * newInstance methods let callers build the factory, or a presenter, directly.
 */
package com.evrinex.bim.docs.ui.photos;

import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.sync.ChecklistSyncRepository;

import javax.inject.Provider;

public final class IssuePhotoPresenterFactory
        implements Provider<IssuePhotoPresenter> {
    private final Provider<PhotoAttachmentStore> attachmentManagerProvider;
    private final Provider<ToggleSubject> toggleProvider;
    private final Provider<ChecklistSyncRepository> repositoryProvider;

    public IssuePhotoPresenterFactory(Provider<PhotoAttachmentStore> attachmentManagerProvider, Provider<ToggleSubject> toggleProvider, Provider<ChecklistSyncRepository> repositoryProvider) {
        this.attachmentManagerProvider = attachmentManagerProvider;
        this.toggleProvider = toggleProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public IssuePhotoPresenter get() {
        // Dependencies are resolved on each call, so every presenter gets whatever the three
        // providers return at that time, whether shared or fresh.
        return newInstance(attachmentManagerProvider.get(), toggleProvider.get(), repositoryProvider.get());
    }

    public static IssuePhotoPresenterFactory create(Provider<PhotoAttachmentStore> attachmentManagerProvider, Provider<ToggleSubject> toggleProvider, Provider<ChecklistSyncRepository> repositoryProvider) {
        return new IssuePhotoPresenterFactory(attachmentManagerProvider, toggleProvider, repositoryProvider);
    }

    public static IssuePhotoPresenter newInstance(PhotoAttachmentStore attachmentManager, ToggleSubject toggleSubject, ChecklistSyncRepository repository) {
        return new IssuePhotoPresenter(attachmentManager, toggleSubject, repository);
    }
}
