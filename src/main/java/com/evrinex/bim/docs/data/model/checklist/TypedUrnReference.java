/*
 * Gson-mapped pair of a type string and a urn, serialized under the keys "type" and "urn".
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.annotations.SerializedName;

/**
 * A urn reference together with its type.
 */

public class TypedUrnReference {

  @SerializedName("type")
  private String mType;

  @SerializedName("urn")
  private String mUrn;

  /**
   * The second argument, named id, is stored and serialized as the urn.
   */
  public TypedUrnReference(String type, String id) {
    mType = type;
    mUrn = id;
  }

  public String getType() {
    return mType;
  }

  public String getUrn() {
    return mUrn;
  }
}
