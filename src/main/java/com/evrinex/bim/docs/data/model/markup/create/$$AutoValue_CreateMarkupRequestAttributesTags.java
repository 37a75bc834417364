/*
 * Holds the two strings of a markup tag value, starting revision and user name, and rejects null
 * for either at construction. equals, hashCode and toString depend only on those two strings.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_CreateMarkupRequestAttributesTags extends CreateMarkupRequestAttributesTags {

  private final String startingRevision;

  private final String userName;

  $$AutoValue_CreateMarkupRequestAttributesTags(
      String startingRevision,
      String userName) {
    // The checks run in field order, so when both are null the message names startingRevision.
    if (startingRevision == null) {
      throw new NullPointerException("Null startingRevision");
    }
    this.startingRevision = startingRevision;
    if (userName == null) {
      throw new NullPointerException("Null userName");
    }
    this.userName = userName;
  }

  @SerializedName("starting_revision")
  @Override
  public String getStartingRevision() {
    return startingRevision;
  }

  @Override
  public String getUserName() {
    return userName;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any CreateMarkupRequestAttributesTags through its getters, not only this class, so
    // equal strings compare equal across implementations.
    if (o instanceof CreateMarkupRequestAttributesTags) {
      CreateMarkupRequestAttributesTags that = (CreateMarkupRequestAttributesTags) o;
      return (this.startingRevision.equals(that.getStartingRevision()))
           && (this.userName.equals(that.getUserName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each step multiplies by 1000003 and then XORs in a field hash, and int overflow wraps. With
    // field hashes 2 and 3: 1000003 ^ 2 = 1000001; times 1000003 wraps to -723379965; then ^ 3
    // gives -723379968.
    h *= 1000003;
    h ^= this.startingRevision.hashCode();
    h *= 1000003;
    h ^= this.userName.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CreateMarkupRequestAttributesTags{"
        + "startingRevision=" + startingRevision + ", "
        + "userName=" + userName
        + "}";
  }
}
