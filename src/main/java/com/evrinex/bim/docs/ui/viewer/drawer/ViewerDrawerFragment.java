/*
 * Right-hand drawer panel whose screens ViewerDrawerPresenter picks. Each show method adds its
 * fragment to the R.id.navigator_main_hook container only when getFragment finds no fragment of
 * that class already, so repeated mode emissions do not stack copies. The presenter is injected in
 * onCreate, attached in onViewCreated once the layout exists, and detached in onDestroyView. Back
 * presses go to the child in that container, and removeDrawerFragments drops the three creation
 * screens.
 */
package com.evrinex.bim.docs.ui.viewer.drawer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.issue.viewer.fragment.FieldIssueFragment;
import com.evrinex.bim.docs.issue.viewer.fragment.IssueFragment;
import com.evrinex.bim.docs.ui.issues.list.viewer.ViewerPointListFragment;
import com.evrinex.bim.docs.ui.issues.list.viewer.RfiListFragment;
import com.evrinex.bim.docs.levels.LevelListFragment;
import com.evrinex.bim.docs.modelbrowser.host.PropertiesHostFragment;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.ui.issues.create.CreateFieldIssueFragment;
import com.evrinex.bim.docs.ui.issues.create.CreateIssueFragment2;
import com.evrinex.bim.docs.ui.issues.create.CreatePointFragment;
import com.evrinex.bim.MarkupListFragment;
import com.evrinex.bim.docs.ui.sheet.SheetListFragment;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

public class ViewerDrawerFragment extends ToolbarContainerFragment
        implements ViewerDrawerView, BackPressHandler {

    ViewerDrawerPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onViewCreated, which calls presenter.attach.
        getActivityComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.viewer_right_drawer_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        // Detaching first lets the presenter drop its view before the fragment's view is torn
        // down. Later mode emissions are then ignored by the presenter's isViewAttached checks.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attach(this);
    }

    @Override
    public void showFieldIssues() {
        if (getFragment(FieldIssueFragment.class) == null) {
            addFragmentToContainer(R.id.navigator_main_hook, new FieldIssueFragment());
        }
    }

    @Override
    public boolean handleBackPress(boolean isCloseButton) {
        // The close-button flag is passed on, and AppUtils.handleChildFragmentById decides what
        // counts as handled for the child in the drawer container.
        return AppUtils.handleChildFragmentById(this, R.id.navigator_main_hook, isCloseButton);
    }

    @Override
    public void showCreateIssue() {
        // The guard makes repeat calls harmless while the create-issue screen is still present,
        // and a removed one is added afresh.
        if (getFragment(CreateIssueFragment2.class) == null) {
            addFragmentToContainer(R.id.navigator_main_hook, new CreateIssueFragment2());
        }
    }

    @Override
    public void showIssues() {
        if (getFragment(IssueFragment.class) == null) {
            addFragmentToContainer(R.id.navigator_main_hook, new IssueFragment());
        }
    }

    @Override
    public void showCreatePoint() {
        if (getFragment(CreatePointFragment.class) == null) {
            addFragmentToContainer(R.id.navigator_main_hook, new CreatePointFragment());
        }
    }

    @Override
    public void showRfis() {
        if (getFragment(RfiListFragment.class) == null) {
            addFragmentToContainer(R.id.navigator_main_hook, new RfiListFragment());
        }
    }

    @Override
    public void showSheets() {
        if (getFragment(SheetListFragment.class) == null) {
            addFragmentToContainer(R.id.navigator_main_hook, new SheetListFragment());
        }
    }

    @Override
    public void showMarkups() {
        if (getFragment(MarkupListFragment.class) == null) {
            addFragmentToContainer(R.id.navigator_main_hook, new MarkupListFragment());
        }
    }

    @Override
    public void showLevels() {
        if (getFragment(LevelListFragment.class) == null) {
            addFragmentToContainer(R.id.navigator_main_hook, new LevelListFragment());
        }
    }

    @Override
    public void removeDrawerFragments() {
        // Only the creation screens are removed, and list screens such as points or issues stay.
        // The presenter calls this when the mode returns to NONE, PICK_POINT or
        // SELECT_PUSHPIN_LOCATION.
        removeFragmentByClass(CreateIssueFragment2.class);
        removeFragmentByClass(CreatePointFragment.class);
        removeFragmentByClass(CreateFieldIssueFragment.class);
    }

    @Override
    public void showCreateFieldIssue() {
        if (getFragment(CreateFieldIssueFragment.class) == null) {
            addFragmentToContainer(R.id.navigator_main_hook, new CreateFieldIssueFragment());
        }
    }

    @Override
    public void showPoints() {
        // The point list can be requested both from the POINTS mode and after creation screens are
        // removed for a point form, and the guard keeps a second copy from being added in either
        // case.
        if (getFragment(ViewerPointListFragment.class) == null) {
            addFragmentToContainer(R.id.navigator_main_hook, new ViewerPointListFragment());
        }
    }

    @Override
    public void showModelBrowser() {
        // The class check keeps each call from adding another model browser.
        if (getFragment(PropertiesHostFragment.class) == null) {
            addFragmentToContainer(R.id.navigator_main_hook, new PropertiesHostFragment());
        }
    }

    @Override
    public void showError(ErrorInfo info) {
        // Errors appear as a toast through ErrorReporter, using the fragment's context.
        ErrorReporter.showErrorToast(getContext(), info);
    }
}
