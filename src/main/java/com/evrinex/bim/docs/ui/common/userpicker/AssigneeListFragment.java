/*
 * Lists the users of one file so one can be picked, on top of the shared assignee list fragment.
 * It stores the file URN in its arguments under "FILE_URN" and reads it back in onCreate. It also
 * exposes the URN through FileUrnProvider, so the presenter can request that file's users. The
 * presenter and login manager are package-private fields filled during injection.
 */
package com.evrinex.bim.docs.ui.common.userpicker;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.data.model.user.AssigneeType;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.ui.base.assignee.AssigneePresenter;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeListAdapter;

/**
 * User picker list for the users of a file.
 */

public class AssigneeListFragment extends com.evrinex.bim.docs.ui.base.assignee.AssigneeListFragment<UserEntity>
        implements FileUrnProvider<UserEntity> {
    /**
     * Holds an empty string until onCreate reads the argument, so getFileUrn called earlier
     * returns "".
     */
    private String fileUrn = "";

    AssigneeListPresenter presenter;
    LoginManager userRepository;

    private AssigneeListAdapter<UserEntity> adapter;

    /**
     * Provides instance of the fragment.
     * @param fileUrn the file URN.
     * @param assigneeType the type of assignee to be picked
     * @return AssigneeListFragment created.
     */
    public static AssigneeListFragment newInstance(final String fileUrn, final AssigneeType assigneeType) {
        final Bundle args = com.evrinex.bim.docs.ui.base.assignee.AssigneeListFragment.createArguments(assigneeType);
        args.putString("FILE_URN", fileUrn);
        final AssigneeListFragment fragment = new AssigneeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFileUrn() {
        return fileUrn;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the adapter is built, because the adapter takes
        // userRepository.
        getActivityComponent().injectAssigneeListFragment(this);
        fileUrn = getArguments().getString("FILE_URN");

        // The adapter is created only once, so a repeated onCreate on the same instance keeps the
        // existing one.
        if (adapter == null) {
            adapter = new AssigneeListAdapter<>(userRepository, this, false);
        }
    }

    @Override
    public AssigneePresenter getPresenter() {
        return presenter;
    }

    @Override
    public AssigneeListAdapter<UserEntity> getAdapter() {
        return adapter;
    }
}
