/*
 * Holds the users list of a response as a required value. Equality, hashing and the text form all
 * depend on that list alone.
 */
package com.evrinex.bim.docs.data.model.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings({"unused", "AutoValue", "List<UserEntity>"})
abstract class UsersResponseBase extends UsersResponse {
  private final List<UserEntity> users;

  UsersResponseBase(List<UserEntity> users) {
    // Rejecting null here means getUsers never returns null, and equals and hashCode use the field
    // without checks.
    if (users == null) {
      throw new NullPointerException("Null users");
    }
    this.users = users;
  }

  @SerializedName("users")
  @Override
  public List<UserEntity> getUsers() {
    return users;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any UsersResponse and compares through its getter, so another subclass holding an
    // equal list compares equal.
    if (o instanceof UsersResponse) {
      UsersResponse that = (UsersResponse) o;
      return (this.users.equals(that.getUsers()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: h = 1 * 1000003 ^ users.hashCode(). An empty list, with hash 1, gives 1000002.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= users.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "UsersResponse{"
        + "users=" + users
        + "}";
  }

}
