/*
 * Reads the markup SVG parameters from JSON using the Gson from AppUtils.getGson(). create logs
 * any RuntimeException from parsing, such as one caused by a missing field, and returns a value
 * with four empty strings instead. isValid tests id, attachmentIndex and pathUrn with
 * AppUtils.isNullOrEmpty and does not check guid.
 */
package com.evrinex.bim.docs.ui.viewer.data;

import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import timber.log.Timber;

@AutoValue
public abstract class MarkupToolSvgParams {

    public abstract String id();

    public abstract String attachmentIndex();

    public abstract String pathUrn();

    public abstract String guid();

    public static TypeAdapter<MarkupToolSvgParams> typeAdapter(final Gson gson) {
        return new AutoValue_MarkupToolSvgParams.GsonTypeAdapter(gson);
    }

    public static MarkupToolSvgParams create(final String json) {
        try {
            return AppUtils.getGson().fromJson(json, MarkupToolSvgParams.class);
        } catch (RuntimeException e) {
            Timber.e(e, "Failed to create object from json");
            return new AutoValue_MarkupToolSvgParams("","","","");
        }
    }

    public boolean isValid() {
        return !AppUtils.isNullOrEmpty(id()) &&
                !AppUtils.isNullOrEmpty(attachmentIndex()) &&
                !AppUtils.isNullOrEmpty(pathUrn());
    }
}
