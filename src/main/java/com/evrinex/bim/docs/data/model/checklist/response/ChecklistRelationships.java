/*
 * Models the four relationship groups a checklist can carry, each an optional RelationshipList.
 * Named accessors read through to the numbered abstract getters, so a RelationshipList can be
 * reached by meaning or by position.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ChecklistRelationships implements Parcelable {

  /**
   * Gson gets this type's JSON adapter through this factory, which returns the adapter nested in
   * $AutoValue_ChecklistRelationships.
   */
  public static TypeAdapter<ChecklistRelationships> typeAdapter(Gson gson) {
    return new $AutoValue_ChecklistRelationships.GsonTypeAdapter(gson);
  }

  /**
   * Any group may be missing from the payload, and then it is null. Callers of the named accessors
   * below must handle that null.
   */
  @Nullable
  public abstract RelationshipList getFirstRelationships();

  @Nullable
  public abstract RelationshipList getSecondRelationships();

  @Nullable
  public abstract RelationshipList getThirdRelationships();

  @Nullable
  public abstract RelationshipList getFourthRelationships();


  /** The checklist's attachments. */
  @Nullable
  public RelationshipList getAttachments() {
    return getFirstRelationships();
  }

  /** The checklist's section items. */
  @Nullable
  public RelationshipList getItems() {
    return getSecondRelationships();
  }

  /** The checklist's sections. */
  @Nullable
  public RelationshipList getSections() {
    return getThirdRelationships();
  }

  /** The checklist's supplemental attachments. */
  @Nullable
  public RelationshipList getSupplementalAttachments() {
    return getFourthRelationships();
  }
}
