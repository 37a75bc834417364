/*
 * Holds an included item's relationship list, which may be null, and bases equality, hash code and
 * text form on that one field. So two instances with equal lists, or both with no list, compare
 * equal and hash alike.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.RelationshipList;

abstract class $$AutoValue_DailyLogIncludedItemRelationships extends DailyLogIncludedItemRelationships {

  private final RelationshipList items;

  $$AutoValue_DailyLogIncludedItemRelationships(
      @Nullable RelationshipList items) {
    this.items = items;
  }

  @Nullable
  @Override
  public RelationshipList getItems() {
    return items;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DailyLogIncludedItemRelationships) {
      DailyLogIncludedItemRelationships that = (DailyLogIncludedItemRelationships) o;
      return (this.items == null ? that.getItems() == null : this.items.equals(that.getItems()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1, is multiplied by 1000003 and then XORed with the field's hash. With no
    // list the result is 1 × 1000003 XOR 0 = 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (items == null) ? 0 : items.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "DailyLogIncludedItemRelationships{"
        + "items=" + items
        + "}";
  }

}
