/*
 * Assignee list page for one checklist section. It stores the assignee type, checklist id and
 * section id in its arguments and reads the ids back through getChecklistId and getSectionId.
 * onCreate injects the presenter and login manager before building the checklist adapter, which
 * needs the login manager. An adapter that already exists is kept instead of being replaced.
 */
package com.evrinex.bim.docs.ui.common.assignee;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeType;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.ui.base.assignee.AssigneePresenter;
import com.evrinex.bim.docs.ui.base.selectablelist.BaseSelectableListAdapter;

public class ChecklistAssigneeFragment
        extends com.evrinex.bim.docs.ui.base.assignee.AssigneeListFragment<AssigneeEntity>
        implements ChecklistAssigneeView<AssigneeEntity> {
    ChecklistAssigneePresenter presenter;
    LoginManager dataManager;
    private ChecklistAssigneeListAdapter<AssigneeEntity> listAdapter;

    /**
     * @param assigneeType  the assignee type to create the list for
     * @param checklistId   the identifier for the loaded checklist
     * @param checklistItem the identifier for the loaded section
     * @return an {@link ChecklistAssigneeFragment}
     */
    public static ChecklistAssigneeFragment newInstance(AssigneeType assigneeType, String checklistId, String checklistItem) {
        Bundle args = createArguments(assigneeType);
        // The parameter checklistItem is stored under the section key and is read back by
        // getSectionId.
        args.putString("ARGS_CHECKLIST_ID", checklistId);
        args.putString("ARGS_SECTION_ID", checklistItem);

        ChecklistAssigneeFragment fragment = new ChecklistAssigneeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getChecklistId() {
        // Needs the arguments set by newInstance; getString returns null if the key is absent.
        return getArguments().getString("ARGS_CHECKLIST_ID");
    }

    @Override
    public String getSectionId() {
        return getArguments().getString("ARGS_SECTION_ID");
    }

    @Override
    public BaseSelectableListAdapter<AssigneeEntity> getAdapter() {
        return listAdapter;
    }

    @Override
    public AssigneePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because the adapter built below reads dataManager.
        getComponent().injectChecklistAssigneeFragment(this);
        if (listAdapter == null) {
            listAdapter = new ChecklistAssigneeListAdapter<>(dataManager, this);
        }
    }
}
