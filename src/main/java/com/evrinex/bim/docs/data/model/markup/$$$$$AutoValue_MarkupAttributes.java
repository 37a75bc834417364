/*
 * Holds the attributes of one markup as immutable values, paired with a builder for making new or
 * changed copies. The constructor stores twenty-two values, and only resourceUrns must be
 * non-null. Each getter returns its field unchanged, and twenty of them carry a SerializedName
 * key. toBuilder seeds a Builder from an instance's getters. Callers then change values with the
 * setters, and build checks resourceUrns before passing every value, in constructor order, to
 * AutoValue_MarkupAttributes. equals, hashCode and toString here cover all twenty-two fields.
 */
package com.evrinex.bim.docs.data.model.markup;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$$$$AutoValue_MarkupAttributes extends MarkupAttributes {
  
  private final @Nullable
  String createdAt;
  
  private final @Nullable
  String syncedAt;
  
  private final @Nullable
  String updatedAt;
  
  private final @Nullable
  String createdBy;
  
  private final @Nullable
  String createdByName;
  
  private final @Nullable
  String description;
  
  private final @Nullable
  String targetUrn;
  
  private final @Nullable
  String targetUrnPage;
  
  private final @Nullable
  String collectionUrn;
  
  private final ResourceUrns resourceUrns;
  
  private final @Nullable
  Integer startingVersion;
  
  private final @Nullable
  Integer closeVersion;
  
  private final @Nullable
  String closedAt;
  
  private final @Nullable
  String closedBy;
  
  private final @Nullable
  JsonElementStringWrapper markupMetadata;
  
  private final @Nullable
  String sheetGuid;
  
  private final @Nullable
  String sheetName;
  
  private final @Nullable
  MarkupTags tags;
  
  private final @Nullable
  Boolean closable;
  
  private final @Nullable
  String status;
  
  /**
   * Kept as the same List reference the constructor receives; no copy is made here.
   */
  private final @Nullable
  List<String> permittedStatuses;
  
  private final @Nullable
  String deletionStatus;
  
  /**
   * Arguments must arrive in the order build passes them. Many neighbours share a type, such as
   * sheetGuid and sheetName, so reordering them compiles and silently swaps values.
   */
  $$$$$AutoValue_MarkupAttributes(
      @Nullable String createdAt,
      @Nullable String syncedAt,
      @Nullable String updatedAt,
      @Nullable String createdBy,
      @Nullable String createdByName,
      @Nullable String description,
      @Nullable String targetUrn,
      @Nullable String targetUrnPage,
      @Nullable String collectionUrn,
      ResourceUrns resourceUrns,
      @Nullable Integer startingVersion,
      @Nullable Integer closeVersion,
      @Nullable String closedAt,
      @Nullable String closedBy,
      @Nullable JsonElementStringWrapper markupMetadata,
      @Nullable String sheetGuid,
      @Nullable String sheetName,
      @Nullable MarkupTags tags,
      @Nullable Boolean closable,
      @Nullable String status,
      @Nullable List<String> permittedStatuses,
      @Nullable String deletionStatus) {
    // Nullable values are stored without checks, so empty strings and empty lists are kept exactly
    // as given.
    this.createdAt = createdAt;
    this.syncedAt = syncedAt;
    this.updatedAt = updatedAt;
    this.createdBy = createdBy;
    this.createdByName = createdByName;
    this.description = description;
    this.targetUrn = targetUrn;
    this.targetUrnPage = targetUrnPage;
    this.collectionUrn = collectionUrn;
    // The check sits after nine assignments, but the exception leaves the constructor, so no
    // object with a null resourceUrns is ever returned.
    if (resourceUrns == null) {
      throw new NullPointerException("Null resourceUrns");
    }
    this.resourceUrns = resourceUrns;
    this.startingVersion = startingVersion;
    this.closeVersion = closeVersion;
    this.closedAt = closedAt;
    this.closedBy = closedBy;
    this.markupMetadata = markupMetadata;
    this.sheetGuid = sheetGuid;
    this.sheetName = sheetName;
    this.tags = tags;
    this.closable = closable;
    this.status = status;
    this.permittedStatuses = permittedStatuses;
    this.deletionStatus = deletionStatus;
  }
  
  /**
   * Timestamps are held as plain strings, so nothing parses or checks their format on the way in
   * or out.
   */
  @Override
  @SerializedName("created_at")
  public @Nullable
  String getCreatedAt() {
    return createdAt;
  }
  
  @Override
  @SerializedName("synced_at")
  public @Nullable
  String getSyncedAt() {
    return syncedAt;
  }
  
  @Override
  @SerializedName("updated_at")
  public @Nullable
  String getUpdatedAt() {
    return updatedAt;
  }
  
  @Override
  @SerializedName("created_by")
  public @Nullable
  String getCreatedBy() {
    return createdBy;
  }
  
  /**
   * Unlike its neighbours, this getter carries no SerializedName.
   */
  @Override
  @Nullable
  public String getCreatedByName() {
    return createdByName;
  }
  
  @Override
  @SerializedName("description")
  public @Nullable
  String getMarkupDescription() {
    return description;
  }
  
  @Override
  @SerializedName("target_urn")
  public @Nullable
  String getTargetUrn() {
    return targetUrn;
  }
  
  @Override
  @SerializedName("target_urn_page")
  public @Nullable
  String getTargetUrnPage() {
    return targetUrnPage;
  }
  
  @Override
  @SerializedName("collection_urn")
  public @Nullable
  String getCollectionUrn() {
    return collectionUrn;
  }
  
  @Override
  @SerializedName("resource_urns")
  public ResourceUrns getResourceUrns() {
    return resourceUrns;
  }
  
  /**
   * A boxed Integer, so an absent version stays null instead of becoming 0.
   */
  @Override
  @SerializedName("starting_version")
  public @Nullable
  Integer getStartingVersion() {
    return startingVersion;
  }
  
  @Override
  @SerializedName("close_version")
  public @Nullable
  Integer getCloseVersion() {
    return closeVersion;
  }
  
  @Override
  @SerializedName("closed_at")
  public @Nullable
  String getClosedAt() {
    return closedAt;
  }
  
  @Override
  @SerializedName("closed_by")
  public @Nullable
  String getClosedBy() {
    return closedBy;
  }
  
  @Override
  @SerializedName("markup_metadata")
  public @Nullable
  JsonElementStringWrapper getMarkupMetadata() {
    return markupMetadata;
  }
  
  /**
   * Returns sheetGuid, not a title field. equals and the copying Builder constructor both pair
   * getTitle with sheetGuid.
   */
  @Override
  @SerializedName("sheet_guid")
  public @Nullable
  String getTitle() {
    return sheetGuid;
  }
  
  /**
   * The sheet_name value is served under the name getDescription, while the description field uses
   * getMarkupDescription. Swapping these two getters would quietly exchange the sheet name and the
   * description.
   */
  @Override
  @SerializedName("sheet_name")
  public @Nullable
  String getDescription() {
    return sheetName;
  }
  
  @Override
  @SerializedName("tags")
  public @Nullable
  MarkupTags getTags() {
    return tags;
  }
  
  /**
   * A Boolean rather than a boolean, so it has three states: true, false and null. equals treats
   * null as different from false.
   */
  @Override
  @SerializedName("closable")
  public @Nullable
  Boolean getClosable() {
    return closable;
  }
  
  /**
   * A plain string; nothing here checks it against getPermittedStatuses.
   */
  @Override
  @SerializedName("status")
  public @Nullable
  String getStatus() {
    return status;
  }
  
  @Override
  @SerializedName("permitted_statuses")
  public @Nullable
  List<String> getPermittedStatuses() {
    return permittedStatuses;
  }
  
  /**
   * Returns deletionStatus, with no SerializedName. The Builder sets this field through
   * setDeletionStatus.
   */
  @Override
  @Nullable
  public String getDeletionStatus() {
    return deletionStatus;
  }
  
  /**
   * Labels each value by field name, so sheetGuid and sheetName appear under those names although
   * their getters are getTitle and getDescription. A null field prints as the text null through
   * string concatenation.
   */
  @Override
  public String toString() {
    return "MarkupAttributes{"
        + "createdAt=" + createdAt + ", "
        + "syncedAt=" + syncedAt + ", "
        + "updatedAt=" + updatedAt + ", "
        + "createdBy=" + createdBy + ", "
        + "createdByName=" + createdByName + ", "
        + "description=" + description + ", "
        + "targetUrn=" + targetUrn + ", "
        + "targetUrnPage=" + targetUrnPage + ", "
        + "collectionUrn=" + collectionUrn + ", "
        + "resourceUrns=" + resourceUrns + ", "
        + "startingVersion=" + startingVersion + ", "
        + "closeVersion=" + closeVersion + ", "
        + "closedAt=" + closedAt + ", "
        + "closedBy=" + closedBy + ", "
        + "markupMetadata=" + markupMetadata + ", "
        + "sheetGuid=" + sheetGuid + ", "
        + "sheetName=" + sheetName + ", "
        + "tags=" + tags + ", "
        + "closable=" + closable + ", "
        + "status=" + status + ", "
        + "permittedStatuses=" + permittedStatuses + ", "
        + "deletionStatus=" + deletionStatus
        + "}";
  }
  
  /**
   * Compares each of this object's fields with the matching getter of the other object, so any
   * MarkupAttributes implementation can be compared. For a nullable field, both null counts as
   * equal. The && chain stops at the first mismatch, so two objects differing only in updatedAt
   * return false here.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MarkupAttributes) {
      MarkupAttributes that = (MarkupAttributes) o;
      // description is compared with getMarkupDescription, sheetGuid with getTitle and sheetName
      // with getDescription, matching the getters that return these fields.
      return ((this.createdAt == null) ? (that.getCreatedAt() == null) : this.createdAt.equals(that.getCreatedAt()))
          && ((this.syncedAt == null) ? (that.getSyncedAt() == null) : this.syncedAt.equals(that.getSyncedAt()))
          && ((this.updatedAt == null) ? (that.getUpdatedAt() == null) : this.updatedAt.equals(that.getUpdatedAt()))
          && ((this.createdBy == null) ? (that.getCreatedBy() == null) : this.createdBy.equals(that.getCreatedBy()))
          && ((this.createdByName == null) ? (that.getCreatedByName() == null) : this.createdByName.equals(that.getCreatedByName()))
          && ((this.description == null) ? (that.getMarkupDescription() == null) : this.description.equals(that.getMarkupDescription()))
          && ((this.targetUrn == null) ? (that.getTargetUrn() == null) : this.targetUrn.equals(that.getTargetUrn()))
          && ((this.targetUrnPage == null) ? (that.getTargetUrnPage() == null) : this.targetUrnPage.equals(that.getTargetUrnPage()))
          && ((this.collectionUrn == null) ? (that.getCollectionUrn() == null) : this.collectionUrn.equals(that.getCollectionUrn()))
          && (this.resourceUrns.equals(that.getResourceUrns()))
          && ((this.startingVersion == null) ? (that.getStartingVersion() == null) : this.startingVersion.equals(that.getStartingVersion()))
          && ((this.closeVersion == null) ? (that.getCloseVersion() == null) : this.closeVersion.equals(that.getCloseVersion()))
          && ((this.closedAt == null) ? (that.getClosedAt() == null) : this.closedAt.equals(that.getClosedAt()))
          && ((this.closedBy == null) ? (that.getClosedBy() == null) : this.closedBy.equals(that.getClosedBy()))
          && ((this.markupMetadata == null) ? (that.getMarkupMetadata() == null) : this.markupMetadata.equals(that.getMarkupMetadata()))
          && ((this.sheetGuid == null) ? (that.getTitle() == null) : this.sheetGuid.equals(that.getTitle()))
          && ((this.sheetName == null) ? (that.getDescription() == null) : this.sheetName.equals(that.getDescription()))
          && ((this.tags == null) ? (that.getTags() == null) : this.tags.equals(that.getTags()))
          && ((this.closable == null) ? (that.getClosable() == null) : this.closable.equals(that.getClosable()))
          && ((this.status == null) ? (that.getStatus() == null) : this.status.equals(that.getStatus()))
          && ((this.permittedStatuses == null) ? (that.getPermittedStatuses() == null) : this.permittedStatuses.equals(that.getPermittedStatuses()))
          && ((this.deletionStatus == null) ? (that.getDeletionStatus() == null) : this.deletionStatus.equals(that.getDeletionStatus()));
    }
    // Null and any object that is not a MarkupAttributes fail the instanceof test and end here.
    return false;
  }
  
  /**
   * Folds the fields in declaration order: multiply the running value by 1000003, then XOR in the
   * field's hash, with null giving 0. Fields that are equal under equals give equal hashes, which
   * keeps the two methods consistent.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    // Example: with createdAt null, the first step gives 1 * 1000003 ^ 0 = 1000003. Later
    // multiplications overflow and wrap in int arithmetic, which is harmless for hashing.
    h$ *= 1000003;
    h$ ^= (createdAt == null) ? 0 : createdAt.hashCode();
    h$ *= 1000003;
    h$ ^= (syncedAt == null) ? 0 : syncedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (createdBy == null) ? 0 : createdBy.hashCode();
    h$ *= 1000003;
    h$ ^= (createdByName == null) ? 0 : createdByName.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : description.hashCode();
    h$ *= 1000003;
    h$ ^= (targetUrn == null) ? 0 : targetUrn.hashCode();
    h$ *= 1000003;
    h$ ^= (targetUrnPage == null) ? 0 : targetUrnPage.hashCode();
    h$ *= 1000003;
    h$ ^= (collectionUrn == null) ? 0 : collectionUrn.hashCode();
    h$ *= 1000003;
    // No null guard, since resourceUrns is never null once constructed.
    h$ ^= resourceUrns.hashCode();
    h$ *= 1000003;
    h$ ^= (startingVersion == null) ? 0 : startingVersion.hashCode();
    h$ *= 1000003;
    h$ ^= (closeVersion == null) ? 0 : closeVersion.hashCode();
    h$ *= 1000003;
    h$ ^= (closedAt == null) ? 0 : closedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (closedBy == null) ? 0 : closedBy.hashCode();
    h$ *= 1000003;
    h$ ^= (markupMetadata == null) ? 0 : markupMetadata.hashCode();
    h$ *= 1000003;
    h$ ^= (sheetGuid == null) ? 0 : sheetGuid.hashCode();
    h$ *= 1000003;
    h$ ^= (sheetName == null) ? 0 : sheetName.hashCode();
    h$ *= 1000003;
    h$ ^= (tags == null) ? 0 : tags.hashCode();
    h$ *= 1000003;
    h$ ^= (closable == null) ? 0 : closable.hashCode();
    h$ *= 1000003;
    h$ ^= (status == null) ? 0 : status.hashCode();
    h$ *= 1000003;
    h$ ^= (permittedStatuses == null) ? 0 : permittedStatuses.hashCode();
    h$ *= 1000003;
    h$ ^= (deletionStatus == null) ? 0 : deletionStatus.hashCode();
    return h$;
  }
  
  /**
   * Returns a new Builder seeded from this object's getters. Setting values on it leaves this
   * object unchanged, because the fields are final and build makes a fresh instance.
   */
  @Override
  public MarkupAttributes.MarkupAttributesBuilder toBuilder() {
    return new $$$$$AutoValue_MarkupAttributes.Builder(this);
  }
  
  /**
   * A mutable holder for the same twenty-two values; each setter returns this for chaining. build
   * reads the current values without resetting them, so it can be called again. syncedAt,
   * createdByName, description, targetUrnPage and collectionUrn have no setter here, so they keep
   * what the copying constructor read, or stay null.
   */
  static final class Builder extends MarkupAttributes.MarkupAttributesBuilder {
    private @Nullable
    String createdAt;
    private @Nullable
    String syncedAt;
    private @Nullable
    String updatedAt;
    private @Nullable
    String createdBy;
    private @Nullable
    String createdByName;
    private @Nullable
    String description;
    private @Nullable
    String targetUrn;
    private @Nullable
    String targetUrnPage;
    private @Nullable
    String collectionUrn;
    private ResourceUrns resourceUrns;
    private @Nullable
    Integer startingVersion;
    private @Nullable
    Integer closeVersion;
    private @Nullable
    String closedAt;
    private @Nullable
    String closedBy;
    private @Nullable
    JsonElementStringWrapper markupMetadata;
    private @Nullable
    String sheetGuid;
    private @Nullable
    String sheetName;
    private @Nullable
    MarkupTags tags;
    private @Nullable
    Boolean closable;
    private @Nullable
    String status;
    private @Nullable
    List<String> permittedStatuses;
    private @Nullable
    String deletionStatus;
    /**
     * Starts with every field null, so build throws until setResourceUrns supplies a value.
     */
    Builder() {
    }
    /**
     * Reads fields through the getters: getMarkupDescription, getTitle and getDescription map
     * back to description, sheetGuid and sheetName.
     */
    private Builder(MarkupAttributes source) {
      this.createdAt = source.getCreatedAt();
      this.syncedAt = source.getSyncedAt();
      this.updatedAt = source.getUpdatedAt();
      this.createdBy = source.getCreatedBy();
      this.createdByName = source.getCreatedByName();
      this.description = source.getMarkupDescription();
      this.targetUrn = source.getTargetUrn();
      this.targetUrnPage = source.getTargetUrnPage();
      this.collectionUrn = source.getCollectionUrn();
      this.resourceUrns = source.getResourceUrns();
      this.startingVersion = source.getStartingVersion();
      this.closeVersion = source.getCloseVersion();
      this.closedAt = source.getClosedAt();
      this.closedBy = source.getClosedBy();
      this.markupMetadata = source.getMarkupMetadata();
      this.sheetGuid = source.getTitle();
      this.sheetName = source.getDescription();
      this.tags = source.getTags();
      this.closable = source.getClosable();
      this.status = source.getStatus();
      // For a source of this class, the builder and the source then hold the same List object.
      this.permittedStatuses = source.getPermittedStatuses();
      this.deletionStatus = source.getDeletionStatus();
    }
    
    @Override
    public MarkupAttributes.MarkupAttributesBuilder setCreatedAt(@Nullable String createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    
    @Override
    public MarkupAttributes.MarkupAttributesBuilder setUpdatedAt(@Nullable String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }
    
    @Override
    public MarkupAttributes.MarkupAttributesBuilder setCreatedBy(@Nullable String createdBy) {
      this.createdBy = createdBy;
      return this;
    }
    
    @Override
    public MarkupAttributes.MarkupAttributesBuilder setTargetUrn(@Nullable String targetUrn) {
      this.targetUrn = targetUrn;
      return this;
    }
    
    /**
     * Rejects null at once with the constructor's message, so the error points at this call
     * instead of surfacing later in build.
     */
    @Override
    public MarkupAttributes.MarkupAttributesBuilder setResourceUrns(ResourceUrns resourceUrns) {
      if (resourceUrns == null) {
        throw new NullPointerException("Null resourceUrns");
      }
      this.resourceUrns = resourceUrns;
      return this;
    }
    
    @Override
    public MarkupAttributes.MarkupAttributesBuilder setStartingVersion(@Nullable Integer startingVersion) {
      this.startingVersion = startingVersion;
      return this;
    }
    
    @Override
    public MarkupAttributes.MarkupAttributesBuilder setCloseVersion(@Nullable Integer closeVersion) {
      this.closeVersion = closeVersion;
      return this;
    }
    
    @Override
    public MarkupAttributes.MarkupAttributesBuilder setClosedAt(@Nullable String closedAt) {
      this.closedAt = closedAt;
      return this;
    }
    
    @Override
    public MarkupAttributes.MarkupAttributesBuilder setClosedBy(@Nullable String closedBy) {
      this.closedBy = closedBy;
      return this;
    }
    
    @Override
    public MarkupAttributes.MarkupAttributesBuilder setMarkupMetadata(@Nullable JsonElementStringWrapper markupMetadata) {
      this.markupMetadata = markupMetadata;
      return this;
    }
    
    @Override
    public MarkupAttributes.MarkupAttributesBuilder setSheetGuid(@Nullable String sheetGuid) {
      this.sheetGuid = sheetGuid;
      return this;
    }
    
    @Override
    public MarkupAttributes.MarkupAttributesBuilder setSheetName(@Nullable String sheetName) {
      this.sheetName = sheetName;
      return this;
    }
    
    @Override
    public MarkupAttributes.MarkupAttributesBuilder setTags(@Nullable MarkupTags tags) {
      this.tags = tags;
      return this;
    }
    
    @Override
    public MarkupAttributes.MarkupAttributesBuilder setClosable(@Nullable Boolean closable) {
      this.closable = closable;
      return this;
    }
    
    @Override
    public MarkupAttributes.MarkupAttributesBuilder setStatus(@Nullable String status) {
      this.status = status;
      return this;
    }
    
    @Override
    public MarkupAttributes.MarkupAttributesBuilder setPermittedStatuses(@Nullable List<String> permittedStatuses) {
      this.permittedStatuses = permittedStatuses;
      return this;
    }
    
    @Override
    public MarkupAttributes.MarkupAttributesBuilder setDeletionStatus(@Nullable String deletionStatus) {
      this.deletionStatus = deletionStatus;
      return this;
    }
    
    /**
     * Only resourceUrns is required. If it is unset, missing becomes " resourceUrns", and the
     * IllegalStateException message reads "Missing required properties: resourceUrns".
     */
    @Override
    public MarkupAttributes build() {
      if (this.resourceUrns == null) {
        String missing = "";
        if (this.resourceUrns == null) {
          missing += " resourceUrns";
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Argument order here must match the constructor's parameter order, because neighbouring
      // parameters share types and a swap would still compile.
      return new AutoValue_MarkupAttributes(
          this.createdAt,
          this.syncedAt,
          this.updatedAt,
          this.createdBy,
          this.createdByName,
          this.description,
          this.targetUrn,
          this.targetUrnPage,
          this.collectionUrn,
          this.resourceUrns,
          this.startingVersion,
          this.closeVersion,
          this.closedAt,
          this.closedBy,
          this.markupMetadata,
          this.sheetGuid,
          this.sheetName,
          this.tags,
          this.closable,
          this.status,
          this.permittedStatuses,
          this.deletionStatus);
    }
  }
  
}
