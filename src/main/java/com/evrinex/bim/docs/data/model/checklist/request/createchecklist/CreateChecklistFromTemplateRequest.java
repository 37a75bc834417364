/*
 * Top-level request for creating a checklist from a template. create nests the ids and attributes
 * inside a CreateChecklistData under the data member.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CreateChecklistFromTemplateRequest implements Parcelable {

  public static CreateChecklistFromTemplateRequest create(String containerId,
      String checklistTemplateId, CreateChecklistAttributes attributes) {
    // No checks are made here, and the attributes argument goes straight to
    // CreateChecklistData.create, which accepts null.
    return new AutoValue_CreateChecklistFromTemplateRequest(
        CreateChecklistData.create(containerId, checklistTemplateId, attributes)
    );
  }

  public static TypeAdapter<CreateChecklistFromTemplateRequest> typeAdapter(final Gson gson) {
    return new $AutoValue_CreateChecklistFromTemplateRequest.GsonTypeAdapter(gson);
  }

  public abstract CreateChecklistData getData();
}
