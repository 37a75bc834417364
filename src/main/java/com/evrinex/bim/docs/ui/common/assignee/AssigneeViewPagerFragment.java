/*
 * Hosts a tabbed pager with one assignee list page per assignee type, titled by a picker mode. The
 * mode travels in the arguments as its title string resource. getToolbarTitle shows that string,
 * and createListFragment maps it back to a mode to decide whether each page gets the raw list.
 * onCreateView binds the views, links the tabs to the pager and attaches the presenter, which
 * calls showAssignees to fill the adapter; onDestroyView detaches the presenter again.
 */
package com.evrinex.bim.docs.ui.common.assignee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.user.AssigneeType;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AssigneeViewPagerFragment extends ToolbarContainerFragment implements AssigneePagerView {
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;

    AssigneePagerPresenter presenter;

    /**
     * Each mode is keyed by its title resource, so the modes must have different resources for
     * fromTitleRes to map back to exactly one of them.
     */
    public enum AssigneePickerMode {
        ASSIGN_TO(R.string.assign_to),
        FILTER_BY_ASSIGNEE(R.string.filter_by_assignee);

        @StringRes
        final int titleRes;

        AssigneePickerMode(int titleRes) {
            this.titleRes = titleRes;
        }

        /**
         * Linear search over the modes by title resource. It returns null for a value no mode has,
         * such as a missing argument, which getInt reads as 0.
         */
        static AssigneePickerMode fromTitleRes(int titleRes) {
            for (AssigneePickerMode mode : values()) {
                if (titleRes == mode.titleRes) {
                    return mode;
                }
            }
            return null;
        }
    }

    private static final String ARG_PICKER_TITLE = "arg_picker_title";

    /**
     * Kept on the fragment instance, so it keeps its type list when onCreateView runs again after
     * the view is destroyed.
     */
    private AssigneePagerAdapter pagerAdapter;
    /**
     * Converts a picker mode to a Bundle that can be passed to AssigneeViewPagerFragment as an argument.
     *
     * @param mode The AssigneePickerMode to display in the Fragment
     * @return A Bundle configured with the arguments required for AssigneeViewPagerFragment to display
     * correctly.
     */
    @NonNull
    protected static Bundle toBundle(AssigneePickerMode mode) {
        Bundle args = new Bundle();
        args.putInt(ARG_PICKER_TITLE, mode.titleRes);
        return args;
    }

    public static AssigneeViewPagerFragment newInstance(AssigneePickerMode mode) {
        Bundle args = toBundle(mode);

        AssigneeViewPagerFragment fragment = new AssigneeViewPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getToolbarTitle() {
        // Needs arguments from newInstance or toBundle; without them getArguments is null and this
        // call throws.
        return getString(getArguments().getInt(ARG_PICKER_TITLE));
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolBar;
    }

    /**
     * The page list starts empty, so the pager shows no pages until showAssignees supplies the
     * types.
     */
    private class AssigneePagerAdapter extends FragmentStatePagerAdapter {
        private List<AssigneeType> assignees = new ArrayList<>();

        public AssigneePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public com.evrinex.bim.docs.ui.base.assignee.AssigneeListFragment getItem(int position) {
            // Builds a new list fragment for the type at this position whenever the state pager
            // asks for a page.
            return createListFragment(assignees.get(position));
        }

        public void setAssignees(List<AssigneeType> assignees) {
            // Stores the caller's list itself rather than a copy. The caller must call
            // notifyDataSetChanged afterwards, as showAssignees does.
            this.assignees = assignees;
        }

        @Override
        public int getCount() {
            return assignees.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab text comes from the string resource of the assignee type at that position.
            return getString(assignees.get(position).getStringResId());
        }
    }

    /**
     * FILTER_BY_ASSIGNEE gives the raw, unfiltered list and ASSIGN_TO gives the filtered one. An
     * unmatched title yields a null mode and therefore also a filtered list. Every page shows the
     * empty selection item, because newInstance always sets it.
     */
    protected com.evrinex.bim.docs.ui.base.assignee.AssigneeListFragment createListFragment(AssigneeType assigneeType) {
        AssigneePickerMode mode =
                AssigneePickerMode.fromTitleRes(getArguments().getInt(ARG_PICKER_TITLE));
        return AssigneeListFragment.newInstance(assigneeType, (mode == AssigneePickerMode.FILTER_BY_ASSIGNEE));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView uses the presenter.
        getComponent().injectAssigneeViewPagerFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.assignee_view_pager_fragment, container, false);
        ButterKnife.bind(this, view);
        mTabLayout.setupWithViewPager(mViewPager);
        initToolbar();
        setHasOptionsMenu(true);

        if (pagerAdapter == null) {
            pagerAdapter = new AssigneePagerAdapter(getChildFragmentManager());
        }

        mViewPager.setAdapter(pagerAdapter);

        // Attaching makes the presenter call showAssignees right away, so the adapter must already
        // exist and be set on the pager, as the steps above ensure.
        presenter.attachAndShowAssignees(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching with the view matches the attach in onCreateView, so each view lifetime has
        // exactly one attachment.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showAssignees(List<AssigneeType> assignees) {
        this.pagerAdapter.setAssignees(assignees);
        // Makes the pager read getCount and the page titles again for the new types.
        this.pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorReporter.showErrorToast(getContext(), errorInfo);
    }
}
