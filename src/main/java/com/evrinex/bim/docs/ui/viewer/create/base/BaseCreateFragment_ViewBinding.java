/*
 * Binds and clears BaseCreateFragment's container field. The constructor looks up the required
 * view by id and throws if it is missing; unbind nulls the field and throws if the binding was
 * already cleared.
 */
package com.evrinex.bim.docs.ui.viewer.create.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

@SuppressWarnings("ALL")
public class BaseCreateFragment_ViewBinding implements Unbinder {
    private BaseCreateFragment target;

    @UiThread
    public BaseCreateFragment_ViewBinding(BaseCreateFragment target, View source) {
        this.target = target;

        target.mContainer = Utils.findRequiredView(source, R.id.create_item_main_container, "field 'mContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseCreateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
    }
}
