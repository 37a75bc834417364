/*
 * Connects CreateMarkupFragment's view fields to the views of an inflated layout and clears them
 * again. The constructor looks up each id in the source view and writes it into the fragment's
 * package-private field, failing on the first required id that is missing. unbind nulls the same
 * fields and forgets the target, so it can run only once per binding.
 */
package com.evrinex.bim.docs.ui.viewer.markup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class CreateMarkupFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null marks a binding that has already been released.
     */
    private CreateMarkupFragment target;

    @UiThread
    public CreateMarkupFragment_ViewBinding(CreateMarkupFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType also casts to the given class, so the ids for the Toolbar and
        // RecyclerView must point to those widget types; the quoted field name is what appears in
        // the error if an id is absent.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mContainer = Utils.findRequiredView(source, R.id.create_item_main_container, "field 'mContainer'");
        target.mButtonDone = Utils.findRequiredView(source, R.id.button_done, "field 'mButtonDone'");
        target.mButtonUndo = Utils.findRequiredView(source, R.id.button_undo, "field 'mButtonUndo'");
        target.mButtonRedo = Utils.findRequiredView(source, R.id.button_redo, "field 'mButtonRedo'");
        target.mBottomBarContainer = Utils.findRequiredView(source, R.id.bottom_bar_container, "field 'mBottomBarContainer'");
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", RecyclerView.class);
        target.mMarkupLineStyleView = Utils.findRequiredView(source, R.id.markup_line_style_view, "field 'mMarkupLineStyleView'");
        target.mMarkupFillStyleView = Utils.findRequiredView(source, R.id.markup_fill_style_view, "field 'mMarkupFillStyleView'");
        target.mMarkupTextStyleView = Utils.findRequiredView(source, R.id.markup_text_style_view, "field 'mMarkupTextStyleView'");
        target.mMarkupStatusSpinner = Utils.findRequiredView(source, R.id.spinner_container, "field 'mMarkupStatusSpinner'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateMarkupFragment target = this.target;
        // Reading into a local and nulling the field first makes a second call fail fast with this
        // exception instead of touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so a field added to one list must be
        // added to the other.
        target.mToolbar = null;
        target.mContainer = null;
        target.mButtonDone = null;
        target.mButtonUndo = null;
        target.mButtonRedo = null;
        target.mBottomBarContainer = null;
        target.mBottomBar = null;
        target.mMarkupLineStyleView = null;
        target.mMarkupFillStyleView = null;
        target.mMarkupTextStyleView = null;
        target.mMarkupStatusSpinner = null;
    }
}
