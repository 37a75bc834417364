/*
 * Hosts the issue-creation step in the viewer. It reuses BaseCreateFragment's layout with the app
 * bar hidden and leaves all behaviour to CreateIssuePresenter. The presenter is attached once the
 * view exists and detached before the view is destroyed. Back press and cancel both close through
 * the presenter.
 */
package com.evrinex.bim.docs.ui.viewer.create.issue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.evrinex.bim.docs.ui.viewer.create.base.BaseCreateFragment;
import com.evrinex.bim360.docs.layout.R;

public class CreateIssueFragment extends BaseCreateFragment {

    CreateIssuePresenter presenter;

    @BindView(R.id.appbar)
    View mAppBar;

    @Override
    public boolean handleBackPress(boolean event) {
        // close always returns true, so a back press here is always reported as handled, and the
        // event flag is ignored.
        return presenter.close();
    }

    @Override
    public void cancel() {
        presenter.close();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        titleResId = R.string.issue;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mAppBar.setVisibility(View.GONE);
        presenter.attach(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }
}
