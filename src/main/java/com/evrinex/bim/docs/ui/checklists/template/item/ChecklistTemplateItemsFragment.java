/*
 * Hosts the list of checklist template items. onCreateView inflates the layout, injects
 * dependencies, installs a new adapter and only then registers with the presenter, which pushes
 * items through showItems and errors through showError. onDestroyView resets the list before the
 * base class cleanup.
 */
package com.evrinex.bim.docs.ui.checklists.template.item;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.legacy.preference.R;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateItem;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.util.ChangeEvents;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ViewUtils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Displays the checklist template items. The actual rendering is handled from {@link ChecklistTemplateItemsAdapter}.
 */
public class ChecklistTemplateItemsFragment
        extends ToolbarContainerFragment
        implements ChecklistTemplateItemsView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    ChecklistTemplateItemsPresenter presenter;

    private ChecklistTemplateItemsAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(com.evrinex.bim360.docs.layout.R.layout.checklist_template_item_fragment,
                container, false);
        ButterKnife.bind(this, view);
        // Injection must finish before presenter.attachItemsView below, which uses the injected
        // presenter.
        getActivityComponent().injectChecklistTemplateItemsFragment(this);
        // A new adapter is made for each view creation; it injects and attaches its own detail
        // presenter once the list attaches it.
        adapter = new ChecklistTemplateItemsAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
        ViewUtils.addDefaultDividers(mRecyclerView);
        ViewUtils.disableChangeAnimations(mRecyclerView);

        // Attached last, after the adapter exists, because showItems calls straight into the
        // adapter.
        presenter.attachItemsView(this);

        return view;
    }

    @Override
    public void showItems(List<ChecklistTemplateItem> checklistTemplateItems, Map<String, FileEntity> files) {
        // Items and their files map are passed together; the adapter hands the map to its
        // presenter and then diffs the items against its current list.
        adapter.setItems(checklistTemplateItems, files);
    }

    @Override
    public void onDestroyView() {
        ViewUtils.resetRecyclerView(mRecyclerView);
        super.onDestroyView();
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        // Unlike the adapter, which only logs errors, this shows them to the user as a toast.
        ErrorReporter.showErrorToast(getContext(), errorInfo);
    }
}
