/*
 * Wraps a page of markups. The list comes from the JSON "data" key and the pagination metadata
 * from PaginatedResponse2, and typeAdapter gives Gson the adapter that converts both.
 */
package com.evrinex.bim.docs.data.model.markup;

import com.evrinex.bim.docs.data.model.base.PaginatedResponse2;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class MarkupsResponse extends PaginatedResponse2 {

  public static TypeAdapter<MarkupsResponse> typeAdapter(Gson gson) {
    return new AutoValue_MarkupsResponse.GsonTypeAdapter(gson);
  }

  @SerializedName("data")
  public abstract List<MarkupEntity> getMarkups();

}
