/*
 * Lists the four template kinds, each with a fixed lookup value, a localized name resource and an
 * issue type id string. Callers map either a value or an issue type id back to a template, and
 * getName resolves the display text through Resources.
 */
package com.evrinex.bim.docs.data.model.container;

import android.content.res.Resources;

import androidx.annotation.StringRes;

import com.evrinex.bim360.docs.layout.R;

public enum TemplateType {
	QUALITY("Quality", R.string.template_type_quality, "c3cabeb3-fcbc-42f8-8ee0-635003feae45"),
	PUNCH_LIST("Punch List", R.string.template_type_punch_list, "bec115df-99c0-49ef-b9ba-dabdcd22e138"),
	SAFETY("Safety", R.string.template_type_safety, "4f2ceb53-daba-4961-a946-853c610dc302"),
	COMMISSIONING("Commissioning", R.string.template_type_commissioning, "c0d7e2a9-0116-4a3a-89f5-1bfa6be99630");

	private final String mValue;
	@StringRes
	private final int mNameResId;
	private final String mIssueTypeId;

	TemplateType(String value, @StringRes int nameResId, String issueTypeId) {
		mValue = value;
		mNameResId = nameResId;
		mIssueTypeId = issueTypeId;
	}

	public static TemplateType fromValue(String value) {
		for (TemplateType type : TemplateType.values()) {
			if (type.getValue().equals(value)) {
				return type;
			}
		}
		return null;
	}

	/**
	 * Returns the matching template's value rather than the constant itself; an unmatched or null
	 * id gives null.
	 */
	public static String getValueForIssueTypeId(String issueTypeId) {
		for (TemplateType type: values()) {
			if (type.mIssueTypeId.equals(issueTypeId)) {
				return type.mValue;
			}
		}
		return null;
	}
	public String getName(Resources resources) {
		return resources.getString(mNameResId);
	}

	public String getValue() {
		return mValue;
	}
}
