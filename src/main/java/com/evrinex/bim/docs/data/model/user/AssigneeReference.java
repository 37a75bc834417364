/*
 * Holds an assignee's id together with its AssigneeType, both set in the constructor and read back
 * through getters.
 */
package com.evrinex.bim.docs.data.model.user;

public class AssigneeReference {
  private String mId;
  private AssigneeType mUserType;

  public AssigneeReference(String id, AssigneeType userType) {
    mId = id;
    mUserType = userType;
  }

  public String getId() {
    return mId;
  }

  public AssigneeType getUserType() {
    return mUserType;
  }

  /**
   * Alias of getUserType that returns the same value.
   */
  public AssigneeType getType() {
    return getUserType();
  }
}
