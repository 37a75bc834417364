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
public abstract class EditChecklistSignatureBatchResponseDataAttributes implements Parcelable {

  /**
   * Gets the type adapter to convert between the java model and GSON.
   *
   * @param gson GSON parser module.
   * @return type adapter for the current class.
   */
  public static TypeAdapter<EditChecklistSignatureBatchResponseDataAttributes> typeAdapter(Gson gson) {
    return new $AutoValue_EditChecklistSignatureBatchResponseDataAttributes.GsonTypeAdapter(gson);
  }

  /**
   * Gets the instance id
   *
   * @return instanceId
   */
  public abstract Integer getInstanceId();

  /**
   * Gets the data
   *
   * @return updated data
   */
  @SerializedName("update")
  public abstract EditChecklistSignatureResponseData getUpdate();
}
