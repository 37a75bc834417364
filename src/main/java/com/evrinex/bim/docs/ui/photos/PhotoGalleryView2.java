/*
 * View contract that PhotoGalleryPresenter drives: it draws the photo list and selection controls,
 * and it reports counts, hints and errors during selection and deletion.
 */
package com.evrinex.bim.docs.ui.photos;

import com.evrinex.bim.docs.data.model.issue.activities.SelectableAttachment;
import com.evrinex.bim.docs.ui.base.MvpView;

import java.util.List;

public interface PhotoGalleryView2 extends MvpView {
    /**
     * The flag comes from either the live offline state or the stored hideImages value.
     */
    void showPhotos(List<SelectableAttachment> photos, boolean isOffline);

    void setActionsState(boolean selectMode, boolean canSelect, boolean anySelected);

    /**
     * The presenter passes true when the photo list is empty.
     */
    void setEmptyVisible(boolean anyPhotos);

    void setEditable(boolean isEditable);

    /**
     * The presenter passes its select-mode flag here, not its delete-mode flag.
     */
    void setDeleteMode(boolean selectMode);

    void setSelectAllVisible(boolean visible);

    void setSelectAllChecked(boolean selected);

    void showNoPermission();

    void showDeletedCount(int totalCount);

    void openDeleteConfirmation(List<SelectableAttachment> selectedPhotos);

    void setSelectEnabled(boolean selectMode);

    void showEmptyState();

    void showSelectedCount(int count);

    void showSelectHint();

    void showSyncError();
}
