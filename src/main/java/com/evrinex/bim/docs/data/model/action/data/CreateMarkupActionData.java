/*
 * Payload for creating a markup, built on MarkupActionData; create forwards nine strings to the
 * AutoValue constructor in the declared order, and typeAdapter supplies the Gson adapter.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CreateMarkupActionData extends MarkupActionData implements Parcelable {

    public static CreateMarkupActionData create(String containerId, String id, String metadata,
                                                String revisionNumber, String screenContentPath, String startingVersion,
                                                String status, String svgContentPath, String targetUrn) {
        // All nine values are strings, so swapping two arguments still compiles; keep them in
        // parameter order.
        return new AutoValue_CreateMarkupActionData(containerId, id, metadata, revisionNumber,
                screenContentPath, startingVersion, status, svgContentPath, targetUrn);
    }

    public static TypeAdapter<CreateMarkupActionData> typeAdapter(Gson gson) {
        return new $AutoValue_CreateMarkupActionData.GsonTypeAdapter(gson);
    }
}
