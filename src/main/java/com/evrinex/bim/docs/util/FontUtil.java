package com.evrinex.bim.docs.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.Nullable;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

/**
 * Applies the app's fonts (assets/fonts/...) through Calligraphy. A font that is not in the assets
 * falls back to the system default, bold for the bold and black weights.
 */
public final class FontUtil {

    /** The font of toolbar titles. */
    public static final String TITLE_FONT = "fonts/ArtifaktElementBold.ttf";

    private FontUtil() {
    }

    /** Applies the font to the text view. */
    public static void applyFont(@Nullable TextView textView, String fontPath) {
        // A null view is ignored, so a lookup that found nothing can be passed in directly.
        if (textView != null) {
            textView.setTypeface(getTypeface(textView.getContext(), fontPath));
        }
    }

    /** A span that draws its text in that font. */
    public static CalligraphyTypefaceSpan getSpan(Context context, String fontPath) {
        // Goes through getTypeface, so a missing font still gives a span with a default face.
        return TypefaceUtils.getSpan(getTypeface(context, fontPath));
    }

    /** The font of toolbar titles. */
    public static Typeface getTypeface(Context context) {
        return getTypeface(context, TITLE_FONT);
    }

    /**
     * Never returns null, because one of the two system faces is always the last resort.
     */
    public static Typeface getTypeface(Context context, String fontPath) {
        // Null when the asset is missing or cannot be read. The name-based fallback below covers
        // that case.
        Typeface typeface = TypefaceUtils.load(context.getAssets(), fontPath);
        if (typeface != null) {
            return typeface;
        }
        // The weight is guessed from the path alone. For example, TITLE_FONT contains "Bold" and
        // falls back to DEFAULT_BOLD.
        boolean bold = fontPath.contains("Bold") || fontPath.contains("Black");
        return bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
    }

    /** Same as {@link #applyFont(TextView, String)}. */
    public static void setFont(@Nullable TextView textView, String fontPath) {
        applyFont(textView, fontPath);
    }

    /** Same as {@link #applyFont(TextView, String)}. */
    public static void setTypeface(@Nullable TextView textView, String fontPath) {
        applyFont(textView, fontPath);
    }
}
