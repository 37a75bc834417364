/*
 * Connects PhotoGalleryFragment's view fields to the views in an inflated layout and clears those
 * fields again on unbind. The constructor looks up each view by its id, checks its type where a
 * specific class is needed, and assigns it into the fragment's package-visible fields. unbind
 * nulls the stored target first, so a second call throws, and then clears every field so the
 * fragment no longer holds references to the old view tree. The presenter is not set here; it
 * comes from injection.
 */
package com.evrinex.bim.docs.ui.photos;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class PhotoGalleryFragment_ViewBinding implements Unbinder
{
    /**
     * Non-null from construction until unbind; unbind uses it to detect a repeated call.
     */
    private PhotoGalleryFragment target;

    @UiThread
    public PhotoGalleryFragment_ViewBinding(PhotoGalleryFragment target, View source)
    {
        this.target = target;

        // Each required lookup throws when the id is missing from the layout, and the description
        // string names the field in that error.
        target.mMainContent = Utils.findRequiredView(source, R.id.main_content, "field 'mMainContent'");
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyState = Utils.findRequiredView(source, R.id.gallery_empty_state, "field 'mEmptyState'");
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_gallery, "field 'mTitle'", TextView.class);
        target.mSelectAllCheckBox = Utils.findRequiredViewAsType(source, R.id.select_all_checkbox, "field 'mSelectAllCheckBox'", CheckBox.class);
        target.mSelectAllTextView = Utils.findRequiredViewAsType(source, R.id.select_all_text_view, "field 'mSelectAllTextView'", TextView.class);
        target.mSelectionModeTitle = Utils.findRequiredViewAsType(source, R.id.photo_gallery_select_title, "field 'mSelectionModeTitle'", TextView.class);
        target.mDeleteIcon = Utils.findRequiredView(source, R.id.photo_gallery_delete, "field 'mDeleteIcon'");
        target.mDeleteConfirm = Utils.findRequiredView(source, R.id.photo_gallery_delete_confirm, "field 'mDeleteConfirm'");
    }

    @Override
    @CallSuper
    public void unbind()
    {
        PhotoGalleryFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that any later unbind call fails at the null
        // check above.
        this.target = null;

        target.mMainContent = null;
        target.mToolbar = null;
        target.mCollapsingToolbarLayout = null;
        target.mAppBarLayout = null;
        target.mRecyclerView = null;
        target.mEmptyState = null;
        target.mTitle = null;
        target.mSelectAllCheckBox = null;
        target.mSelectAllTextView = null;
        target.mSelectionModeTitle = null;
        target.mDeleteIcon = null;
        target.mDeleteConfirm = null;
    }
}
