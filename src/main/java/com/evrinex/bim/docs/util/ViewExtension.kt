/*
 * Provides View and Fragment helpers: a visibility toggle and a property delegate that lazily
 * builds a view binding from the fragment's view and drops it when the view lifecycle is
 * destroyed.
 */
package com.evrinex.bim.docs.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import ld.PropertyDelegate
import pd.PropertyReference

/**
 * Shows the view if [visible] is true, otherwise sets it to GONE
 */
fun View.setVisible(visible: Boolean) {
    setVisibility(if (visible) View.VISIBLE else View.GONE)
}

/** Creates a view binding delegate for use in Fragments, cleared when the view is destroyed.  */
fun <T : ViewBinding> Fragment.viewBinding(
        factory: (view: View) -> T,
        destroyCallback: ((binding: T) -> Unit)? = null
): PropertyDelegate<Fragment, T> {
    return object : PropertyDelegate<Fragment, T>, DefaultLifecycleObserver {
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: PropertyReference<*>): T {
            // Builds the binding from requireView on first access. It is cached, and the observer
            // added, only while the view lifecycle is not DESTROYED, so a read after destruction
            // creates a new uncached binding every time.
            return binding ?: factory(requireView())
                .also { viewBinding ->
                    if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                        viewLifecycleOwner.lifecycle.addObserver(this)
                        binding = viewBinding
                    }
                }
        }

        /**
         * Runs the optional callback on the old binding, then clears it so the next view gets a
         * new one.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            binding?.run {
                destroyCallback?.invoke(this)
            }
            binding = null
        }
    }
}
