/*
 * Provides a filter screen where the user can pick several submittal priorities. The base
 * multi-select fragment runs the list through selectPresenter and the adapter from createAdapter,
 * while this class supplies them, the layout and a reset button. The presenter clears the choice
 * on a reset tap and enables or disables the button through setResetEnabled.
 */
package com.evrinex.bim.docs.ui.filters.submittal

import android.os.Bundle
import android.view.View
import butterknife.BindView
import com.evrinex.bim.docs.data.model.submittal.SubmittalPriority
import com.evrinex.bim.docs.ui.base.selectablelist.multi.BaseMultiSelectableListFragment
import com.evrinex.bim.docs.ui.base.selectablelist.multi.MultiSelectableListAdapter
import com.evrinex.bim.docs.ui.base.selectablelist.multi.MultiSelectableListPresenter
import com.evrinex.bim360.docs.layout.R
import javax.inject.Inject
import t2.FilterView
import t2.PriorityFilterAdapter
import t2.PriorityFilterPresenter

class PriorityFilterFragment : BaseMultiSelectableListFragment<SubmittalPriority, FilterView>(), FilterView {

    @BindView(R.id.filter_reset_text)
    lateinit var resetButton: View

    @Inject
    lateinit var presenter: PriorityFilterPresenter

    override val screenTitle: String
        get() = getString(R.string.filter_by_priority)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the base class uses selectPresenter, which reads the lateinit
        // presenter.
        component().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is set after super so the base class has built the view first.
        resetButton.setOnClickListener { presenter.reset() }
    }

    /**
     * Hands the same injected presenter to the base class, so list selection and reset share one
     * state.
     */
    override val selectPresenter: MultiSelectableListPresenter<SubmittalPriority, *, FilterView>
        get() = presenter

    override fun createAdapter(): MultiSelectableListAdapter<SubmittalPriority> {
        return PriorityFilterAdapter(this)
    }

    /**
     * The presenter drives this, so the button's state follows its view of the current selection.
     */
    override fun setResetEnabled(enabled: Boolean) {
        resetButton.isEnabled = enabled
    }

    override fun getLayoutId(): Int {
        return R.layout.filter_multi_selectable_items_list_fragment
    }
}
