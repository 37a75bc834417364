/*
 * Markup request tags holding a starting revision and a user name. create builds the value, and
 * typeAdapter gives Gson an adapter for it, with the revision under the JSON key
 * "starting_revision". Being Parcelable, the value can be passed between Android components.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CreateMarkupRequestAttributesTags implements Parcelable {

  @SerializedName("starting_revision")
  public abstract String getStartingRevision();

  public abstract String getUserName();

  public static CreateMarkupRequestAttributesTags create(final String startingRevision, final String userName) {
    return new AutoValue_CreateMarkupRequestAttributesTags(startingRevision, userName);
  }

  public static TypeAdapter<CreateMarkupRequestAttributesTags> typeAdapter(Gson gson) {
    return new $AutoValue_CreateMarkupRequestAttributesTags.GsonTypeAdapter(gson);
  }
}
