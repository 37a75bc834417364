/*
 * Immutable pair of strings, primaryValue and secondaryValue. It is built with create, from a
 * database Cursor or through a Gson adapter, and getName and getLabel both return the secondary
 * value for display.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class FieldIssueMetadataAttributes implements Parcelable {

  public static FieldIssueMetadataAttributes fromCursor(Cursor cursor) {
    return $$$AutoValue_FieldIssueMetadataAttributes.createFromCursor(cursor);
  }

  public static FieldIssueMetadataAttributes create(final String primaryValue,
                                                    final String secondaryValue) {
    // Does no null checks of its own. Both values go straight to the Parcelable subclass, which
    // writes them in this order.
    return new AutoValue_FieldIssueMetadataAttributes(
        primaryValue,
        secondaryValue
    );
  }

  public abstract String getPrimaryValue();

  public abstract String getSecondaryValue();

  /** The "title" the picker and the activity list show. */
  public String getName() {
    return getSecondaryValue();
  }

  /**
   * Returns the same value as getName, so label and name never differ.
   */
  public String getLabel() {
    return getSecondaryValue();
  }

  public static TypeAdapter<FieldIssueMetadataAttributes> typeAdapter(final Gson gson) {
    return new $AutoValue_FieldIssueMetadataAttributes.GsonTypeAdapter(gson);
  }

  public abstract ContentValues toContentValues();
}
