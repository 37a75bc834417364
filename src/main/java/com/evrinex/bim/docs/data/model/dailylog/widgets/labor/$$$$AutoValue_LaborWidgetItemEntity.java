/*
 * Immutable labor line record holding a required id and attributes, optional container, daily-log
 * and parent widget ids, and optional relationships. The constructor rejects a null id or null
 * attributes. Accessor names differ from field names, and equals reads the other object through
 * those accessors, so the pairing below decides which values are compared.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$$$AutoValue_LaborWidgetItemEntity extends LaborWidgetItemEntity {

  /**
   * Field names are not the accessor names: containerId is read by getExtraContainerId, dailyLogId
   * by getParentId, and parentWidgetId by getLaborId.
   */
  private final String id;
  private final String containerId;
  private final String dailyLogId;
  private final String parentWidgetId;
  private final LaborWidgetItemAttributes attrs;
  private final LaborWidgetItemRelationships relationships;

  /**
   * Only id and attrs are required; each null check throws NullPointerException, while
   * relationships may stay null.
   */
  $$$$AutoValue_LaborWidgetItemEntity(
      String id,
      @Nullable String containerId,
      @Nullable String dailyLogId,
      @Nullable String parentWidgetId,
      LaborWidgetItemAttributes attrs,
      @Nullable LaborWidgetItemRelationships relationships) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.containerId = containerId;
    this.dailyLogId = dailyLogId;
    this.parentWidgetId = parentWidgetId;
    if (attrs == null) {
      throw new NullPointerException("Null attrs");
    }
    this.attrs = attrs;
    this.relationships = relationships;
  }

  @Override
  public String getId() {
    return id;
  }

  @SerializedName(value = "extra_container_id")
  @Nullable
  @Override
  public String getExtraContainerId() {
    return containerId;
  }

  /**
   * Returns the daily-log id field, which is read from the extra_daily_log_id column when loaded
   * from a cursor.
   */
  @Nullable
  @Override
  public String getParentId() {
    return dailyLogId;
  }

  /**
   * Returns the parent widget id field, which is filled from the extra_parent_id column.
   */
  @Nullable
  @Override
  public String getLaborId() {
    return parentWidgetId;
  }

  @SerializedName(value = "attributes")
  @Override
  public LaborWidgetItemAttributes getAttributes() {
    return attrs;
  }

  @Nullable
  @Override
  public LaborWidgetItemRelationships getRelationships() {
    return relationships;
  }

  @Override
  public String toString() {
    return "LaborWidgetItemEntity{"
        + "id=" + id + ", "
        + "containerId=" + containerId + ", "
        + "dailyLogId=" + dailyLogId + ", "
        + "parentWidgetId=" + parentWidgetId + ", "
        + "attrs=" + attrs + ", "
        + "relationships=" + relationships
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LaborWidgetItemEntity) {
      LaborWidgetItemEntity that = (LaborWidgetItemEntity) o;
      // Compares id and attrs directly, since both are non-null, and compares each optional field
      // through its paired accessor, with null equal only to null.
      return (this.id.equals(that.getId()))
           && ((this.containerId == null) ? (that.getExtraContainerId() == null) : this.containerId.equals(that.getExtraContainerId()))
           && ((this.dailyLogId == null) ? (that.getParentId() == null) : this.dailyLogId.equals(that.getParentId()))
           && ((this.parentWidgetId == null) ? (that.getLaborId() == null) : this.parentWidgetId.equals(that.getLaborId()))
           && (this.attrs.equals(that.getAttributes()))
           && ((this.relationships == null) ? (that.getRelationships() == null) : this.relationships.equals(that.getRelationships()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Applies multiply-by-1000003 then XOR over the six fields in declaration order, with null
    // adding 0, matching the fields that equals checks.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= (containerId == null) ? 0 : containerId.hashCode();
    h *= 1000003;
    h ^= (dailyLogId == null) ? 0 : dailyLogId.hashCode();
    h *= 1000003;
    h ^= (parentWidgetId == null) ? 0 : parentWidgetId.hashCode();
    h *= 1000003;
    h ^= attrs.hashCode();
    h *= 1000003;
    h ^= (relationships == null) ? 0 : relationships.hashCode();
    return h;
  }

}
