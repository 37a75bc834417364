package com.evrinex.bim.docs.data.model.markup.create;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The data node of a create markup request: the "markups" type and the markup attributes.
 */
@AutoValue
public abstract class CreateMarkupRequestBody {

    /**
     * Every body built by create carries this type, and callers cannot choose another.
     */
    private static final String TYPE_MARKUPS = "markups";

    /**
     * The attributes are placed beside the fixed type as given.
     */
    public static CreateMarkupRequestBody create(CreateMarkupRequestAttributes2 attributes) {
        return new AutoValue_CreateMarkupRequestData(TYPE_MARKUPS, attributes);
    }

    public static TypeAdapter<CreateMarkupRequestBody> typeAdapter(Gson gson) {
        return new AutoValue_CreateMarkupRequestData.GsonTypeAdapter(gson);
    }

    public abstract String getType();

    public abstract CreateMarkupRequestAttributes2 getAttributes();
}
