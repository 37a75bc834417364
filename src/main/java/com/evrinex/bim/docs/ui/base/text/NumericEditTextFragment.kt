/*
 * Single-line numeric variant of the base edit text screen. It takes the view the base class
 * builds, limits its input field to signed decimals sized by two integer resources, and makes the
 * keyboard action Done. The presenter comes from injection in onCreate and must be set before
 * getPresenter is called.
 */
package com.evrinex.bim.docs.ui.base.text

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.evrinex.bim.docs.util.NumericInputFilter
import com.evrinex.bim360.docs.layout.R
import com.google.android.material.textfield.TextInputEditText

/**
 * Single line edit text fragment that accepts signed decimal numbers.
 */
class NumericEditTextFragment : BaseEditTextFragment() {

    @JvmField
    var presenter: RequiredTextPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.injectNumericEditTextFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class builds the layout, and the !! makes a null view crash here rather than
        // later.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!

        // If the base layout has no edit text with this id, the next line fails with a
        // null-pointer error.
        val editText = view.findViewById<TextInputEditText>(androidx.preference.R.id.content)
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or
                InputType.TYPE_NUMBER_FLAG_SIGNED
        val maxDigits = context!!.resources.getInteger(R.integer.custom_attribute_numeric_max_length)
        val maxFractionDigits =
            context!!.resources.getInteger(R.integer.custom_attribute_numeric_max_digits_after_decimal_separator)
        val filter = NumericInputFilter(maxDigits, maxFractionDigits)
        // Assigning a new array replaces any filters already on the field, so this numeric filter
        // is the only one left.
        editText.filters = arrayOf<InputFilter>(filter)
        editText.maxLines = 1;
        // Makes the keyboard's action key show Done.
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
        return view
    }

    override fun getPresenter(): RequiredTextPresenter = presenter!!
}
