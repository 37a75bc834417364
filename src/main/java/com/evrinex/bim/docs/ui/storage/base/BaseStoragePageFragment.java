/*
 * Builds one storage page: a toolbar with a title, a subtitle and a back arrow, and a container
 * into which a single list fragment is added. onCreateView sets mToolbar before anything reads it
 * through getToolbar. onViewCreated then adds the list only if there is none yet, and tags it with
 * its class name. The back arrow goes through the activity's back press rather than removing the
 * page directly.
 */
package com.evrinex.bim.docs.ui.storage.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.evrinex.bim.docs.ui.storage.navigation.StorageContainerFragment;
import com.evrinex.bim360.docs.layout.R;

/**
 * One page of the storage navigation: a toolbar titled with the folder and, below it, the list of
 * that folder. Back on the toolbar goes up one page.
 */
public abstract class BaseStoragePageFragment extends StorageContainerFragment {

    /**
     * Null until onCreateView runs; getToolbar returns it as it is.
     */
    protected Toolbar mToolbar;

    protected abstract String getTitle();

    protected abstract BaseStorageFragment createFragment();

    protected abstract Class<? extends BaseStorageFragment> getFragmentClass();

    @LayoutRes
    protected int getLayoutRes() {
        return R.layout.storage_page_fragment;
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(getLayoutRes(), container, false);
        mToolbar = view.findViewById(R.id.toolbar);
        mToolbar.setTitle(getTitle());
        mToolbar.setSubtitle(getSubtitle());
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        mToolbar.setNavigationOnClickListener(v -> {
            final FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A page restored after recreation already holds its list.
        if (getFragment(getFragmentClass()) == null) {
            // The class name is the tag, so it names the list the same way on every creation;
            // commitNow puts the list in place before onViewCreated returns.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.storage_page_container, createFragment(), getFragmentClass().getName())
                    .commitNow();
        }
    }
}
