/*
 * Wraps one required LbsChildMetadata and gives the wrapper value equality, hashing and a text
 * form, all passed on to that metadata.
 */
package com.evrinex.bim.docs.data.model.lbs;

abstract class $$AutoValue_LbsChild extends LbsChild {

  private final LbsChildMetadata data;

   $$AutoValue_LbsChild(
      LbsChildMetadata data) {
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public LbsChildMetadata getMetadata() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LbsChild) {
      LbsChild that = (LbsChild) o;
      return (this.data.equals(that.getMetadata()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field the hash is 1000003 XOR the metadata's hash, so two children with equal
    // metadata hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= data.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "LbsChild{"
        + "data=" + data
        + "}";
  }

}
