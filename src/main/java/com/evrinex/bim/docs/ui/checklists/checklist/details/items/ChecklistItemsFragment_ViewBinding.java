/*
 * Looks up each view the checklist items fragment uses by its id and stores it in the fragment's
 * fields. Unbinding clears those fields again. The recycler view's id comes from the imported
 * androidx.legacy.preference R, while every other id comes from the layout module's R. The
 * superclass binding runs first when binding and last when unbinding.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.legacy.preference.R;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment_ViewBinding;

public class ChecklistItemsFragment_ViewBinding extends BaseRefreshableFragment_ViewBinding {

    /**
     * Kept until unbind. Its being null marks the bindings as already cleared.
     */
    private ChecklistItemsFragment target;

    @UiThread
    public ChecklistItemsFragment_ViewBinding(final ChecklistItemsFragment target, final View source) {
        // The base class binds its own fields before this class binds the fragment's fields.
        super(target, source);

        this.target = target;

        // Each required lookup throws if the id is not in the source view, or if the view has the
        // wrong type. The message names the field, such as 'mRecyclerView'.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mChecklistCollapseButton = Utils.findRequiredView(source, com.evrinex.bim360.docs.layout.R.id.checklist_collapse_button, "field 'mChecklistCollapseButton'");
        target.mChecklistCompletionProgress = Utils.findRequiredViewAsType(source, com.evrinex.bim360.docs.layout.R.id.checklist_completion_progress, "field 'mChecklistCompletionProgress'", TextView.class);
        target.mChecklistSignatureCompletionProgress = Utils.findRequiredViewAsType(source, com.evrinex.bim360.docs.layout.R.id.checklist_signature_completion_progress, "field 'mChecklistSignatureCompletionProgress'", TextView.class);
        target.mChecklistSignatureCompletionProgressContainer = Utils.findRequiredView(source, com.evrinex.bim360.docs.layout.R.id.checklist_signature_completion_progress_container, "field 'mChecklistSignatureCompletionProgressContainer'");
        target.mChecklistSubmitButton = Utils.findRequiredViewAsType(source, com.evrinex.bim360.docs.layout.R.id.checklist_submit_button, "field 'mChecklistSubmitButton'", TextView.class);
        target.mChecklistSubmittedIndicator = Utils.findRequiredView(source, com.evrinex.bim360.docs.layout.R.id.checklist_submitted_indicator, "field 'mChecklistSubmittedIndicator'");
        target.mSectionHeader = Utils.findRequiredView(source, com.evrinex.bim360.docs.layout.R.id.section_header, "field 'mSectionHeader'");
        target.mNotSyncedMessage = Utils.findRequiredView(source, com.evrinex.bim360.docs.layout.R.id.item_not_synced_message, "field 'mNotSyncedMessage'");
        target.mSyncFailedMessage = Utils.findRequiredView(source, com.evrinex.bim360.docs.layout.R.id.item_sync_failed_message, "field 'mSyncFailedMessage'");
        target.mSyncFailedActionIcon = Utils.findRequiredView(source, com.evrinex.bim360.docs.layout.R.id.item_sync_failed_action_icon, "field 'mSyncFailedActionIcon'");
    }

    @Override
    public void unbind() {
        final ChecklistItemsFragment target = this.target;
        // A second unbind throws instead of quietly clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is dropped before its fields are nulled, so a later call sees the cleared
        // state.
        this.target = null;

        target.mRecyclerView = null;
        target.mChecklistCollapseButton = null;
        target.mChecklistCompletionProgress = null;
        target.mChecklistSignatureCompletionProgress = null;
        target.mChecklistSignatureCompletionProgressContainer = null;
        target.mChecklistSubmitButton = null;
        target.mChecklistSubmittedIndicator = null;
        target.mSectionHeader = null;
        target.mNotSyncedMessage = null;
        target.mSyncFailedMessage = null;
        target.mSyncFailedActionIcon = null;

        // The base class fields are released only after this class's fields are cleared.
        super.unbind();
    }
}
