/*
 * Common contract for issue attribute records. It declares nullable getters mapped to the server's
 * snake_case JSON keys through SerializedName, and a Builder whose setters chain through a self
 * type. Convenience accessors such as getNumber, getResponse and getDate only forward to those
 * getters. Sheet placement is read from getSheetMetadata, so getGuid, getName and getViewableGuid
 * all return null when an issue has no sheet metadata. Subclasses supply toBuilder and
 * toContentValues, which let the same fields be rebuilt or stored as a database row.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.content.ContentValues;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.LabeledItem;
import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract public class BaseIssueAttributes implements Parcelable, LabeledItem {

  @Nullable
  public abstract String getAnswer();

  @Nullable
  @SerializedName("answered_at")
  public abstract String getAnsweredAt();

  @Nullable
  @SerializedName("answered_by")
  public abstract String getAnsweredBy();

  @Nullable
  @SerializedName("assigned_to")
  public abstract String getAssignedTo();

  @Nullable
  @SerializedName("assigned_to_type")
  public abstract String getAssignedToType();

  @Nullable
  @SerializedName("close_version")
  public abstract Integer getCloseVersion();

  @Nullable
  @SerializedName("closed_at")
  public abstract String getClosedAt();

  @Nullable
  @SerializedName("closed_by")
  public abstract String getClosedBy();

  /**
   * Unlike the other timestamps, created_at is not marked Nullable.
   */
  @SerializedName("created_at")
  public abstract String getCreatedAt();

  @Nullable
  @SerializedName("created_by")
  public abstract String getCreatedBy();

  /**
   * The description comes from LabeledItem through the override and has no SerializedName, so its
   * JSON key is the default one.
   */
  @Nullable
  @Override
  public abstract String getDescription();

  @Nullable
  @SerializedName("due_date")
  public abstract String getDueDate();

  @Nullable
  public abstract String getIdentifier();

  @Nullable
  @SerializedName("location_description")
  public abstract String getLocationDescription();

  @Nullable
  @SerializedName("permitted_attributes")
  public abstract List<String> getPermittedAttributes();

  @Nullable
  @SerializedName("permitted_statuses")
  public abstract List<String> getPermittedStatuses();

  @Nullable
  @SerializedName("pushpin_attributes")
  public abstract PushpinAttributes getPushpinAttributes();

  @Nullable
  @SerializedName("sheet_metadata")
  public abstract SheetMetadata getSheetMetadata();

  @Nullable
  @SerializedName("starting_version")
  public abstract Integer getStartingVersion();

  @Nullable
  @SerializedName("synced_at")
  public abstract String getSyncedAt();

  @Nullable
  @SerializedName("target_urn")
  public abstract String getTargetUrn();

  @Nullable
  @SerializedName("updated_at")
  public abstract String getUpdatedAt();

  /**
   * The issue's own title.
   */
  @Override
  public abstract String getTitle();

  /**
   * Like the title, status is not marked Nullable.
   */
  public abstract String getStatus();

  /**
   * Returns the raw Builder type. Subclasses narrow it to their own Builder so chained setters
   * keep the subclass type.
   */
  public abstract Builder toBuilder();

  // The item is placed on a sheet, known by its guid and name.
  @Nullable
  @Override
  public String getGuid() {
    // Checks for missing sheet metadata first, so an issue with no sheet gives null instead of
    // throwing.
    return getSheetMetadata() == null ? null : getSheetMetadata().getSheetGuid();
  }

  @Nullable
  @Override
  public String getName() {
    // Follows the same null rule as getGuid, so the two are either both null or both read from the
    // same metadata.
    return getSheetMetadata() == null ? null : getSheetMetadata().getSheetName();
  }

  /** The user, role or company the issue is assigned to. */
  @Nullable
  public String getAssigneeId() {
    return getAssignedTo();
  }

  @Nullable
  public String getLocation() {
    return getLocationDescription();
  }

  /** The issue's number as the server gives it (its identifier). */
  @Nullable
  public String getNumber() {
    return getIdentifier();
  }

  @Nullable
  public String getResponse() {
    return getAnswer();
  }

  /** The document the issue is pinned on. */
  @Nullable
  public String getLinkedFileUrn() {
    return getTargetUrn();
  }

  @Nullable
  public String getDocumentId() {
    // Returns the same target URN as getLinkedFileUrn, so the two always agree.
    return getTargetUrn();
  }

  /** The guid of the sheet (viewable) the issue is placed on. */
  @Nullable
  public String getViewableGuid() {
    // Goes through getGuid, so it is null whenever there is no sheet metadata.
    return getGuid();
  }

  @Nullable
  public String getCreatedById() {
    return getCreatedBy();
  }

  /** The date the issue lists and details show: its due date. */
  @Nullable
  public String getDate() {
    return getDueDate();
  }

  @Nullable
  public PushpinAttributes getPushpinData() {
    return getPushpinAttributes();
  }

  public abstract ContentValues toContentValues();

  /**
   * T is the concrete builder type, so each setter returns the subclass builder and mixed chains
   * compile without casts.
   */
  public static abstract class Builder<T extends Builder> {

    public abstract T setAnswer(String answer);

    public abstract T setAnsweredAt(String createdAt);

    public abstract T setAnsweredBy(String answeredBy);

    public abstract T setAssignedTo(String assignedTo);

    public abstract T setAssignedToType(String assignedToType);

    public abstract T setCloseVersion(Integer closeVersion);

    public abstract T setClosedAt(String closedAt);

    public abstract T setClosedBy(String closedBy);

    /**
     * created_at is not Nullable on the getter, so build presumably expects a value for it.
     */
    public abstract T setCreatedAt(String createdAt);

    public abstract T setCreatedBy(String createdBy);

    public abstract T setDescription(String description);

    public abstract T setDueDate(String dueDate);

    public abstract T setLocationDescription(String locationDescription);

    public abstract T setPermittedAttributes(List<String> permittedAttributes);

    public abstract T setPermittedStatuses(List<String> permittedStatuses);

    public abstract T setPushpinAttributes(PushpinAttributes pinAttributes);

    public abstract T setSheetMetadata(SheetMetadata sheetMetadata);

    public abstract T setStartingVersion(Integer startingVersion);

    public abstract T setStatus(String status);

    public abstract T setSyncedAt(String setSyncedAt);

    public abstract T setTargetUrn(String targetUrn);

    public abstract T setTitle(String title);

    /**
     * Declared with the base return type; each subclass builder overrides it with its own
     * attributes type.
     */
    public abstract BaseIssueAttributes build();
  }
}
