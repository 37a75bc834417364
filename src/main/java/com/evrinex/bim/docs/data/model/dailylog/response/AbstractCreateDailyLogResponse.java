/*
 * Stores the result of creating a daily log with three fields. These are optional pagination
 * metadata, a required daily log entity exposed through getData under "data", and an optional list
 * of included items exposed under "included". Equality, hash code and text form cover all three
 * fields in that order, and equality works against any CreateDailyLogResponse through its getters.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

abstract class AbstractCreateDailyLogResponse extends CreateDailyLogResponse {

  private final PaginationMetadata meta;
  private final DailyLogEntity dailyLogs;
  private final List<IncludedItem> includedItems;

  AbstractCreateDailyLogResponse(
      @Nullable PaginationMetadata meta,
      DailyLogEntity dailyLogs,
      @Nullable List<IncludedItem> includedItems) {
    this.meta = meta;
    // A null entity fails here with a NullPointerException. Later code can therefore dereference
    // dailyLogs directly, while meta and includedItems keep null checks.
    Objects.requireNonNull(dailyLogs, "Null dailyLogs");
    this.dailyLogs = dailyLogs;
    this.includedItems = includedItems;
  }

  @Override
  @SerializedName("included")
  @Nullable
  public List<IncludedItem> getIncludedItems() {
    return includedItems;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateDailyLogResponse) {
      CreateDailyLogResponse that = (CreateDailyLogResponse) o;
      return (this.meta == null ? that.getPaginationMetadata() == null : this.meta.equals(that.getPaginationMetadata()))
          && this.dailyLogs.equals(that.getData())
          && (this.includedItems == null ? that.getIncludedItems() == null : this.includedItems.equals(that.getIncludedItems()));
    }
    return false;
  }

  @Override
  @Nullable
  public PaginationMetadata getPaginationMetadata() {
    return meta;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as h = (h × 1000003) XOR fieldHash, with an absent optional field
    // counting as 0. Because the multiply comes before each XOR, the order of the fields affects
    // the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (meta == null) ? 0 : meta.hashCode();
    h$ *= 1000003;
    h$ ^= dailyLogs.hashCode();
    h$ *= 1000003;
    h$ ^= (includedItems == null) ? 0 : includedItems.hashCode();
    return h$;
  }

  @Override
  @SerializedName("data")
  public DailyLogEntity getData() {
    return dailyLogs;
  }

  @Override
  public String toString() {
    return "CreateDailyLogResponse{"
        + "meta=" + meta + ", "
        + "dailyLogs=" + dailyLogs + ", "
        + "includedItems=" + includedItems
        + "}";
  }
}
