/*
 * Wraps the created markup returned by the create-markup call, with equality and hash taken from
 * the markup alone. Gson maps the JSON key "data" onto getMarkup through the SerializedName on the
 * getter.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

abstract class $AutoValue_CreateMarkupResponse extends CreateMarkupResponseEnvelope {

  private final MarkupEntity markup;

  $AutoValue_CreateMarkupResponse(final MarkupEntity markup) {
    // A null markup throws here, so every instance holds one.
    Objects.requireNonNull(markup, "Null markup");
    this.markup = markup;
  }

  @Override
  @SerializedName("data")
  public MarkupEntity getMarkup() {
    return markup;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateMarkupResponseEnvelope) {
      CreateMarkupResponseEnvelope that = (CreateMarkupResponseEnvelope) o;
      // Goes through the other's getMarkup, so any CreateMarkupResponseEnvelope with an equal
      // markup matches.
      return markup.equals(that.getMarkup());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= markup.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CreateMarkupResponseEnvelope{markup=" + markup + "}";
  }
}
