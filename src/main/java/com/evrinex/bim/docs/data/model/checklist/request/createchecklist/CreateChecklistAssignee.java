/*
 * Immutable assignee entry for a checklist creation request, with JSON and parcel support supplied
 * by its AutoValue subclasses.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CreateChecklistAssignee implements Parcelable {

  /**
   * The raw Integer assignee type is wrapped in a CreateChecklistAssigneeType, so the type travels
   * as its own value object that carries only the id.
   */
  public static CreateChecklistAssignee create(String id, Integer assigneeType, String name) {
    return new AutoValue_CreateChecklistAssignee(id,
        CreateChecklistAssigneeType.create(assigneeType), name);
  }

  public static TypeAdapter<CreateChecklistAssignee> typeAdapter(final Gson gson) {
    return new $AutoValue_CreateChecklistAssignee.GsonTypeAdapter(gson);
  }

  public abstract String getId();

  public abstract CreateChecklistAssigneeType getAssigneeType();

  public abstract String getName();
}
