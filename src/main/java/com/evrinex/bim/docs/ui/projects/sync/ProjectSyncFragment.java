/*
 * Shows a project's sync progress as ProjectSyncPresenter drives it through the ProjectSyncView
 * calls. The activity component injects the presenter in onCreate. onCreateView inflates and binds
 * the views with ButterKnife, then attaches the presenter. onDestroyView detaches the presenter
 * before unbinding, so no presenter call reaches views that are being released.
 */
package com.evrinex.bim.docs.ui.projects.sync;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

import org.jetbrains.annotations.NotNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import timber.log.Timber;

/**
 * Shown while the chosen project is synced before it opens: the project's name and a progress bar
 * that follows the sync percentage.
 */
public class ProjectSyncFragment extends BaseFragment implements ProjectSyncView {

    ProgressBar syncProgressBar;
    TextView projectNameView;
    View appBar;
    Toolbar toolbarView;

    /**
     * Set by ProjectSyncFragmentInjector in onCreate.
     */
    ProjectSyncPresenter presenter;

    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().injectProjectSyncFragment(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.project_sync_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Attached only after binding, so the presenter's first calls find the views ready.
        presenter.attach(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detached first, before the views are released by unbind.
        presenter.detachView();
        // Guards against a second destroy, or one with no bind, since unbinder is cleared after
        // use.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void setProgress(int percentage) {
        // Values above 100 are capped; for example, 130 shows as 100.
        syncProgressBar.setProgress(Math.min(percentage, 100));
    }

    @Override
    public void setProjectName(@NotNull String projectName) {
        projectNameView.setText(projectName);
    }

    @Override
    public void showContent() {
        projectNameView.setVisibility(View.VISIBLE);
        syncProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        // Errors are only logged; the screen itself shows nothing for them.
        Timber.e(errorInfo, "Error in project sync");
    }
}
