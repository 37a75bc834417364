/*
 * Holds one required LaborRelationship and bases equality, hash and text form on it alone. Because
 * the constructor rejects null, equals and hashCode call labor's methods directly.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

abstract class $$AutoValue_LaborWidgetItemRelationships extends LaborWidgetItemRelationships {

  private final LaborRelationship labor;

  $$AutoValue_LaborWidgetItemRelationships(
      LaborRelationship labor) {
    if (labor == null) {
      throw new NullPointerException("Null labor");
    }
    this.labor = labor;
  }

  @Override
  public LaborRelationship getRelationship() {
    return labor;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any LaborWidgetItemRelationships is compared through its getter, and the comparison is
    // passed on to the held relationship's own equals.
    if (o instanceof LaborWidgetItemRelationships) {
      LaborWidgetItemRelationships that = (LaborWidgetItemRelationships) o;
      return (this.labor.equals(that.getRelationship()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // This is the same single-field scheme as seed 1, times 1000003, XOR the field's hash. Objects
    // that are equal here therefore also hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= labor.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "LaborWidgetItemRelationships{"
        + "labor=" + labor
        + "}";
  }

}
