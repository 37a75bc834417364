/*
 * Wraps the single markup returned under the JSON "data" key and gives Gson the adapter that
 * converts it; the value class rejects a null markup.
 */
package com.evrinex.bim.docs.data.model.markup;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class MarkupResponse {

  public static TypeAdapter<MarkupResponse> typeAdapter(Gson gson) {
    return new AutoValue_MarkupResponse.GsonTypeAdapter(gson);
  }

  @SerializedName("data")
  public abstract MarkupEntity getMarkup();
}
