/*
 * Immutable value for one viewer markup, made through create and read or written as JSON through
 * the adapter that typeAdapter builds from a Gson instance; the four getters return the values in
 * the order create takes them.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.evrinex.bim.docs.data.model.markup.MarkupAttributes;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * A markup as the viewer exchanges it: its guid, attributes, resources and attachments.
 */
@AutoValue
public abstract class LmvMarkupsData {

    /**
     * Arguments go to the generated constructor in guid, markup, resources, attachments order,
     * which must match the order of the getters below.
     */
    public static LmvMarkupsData create(String guid, MarkupAttributes markup, List<LmvMarkupResourceValue> resources,
                                        List<MarkupAttachmentValue> attachments) {
        return new AutoValue_LmvMarkupsData(guid, markup, resources, attachments);
    }

    public static TypeAdapter<LmvMarkupsData> typeAdapter(Gson gson) {
        return new AutoValue_LmvMarkupsData.GsonTypeAdapter(gson);
    }

    public abstract String getGuid();

    public abstract MarkupAttributes getMarkup();

    public abstract List<LmvMarkupResourceValue> getResources();

    public abstract List<MarkupAttachmentValue> getAttachments();
}
