/*
 * Value holder for the data of an action that updates a note widget in a daily log. It is
 * identified by container, log and widget ids and carries the note text. All four strings are
 * required, and equals, hashCode and toString each use all four.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_UpdateDailyLogNoteActionData extends UpdateDailyLogNoteActionData {

  private final String containerId;

  private final String dailyLogId;

  private final String widgetId;

  private final String content;

  $$AutoValue_UpdateDailyLogNoteActionData(
      String containerId,
      String dailyLogId,
      String widgetId,
      String content) {
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (dailyLogId == null) {
      throw new NullPointerException("Null dailyLogId");
    }
    this.dailyLogId = dailyLogId;
    if (widgetId == null) {
      throw new NullPointerException("Null widgetId");
    }
    this.widgetId = widgetId;
    // The content check comes last, so a null content is reported only when all three ids are
    // non-null.
    if (content == null) {
      throw new NullPointerException("Null content");
    }
    this.content = content;
  }

  @SerializedName("container_id")
  @Override
  public String getContainerId() {
    return containerId;
  }

  @Override
  public String getDailyLogId() {
    return dailyLogId;
  }

  @Override
  public String getWidgetId() {
    return widgetId;
  }

  @Override
  public String getNote() {
    // getNote returns the content field, and equals compares content against the other object's
    // getNote, not against a member with the same name.
    return content;
  }

  @Override
  public String toString() {
    return "UpdateDailyLogNoteActionData{"
        + "containerId=" + containerId + ", "
        + "dailyLogId=" + dailyLogId + ", "
        + "widgetId=" + widgetId + ", "
        + "content=" + content
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateDailyLogNoteActionData) {
      UpdateDailyLogNoteActionData that = (UpdateDailyLogNoteActionData) o;
      return (this.containerId.equals(that.getContainerId()))
           && (this.dailyLogId.equals(that.getDailyLogId()))
           && (this.widgetId.equals(that.getWidgetId()))
           && (this.content.equals(that.getNote()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts from 1 and runs four rounds, each a multiply by 1000003 then an XOR with one
    // field's hash; if all four hashes were 0, the result would be 1000003 to the fourth power,
    // wrapped to int.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    h$ *= 1000003;
    h$ ^= dailyLogId.hashCode();
    h$ *= 1000003;
    h$ ^= widgetId.hashCode();
    h$ *= 1000003;
    h$ ^= content.hashCode();
    return h$;
  }

}
