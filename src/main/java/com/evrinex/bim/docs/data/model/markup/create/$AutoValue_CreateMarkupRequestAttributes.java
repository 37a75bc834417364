/*
 * Carries the attributes of a create-markup request: six optional values and a required status.
 * Most getters carry Gson SerializedName keys in snake_case, such as "target_urn" and
 * "markup_metadata". Both equals and hashCode cover all seven values in the same order, so the two
 * stay consistent. Only status is checked at construction; the rest may be null and are compared
 * and hashed in a null-aware way.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.markup.ResourceUrns;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

abstract class $AutoValue_CreateMarkupRequestAttributes extends CreateMarkupRequestAttributes2 {

  private final String targetUrn;
  private final String startingVersion;
  private final ResourceUrns resourceUrns;
  private final String description;
  private final CreateMarkupRequestAttributesTags tags;
  private final com.google.gson.JsonObject markupMetadata;
  private final String status;

  /**
   * Every argument except status may be null; a null status throws NullPointerException before the
   * object exists.
   */
  $AutoValue_CreateMarkupRequestAttributes(
      @Nullable final String targetUrn,
      @Nullable final String startingVersion,
      @Nullable final ResourceUrns resourceUrns,
      @Nullable final String description,
      @Nullable final CreateMarkupRequestAttributesTags tags,
      @Nullable final com.google.gson.JsonObject markupMetadata,
      final String status) {
    this.targetUrn = targetUrn;
    this.startingVersion = startingVersion;
    this.resourceUrns = resourceUrns;
    this.description = description;
    this.tags = tags;
    this.markupMetadata = markupMetadata;
    // Status is the one required value, which is why equals and hashCode call its methods without
    // guarding.
    Objects.requireNonNull(status, "Null status");
    this.status = status;
  }

  @Override
  @Nullable
  public String getDescription() {
    return description;
  }

  @Override
  @SerializedName("markup_metadata")
  @Nullable
  public com.google.gson.JsonObject getMarkupMetadata() {
    return markupMetadata;
  }

  @Override
  @SerializedName("resource_urns")
  @Nullable
  public ResourceUrns getResourceUrns() {
    return resourceUrns;
  }

  @Override
  @SerializedName("starting_version")
  @Nullable
  public String getStartingVersion() {
    return startingVersion;
  }

  @Override
  @Nullable
  public CreateMarkupRequestAttributesTags getTags() {
    return tags;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateMarkupRequestAttributes2) {
      CreateMarkupRequestAttributes2 that = (CreateMarkupRequestAttributes2) o;
      // A nullable field matches only when both sides are null, or when the stored value equals
      // the other's getter result. Reading through getters lets any CreateMarkupRequestAttributes2
      // implementation compare equal, and the chain stops at the first difference.
      return (targetUrn == null ? that.getTargetUrn() == null : targetUrn.equals(that.getTargetUrn()))
          && (startingVersion == null
              ? that.getStartingVersion() == null
              : startingVersion.equals(that.getStartingVersion()))
          && (resourceUrns == null ? that.getResourceUrns() == null : resourceUrns.equals(that.getResourceUrns()))
          && (description == null ? that.getDescription() == null : description.equals(that.getDescription()))
          && (tags == null ? that.getTags() == null : tags.equals(that.getTags()))
          && (markupMetadata == null
              ? that.getMarkupMetadata() == null
              : markupMetadata.equals(that.getMarkupMetadata()))
          && status.equals(that.getStatus());
    }
    return false;
  }

  @Override
  @SerializedName("target_urn")
  @Nullable
  public String getTargetUrn() {
    return targetUrn;
  }

  @Override
  @SerializedName("status")
  public String getStatus() {
    return status;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003, wrapping on int overflow, then XORs in
    // one field's hash, with null counted as 0. For example, with only status set, the six XORs
    // with 0 change nothing, so h is 1000003 to the seventh power (wrapped) XOR the status hash.
    int h = 1;
    h *= 1000003;
    h ^= (targetUrn == null) ? 0 : targetUrn.hashCode();
    h *= 1000003;
    h ^= (startingVersion == null) ? 0 : startingVersion.hashCode();
    h *= 1000003;
    h ^= (resourceUrns == null) ? 0 : resourceUrns.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (tags == null) ? 0 : tags.hashCode();
    h *= 1000003;
    h ^= (markupMetadata == null) ? 0 : markupMetadata.hashCode();
    h *= 1000003;
    h ^= status.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Null fields print as the word null, and the markup metadata prints through JsonObject's own
    // toString.
    return "CreateMarkupRequestAttributes2{targetUrn=" + targetUrn + ", startingVersion=" + startingVersion
        + ", resourceUrns=" + resourceUrns + ", description=" + description + ", tags=" + tags
        + ", markupMetadata=" + markupMetadata + ", status=" + status + "}";
  }
}
