/*
 * Holds the body of a markup update request as an immutable value. Its type is always the fixed
 * "markups" string, paired with the caller's markup id and attributes. typeAdapter hands Gson the
 * adapter that reads and writes all three properties.
 */
package com.evrinex.bim.docs.data.model.markup.update;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Payload of a markup update request: resource type, markup id and attributes.
 */
@AutoValue
public abstract class UpdateMarkupRequestData {

	private static final String TYPE_MARKUPS = "markups";

	public static UpdateMarkupRequestData create(
			final String markupId, final UpdateMarkupRequestAttributes body) {
		return new AutoValue_UpdateMarkupRequestData(TYPE_MARKUPS, markupId, body);
	}

	public static TypeAdapter<UpdateMarkupRequestData> typeAdapter(final Gson gson) {
		return new AutoValue_UpdateMarkupRequestData.GsonTypeAdapter(gson);
	}

	public abstract String getType();

	public abstract String getMarkupId();

	public abstract UpdateMarkupRequestAttributes getBody();
}
