/*
 * Holds the roles list of a response as a required value. Equality, hashing and the text form all
 * depend on that list alone.
 */
package com.evrinex.bim.docs.data.model.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings({"unused", "AutoValue", "List<RoleEntity>"})
abstract class RolesResponseBase extends RolesResponse {
  private final List<RoleEntity> roles;

  RolesResponseBase(List<RoleEntity> roles) {
    // Rejecting null here means getRoles never returns null, and equals and hashCode use the field
    // without checks.
    if (roles == null) {
      throw new NullPointerException("Null roles");
    }
    this.roles = roles;
  }

  @SerializedName("roles")
  @Override
  public List<RoleEntity> getRoles() {
    return roles;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any RolesResponse and compares through its getter, so another subclass holding an
    // equal list compares equal.
    if (o instanceof RolesResponse) {
      RolesResponse that = (RolesResponse) o;
      return (this.roles.equals(that.getRoles()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: h = 1 * 1000003 ^ roles.hashCode(). An empty list, with hash 1, gives 1000002.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= roles.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "RolesResponse{"
        + "roles=" + roles
        + "}";
  }

}
