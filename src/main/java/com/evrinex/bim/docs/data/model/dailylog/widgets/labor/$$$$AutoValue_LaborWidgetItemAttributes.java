/*
 * Immutable attributes of one labor line: a sort index plus an optional company name, company id,
 * worker count, total hours and comment. Equality, hashing and toString are built from those six
 * stored fields.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import androidx.annotation.Nullable;

/**
 * getCrewType, getCrewAmount, getHoursWorked and getNote return the same fields as
 * getCompanyOxygenId, getWorkersCount, getTotalHours and getComment.
 */
abstract class $$$$AutoValue_LaborWidgetItemAttributes extends LaborWidgetItemAttributes {

  /**
   * The stored index, exposed in this class only through getSortOrder.
   */
  private final int index;
  private final String companyName;
  private final String companyOxygenId;
  private final Integer workersCount;
  private final Integer totalHours;
  private final String comment;

  $$$$AutoValue_LaborWidgetItemAttributes(
      int index,
      @Nullable String companyName,
      @Nullable String companyOxygenId,
      @Nullable Integer workersCount,
      @Nullable Integer totalHours,
      @Nullable String comment) {
    this.index = index;
    this.companyName = companyName;
    this.companyOxygenId = companyOxygenId;
    this.workersCount = workersCount;
    this.totalHours = totalHours;
    this.comment = comment;
  }

  /**
   * Returns the stored index, so two attribute objects are equal only when their sort orders
   * match.
   */
  @Override
  public int getSortOrder() {
    return index;
  }

  /**
   * Deprecated, yet still part of equality, hashing and toString below.
   */
  @Deprecated
  @Nullable
  @Override
  public String getCompanyName() {
    return companyName;
  }

  @Nullable
  @Override
  public String getCompanyOxygenId() {
    return companyOxygenId;
  }

  @Nullable
  @Override
  public Integer getWorkersCount() {
    return workersCount;
  }

  @Nullable
  @Override
  public Integer getTotalHours() {
    return totalHours;
  }

  @Nullable
  @Override
  public String getComment() {
    return comment;
  }

  @Nullable
  @Override
  public String getCrewType() {
    return companyOxygenId;
  }

  @Nullable
  @Override
  public Integer getCrewAmount() {
    return workersCount;
  }

  @Nullable
  @Override
  public Integer getHoursWorked() {
    return totalHours;
  }

  @Nullable
  @Override
  public String getNote() {
    return comment;
  }

  /**
   * Prints the six stored fields only. For example, index 1 with nothing else set gives index=1
   * and null for every other field.
   */
  @Override
  public String toString() {
    return "LaborWidgetItemAttributes{"
        + "index=" + index + ", "
        + "companyName=" + companyName + ", "
        + "companyOxygenId=" + companyOxygenId + ", "
        + "workersCount=" + workersCount + ", "
        + "totalHours=" + totalHours + ", "
        + "comment=" + comment
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any LaborWidgetItemAttributes implementation qualifies. Nulls on both sides count as equal,
    // and a non-null value must match by equals, so a worker count of 5 matches 5 but not null.
    if (o instanceof LaborWidgetItemAttributes) {
      LaborWidgetItemAttributes that = (LaborWidgetItemAttributes) o;
      // Equality compares each field with the accessor named for it.
      return (this.index == that.getSortOrder())
           && ((this.companyName == null) ? (that.getCompanyName() == null) : this.companyName.equals(that.getCompanyName()))
           && ((this.companyOxygenId == null) ? (that.getCompanyOxygenId() == null) : this.companyOxygenId.equals(that.getCompanyOxygenId()))
           && ((this.workersCount == null) ? (that.getWorkersCount() == null) : this.workersCount.equals(that.getWorkersCount()))
           && ((this.totalHours == null) ? (that.getTotalHours() == null) : this.totalHours.equals(that.getTotalHours()))
           && ((this.comment == null) ? (that.getComment() == null) : this.comment.equals(that.getComment()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the six fields in declaration order, multiplying by 1000003 before each XOR and using
    // 0 for nulls. This means objects that equals treats as equal always hash alike, and the
    // products wrap within int range.
    int h = 1;
    h *= 1000003;
    h ^= index;
    h *= 1000003;
    h ^= (companyName == null) ? 0 : companyName.hashCode();
    h *= 1000003;
    h ^= (companyOxygenId == null) ? 0 : companyOxygenId.hashCode();
    h *= 1000003;
    h ^= (workersCount == null) ? 0 : workersCount.hashCode();
    h *= 1000003;
    h ^= (totalHours == null) ? 0 : totalHours.hashCode();
    h *= 1000003;
    h ^= (comment == null) ? 0 : comment.hashCode();
    return h;
  }

}
