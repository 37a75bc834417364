package com.evrinex.bim.docs.data.model.checklistsignature;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * Model that holds the response from the edit signature api.
 */
@AutoValue
public abstract class EditChecklistSignatureResponseData implements Parcelable {

  /**
   * Gets the type adapter to convert between the java model and GSON.
   *
   * @param gson GSON parser module.
   * @return type adapter for the current class.
   */
  public static TypeAdapter<EditChecklistSignatureResponseData> typeAdapter(Gson gson) {
    return new $AutoValue_EditChecklistSignatureResponseData.GsonTypeAdapter(gson);
  }

  /**
   * Gets the signatures
   *
   * @return the signatures
   */
  public abstract List<ChecklistSignatureAttributes> getSignatures();
}
