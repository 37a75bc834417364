/*
 * Immutable value holding a single Integer id. It is created through create, and its JSON adapter
 * writes it as {"id": n}.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CreateChecklistAssigneeType implements Parcelable {

  /**
   * create passes the id straight through with no validation.
   */
  public static CreateChecklistAssigneeType create(Integer id) {
    return new AutoValue_CreateChecklistAssigneeType(id);
  }

  public static TypeAdapter<CreateChecklistAssigneeType> typeAdapter(final Gson gson) {
    return new $AutoValue_CreateChecklistAssigneeType.GsonTypeAdapter(gson);
  }

  public abstract Integer getId();
}
