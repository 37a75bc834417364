package com.evrinex.bim.docs.ui.base;

import androidx.fragment.app.FragmentManager;

/**
 * Fragment base whose child fragments form a back stack: a back press first pops the children.
 */
public class BackStackFragment extends LoggingFragment {

    /**
     * Pops the last child transaction that was added to the back stack.
     *
     * @return true if there was one to pop
     */
    protected boolean popChildBackStack() {
        final FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // The pop runs immediately, so the child stack is already shorter when true is
            // returned and the next press sees the new count.
            fragmentManager.popBackStackImmediate();
            return true;
        }
        return false;
    }
}
