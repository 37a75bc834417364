/*
 * Shows RFI statuses in a dropdown whose content and behavior come from an injected
 * RfiStatusPresenter. The spinner registers itself as the presenter's view while attached to a
 * window and unregisters on detach, and the presenter pushes data in through setStatuses and
 * setSelectedRfiStatusPosition. Picks that differ from the initially selected status are sent back
 * through selectStatus, and taps open the dropdown only while the presenter allows it.
 */
package com.evrinex.rfi.views.spinner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.annotation.CallSuper
import com.evrinex.views.customspinner.CustomSpinner
import com.evrinex.views.customspinner.CustomSpinnerAdapter
import extensions.ViewUtils
import extensions.setFont
import items.RfiStatusItem
import org.koin.core.KoinComponent
import org.koin.core.inject
import presentation.RfiStatusPresenter
import presentation.RfiStatusView
import resources.R
import util.RfiUtil

class RfiStatusSpinner(
    context: Context,
    attrs: AttributeSet
) : CustomSpinner<RfiStatusItem>(context, attrs), KoinComponent, RfiStatusView {

    private val presenter by inject<RfiStatusPresenter>()
    private val rfiUtil by inject<RfiUtil>()

    /**
     * Binds one row: label, colored decoration, and a selected mark shown only in dropdown rows.
     */
    @CallSuper
    protected fun configureItemView(view: View, item: RfiStatusItem, isDropdown: Boolean) {
        (view.findViewById<View>(android.R.id.text1) as TextView).text = item.status.label
        ViewUtils.setItemDecoration(view.findViewById(R.id.statusItemDecoration), item.status.color)
        ViewUtils.isVisible(isDropdown, view.findViewById(R.id.selectedMark))
        // the last item in the list has no bottom border
        ViewUtils.isVisible(item != mAdapter.getItem(mAdapter.count - 1), view.findViewById(R.id.border))
    }

    override fun setStatuses(statuses: List<RfiStatusItem>, selectedPosition: Int) {
        // selectedPosition must index into statuses, since the listener reads
        // statuses[selectedPosition] on every pick.
        val adapter = CustomSpinnerAdapter<RfiStatusItem>(R.layout.item_rfi_status) { view, item, isDropdown ->
            configureItemView(view, item, isDropdown)
        }
        adapter.addAll(statuses)
        // only report a status that differs from the initially selected one
        setOnItemSelectedListener { if (it != statuses[selectedPosition]) presenter.selectStatus(it.status) }
        // The adapter is set before the initial selection so the position refers to the new items.
        setAdapter(adapter)
        setInitialSelectedItem(selectedPosition)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attachView(this)
    }

    override fun onClick(v: View?) {
        // When the presenter disallows opening, the tap goes to onDisabledClick instead of showing
        // the dropdown.
        if (presenter.shouldOpen) super.onClick(v) else presenter.onDisabledClick()
    }

    override fun onDetachedFromWindow() {
        presenter.detachView()
        super.onDetachedFromWindow()
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Closes the popup, then applies the tapped position as the selection.
        mPopup.dismiss()
        setSelection(position)
    }

    override fun setSelectedRfiStatusPosition(position: Int) = setInitialSelectedItem(position)

    protected override fun initViews(context: Context, attrs: AttributeSet) {
        super.initViews(context, attrs)
        mTitle.setFont("fonts/ArtifaktElementBold.ttf")
    }
}
