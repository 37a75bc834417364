/*
 * Holds a checklist section's attributes, read from server JSON through the Gson adapter or from a
 * database row through fromCursor, with getContentValues for writing them back. A checklist
 * carries its status as an object with an integer code, but a section's status arrives as a plain
 * string, which getStatusEnum turns into a ChecklistSectionStatus.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
abstract public class ChecklistSectionAttributes
    extends BaseChecklistAttributes implements Parcelable {

  public static ChecklistSectionAttributes fromCursor(Cursor cursor) {
    return $$$AutoValue_ChecklistSectionAttributes.createFromCursor(cursor);
  }

  public abstract ContentValues getContentValues();

  public static TypeAdapter<ChecklistSectionAttributes> typeAdapter(Gson gson) {
    return new $AutoValue_ChecklistSectionAttributes.GsonTypeAdapter(gson);
  }

  public abstract List<ChecklistAssignee> getAssignees();

  /**
   * The raw text under the JSON key "status". Callers that want the typed value use getStatus,
   * which goes through getStatusEnum.
   */
  @SerializedName("status")
  public abstract String getStatusValue();

  public abstract String getTitle();

  public abstract Integer getSortOrder();

  public abstract String getName();

  public ChecklistSectionStatus getStatusEnum() {
    return ChecklistSectionStatus.fromValue(getStatusValue());
  }

  public ChecklistSectionStatus getStatus() {
    return getStatusEnum();
  }

  /** The number shown for the section: its sort order, which its items keep as their section index. */
  public Integer getNumber() {
    return getSortOrder();
  }
}
