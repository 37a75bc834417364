/*
 * Static setters that write a result dispatcher and a keyboard listener straight into
 * TopFragmentActivity's package-private fields. Sharing the package is what gives them that
 * access. The activity null-checks both fields, so an activity whose setters never run keeps
 * working without them.
 */
package com.evrinex.bim.docs.ui.base;

import com.evrinex.bim.docs.ui.base.keyboard.KeyboardVisibilityListener;

/**
 * Sets the members that every activity takes from the component.
 */
public final class ActivityInjector {

    public static void injectActivityResultDispatcher(TopFragmentActivity instance,
                                                      ActivityResultDispatcher activityResultDispatcher) {
        instance.activityResultDispatcher = activityResultDispatcher;
    }

    public static void injectKeyboardVisibilityListener(TopFragmentActivity instance,
                                                        KeyboardVisibilityListener keyboardVisibilityListener) {
        instance.keyboardVisibilityListener = keyboardVisibilityListener;
    }
}
