/*
 * Binds a MainPageFragment's drawer and navigation views from its inflated layout and later clears
 * those fields. Each instance holds one target, which unbind releases once.
 */
package com.evrinex.bim.docs.ui.mainpage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.navigation.NavigationView;

public class MainPageFragment_ViewBinding implements Unbinder {
    private MainPageFragment target;

    @UiThread
    public MainPageFragment_ViewBinding(MainPageFragment target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field description when the id is missing or the view
        // has another type. A layout without both ids therefore cannot be bound.
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MainPageFragment target = this.target;
        // A second unbind finds the target already null and throws, so a binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mDrawerLayout = null;
        target.mNavigationView = null;
    }
}
