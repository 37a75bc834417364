package com.evrinex.bim.docs.data.model.checklistsignature;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Model that holds the response from the edit signature api.
 */
@AutoValue
public abstract class EditChecklistSignatureBatchResponse implements Parcelable {

  /**
   * Gets the type adapter to convert between the java model and GSON.
   *
   * @param gson GSON parser module.
   * @return type adapter for the current class.
   */
  public static TypeAdapter<EditChecklistSignatureBatchResponse> typeAdapter(Gson gson) {
    // Gson must use this adapter so the nested data classes parse through their own adapters.
    return new $AutoValue_EditChecklistSignatureBatchResponse.GsonTypeAdapter(gson);
  }

  /**
   * Gets the data
   *
   * @return the data
   */
  public abstract EditChecklistSignatureBatchResponseData getData();
}
