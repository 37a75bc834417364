/*
 * Pairs the optional checklist attributes with the relationships built from a container id and a
 * checklist template id.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CreateChecklistData implements Parcelable {

  public static CreateChecklistData create(String containerId,
      String checklistTemplateId, @Nullable CreateChecklistAttributes attributes) {
    // Attributes may be null and are then dropped from the JSON, but relationships are always
    // created here from the two ids.
    return new AutoValue_CreateChecklistData(
        attributes,
        CreateChecklistRelationships.create(containerId, checklistTemplateId)
    );
  }

  public static TypeAdapter<CreateChecklistData> typeAdapter(final Gson gson) {
    return new $AutoValue_CreateChecklistData.GsonTypeAdapter(gson);
  }

  @Nullable
  public abstract CreateChecklistAttributes getAttributes();

  public abstract CreateChecklistRelationships getRelationships();
}
