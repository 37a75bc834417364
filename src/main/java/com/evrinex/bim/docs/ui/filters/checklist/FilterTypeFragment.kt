package com.evrinex.bim.docs.ui.filters.checklist

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.evrinex.bim.docs.ui.base.selectablelist.multi.BaseMultiSelectableListFragment
import com.evrinex.bim.docs.ui.base.selectablelist.multi.MultiSelectableListAdapter
import com.evrinex.bim.docs.ui.base.selectablelist.multi.MultiSelectableListPresenter
import com.evrinex.bim.docs.ui.filters.field.FieldFilterView
import com.evrinex.bim.docs.util.AppUtils
import com.evrinex.bim360.docs.layout.R
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * This class extends [BaseMultiSelectableListFragment] of [FieldFilterView]
 * to filter by checklist type. While one or more items are selected,
 * the reset button is enabled. Resetting the filter selection will
 * clear all selected items.
 */
class FilterTypeFragment : BaseMultiSelectableListFragment<FilterTypeItem, FieldFilterView<FilterTypeItem>>(),
    FieldFilterView<FilterTypeItem> {

    @Inject
    @get:JvmName("getTypePresenter")
    lateinit var presenter: FilterTypePresenter

    private lateinit var resetBtn: View
    /**
     * A BehaviorSubject replays the latest enabled state, so a view recreated after onNext still
     * gets the current value on subscribe.
     */
    private lateinit var resetBtnSubject: BehaviorSubject<Boolean>
    private lateinit var resetBtnDisposable: Disposable

    private fun subscribeResetButton() {
        // Counts subscriptions for AppUtils; there is no matching decrement in this class.
        AppUtils.incrementSubscriptions()
        resetBtnDisposable = resetBtnSubject.subscribe { resetBtn.isEnabled = it }
    }

    /**
     * Get a human readable title for the screen.
     *
     * @return title.
     */
    override fun getToolbarTitle(): String? {
        return getString(R.string.filter_by_type)
    }

    /**
     * Enables the filter reset button based on `enabled`
     */
    override fun setApplyEnabled(enabled: Boolean) {
        // Posting through the subject keeps this safe to call before the button view exists; the
        // value is applied on subscription.
        resetBtnSubject.onNext(enabled)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.injectFilterTypeFragment(this)
        // Created in onCreate, not per view, so state survives view destruction and recreation.
        resetBtnSubject = BehaviorSubject.create()
    }

    override fun onDestroyView() {
        // resetBtnDisposable is lateinit; this throws if onViewCreated never ran before the view
        // is destroyed.
        if (!resetBtnDisposable.isDisposed) {
            resetBtnDisposable.dispose()
        }
        super.onDestroyView()
    }

    /**
     * Initialize the reset button and subscribe
     * it to trigger the reset of selected items.
     *
     * @param view    this fragment view.
     * @param savedInstanceState the saved state or null, if no previous state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be assigned before subscribeResetButton, since the replayed value touches resetBtn
        // at once.
        resetBtn = view.findViewById<TextView>(R.id.filter_reset_text)
        resetBtn.setOnClickListener {
            presenter.resetFilters()
        }

        subscribeResetButton()
    }

    override fun createAdapter(): MultiSelectableListAdapter<FilterTypeItem> {
        // The two false flags are passed to the adapter as is.
        return MultiSelectableListAdapter<FilterTypeItem>(this, false, false)
    }

    override fun getPresenter(): MultiSelectableListPresenter<FilterTypeItem, *, FieldFilterView<FilterTypeItem>> {
        return presenter
    }

    override fun getLayoutResId(): Int {
        return R.layout.filter_multi_selectable_items_list_fragment
    }
}
