/*
 * Base for list screens whose view title is written straight onto the toolbar.
 */
package com.evrinex.bim.docs.ui.base.itemlist

abstract class TitledItemListFragment : BaseItemListFragment(), TitledItemListView {

    override fun setTitle(title: String) {
        mToolBar.title = title
    }
}
