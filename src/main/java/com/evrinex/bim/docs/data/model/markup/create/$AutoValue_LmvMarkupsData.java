/*
 * Value holding one markup with its id, metadata, resource list and attachment list, all four
 * required. The getters name the JSON keys guid, metadata, resources and attachments, with
 * "metadata" feeding getMarkup. Equality, hashing and text cover all four values, and the lists
 * are compared element by element through List.equals.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.evrinex.bim.docs.data.model.markup.MarkupAttributes;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

abstract class $AutoValue_LmvMarkupsData extends LmvMarkupsData {

  private final String guid;
  private final MarkupAttributes markup;
  private final List<LmvMarkupResourceValue> resources;
  private final List<MarkupAttachmentValue> attachments;

  /**
   * The lists are kept by reference as passed, so a caller that changes them afterwards also
   * changes this value's equality and hash.
   */
  $AutoValue_LmvMarkupsData(final String guid, final MarkupAttributes markup,
      final List<LmvMarkupResourceValue> resources, final List<MarkupAttachmentValue> attachments) {
    // Any null throws NullPointerException naming the first null in the order guid, markup,
    // resources, attachments; an empty list passes.
    Objects.requireNonNull(guid, "Null guid");
    this.guid = guid;
    Objects.requireNonNull(markup, "Null markup");
    this.markup = markup;
    Objects.requireNonNull(resources, "Null resources");
    this.resources = resources;
    Objects.requireNonNull(attachments, "Null attachments");
    this.attachments = attachments;
  }

  @Override
  @SerializedName("attachments")
  public List<MarkupAttachmentValue> getAttachments() {
    return attachments;
  }

  @Override
  @SerializedName("guid")
  public String getGuid() {
    return guid;
  }

  @Override
  @SerializedName("metadata")
  public MarkupAttributes getMarkup() {
    return markup;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LmvMarkupsData) {
      LmvMarkupsData that = (LmvMarkupsData) o;
      return guid.equals(that.getGuid())
          && markup.equals(that.getMarkup())
          && resources.equals(that.getResources())
          && attachments.equals(that.getAttachments());
    }
    return false;
  }

  @Override
  @SerializedName("resources")
  public List<LmvMarkupResourceValue> getResources() {
    return resources;
  }

  @Override
  public int hashCode() {
    // Folds guid, markup, resources and attachments in that order. List hashes depend on element
    // order, so the same resources in another order give a different hash.
    int h = 1;
    h *= 1000003;
    h ^= guid.hashCode();
    h *= 1000003;
    h ^= markup.hashCode();
    h *= 1000003;
    h ^= resources.hashCode();
    h *= 1000003;
    h ^= attachments.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "LmvMarkupsData{guid=" + guid + ", markup=" + markup + ", resources=" + resources + ", attachments="
        + attachments + "}";
  }
}
