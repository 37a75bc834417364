/*
 * Activities presenter for point entities. It passes its six collaborators straight to the generic
 * base presenter and overrides the four permission checks so that comments and attachments can
 * always be edited and deleted.
 */
package com.evrinex.bim.docs.ui.issues.activities;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.issue.presenter.PointListPresenter;
import com.evrinex.bim.docs.ui.base.ModelDataSource;

import rx.Observable;

public class PointActivitiesPresenter extends BaseIssueActivitiesPresenter<PointEntity> {

    public PointActivitiesPresenter(IssueSyncManager issueSyncManager, PointListPresenter pointListPresenter, AppNetworkMonitor appNetworkMonitor, AssigneeManager assigneeManager, PhotoAttachmentStore photoAttachmentStore, ModelDataSource modelDataSource) {
        super(issueSyncManager, pointListPresenter, appNetworkMonitor, assigneeManager, photoAttachmentStore, modelDataSource);
    }

    /**
     * Each permission check emits TRUE once and then completes. For points, comment editing,
     * attachment editing and both kinds of deletion are therefore allowed without consulting the
     * user, the network or the item.
     */
    @Override
    public Observable<Boolean> canEditComments() {
        return Observable.just(Boolean.TRUE);
    }

    @Override
    public Observable<Boolean> canEditAttachments() {
        return Observable.just(Boolean.TRUE);
    }

    @Override
    public Observable<Boolean> canDeleteComments() {
        return Observable.just(Boolean.TRUE);
    }

    @Override
    public Observable<Boolean> canDeleteAttachments() {
        return Observable.just(Boolean.TRUE);
    }
}
