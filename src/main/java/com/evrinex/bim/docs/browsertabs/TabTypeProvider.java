/*
 * MVP view contract that reports which ModeCache view mode its tab uses.
 */
package com.evrinex.bim.docs.browsertabs;

import com.evrinex.bim.docs.appstate.ModeCache;
import com.evrinex.bim.docs.ui.base.MvpView;

public interface TabTypeProvider extends MvpView {
    ModeCache.ViewMode getTabType();
}
