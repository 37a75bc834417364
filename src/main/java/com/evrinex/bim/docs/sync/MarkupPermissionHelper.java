/*
 * Decides what the current user may do with markups, issue photos and attachments. loadCurrentUser
 * subscribes to the selected project id and stores the matching user in currentUser;
 * canEditMarkup, canDeleteMarkup and getMarkupActions read that field, so a user must have been
 * delivered first, or currentUser.getAccessLevel() throws NullPointerException. The other checks
 * take the user or settings as arguments.
 */
package com.evrinex.bim.docs.sync;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.data.model.issues.status.RfiStatus;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.markup.status.MarkupStatus;
import com.evrinex.bim.docs.data.model.project.ProjectAccessType;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.MarkupStatusAction;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class MarkupPermissionHelper {
    private final ProjectManager projectRepository;
    private final LoginManager userRepository;
    /**
     * Set by the subscription in loadCurrentUser and replaced on each emission; null until the
     * first one.
     */
    private UserEntity currentUser;

    public MarkupPermissionHelper(ProjectManager projectRepository, LoginManager userRepository) {
        this.projectRepository = projectRepository;
        this.userRepository = userRepository;
    }

    private static boolean isMarkupCreator(@NonNull MarkupEntity markup, @NonNull UserEntity user) {
        // Nulls are still checked at run time despite the annotations; they are logged and give
        // false instead of throwing.
        if (user == null || user.getId() == null || markup == null || markup.getAttributes() == null) {
            Timber.e("Invalid arguments when checking if user (%s) is the creator of a markup (%s)", user, markup);
            return false;
        }
        String userId = user.getId();
        return userId != null && userId.equals(markup.getAttributes().getCreatedBy());
    }

    public static boolean canAddPhotos(
            AppSettingsStore appSettingsStore,
            @Nullable final BaseIssueEntity issue) {
        // Photos are allowed only when the setting is on, an issue is given, its status metadata
        // is not read-only and it is not an RFI; a null issue gives false.
        return appSettingsStore.isAddPhotosEnabled() && issue != null && !issue.getStatusMetadata().isReadOnly() &&
                issue.getKind() != IssueType.RFI;
    }

    private void setCurrentUser(final UserEntity user) {
        this.currentUser = user;
    }

    /**
     * Returns the same three statuses for any issue; the argument is not read.
     */
    public Set<PointStatus> getPointStatuses(PointEntity issue) {

        Set<PointStatus> statuses = new HashSet<>();

        statuses.add(PointStatus.OPEN);
        statuses.add(PointStatus.ANSWERED);
        statuses.add(PointStatus.VOID);


        return statuses;
    }

    public Set<RfiStatus> getRfiStatuses(RfiEntity issue) {

        // Returns a new empty set whatever issue is given.
        return new HashSet<>();
    }

    @NonNull
    public List<MarkupStatusAction> getMarkupActions(final MarkupEntity markupEntity,
                                                     List<String> markupStatuses) {
        // Actions come in a fixed order: EDIT if allowed, one per given status in list order, then
        // DELETE if allowed. For an admin on a PRIVATE markup with two statuses this gives EDIT,
        // two status actions, DELETE.
        final List<MarkupStatusAction> actions = new ArrayList<>();
        final boolean canEdit = canEditMarkup(markupEntity);
        if (canEdit) {
            actions.add(MarkupStatusAction.EDIT);
        }
        for(int i =0;i< markupStatuses.size();i++){
            actions.add(MarkupStatusAction.findByStatus(MarkupStatus.fromValue(markupStatuses.get(i))));
        }
        final boolean canDelete = canDeleteMarkup(markupEntity);
        if (canDelete) {
            actions.add(MarkupStatusAction.DELETE);
        }
        return actions;
    }


    public boolean canDeleteMarkup(MarkupEntity markupEntity) {
        ProjectAccessType projectAccessType = currentUser.getAccessLevel();
        MarkupStatus markupStatus = MarkupStatus.fromValue(markupEntity.getAttributes().getStatus());
        // Deletion needs admin role or authorship and a PRIVATE status parsed from the attribute
        // string; a PUBLISHED markup cannot be deleted even by its creator.
        boolean res = (projectAccessType == ProjectAccessType.ProjectAdmin
                || isMarkupCreator(markupEntity, currentUser)) && markupStatus == MarkupStatus.PRIVATE;
        return res;
    }

    public boolean canEditMarkup(MarkupEntity markup) {
        final ProjectAccessType projectRole = currentUser.getAccessLevel();
        // Uses getMarkupStatus() rather than parsing the attribute, and allows PUBLISHED or
        // PRIVATE markups for their creator or a project admin.
        return (markup.getMarkupStatus() == MarkupStatus.PUBLISHED ||
                markup.getMarkupStatus() == MarkupStatus.PRIVATE) &&
                (isMarkupCreator(markup, currentUser) || projectRole == ProjectAccessType.ProjectAdmin);
    }

    public boolean canDeleteAttachment(
            @NonNull IssueAttachment attachment,
            @NonNull UserEntity user,
            @NonNull BaseIssueEntity issue) {
        // A project admin may delete any attachment, even on a read-only issue; others only their
        // own on an editable issue. getCreatedBy() must be non-null there, or equals throws.
        boolean isProjectAdmin = user.getAccessLevel() == ProjectAccessType.ProjectAdmin;
        return isProjectAdmin || (!issue.getStatusMetadata().isReadOnly()
                && attachment.getAttributes().getCreatedBy().equals(user.getId()));
    }

    public void loadCurrentUser() {
        // Each project id switches to that project's user lookup, dropping the previous one; each
        // delivered user replaces currentUser and errors are only logged.
        projectRepository.observeSelectedProjectId()
                .switchMap(userRepository::getUserForId)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::setCurrentUser, e -> Timber.e(e, "Unable to get current project user data."));
        AppUtils.incrementSubscriptions();
    }
}
