/*
 * Holds a user's id and attribute object, both required; equals, hashCode and toString use both
 * fields.
 */
package com.evrinex.bim.docs.data.model.issue.response.user;

abstract class AbstractUserMe extends UserMe {
  private final String id;
  private final UserMeAttributes attrs;

  /**
   * A null id or attrs throws NullPointerException, which is how a JSON reply missing either key
   * fails when read through AutoValue_UserMe.GsonTypeAdapter.
   */
  AbstractUserMe(
      String id,
      UserMeAttributes attrs) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (attrs == null) {
      throw new NullPointerException("Null attrs");
    }
    this.attrs = attrs;
  }

  @com.google.gson.annotations.SerializedName("attributes")
  @Override
  public UserMeAttributes getAttributes() {
    return attrs;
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
    if (o instanceof UserMe) {
      UserMe that = (UserMe) o;
      // Matches any UserMe with an equal id and equal attributes, and the attributes are compared
      // through UserMeAttributes equality.
      return this.id.equals(that.getId())
          && this.attrs.equals(that.getAttributes());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= attrs.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "UserMe{"
        + "id=" + id + ", "
        + "attrs=" + attrs
        + "}";
  }
}
