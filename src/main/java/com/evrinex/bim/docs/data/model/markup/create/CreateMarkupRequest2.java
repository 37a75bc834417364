/*
 * Wraps a CreateMarkupRequestBody as the request's data. Both create and typeAdapter go through
 * AutoValue_CreateMarkupRequest, whose nested GsonTypeAdapter serves as this type's adapter.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Body of the create markup call: the markup data under "data".
 */
@AutoValue
public abstract class CreateMarkupRequest2 {

    public static CreateMarkupRequest2 create(CreateMarkupRequestBody data) {
        return new AutoValue_CreateMarkupRequest(data);
    }

    public static TypeAdapter<CreateMarkupRequest2> typeAdapter(Gson gson) {
        return new AutoValue_CreateMarkupRequest.GsonTypeAdapter(gson);
    }

    public abstract CreateMarkupRequestBody getData();
}
