/*
 * Result of editing a checklist section item: the updated item under "data" and a list of field
 * errors. Either may be absent, so callers check both getters.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;
import com.evrinex.bim.docs.data.model.error.BimFieldError;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class EditSectionItemResponse {
  @Nullable
  public abstract ChecklistSectionItem getData();
  @Nullable
  public abstract List<BimFieldError> getErrors();

  public static TypeAdapter<EditSectionItemResponse> typeAdapter(Gson gson) {
    return new AutoValue_EditSectionItemResponse.GsonTypeAdapter(gson);
  }
}
