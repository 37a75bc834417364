/*
 * Provides a filter screen where the user can pick several submittal spec sections. It plugs into
 * the base multi-select fragment by returning its injected presenter as selectPresenter and a
 * SpecSectionAdapter from createAdapter. A reset button in the shared filter layout calls the
 * presenter's reset, and the presenter turns that button on or off through setResetEnabled.
 */
package com.evrinex.bim.docs.ui.filters.submittal

import android.os.Bundle
import android.view.View
import butterknife.BindView
import com.evrinex.bim.docs.data.model.submittal.SubmittalSpecEntity
import com.evrinex.bim.docs.ui.base.selectablelist.multi.BaseMultiSelectableListFragment
import com.evrinex.bim.docs.ui.base.selectablelist.multi.MultiSelectableListAdapter
import com.evrinex.bim.docs.ui.base.selectablelist.multi.MultiSelectableListPresenter
import com.evrinex.bim360.docs.layout.R
import javax.inject.Inject
import t2.SpecSectionAdapter
import t2.SpecSectionFilterPresenter
import t2.SpecSectionFilterView

class SpecSectionFilterFragment : BaseMultiSelectableListFragment<SubmittalSpecEntity, SpecSectionFilterView>(), SpecSectionFilterView {

    @BindView(R.id.filter_reset_text)
    lateinit var resetButton: View

    @Inject
    lateinit var presenter: SpecSectionFilterPresenter

    override val screenTitle: String
        get() = getString(R.string.filter_by_spec_section)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is injected here, before any view work reads it through selectPresenter.
        component().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base class has set up the view, which the bound resetButton relies on.
        resetButton.setOnClickListener { presenter.reset() }
    }

    /**
     * The base class sees the same presenter that handles reset, so both act on one selection.
     */
    override val selectPresenter: MultiSelectableListPresenter<SubmittalSpecEntity, *, SpecSectionFilterView>
        get() = presenter

    override fun createAdapter(): MultiSelectableListAdapter<SubmittalSpecEntity> {
        return SpecSectionAdapter(this)
    }

    override fun setResetEnabled(enabled: Boolean) {
        resetButton.isEnabled = enabled
    }

    /**
     * Shares the multi-select filter layout with the priority filter, which supplies the
     * filter_reset_text view bound above.
     */
    override fun getLayoutId(): Int {
        return R.layout.filter_multi_selectable_items_list_fragment
    }
}
