/*
 * AutoValue value class pairing a required labor item id with its required
 * UpdateDailyLogLaborItemAttributes, forming the data part of an update request body.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

abstract class $$AutoValue_UpdateDailyLogLaborItemData extends UpdateDailyLogLaborItemData {

  private final String id;
  private final UpdateDailyLogLaborItemAttributes attributes;

  /**
   * The id is checked and stored before attributes, so when both are null the exception message
   * names id.
   */
  $$AutoValue_UpdateDailyLogLaborItemData(
      String id,
      UpdateDailyLogLaborItemAttributes attributes) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (attributes == null) {
      throw new NullPointerException("Null attributes");
    }
    this.attributes = attributes;
  }

  @Override
  public UpdateDailyLogLaborItemAttributes getAttributes() {
    return attributes;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateDailyLogLaborItemData) {
      UpdateDailyLogLaborItemData that = (UpdateDailyLogLaborItemData) o;
      // Equal only when both id and attributes match, read through the other instance's getters.
      return (this.id.equals(that.getId()))
           && (this.attributes.equals(that.getAttributes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash folds id, then attributes: ((1000003 ^ idHash) * 1000003) ^ attributesHash,
    // wrapping on overflow.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.attributes.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "UpdateDailyLogLaborItemData{"
         + "id=" + id + ", "
         + "attributes=" + attributes
        + "}";
  }
}
