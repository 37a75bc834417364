package com.evrinex.bim.docs.ui.photos;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the pager fragment's view pager, app bar and toolbar; lookups are required.
 */
public class PhotoPagerFragment_ViewBinding implements Unbinder
{
    private PhotoPagerFragment target;

    @UiThread
    public PhotoPagerFragment_ViewBinding(PhotoPagerFragment target, View source)
    {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", AppBarLayout.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    }

    /**
     * Clears the bound views; calling it twice throws.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        PhotoPagerFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mAppBar = null;
        target.mToolBar = null;
    }
}
