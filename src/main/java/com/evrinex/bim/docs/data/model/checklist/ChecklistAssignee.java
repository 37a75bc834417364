/*
 * Describes a checklist assignee and offers several ways to build one: from a database Cursor,
 * from separate user-assignment values, from just an id and a name, or from JSON through the Gson
 * adapter. toContentValues gives the reverse mapping, turning an assignee into values for a
 * database write.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.user.AssigneeType;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Data class representing the Checklist assignee.
 */
@AutoValue
public abstract class ChecklistAssignee implements Parcelable {

  /**
   * Gets the assignee type. Deprecated field
   */
  @Nullable
  @Deprecated
  public abstract ChecklistAssigneeType getAssigneeType();

  /**
   * Gets the assignee name.
   */
  @Nullable
  public abstract String getAssigneeName();

  /**
   * Gets the assignee id.
   */
  @SerializedName("assigneeId")
  @Nullable
  public abstract String getAssigneeId();

  /**
   * Gets whether the assignee is active.
   */
  @Nullable
  public abstract Boolean getActive();

  public abstract ContentValues toContentValues();

  /**
   * Reading the Cursor row is delegated entirely to
   * $$$AutoValue_ChecklistAssignee.createFromCursor.
   */
  public static ChecklistAssignee fromCursor(Cursor cursor) {
    return $$$AutoValue_ChecklistAssignee.createFromCursor(cursor);
  }

  /**
   * A null assigneeType becomes a null type. Otherwise its getType() value is wrapped through
   * ChecklistAssigneeType.fromId. The name and active flag are passed through as given, including
   * null.
   */
  public static ChecklistAssignee fromUserAssignment(String assigneeId, AssigneeType assigneeType,
      String assigneeName, Boolean active) {
    return new AutoValue_ChecklistAssignee(
        assigneeId,
        assigneeType != null ? ChecklistAssigneeType.fromId(assigneeType.getType()) : null,
        assigneeName,
        active
    );
  }

  /**
   * Leaves the assignee type and the active flag null, so only the id and the name are set.
   */
  public static ChecklistAssignee fromIdAndName(String assigneeId, String assigneeName) {
    return new AutoValue_ChecklistAssignee(assigneeId, null, assigneeName, null);
  }

  /**
   * Returns a new adapter built from the given Gson on each call.
   */
  public static TypeAdapter<ChecklistAssignee> createAssigneeAdapter(Gson gson) {
    return new $AutoValue_ChecklistAssignee.GsonTypeAdapter(gson);
  }
}
