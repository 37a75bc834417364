/*
 * Immutable labor widget attributes that hold a sort index and an optional title, with equals,
 * hashCode and toString based on those values.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_LaborWidgetAttributes extends LaborWidgetAttributes {

  private final int index;
  private final String title;

  $$$$AutoValue_LaborWidgetAttributes(
      int index,
      @Nullable String title) {
    this.index = index;
    this.title = title;
  }

  @Override
  public int getIndex() {
    return index;
  }

  @Deprecated
  @Nullable
  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String toString() {
    return "LaborWidgetAttributes{"
        + "index=" + index + ", "
        + "title=" + title
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Reads the other object through its accessors, so any LaborWidgetAttributes with the same
    // index and title is equal. Two null titles also match.
    if (o instanceof LaborWidgetAttributes) {
      LaborWidgetAttributes that = (LaborWidgetAttributes) o;
      return (this.index == that.getIndex())
           && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XORing its hash, with null
    // counted as 0. For example, index 2 turns 1000003 into 1000001 before the title step.
    int h = 1;
    h *= 1000003;
    h ^= index;
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    return h;
  }

}
