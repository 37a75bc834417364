/*
 * Immutable value holder for a single non-null note entity, giving value-based equals, hashCode
 * and toString over that one field; subclasses supply serialization.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;

abstract class $$AutoValue_UpdateDailyLogNoteRequestBody extends UpdateDailyLogNoteRequestBody {

  private final NoteWidgetEntity data;

  $$AutoValue_UpdateDailyLogNoteRequestBody(
      NoteWidgetEntity data) {
    // Rejects null at construction, so data is non-null everywhere else and equals and hashCode
    // can dereference it without checks.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public NoteWidgetEntity getEntity() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateDailyLogNoteRequestBody) {
      UpdateDailyLogNoteRequestBody that = (UpdateDailyLogNoteRequestBody) o;
      return (this.data.equals(that.getEntity()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Seed 1000003 XORed with the entity hash; an entity whose hash is 0 gives 1000003.
    int h = 1000003;
    h ^= this.data.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "UpdateDailyLogNoteRequestBody{"
        + "data=" + data
        + "}";
  }

}
