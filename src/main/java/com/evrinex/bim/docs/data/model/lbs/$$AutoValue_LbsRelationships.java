/*
 * Holds an optional root node and an optional children collection, both null-safe in equality,
 * hashing and text form. The root node getter carries the Gson name "root-node".
 */
package com.evrinex.bim.docs.data.model.lbs;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_LbsRelationships extends LbsRelationships {

  private final LbsChild rootNode;

  private final LbsChildren children;

   $$AutoValue_LbsRelationships(
      @Nullable LbsChild rootNode,
      @Nullable LbsChildren children) {
    this.rootNode = rootNode;
    this.children = children;
  }

  @Nullable
  @Override
  public LbsChildren getChildren() {
    return children;
  }

  @Nullable
  @Override
  @SerializedName("root-node")
  public LbsChild getRootNode() {
    return rootNode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LbsRelationships) {
      LbsRelationships that = (LbsRelationships) o;
      // Two relationships match only when both parts match, and null counts as equal only to null.
      return (this.rootNode == null ? that.getRootNode() == null : this.rootNode.equals(that.getRootNode()))
           && (this.children == null ? that.getChildren() == null : this.children.equals(that.getChildren()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The hash is ((1000003 XOR rootHash) times 1000003) XOR childrenHash, so with both parts null
    // it is 1000003 times 1000003 in wrapping int arithmetic.
    h$ ^= (rootNode == null) ? 0 : rootNode.hashCode();
    h$ *= 1000003;
    h$ ^= (children == null) ? 0 : children.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "LbsRelationships{"
        + "rootNode=" + rootNode + ", "
        + "children=" + children
        + "}";
  }

}
