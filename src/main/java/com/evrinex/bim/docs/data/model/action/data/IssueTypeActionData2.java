/*
 * Value carrying only the issue type string; Gson builds it from JSON through typeAdapter, and
 * BaseActionData supplies the JSON writing and the IssueType lookup.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * ActionData that only takes an issue type string.
 */
@AutoValue
public abstract class IssueTypeActionData2 extends BaseActionData {

	public static TypeAdapter<IssueTypeActionData2> typeAdapter(Gson gson) {
		return new AutoValue_IssueTypeActionData.GsonTypeAdapter(gson);
	}
}
