/*
 * Static setters that write four dependencies straight into a details fragment's fields. Each one
 * assigns a single field with no check, so a null argument is stored as is, and the fragment sees
 * the value only after the call.
 */
package com.evrinex.bim.docs.ui.issues.details.base;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.util.GlideImageLoader;

public final class IssueDetailsFragmentInjector {
    /**
     * These type bounds match the fragment's own, so one setter serves every concrete details
     * fragment, whatever its entity, status and view types.
     */
    public static <T extends BaseIssueEntity, S extends StatusType, V extends IssueDetailsView<T, S>>
    void setLocalStore(BaseIssueDetailsFragment<T, S, V>
                           instance, AppSettingsStore localStore) {
        instance.localStore = localStore;
    }

    public static <T extends BaseIssueEntity, S extends StatusType, V extends IssueDetailsView<T, S>>
    void setAssigneeManager(BaseIssueDetailsFragment<T, S, V>
                                instance, AssigneeManager assigneeManager) {
        // The setter's name differs from the field's: the assignee manager is stored in
        // assigneeStore.
        instance.assigneeStore = assigneeManager;
    }

    public static <T extends BaseIssueEntity, S extends StatusType, V extends IssueDetailsView<T, S>>
    void setImageLoader(BaseIssueDetailsFragment<T, S, V>
                             instance, GlideImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static <T extends BaseIssueEntity, S extends StatusType, V extends IssueDetailsView<T, S>>
    void setIssueTextHelper(BaseIssueDetailsFragment<T, S, V>
                                  instance, IssueTextHelper issueTextHelper) {
        // The text helper is stored in the field issueFormatter, whose name differs from the
        // setter's.
        instance.issueFormatter = issueTextHelper;
    }
}
