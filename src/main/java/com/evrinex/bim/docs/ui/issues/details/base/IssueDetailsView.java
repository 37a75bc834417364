/*
 * Declares the calls made on an issue details screen, typed by the issue entity T and its status
 * type S. These cover progress, retry and error states, photo editing and attachments, and showing
 * an issue together with its local copy.
 */
package com.evrinex.bim.docs.ui.issues.details.base;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.issue.base.IssueBaseView;

import java.util.List;

public interface IssueDetailsView<T extends BaseIssueEntity, S extends StatusType> extends IssueBaseView {

    void setPhotosEditable(boolean editable);

    void onEditDueDate();

    void showError();

    void showRetryProgress();

    void hideProgress();

    void setLoadingVisible(boolean visible);

    void onRetryClicked();

    void refreshPhotos();

    /**
     * The local flag is passed along with the file, so the screen can treat a device-side
     * attachment apart from a synced one.
     */
    void addAttachment(FileEntity attachment, boolean local);

    /**
     * localVersion may be null, as the annotation marks; the other flags and the attachment list
     * arrive in the same call as the issue.
     */
    void showIssue(T issue,
        @Nullable T localVersion,
        boolean editable,
        boolean isOffline,
        boolean canEditPhotos,
        List<IssueAttachment> attachments
    );
}
