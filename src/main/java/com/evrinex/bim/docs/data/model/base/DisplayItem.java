/*
 * Lets a list entry supply its title as a resource or as text, plus icon and color resources.
 */
package com.evrinex.bim.docs.data.model.base;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

public interface DisplayItem {
    @StringRes
    int getTitleRes();

    String getTitle();

    int getIconRes();

    @ColorRes
    int getColorRes();
}
