package com.evrinex.bim.docs.ui.base.itemlist

/**
 * Fragment that has a presenter which presents a list of items
 *
 * @param P Presenter type
 */
abstract class PresenterItemListFragment<P : ItemListPresenter<*>> : BaseItemListFragment() {

    /**
     * Narrows the base presenter to the concrete type P so subclasses call its own methods without
     * casts.
     */
    @JvmField
    protected var presenter: P? = null

    override fun getPresenter(): P = presenter!!
}
