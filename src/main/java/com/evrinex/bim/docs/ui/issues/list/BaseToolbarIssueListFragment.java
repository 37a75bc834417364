package com.evrinex.bim.docs.ui.issues.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim360.docs.layout.R;

/**
 * Base fragment for toolbar display of list of issues.
 *
 * @param <T> An issue entity.
 * @param <S> An issue list view.
 */
public abstract class BaseToolbarIssueListFragment<T extends BaseIssueEntity,
        S extends IssueListView<T>> extends BaseIssueListFragment<T, S> {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * By default return layout with toolbar element.
     *
     * @return fragment layout resource id.
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.issue_list_toolbar_fragment;
    }

    /**
     * Toolbar getter.
     *
     * @return toolbar instance.
     */
    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The base class binds its own views first; binding again here fills the toolbar field on
        // the same content view.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, contentView);
        // The title is cleared before initToolbar sets the toolbar up.
        ViewUtils.clearToolbarTitle(mToolbar);
        initToolbar();

        return contentView;
    }
}
