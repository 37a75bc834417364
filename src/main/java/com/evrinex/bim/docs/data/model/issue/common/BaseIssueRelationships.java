/*
 * Holds an issue's attachment, changeset and comment relationship groups as an immutable
 * Parcelable value and exposes its Gson adapter.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * This class enumerates the list of known relationships for any issue
 */
@AutoValue
public abstract class BaseIssueRelationships implements Parcelable {

  public abstract RelationshipList getAttachments();

  public abstract RelationshipList getChangesets();

  /**
   * Returns the same value as getChangesets, for callers that use the capitalised spelling.
   */
  public RelationshipList getChangeSets() {
    return getChangesets();
  }

  public abstract RelationshipList getComments();

  public static TypeAdapter<BaseIssueRelationships> typeAdapter(Gson gson) {
    return new AutoValue_BaseIssueRelationships.GsonTypeAdapter(gson);
  }
}
