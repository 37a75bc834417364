/*
 * A titled list screen whose content is a SingleSelectionListFragment, with its presenter injected
 * from the activity component in onCreate. getPresenter returns the injected field; the JvmName
 * annotation renames the property's generated getter so it does not clash with that method.
 */
package com.evrinex.bim.docs.attributes.list

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evrinex.bim.docs.ui.base.itemlist.TitledItemListFragment
import com.evrinex.bim.docs.ui.base.itemlist.TitledItemListView

open class AttributeListFragment : TitledItemListFragment() {

    @get:JvmName("presenterField")
    lateinit var presenter: SingleSelectionItemsPresenter<TitledItemListView>

    override fun getPresenter() = presenter

    override fun createContentFragment(): Fragment {
        return SingleSelectionListFragment()
    }

    override fun getContentFragmentClass() = SingleSelectionListFragment::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.injectAttributeListFragment(this)
    }

    override fun getScreenName() = ""
}
