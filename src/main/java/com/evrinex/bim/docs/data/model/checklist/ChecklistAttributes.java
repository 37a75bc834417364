package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateType;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
abstract public class ChecklistAttributes
    extends BaseChecklistAttributes implements Parcelable {

  public abstract List<ChecklistAssignee> getAssignees();

  public abstract String getCreatedBy();

  public abstract String getUpdatedBy();

  @Nullable
  public abstract String getScheduledDate();

  @Nullable
  public abstract String getInstructions();

  /** The status object as the server sends it; {@link #getStatus()} gives its ChecklistStatus. */
  public abstract ChecklistAttributesStatus getRawStatus();

  public abstract String getTitle();

  @Nullable
  public abstract String getUpdatedAt();

  public abstract Integer getCompletedItemsCount();

  public abstract String getUrn();

  public abstract String getTemplateVersionId();

  @Nullable
  public abstract String getModifiedBy();

  @Nullable
  @SerializedName("location")
  public abstract String getLocation();

  @Nullable
  public abstract ChecklistTemplateType getTemplateType();

  /**
   * Boxed Boolean, so it can be read from a cursor or JSON as an object value.
   */
  public abstract Boolean getAllowSectionAssignee();

  public abstract Integer getProgress();

  /**
   * Returns a ChecklistAttributes instance initialized from the provided
   * database cursor.
   *
   * @param cursor Cursor from which to initialize the ChecklistAttributes instance.
   * @return A ChecklistAttributes instance initialized from the database.
   */
  public static ChecklistAttributes fromCursor(Cursor cursor) {
    return $$$AutoValue_ChecklistAttributes.createFromCursor(cursor);
  }

  public abstract ContentValues getContentValues();

  public static TypeAdapter<ChecklistAttributes> typeAdapter(Gson gson) {
    return new $AutoValue_ChecklistAttributes.GsonTypeAdapter(gson);
  }

  public static ChecklistAttributesBuilder builder() {
    return new $$$$AutoValue_ChecklistAttributes.Builder();
  }

  /**
   * Returns a builder holding a copy of the current values, for changing single fields without
   * mutating this instance.
   */
  public abstract ChecklistAttributesBuilder toBuilder();

  public ChecklistStatus getStatusValue() {
    // Maps the numeric status code onto ChecklistStatus, so any code that fromValue does not
    // recognise surfaces here rather than when the object is built.
    return ChecklistStatus.fromValue(getRawStatus().getCode());
  }

  public ChecklistStatus getStatus() {
    return getStatusValue();
  }

  /** The due date of a checklist is its scheduled date. */
  @Nullable
  public String getDueDate() {
    return getScheduledDate();
  }

  /** Starting a checklist sets its scheduled date when it has none, so that date is its start date. */
  @Nullable
  public String getStartDate() {
    return getScheduledDate();
  }

  /** The location id (server key "location"). */
  @Nullable
  public String getLocationId() {
    return getLocation();
  }

  /** Whether each section may have its own assignee (server key "allowSectionAssignee"). */
  public boolean isDraft() {
    return getAllowSectionAssignee();
  }

  public boolean hasAssignees() {
    return getAssignees() != null && !getAssignees().isEmpty();
  }

  @AutoValue.Builder
  abstract public static class ChecklistAttributesBuilder
      extends BaseChecklistAttributes.ChecklistSectionAttributesBuilder<ChecklistAttributesBuilder> {

    public abstract ChecklistAttributesBuilder setAssignees(List<ChecklistAssignee> assignees);

    public abstract ChecklistAttributesBuilder setTemplateVersionId(String templateVersionId);

    public abstract ChecklistAttributesBuilder setLocation(String location);

    public abstract ChecklistAttributesBuilder setStatus(ChecklistAttributesStatus status);

    public abstract ChecklistAttributesBuilder setTitle(String title);

    public abstract ChecklistAttributesBuilder setCreatedAt(String createdAt);

    public abstract ChecklistAttributesBuilder setCompletedItemsCount(Integer completedItemsCount);

    public abstract ChecklistAttributesBuilder setCreatedBy(String createdBy);

    public abstract ChecklistAttributesBuilder setUrn(String urn);

    public abstract ChecklistAttributesBuilder setAllowSectionAssignee(Boolean allowSectionAssignee);

    public abstract ChecklistAttributesBuilder setProgress(Integer progress);

    public abstract ChecklistAttributesBuilder setScheduledDate(String scheduledDate);

    public abstract ChecklistAttributes build();
  }
}
