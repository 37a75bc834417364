/*
 * Holds one RfiEntity in an immutable AutoValue object. It declares no factory method, so outside
 * this package instances come from the generated Gson adapter. typeAdapter returns that adapter
 * and createTypeAdapter is a second name for it.
 */
package com.evrinex.bim.docs.data.model.issue.request;

import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CreateRfiRequest {
  public abstract RfiEntity getEntity();

  public static TypeAdapter<CreateRfiRequest> typeAdapter(Gson gson) {
    return new AutoValue_CreateRfiRequest.GsonTypeAdapter(gson);
  }

    /** The name the AutoValue Gson factory calls. */
    public static TypeAdapter<CreateRfiRequest> createTypeAdapter(Gson gson) {
        // Both names hand back the same generated adapter, so Gson behaves the same whichever one
        // is called.
        return typeAdapter(gson);
    }
}
