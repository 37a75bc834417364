/*
 * Builds the pager-based assignee picker for one checklist section. newInstance adds the checklist
 * and section ids to the bundle from toBundle(mode), and every list page created for an assignee
 * type is given those same ids read back from the arguments.
 */
package com.evrinex.bim.docs.ui.common.assignee;

import android.os.Bundle;

import com.evrinex.bim.docs.data.model.user.AssigneeType;
import com.evrinex.bim.docs.ui.base.assignee.AssigneeListFragment;

public class ChecklistAssigneeFragment2 extends AssigneeViewPagerFragment implements AssigneePagerView {

    public static ChecklistAssigneeFragment2 newInstance(AssigneePickerMode mode, String checklistId,
                                                         String sectionId) {

        final Bundle args = toBundle(mode);
        args.putString("ARGS_CHECKLIST_ID", checklistId);
        args.putString("ARGS_SECTION_ID", sectionId);

        final ChecklistAssigneeFragment2 fragment = new ChecklistAssigneeFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected AssigneeListFragment createListFragment(AssigneeType assigneeType) {
        // The ids come from getArguments() on each call, so the fragment must have been built
        // through newInstance, or getArguments() is null and this throws.
        return ChecklistAssigneeFragment.newInstance(assigneeType, getChecklistId(), getSectionId());
    }

    public String getChecklistId() {
        return getArguments().getString("ARGS_CHECKLIST_ID");
    }

    public String getSectionId() {
        return getArguments().getString("ARGS_SECTION_ID");
    }
}
