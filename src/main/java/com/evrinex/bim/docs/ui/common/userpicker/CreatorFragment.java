/*
 * Screen for picking a file's creator. It takes a file URN as the argument "FILE_URN" and reads it
 * back in onCreate. Its content is an AssigneeListFragment built for that URN with the USER
 * assignee type, so only users are offered.
 */
package com.evrinex.bim.docs.ui.common.userpicker;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.data.model.user.AssigneeType;
import com.evrinex.bim.docs.ui.base.itemlist.ItemListPresenter;
import com.evrinex.bim.docs.ui.base.itemlist.ItemListView;
import com.evrinex.bim.docs.ui.base.itemlist.PresenterItemListFragment;
import com.evrinex.bim360.docs.layout.R;

/**
 * Creator picker fragment.
 */

public class CreatorFragment extends PresenterItemListFragment<ItemListPresenter<ItemListView>> {
    private String fileUrn = "";

    /**
     * Provides instance of the fragment.
     * @param fileUrn the file URN.
     * @return CreatorFragment created.
     */
    public static CreatorFragment newInstance(final String fileUrn) {
        final Bundle args = new Bundle();
        args.putString("FILE_URN", fileUrn);
        final CreatorFragment fragment = new CreatorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.creator);
    }

    @Override
    protected Class getContentFragmentClass() {
        return AssigneeListFragment.class;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().injectCreatorFragment(this);
        fileUrn = getArguments().getString("FILE_URN");
    }

    @Override
    protected Fragment createContentFragment() {
        // Uses the fileUrn field, which is still "" if onCreate has not run yet.
        return AssigneeListFragment.newInstance(fileUrn, AssigneeType.USER);
    }
}
