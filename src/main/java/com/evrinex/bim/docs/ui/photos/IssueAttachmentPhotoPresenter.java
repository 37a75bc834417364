/*
 * A pager presenter for issue photos that lets allowed users delete them. On attach it finds the
 * issue that owns the selected photo, or builds a draft entity for a new unsaved issue, then loads
 * that issue's attachments and tracks the selection to decide whether the current user may delete
 * the photo shown. Each delete records its photo id in pendingDeletes. DELETE_ISSUE_ATTACHMENT
 * events from the action bus clear the id on success, and once no id is left the pager is closed.
 */
package com.evrinex.bim.docs.ui.photos;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.action.data.DeleteIssueAttachmentActionData2;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.data.model.event.AttachmentEvent.AttachmentSource;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.sync.MarkupPermissionHelper;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.Tuple;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

/**
 * Photo preview presenter for issues.
 */
public class IssueAttachmentPhotoPresenter extends PhotoPagerPresenter {



    private final IssueSyncManager issueRepository;
    private final LoginManager userRepository;
    private final MarkupPermissionHelper attachmentFactory;
    private final ActionEventBus actionRepository;
    private final AppSettingsStore localStore;
    private  final IssueRequestBuilder issueEntityFactory;

    private Subscription photoSubscription;
    /**
     * Holds the ids of deletes that have started but have no successful action event yet. It is
     * rebuilt on every attach.
     */
    private List<String> pendingDeletes;

    /**
     * issueId and issueType are captured from the selected attachment during loadIssueEntity. The
     * later issue queries read them, so they must be set before subscribePhotos runs.
     */
    private String issueId;
    private IssueType issueType;
    /**
     * ensureDraftIssue sets this field as a side effect. loadPhotos and canEditIssue read it, so
     * both depend on the issue load having finished.
     */
    private BaseIssueEntity issue;
    /**
     * Only setIssueAttachments fills this list. onPhotosLoaded indexes it with selectedIndex,
     * which comes from the base attachments list, so the two lists are expected to be in the same
     * order.
     */
    private List<IssueAttachment> issueAttachments;

    public IssueAttachmentPhotoPresenter(IssueSyncManager issueRepository,
        LoginManager userRepository, MarkupPermissionHelper attachmentFactory,
            PhotoAttachmentStore attachmentManager, ActionEventBus actionRepository,
            AppSettingsStore localStore, ToggleSubject toggleSubject,
            IssueRequestBuilder issueEntityFactory) {
        super(attachmentManager, toggleSubject);
        this.issueRepository = issueRepository;
        this.userRepository = userRepository;
        this.attachmentFactory = attachmentFactory;
        this.actionRepository = actionRepository;
        this.localStore = localStore;
        this.issueEntityFactory = issueEntityFactory;
    }

    @Override
    public void onViewAttached(PhotoPagerView view) {
        super.onViewAttached(view);
        // A fresh list on each attach, so ids left over from an earlier view can't stop the pager
        // from finishing.
        pendingDeletes = new ArrayList<>();
        // The issue load chains into loading attachments and subscribing to photos once it
        // resolves. Delete events are observed right away.
        loadIssueEntity();
        subscribeDeleteActions();
    }

    @Override
    public void deleteSelectedPhoto() {
        // The id is recorded before the delete starts, so the matching action event passes the
        // isPendingDelete filter.
        PhotoAttachment photo = attachments.get(selectedIndex);
        pendingDeletes.add(photo.getId());

        Timber.d("Deleting photo %s", photo.getId());
        AppUtils.checkThread();
        // This subscribes with no handlers. The outcome arrives through the action bus in
        // onDeleteAction, not through this Observable.
        issueRepository.deletePhotoAttachment(photo)
            .subscribe();
    }

    @Override
    protected Observable<List<PhotoAttachment>> loadPhotos() {
        // Loads the resolved issue's attachments, runs them through PhotoListAction, and maps each
        // one to an issue-type PhotoAttachment carrying its URL. distinctUntilChanged drops a
        // repeated emission of an equal list, so the pager isn't refilled for nothing.
        return issueRepository.loadIssueAttachmentsList(issue)
            .map(new PhotoListAction(this))
            .switchMap(attachments -> Observable.from(attachments)
                .map(attachment -> PhotoAttachment.create(
                    attachment.getId(),
                    PhotoAttachment.AttachmentType.Issue,
                    attachment.getAttributes().getUrl(),
                    AttachmentSource.None))
                .toList())
            .distinctUntilChanged();
    }

    @Override
    public boolean isEditable() {
        // onPhotosLoaded sets this from the per-photo delete check; it stays false until a
        // selection has been evaluated.
        return editable;
    }

    @Override
    public boolean canEditIssue() {
        // The answer depends on app settings and the resolved issue, so it only means something
        // after loadIssueEntity has set issue.
        return MarkupPermissionHelper.canAddPhotos(localStore, issue);
    }

    @Override
    public void showPhotoState() {
        if (!isViewAttached()) {
            return;
        }

        if (isEditable()) {
            getView().showDeleteDialog();
        } else {
            getView().showEmpty();
        }
    }

    private void loadIssueEntity() {
        // Reads the selected attachment, records its issue id and type, loads that issue,
        // substitutes a draft if needed, and takes the first result. It then continues in
        // onIssueReady on the main thread.
        issueRepository.loadIssueAttachment(selectedPhotoId)
            .map(this::captureIssueFromAttachment)
            .switchMap(this::loadIssueById)
            .map(this::ensureDraftIssue)
            .first()
            .compose(AppUtils.getIoMainTransformer())
            .subscribe(this::onIssueReady);
    }

    /**
     * The argument is unused, because ensureDraftIssue has already stored the issue in the field.
     */
    private void onIssueReady(Object issue1) {
        loadAttachments();
        subscribePhotos();
    }

    /**
     * For a new draft issue, the record does not lie in the DB,
     * thus the entity ends up being null.
     */
    private Object ensureDraftIssue(Object issue1) {
        // A null result is replaced only when BaseIssueEntity.isNewId accepts the id. A null for
        // any other id is stored as null.
        if (issue1 == null && BaseIssueEntity.isNewId(issueId)) {
            issue1 = issueEntityFactory.createIssueEntity(null,
                    issueType,
                    issueId,
                    "", IssueStatusBasic.DRAFT,
                    null, null);
        }
        // Storing the issue here, inside a map step, is what makes it available to loadPhotos and
        // canEditIssue.
        issue = (BaseIssueEntity) issue1;
        return issue1;
    }

    /**
     * The Boolean only sequences the chain. The query uses the id and type that the previous step
     * just stored.
     */
    private Observable loadIssueById(Boolean aBoolean) {
        return issueRepository.loadIssueOfType(issueId, issueType);
    }

    /**
     * A map step with a side effect: it stores the issue id and type, and always returns true.
     */
    private Boolean captureIssueFromAttachment(IssueAttachment attachment) {
        this.issueId = attachment.getAttributes().getIssueId();
        this.issueType = attachment.getIssueType();
        return true;
    }

    private void subscribeDeleteActions() {
        // Only delete-attachment actions whose attachment id this presenter recorded get through.
        // addSubscription ties the subscription's lifetime to the base presenter.
        addSubscription(actionRepository.observeActionType(ActionType.DELETE_ISSUE_ATTACHMENT)
            .filter(this::isPendingDelete)
            .compose(AppUtils.getIoMainTransformer())
            .subscribe(this::onDeleteAction));
    }

    private Boolean isPendingDelete(ActionEventBus.ActionEvent event) {
        DeleteIssueAttachmentActionData2 data =
            event.getEntity().getData(DeleteIssueAttachmentActionData2.class);
        return pendingDeletes.contains(data.getAttachmentId());
    }

    private void onDeleteAction(ActionEventBus.ActionEvent event) {
        String photoId = event.getEntity().getData(DeleteIssueAttachmentActionData2.class).getAttachmentId();

        // A failed delete leaves its id in the list, which keeps the pager open.
        if (event.isSuccess()) {
            pendingDeletes.remove(photoId);
        }

        // Waits until every recorded delete has succeeded. For example, with two photos deleted,
        // the first success leaves one id and returns; the second empties the list and closes the
        // pager.
        if (!pendingDeletes.isEmpty()) {
            return;
        }

        if (isViewAttached()) {
            getView().finishPager();
        }
    }

    protected void subscribePhotos() {
        // Cancels an earlier photo subscription so repeated calls don't stack up listeners.
        AppUtils.unsubscribeQuietly(photoSubscription);

        // Pairs each selection from the attachment store with the first current-user value,
        // reloads the issue for each pair, and sends a tuple of photo, user and issue to
        // onPhotosLoaded.
        photoSubscription = Observable.combineLatest(
                attachmentManager.asObservable(),
                userRepository.getCurrentUser().first(),
                    Pair::new)
            .switchMap(this::loadIssueForPhotos)
            .compose(AppUtils.getIoMainTransformer())
            .distinctUntilChanged()
            .subscribe(this::onPhotosLoaded,
                    e -> Timber.e("Failed to load photos"));

        addSubscription(photoSubscription);
    }

    private Observable<Tuple<PhotoAttachment, UserEntity, BaseIssueEntity, Object, Object, Object, Object, Object, Object, Object>> loadIssueForPhotos(Pair<PhotoAttachment, UserEntity> tuple) {

        // Takes one issue result and substitutes a draft where allowed. ofType then discards a
        // null entity, so no tuple is emitted when the issue can't be found.
        return  issueRepository.loadIssueOfType(issueId, issueType)
                .first()
                .map(this::ensureIssueEntity)
                .ofType(BaseIssueEntity.class)
                .map(entity -> new Tuple<PhotoAttachment, UserEntity, BaseIssueEntity, Object, Object, Object, Object, Object, Object, Object>(tuple.first,
                tuple.second, entity));
    }

    private BaseIssueEntity ensureIssueEntity(BaseIssueEntity entity) {
        // Same draft rule as ensureDraftIssue, but this does not write the issue field, and it
        // logs when a null comes back for an id that isn't new.
        if (entity == null && BaseIssueEntity.isNewId(issueId)) {
            entity = issueEntityFactory.createIssueEntity(null,
                    issueType,
                    issueId,
                    "", IssueStatusBasic.DRAFT,
                    null, null);
        } else if (entity == null) {
            Timber.e("Issue is null in photo pager and issue ID %s is not a new issue", issueId);
        }
        return entity;
    }

    private void onPhotosLoaded(Tuple<PhotoAttachment, UserEntity, BaseIssueEntity, Object, Object, Object, Object, Object, Object, Object> tuple) {
        PhotoAttachment selected = tuple.value1;
        UserEntity user = tuple.value2;
        BaseIssueEntity issue = tuple.value3;

        // A null selection, such as a cleared store, changes nothing.
        if (selected != null) {
            selectPhotoById(selected.getId());
            // Delete permission is decided per photo from the matching IssueAttachment, the user
            // and the issue. The result drives isEditable and therefore showPhotoState.
            boolean canDelete = attachmentFactory.canDeleteAttachment(
                issueAttachments.get(selectedIndex), user, issue);
            this.setEditable(canDelete);

            if (isViewAttached()) {
                getView().hideToolbar();
            }
        }
    }

    private void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Returns its argument, so it can be used as a map step.
     */
    public List setIssueAttachments(List issueAttachments) {
        this.issueAttachments = issueAttachments;
        return issueAttachments;
    }
}
