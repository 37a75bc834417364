package com.evrinex.bim.docs.ui.base;

import com.evrinex.bim.docs.di.component.ComponentInjector;

/**
 * Base of the app's screens: a toolbar container fragment whose subclasses inject themselves
 * through {@link #getComponent()} and name their toolbar with getToolbar and getToolbarTitle.
 */
public abstract class BaseFragment extends ToolbarContainerFragment {

    /**
     * Returns the same component as getComponent(), for callers that only hold a BaseFragment.
     */
    public ComponentInjector component() {
        return getComponent();
    }

    /**
     * Installs the toolbar again, so a changed title or subtitle is shown.
     */
    protected void refreshToolbar() {
        initToolbar();
    }
}
