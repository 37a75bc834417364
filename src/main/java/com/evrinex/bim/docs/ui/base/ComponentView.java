/*
 * Generic CustomSpinner whose items are SpinnerItem values; both constructors pass straight to
 * CustomSpinner, and the class adds only a getter for a ComponentInjector.
 */
package com.evrinex.bim.docs.ui.base;

import android.content.Context;
import android.util.AttributeSet;

import com.evrinex.bim.docs.di.component.ComponentInjector;
import com.evrinex.bim.docs.util.AppUtils;

import com.evrinex.views.customspinner.CustomSpinner;
import com.evrinex.views.customspinner.SpinnerItem;

public class ComponentView<T extends SpinnerItem> extends CustomSpinner<T> {

    public ComponentView(Context context) {
        super(context);
    }

    public ComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fetches the component from AppUtils.getAppComponent with this view's context on every call,
     * without caching it.
     */
    protected ComponentInjector getActivityComponent() {
        return AppUtils.getAppComponent(getContext());
    }
}
