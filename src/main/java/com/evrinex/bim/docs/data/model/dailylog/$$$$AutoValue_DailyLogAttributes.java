/*
 * Holds a daily log's attribute values immutably: a required date, an optional status and an
 * optional creation type id. It supplies value-based equality, a matching hash, a readable string
 * and a Builder. The values are exposed as getTitle, getStatusValue and getTypeId. equals and
 * Builder(source) read the other object only through those getters, so any DailyLogAttributes
 * compares and copies by the same three values.
 */
package com.evrinex.bim.docs.data.model.dailylog;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.DataTypeId;
import com.google.gson.annotations.SerializedName;

abstract class $$$$AutoValue_DailyLogAttributes extends DailyLogAttributes {

  private final String date;

  private final String statusRaw;

  private final DataTypeId createdFrom;

  $$$$AutoValue_DailyLogAttributes(
      String date,
      @Nullable String statusRaw,
      @Nullable DataTypeId createdFrom) {
    // date is required and a null fails here at construction, so every instance, and every
    // getTitle result, is non-null.
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    this.statusRaw = statusRaw;
    this.createdFrom = createdFrom;
  }

  @Override
  @Nullable
  public DataTypeId getTypeId() {
    return createdFrom;
  }

  @Override
  public String getTitle() {
    return date;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DailyLogAttributes) {
      DailyLogAttributes that = (DailyLogAttributes) o;
      return (this.date.equals(that.getTitle()))
           && ((this.statusRaw == null) ? (that.getStatusValue() == null) : this.statusRaw.equals(that.getStatusValue()))
           && ((this.createdFrom == null) ? (that.getTypeId() == null) : this.createdFrom.equals(that.getTypeId()));
    }
    return false;
  }

  @SerializedName("status")
  @Override
  @Nullable
  public String getStatusValue() {
    return statusRaw;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XORing its hash, with a null
    // field adding 0, so objects equal under equals hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= date.hashCode();
    h$ *= 1000003;
    h$ ^= (statusRaw == null) ? 0 : statusRaw.hashCode();
    h$ *= 1000003;
    h$ ^= (createdFrom == null) ? 0 : createdFrom.hashCode();
    return h$;
  }

  @Override
  public DailyLogAttributesBuilder toBuilder() {
    return new Builder(this);
  }

  @Override
  public String toString() {
    return "DailyLogAttributes{"
        + "date=" + date + ", "
        + "statusRaw=" + statusRaw + ", "
        + "createdFrom=" + createdFrom
        + "}";
  }

  static final class Builder extends DailyLogAttributesBuilder {
    private String date;
    private String statusRaw;
    private DataTypeId createdFrom;
    @Override
    public DailyLogAttributes build() {
      // Absent required fields are appended by name, so a Builder with no date throws "Missing
      // required properties: date".
      String missing = "";
      if (date == null) {
        missing += " date";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DailyLogAttributes(
          date,
          statusRaw,
          createdFrom);
    }
    @Override
    public DailyLogAttributesBuilder setTitle(String date) {
      if (date == null) {
        throw new NullPointerException("Null date");
      }
      this.date = date;
      return this;
    }
    /**
     * setDescription stores the status. createdFrom has no setter here, so it stays null unless it
     * was copied in by toBuilder.
     */
    @Override
    public DailyLogAttributesBuilder setDescription(@Nullable String statusRaw) {
      this.statusRaw = statusRaw;
      return this;
    }
    Builder() {
    }
    private Builder(DailyLogAttributes source) {
      this.date = source.getTitle();
      this.statusRaw = source.getStatusValue();
      this.createdFrom = source.getTypeId();
    }
  }

}
