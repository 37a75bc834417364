/*
 * Keeps the attributes JsonObject, rejecting null, and bases equality, hash and text form on its
 * contents.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import com.google.gson.JsonObject;

abstract class EditSectionItemRequestAttributesBase extends EditSectionItemRequestAttributes {
  private final JsonObject json;

  EditSectionItemRequestAttributesBase(
      JsonObject json) {
    if (json == null) {
      throw new NullPointerException("Null json");
    }
    this.json = json;
  }

  /**
   * Returns the held object itself, not a copy, so changes made through it are seen by every later
   * call.
   */
  @Override
  public JsonObject getJson() {
    return json;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EditSectionItemRequestAttributes) {
      EditSectionItemRequestAttributes that = (EditSectionItemRequestAttributes) o;
      return (this.json.equals(that.getJson()));
    }
    return false;
  }

  /**
   * The hash follows the current JSON contents, so it changes after a key is added; an instance
   * kept in a hash-based collection must not be changed.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.json.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "EditSectionItemRequestAttributes{"
        + "json=" + json
        + "}";
  }
}
