/*
 * Holds the three strings of a field error with value semantics; the constructor rejects a null
 * status, code or detail with a NullPointerException that names the field, so later methods
 * dereference them freely.
 */
package com.evrinex.bim.docs.data.model.error;

abstract class AbstractBimFieldError extends BimFieldError {

  private final String status;
  private final String code;
  private final String detail;

  AbstractBimFieldError(
      String status,
      String code,
      String detail) {
    // Checks run in field order, so when several arguments are null the message names status
    // first.
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    if (detail == null) {
      throw new NullPointerException("Null detail");
    }
    this.detail = detail;
  }

  @Override
  public String getCode() {
    return code;
  }

  @Override
  public String getDetail() {
    return detail;
  }

  @Override
  public String getStatus() {
    return status;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the getters of any BimFieldError, not just this class.
    if (o instanceof BimFieldError) {
      BimFieldError that = (BimFieldError) o;
      return (this.status.equals(that.getStatus()))
           && (this.code.equals(that.getCode()))
           && (this.detail.equals(that.getDetail()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in order, multiplies by 1000003 and then XORs in that
    // field's hash.
    int h = 1;
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= this.code.hashCode();
    h *= 1000003;
    h ^= this.detail.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "BimFieldError{"
        + "status=" + status + ", "
        + "code=" + code + ", "
        + "detail=" + detail
        + "}";
  }
}
