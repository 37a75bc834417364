/*
 * Fills the editor fragment's view fields by id from the inflated layout and clears them again on
 * unbind. The constructor uses Butter Knife's required lookups, which throw if a view is missing
 * or of the wrong type; unbind nulls each field and the stored target, so a second unbind throws.
 */
package com.evrinex.bim.docs.ui.base.text;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class BaseEditTextFragment_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and cleared by unbind; null marks a binding that has already been
	 * released.
	 */
	private BaseEditTextFragment target;

	@UiThread
	public BaseEditTextFragment_ViewBinding(BaseEditTextFragment target, View source) {
		this.target = target;

		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mContent = Utils.findRequiredViewAsType(source, androidx.preference.R.id.content, "field 'mContent'", EditText.class);
		// mError and mContentContainer are looked up as plain Views, so no type is checked for
		// them.
		target.mError = Utils.findRequiredView(source, R.id.max_chars_error, "field 'mError'");
		target.mCharCountTxt = Utils.findRequiredViewAsType(source, R.id.chars_count, "field 'mCharCountTxt'", TextView.class);
		target.mErrorTxt = Utils.findRequiredViewAsType(source, R.id.max_chars_error_txt, "field 'mErrorTxt'", TextView.class);
		target.mRequiredErrorTxt = Utils.findRequiredViewAsType(source, R.id.required_error_txt, "field 'mRequiredErrorTxt'", TextView.class);
		target.mContentContainer = Utils.findRequiredView(source, R.id.text_container, "field 'mContentContainer'");
	}

	@Override
	@CallSuper
	public void unbind() {
		BaseEditTextFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mToolbar = null;
		target.mContent = null;
		target.mError = null;
		target.mCharCountTxt = null;
		target.mErrorTxt = null;
		target.mRequiredErrorTxt = null;
		target.mContentContainer = null;
	}
}
