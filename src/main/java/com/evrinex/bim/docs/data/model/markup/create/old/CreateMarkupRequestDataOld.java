package com.evrinex.bim.docs.data.model.markup.create.old;

import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequestAttributes2;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * {@code CreateMarkupRequestDataOld} holds the {@link #getType()} and the markup data of the markup create request.
 *
 * @see CreateMarkupRequestOld
 */
@AutoValue
public abstract class CreateMarkupRequestDataOld {
    /**
     * Not read anywhere in this class; getType() returns whatever was deserialized, not this
     * constant.
     */
    private static final String TYPE_MARKUPS = "markups";

    /**
     * Lets Gson read and write this type through the generated adapter, so it can be registered
     * with an adapter factory.
     */
    public static TypeAdapter<CreateMarkupRequestDataOld> typeAdapter(Gson gson) {
        return new AutoValue_CreateMarkupRequestDataOld.GsonTypeAdapter(gson);
    }

    /**
     * The type of the data.
     *
     * @return the type
     */
    public abstract String getType();

    /**
     * The markup data that will be included in the API request.
     *
     * @return the data
     */
    public abstract CreateMarkupRequestAttributes2 getData();
}
