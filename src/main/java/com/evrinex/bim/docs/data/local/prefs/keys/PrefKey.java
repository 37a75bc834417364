/*
 * Exposes the string resource id naming a preference, for every key enum.
 */
package com.evrinex.bim.docs.data.local.prefs.keys;

import androidx.annotation.StringRes;

public interface PrefKey {
    @StringRes int getKey();
}
