/*
 * The base presenter for a swipeable photo pager. On attach it reads the selected photo id from
 * the shared attachment store and starts listening to the toggle subject. Subclasses supply
 * loadPhotos; loadAttachments feeds its result to onAttachmentsLoaded, which stores the list,
 * resolves the selected index and passes the URLs to the view. The store is shared state:
 * selecting a page writes to it, and subclasses react to its changes.
 */
package com.evrinex.bim.docs.ui.photos;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

public abstract class PhotoPagerPresenter extends BasePresenter<PhotoPagerView> {

    protected PhotoAttachment selectedAttachment;
    /**
     * An index into attachments. It keeps its previous value when the selected id isn't found, and
     * starts at 0.
     */
    protected int selectedIndex;
    protected String selectedPhotoId;
    protected boolean chromeVisible = true;
    protected List<PhotoAttachment> attachments;
    protected boolean editable;
    protected final ToggleSubject toggleSubject;
    protected final PhotoAttachmentStore attachmentManager;
    private Subscription loadSubscription;

    public PhotoPagerPresenter(PhotoAttachmentStore attachmentManager, ToggleSubject toggleSubject) {
        this.attachmentManager = attachmentManager;
        this.toggleSubject = toggleSubject;
    }

    public void onViewAttached(PhotoPagerView view) {
        super.attachView(view);
        // The store must already hold a photo when the view attaches, because its id is read
        // directly.
        this.selectedPhotoId = attachmentManager.getValue().getId();
        subscribeToggles();
    }

    @Override
    public void detachView() {
        // Cancels any load still in flight before the base class releases the view.
        AppUtils.unsubscribeQuietly(loadSubscription);
        super.detachView();
    }

    public boolean isChromeVisible() {
        return chromeVisible;
    }

    /**
     * A linear search by id. If no id matches, selectedIndex is not reset.
     */
    protected void selectPhotoById(@NonNull String photoId) {
        this.selectedPhotoId = photoId;

        if (attachments != null) {
            for (int i = 0; i < attachments.size(); i++) {
                if (attachments.get(i).getId().equals(selectedPhotoId)) {
                    selectedIndex = i;
                    break;
                }
            }
        }
    }

    protected abstract Observable<List<PhotoAttachment>> loadPhotos();

    protected void onAttachmentsLoaded(List<PhotoAttachment> attachments) {
        // An empty result clears the shared selection instead of updating the pages.
        if (attachments.size() == 0) {
            attachmentManager.setValue(null);
        } else {
            // Display the attachments
            this.attachments = attachments;
            selectPhotoById(selectedPhotoId);

            List<String> photoUrls = new ArrayList<>();
            for (int i = 0; i < this.attachments.size(); i++) {
                photoUrls.add(this.attachments.get(i).getUrl());
            }

            // Pass the photo list to the view.
            if (isViewAttached()) {
                getView().showPhotoAt(photoUrls, selectedIndex);
                // Index 0 writes the first photo to the store explicitly. For example, on a first
                // load where the selected id isn't found, the index is still 0, so the first photo
                // becomes the selection.
                if (selectedIndex == 0) {
                    selectPhotoAt(0);
                }
            }
        }

        if (isViewAttached()) {
            getView().showError();
        }
    }

    protected void loadAttachments() {
        // Cancels any earlier load so only the latest loadPhotos result reaches
        // onAttachmentsLoaded. The thread check runs before subscribing.
        AppUtils.unsubscribeQuietly(loadSubscription);
        AppUtils.checkThread();

        loadSubscription = loadPhotos()
            .compose(AppUtils.getIoMainTransformer())
            .subscribe(this::onAttachmentsLoaded);
    }

    public void clearSelection() {
        attachmentManager.setValue(null);
    }

    public void selectPhoto(int position) {
        selectPhotoAt(position);
    }

    public void setSelectedAttachment(PhotoAttachment selectedAttachment) {
        this.selectedAttachment = selectedAttachment;
    }

    private void selectPhotoAt(int position) {
        // Requires attachments to be loaded, and position must be within that list.
        attachmentManager.setValue(attachments.get(position));
    }

    private void subscribeToggles() {
        addSubscription(toggleSubject.asObservable()
            .compose(AppUtils.getIoMainTransformer())
            .subscribe(this::onToggleChanged));
    }

    public abstract boolean isEditable();

    public abstract boolean canEditIssue();

    public abstract void deleteSelectedPhoto();

    public abstract void showPhotoState();


    private void onToggleChanged(Boolean enabled) {
        if (isViewAttached()) {
            // The emitted value is ignored: each emission flips the chrome visibility, but only
            // while a view is attached.
            chromeVisible = !chromeVisible;
            getView().showLoading();
        }
    }

}
