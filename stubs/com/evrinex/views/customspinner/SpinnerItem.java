// Stand-in for the item type of the maker's custom spinner library (com.evrinex.views.customspinner),
// which no registry serves: own code, written from how the app's spinners use it.
package com.evrinex.views.customspinner;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * One entry of a {@link CustomSpinner}: the title shows {@link #getLabelText()} when it is set, else
 * the string {@link #getLabelResId()} names (0 for none).
 */
public interface SpinnerItem<T> {

    @StringRes
    int getLabelResId();

    @Nullable
    String getLabelText();
}
