/*
 * Result of editing a checklist section: the updated section entity under "data" and a list of
 * field errors, either of which may be missing from the response.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.error.BimFieldError;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class EditSectionResponse {
  @Nullable
  public abstract ChecklistSectionEntity getData();
  @Nullable
  public abstract List<BimFieldError> getErrors();

  public static TypeAdapter<EditSectionResponse> typeAdapter(Gson gson) {
    return new AutoValue_EditSectionResponse.GsonTypeAdapter(gson);
  }
}
