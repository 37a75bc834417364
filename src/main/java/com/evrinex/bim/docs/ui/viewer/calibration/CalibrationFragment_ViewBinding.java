/*
 * Binds and releases the fragment's toolbar: the constructor looks up the required toolbar by id
 * and stores it on the target, and unbind clears it once.
 */
package com.evrinex.bim.docs.ui.viewer.calibration;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class CalibrationFragment_ViewBinding implements Unbinder {
    private CalibrationFragment target;

    @UiThread
    public CalibrationFragment_ViewBinding(CalibrationFragment target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalibrationFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
    }
}
