/*
 * Extends the resizing toolbar by applying a bold font to its title view on attach, after the
 * superclass call has looked that view up.
 */
package com.evrinex.rfi.legacy_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import util.FontUtils;

public class SubtitleToolbar extends TitleSizeToolbar {

    public SubtitleToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        FontUtils.applyFont(titleTextView, "fonts/ArtifaktElementBold.ttf");
    }
}
