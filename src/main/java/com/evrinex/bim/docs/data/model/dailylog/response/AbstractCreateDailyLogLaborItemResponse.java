/*
 * Stores the result of creating a labor item: optional pagination metadata plus a required labor
 * item entity. getData exposes the entity under the JSON name "data". Equality, hash code and text
 * form cover both fields, and any CreateDailyLogLaborItemResponse is compared through its getters.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

abstract class AbstractCreateDailyLogLaborItemResponse extends CreateDailyLogLaborItemResponse {

  private final PaginationMetadata meta;
  private final LaborWidgetItemEntity itemEntity;

  AbstractCreateDailyLogLaborItemResponse(
      @Nullable PaginationMetadata meta,
      LaborWidgetItemEntity itemEntity) {
    this.meta = meta;
    // A missing entity is rejected here with a NullPointerException. That is why equals and
    // hashCode use itemEntity without null checks, while meta keeps them.
    Objects.requireNonNull(itemEntity, "Null itemEntity");
    this.itemEntity = itemEntity;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateDailyLogLaborItemResponse) {
      CreateDailyLogLaborItemResponse that = (CreateDailyLogLaborItemResponse) o;
      return (this.meta == null ? that.getPaginationMetadata() == null : this.meta.equals(that.getPaginationMetadata()))
          && this.itemEntity.equals(that.getData());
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
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (meta == null) ? 0 : meta.hashCode();
    h$ *= 1000003;
    h$ ^= itemEntity.hashCode();
    return h$;
  }

  @Override
  @SerializedName("data")
  public LaborWidgetItemEntity getData() {
    return itemEntity;
  }

  @Override
  public String toString() {
    // The text form labels the entity by its field name itemEntity, not by its JSON name "data".
    return "CreateDailyLogLaborItemResponse{"
        + "meta=" + meta + ", "
        + "itemEntity=" + itemEntity
        + "}";
  }
}
