/*
 * Reads a bare JSON object into item attributes and writes the held JsonObject directly, keeping
 * explicit nulls for that one value only.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * TypeAdapter created for use when a null value has to be written to json for data->attributes->json
 */
public class EditItemTypeAdapter extends TypeAdapter<EditSectionItemRequestAttributes> {

    private final TypeAdapter<JsonObject> mJsonAdapter;

    public EditItemTypeAdapter(final Gson gson) {
        this.mJsonAdapter = gson.getAdapter(JsonObject.class);
    }

    @Override
    public EditSectionItemRequestAttributes read(final JsonReader in) throws IOException {
        // The whole current value is taken as the JsonObject; there is no "json" wrapper key to
        // unwrap.
        JsonObject json = mJsonAdapter.read(in);
        return new AutoValue_EditSectionItemRequestAttributes(json);
    }

    @Override
    public void write(final JsonWriter out, final EditSectionItemRequestAttributes value)
            throws IOException {
        // The writer's previous setting is saved and restored afterwards, so only this value,
        // including members set to JsonNull, is written with nulls kept.
        final boolean serializeValue = out.getSerializeNulls();
        out.setSerializeNulls(true);
        mJsonAdapter.write(out, value.getJson());
        out.setSerializeNulls(serializeValue);
    }
}
