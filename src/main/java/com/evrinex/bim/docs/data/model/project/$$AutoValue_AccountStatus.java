/*
 * Holds an account's category and price model as an immutable value in which either may be null.
 * Gson reads and writes them under the names category and price_model.
 */
package com.evrinex.bim.docs.data.model.project;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_AccountStatus
    extends AccountStatus {

  private final String categoryRaw;
  private final String priceModelRaw;

  $$AutoValue_AccountStatus(
      @Nullable String categoryRaw,
      @Nullable String priceModelRaw) {
    // There are no null checks, so an instance with both values null is valid.
    this.categoryRaw = categoryRaw;
    this.priceModelRaw = priceModelRaw;
  }

  @SerializedName("category")
  @Nullable
  @Override
  public String getCategory() {
    return categoryRaw;
  }

  @SerializedName("price_model")
  @Nullable
  @Override
  public String getPriceModel() {
    return priceModelRaw;
  }

  @Override
  public String toString() {
    return "AccountStatus{"
        + "categoryRaw=" + categoryRaw + ", "
        + "priceModelRaw=" + priceModelRaw
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Null-safe: a null on this side matches only a null on the other, and otherwise equals()
    // decides; hashCode uses 0 for null, so equal instances hash alike.
    if (o instanceof AccountStatus) {
      AccountStatus that = (AccountStatus) o;
      return ((this.categoryRaw == null) ? (that.getCategory() == null) : this.categoryRaw.equals(that.getCategory()))
          && ((this.priceModelRaw == null) ? (that.getPriceModel() == null) : this.priceModelRaw.equals(that.getPriceModel()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (categoryRaw == null) ? 0 : categoryRaw.hashCode();
    h$ *= 1000003;
    h$ ^= (priceModelRaw == null) ? 0 : priceModelRaw.hashCode();
    return h$;
  }

}
