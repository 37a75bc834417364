/*
 * Shows a screen with a toolbar titled from select_company above an AssigneeListFragment opened in
 * company mode, and LaborWidgetFragment places it in its container as the company picker.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.user.AssigneeType;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeListFragment;
import com.evrinex.bim360.docs.layout.R;

public class CompanySelectFragment extends ToolbarContainerFragment {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.company_select_layout, container, false);
        ButterKnife.bind(this, v);

        // initToolbar comes after ButterKnife.bind because getToolbar returns the bound mToolbar,
        // which is null before the bind.
        initToolbar();

        // Skips adding when getFragment already finds a list, so running onCreateView again does
        // not put a second list in the container.
        if (getFragment(AssigneeListFragment.class) == null) {
            addFragmentToContainer(R.id.company_list_container, AssigneeListFragment.newInstance(AssigneeType.COMPANY, false));
        }
        return v;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.select_company);
    }
}
