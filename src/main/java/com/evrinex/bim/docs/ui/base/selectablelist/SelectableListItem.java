package com.evrinex.bim.docs.ui.base.selectablelist;

import android.content.res.Resources;

/**
 * An item offered in a selectable list or a contextual menu, shown by its display name.
 *
 * @param <T> the kind of item
 */
public interface SelectableListItem<T> {

    /**
     * Takes the caller's Resources, so an implementation can look its name up rather than hold a
     * fixed string.
     */
    String getDisplayName(Resources resources);
}
