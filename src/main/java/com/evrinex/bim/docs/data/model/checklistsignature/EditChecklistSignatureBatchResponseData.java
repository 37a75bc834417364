package com.evrinex.bim.docs.data.model.checklistsignature;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Model that holds the response from the edit signature api.
 */
@AutoValue
public abstract class EditChecklistSignatureBatchResponseData implements Parcelable {

  /**
   * Gets the type adapter to convert between the java model and GSON.
   *
   * @param gson GSON parser module.
   * @return type adapter for the current class.
   */
  public static TypeAdapter<EditChecklistSignatureBatchResponseData> typeAdapter(Gson gson) {
    return new $AutoValue_EditChecklistSignatureBatchResponseData.GsonTypeAdapter(gson);
  }

  /**
   * Gets the id
   *
   * @return the id
   */
  public abstract String getId();

  /**
   * The JSON key is "attributes"; renaming the method must keep this name.
   */
  @SerializedName("attributes")
  public abstract EditChecklistSignatureBatchResponseDataAttributes getAttributes();
}
