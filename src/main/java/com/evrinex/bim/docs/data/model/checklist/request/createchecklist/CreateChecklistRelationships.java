/*
 * Holds the container and source-template references for a new checklist, each as a typed id
 * reference.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.base.DataTypeId;
import com.evrinex.bim.docs.data.model.base.DataTypeIdContainer;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CreateChecklistRelationships implements Parcelable {

  public static CreateChecklistRelationships create(String containerId, String checklistTemplateId) {
    // The container id is tagged with the CONTAINERS kind and the template id with TEMPLATES. For
    // ids "c1" and "t1", container holds CONTAINERS with "c1" and createdFrom holds TEMPLATES with
    // "t1".
    return new AutoValue_CreateChecklistRelationships(
        DataTypeIdContainer.create(DataTypeId.DataTypeKind.CONTAINERS, containerId),
        DataTypeIdContainer.create(DataTypeId.DataTypeKind.TEMPLATES, checklistTemplateId)
    );
  }

  public static TypeAdapter<CreateChecklistRelationships> typeAdapter(final Gson gson) {
    return new $AutoValue_CreateChecklistRelationships.GsonTypeAdapter(gson);
  }

  public abstract DataTypeIdContainer getContainer();

  public abstract DataTypeIdContainer getCreatedFrom();
}
