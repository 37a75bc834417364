/*
 * Connects CalloutBottomSheetFragment's view fields to an inflated layout and clears them again.
 * The constructor looks up each id in the source view and assigns it directly into the fragment's
 * package-visible fields, failing if any required view is missing. unbind nulls the same fields
 * and may run only once.
 */
package com.evrinex.bim.docs.ui.viewer.callout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

@SuppressWarnings("ALL")
public class CalloutBottomSheetFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private CalloutBottomSheetFragment target;

    @UiThread
    public CalloutBottomSheetFragment_ViewBinding(CalloutBottomSheetFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted field name appears in that error.
        target.calloutTitle = Utils.findRequiredViewAsType(source, R.id.callout_title, "field 'calloutTitle'", TextView.class);
        target.viewButton = Utils.findRequiredView(source, R.id.callout_view_button, "field 'viewButton'");
        target.calloutNotAvailableTitle = Utils.findRequiredView(source, R.id.callout_not_available_title, "field 'calloutNotAvailableTitle'");
        target.thumbnailHolder = Utils.findRequiredView(source, R.id.thumbnail_holder, "field 'thumbnailHolder'");
        target.thumbnailPlaceholder = Utils.findRequiredViewAsType(source, R.id.thumbnail_placeholder, "field 'thumbnailPlaceholder'", ImageView.class);
        target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalloutBottomSheetFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view hierarchy.
        target.calloutTitle = null;
        target.viewButton = null;
        target.calloutNotAvailableTitle = null;
        target.thumbnailHolder = null;
        target.thumbnailPlaceholder = null;
        target.thumbnail = null;
    }
}
