package com.evrinex.bim.docs.ui.base.keyboard

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

import androidx.appcompat.app.AppCompatActivity

import com.evrinex.bim.docs.util.ViewUtils

/**
 * Listener utility class to detect keyboard hiding and showing for the current visible activity.
 *
 * Attach an instance of this to an activity to start the observation for keyboard status.
 */
class KeyboardVisibilityListener(
    private val keyboardManager: StatusPresenter
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var contentView: View? = null

    fun attach(activity: AppCompatActivity) {
        // The content view spans the activity's layout, so its layout passes reflect
        // keyboard-driven resizes.
        contentView = activity.findViewById(android.R.id.content)
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    fun detach() {
        // Removal uses the same observer reference the listener was added to; clearing contentView
        // afterwards makes a second detach a no-op.
        contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        contentView = null
    }

    override fun onGlobalLayout() {
        val r = Rect()
        // Assumes attach ran first; a layout callback after detach would throw here.
        contentView!!.getWindowVisibleDisplayFrame(r)
        // Height hidden below the visible frame; for example a 1800 px view with a visible bottom
        // of 1000 px gives 800 px.
        val heightDiff = (contentView!!.height - r.bottom).toFloat()
        if (ViewUtils.pixelsToDp(heightDiff) > 100) { // if more than 100 dp, its probably a keyboard...
            keyboardManager.value = EntityStatus.OPEN

        } else {
            keyboardManager.value = EntityStatus.CLOSED
        }
    }
}
