/*
 * AutoValue value class of labor item fields for an update request, where every field may be null.
 * Equality, hashing and toString treat null as a value of its own, so two instances with the same
 * fields unset are equal.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import androidx.annotation.Nullable;

abstract class $$AutoValue_UpdateDailyLogLaborItemAttributes extends UpdateDailyLogLaborItemAttributes {

  private final String companyName;
  private final String companyOxygenId;
  private final Integer workersCount;
  private final Integer totalHours;
  private final String comment;

  /**
   * There are no null checks here: every argument is stored as given, so callers can leave any
   * field unset.
   */
  $$AutoValue_UpdateDailyLogLaborItemAttributes(
      @Nullable String companyName,
      @Nullable String companyOxygenId,
      @Nullable Integer workersCount,
      @Nullable Integer totalHours,
      @Nullable String comment) {
    this.companyName = companyName;
    this.companyOxygenId = companyOxygenId;
    this.workersCount = workersCount;
    this.totalHours = totalHours;
    this.comment = comment;
  }

  @Nullable
  @Override
  public String getComment() {
    return comment;
  }

  /**
   * Despite being deprecated, this value is still returned and still takes part in equals and
   * hashCode.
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

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateDailyLogLaborItemAttributes) {
      UpdateDailyLogLaborItemAttributes that = (UpdateDailyLogLaborItemAttributes) o;
      // Each field counts null against null as equal and null against a value as unequal, so a
      // null comment differs from an empty one. Integer fields compare by value, so 8 equals 8.
      return ((this.companyName == null) ? (that.getCompanyName() == null) : this.companyName.equals(that.getCompanyName()))
           && ((this.companyOxygenId == null) ? (that.getCompanyOxygenId() == null) : this.companyOxygenId.equals(that.getCompanyOxygenId()))
           && ((this.workersCount == null) ? (that.getWorkersCount() == null) : this.workersCount.equals(that.getWorkersCount()))
           && ((this.totalHours == null) ? (that.getTotalHours() == null) : this.totalHours.equals(that.getTotalHours()))
           && ((this.comment == null) ? (that.getComment() == null) : this.comment.equals(that.getComment()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null field adds 0 before the next multiply, so it contributes the same as a field whose
    // hash is 0. With all five fields null, the result is 1000003 to the fifth power, wrapped to
    // int.
    int h = 1;
    h *= 1000003;
    h ^= (companyName == null) ? 0 : this.companyName.hashCode();
    h *= 1000003;
    h ^= (companyOxygenId == null) ? 0 : this.companyOxygenId.hashCode();
    h *= 1000003;
    h ^= (workersCount == null) ? 0 : this.workersCount.hashCode();
    h *= 1000003;
    h ^= (totalHours == null) ? 0 : this.totalHours.hashCode();
    h *= 1000003;
    h ^= (comment == null) ? 0 : this.comment.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "UpdateDailyLogLaborItemAttributes{"
         + "companyName=" + companyName + ", "
         + "companyOxygenId=" + companyOxygenId + ", "
         + "workersCount=" + workersCount + ", "
         + "totalHours=" + totalHours + ", "
         + "comment=" + comment
        + "}";
  }
}
