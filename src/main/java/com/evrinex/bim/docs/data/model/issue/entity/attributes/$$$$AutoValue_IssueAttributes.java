/*
 * Holds one set of issue attributes in final fields, set once in the constructor and read through
 * getters, with equals, hashCode and toString built from every field. Three fields (createdAt,
 * title and status) must be non-null: the constructor and their builder setters throw
 * NullPointerException on null, and the other fields accept null. Changes go through the nested
 * builder. toBuilder seeds it from an instance's getters, setters change one field each and return
 * the builder for chaining, and build checks the three required fields before passing all values,
 * in constructor order, to AutoValue_IssueAttributes. Most getters carry @SerializedName
 * annotations with snake_case JSON names.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$$$AutoValue_IssueAttributes extends IssueAttributes {

  /**
   * Each field is final and assigned only in the constructor; once construction succeeds,
   * createdAt, title and status hold non-null values and every other field may be null.
   */
  private final String createdAt;
  private final String syncedAt;
  private final String updatedAt;
  private final Integer closeVersion;
  private final String closedAt;
  private final String closedBy;
  private final String createdBy;
  private final Integer startingVersion;
  private final String title;
  private final String description;
  private final String locationDescription;
  private final String targetUrn;
  private final String dueDate;
  private final String identifier;
  private final String status;
  private final String assignedTo;
  private final String assignedToType;
  private final String answer;
  private final String answeredAt;
  private final String answeredBy;
  private final PushpinAttributes pushpinAttributes;
  /**
   * The two list fields are exposed through getPermittedAttributes and getPermittedStatuses; the
   * Raw suffix appears only in the field names and in toString output.
   */
  private final List<String> permittedAttributesRaw;
  private final List<String> permittedStatusesRaw;
  private final SheetMetadata sheetMetadata;

  /**
   * Arguments are positional and almost all are String, so a swapped pair in this list or in the
   * argument list in build would still compile and silently store values in the wrong fields; keep
   * both lists in field order.
   */
  $$$$AutoValue_IssueAttributes(
      String createdAt,
      @Nullable String syncedAt,
      @Nullable String updatedAt,
      @Nullable Integer closeVersion,
      @Nullable String closedAt,
      @Nullable String closedBy,
      @Nullable String createdBy,
      @Nullable Integer startingVersion,
      String title,
      @Nullable String description,
      @Nullable String locationDescription,
      @Nullable String targetUrn,
      @Nullable String dueDate,
      @Nullable String identifier,
      String status,
      @Nullable String assignedTo,
      @Nullable String assignedToType,
      @Nullable String answer,
      @Nullable String answeredAt,
      @Nullable String answeredBy,
      @Nullable PushpinAttributes pushpinAttributes,
      @Nullable List<String> permittedAttributesRaw,
      @Nullable List<String> permittedStatusesRaw,
      @Nullable SheetMetadata sheetMetadata) {
    // Each required check sits right before its assignment, so the exception aborts construction
    // at the first null required value and no instance escapes with createdAt, title or status
    // unset.
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
    this.syncedAt = syncedAt;
    this.updatedAt = updatedAt;
    this.closeVersion = closeVersion;
    this.closedAt = closedAt;
    this.closedBy = closedBy;
    this.createdBy = createdBy;
    this.startingVersion = startingVersion;
    // With both title and status null, only "Null title" is reported, because the title check runs
    // first; build in the builder reports every missing required name at once instead.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.description = description;
    this.locationDescription = locationDescription;
    this.targetUrn = targetUrn;
    this.dueDate = dueDate;
    this.identifier = identifier;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.assignedTo = assignedTo;
    this.assignedToType = assignedToType;
    this.answer = answer;
    this.answeredAt = answeredAt;
    this.answeredBy = answeredBy;
    this.pushpinAttributes = pushpinAttributes;
    this.permittedAttributesRaw = permittedAttributesRaw;
    this.permittedStatusesRaw = permittedStatusesRaw;
    this.sheetMetadata = sheetMetadata;
  }

  /**
   * Never returns null, because the constructor rejects a null createdAt.
   */
  @SerializedName("created_at")
  @Override
  public String getCreatedAt() {
    return createdAt;
  }

  /**
   * Like the other nullable getters, returns the stored value as it is, which may be null when the
   * JSON or builder supplied none.
   */
  @Nullable
  @SerializedName("synced_at")
  @Override
  public String getSyncedAt() {
    return syncedAt;
  }

  @Nullable
  @SerializedName("updated_at")
  @Override
  public String getUpdatedAt() {
    return updatedAt;
  }

  @Nullable
  @SerializedName("close_version")
  @Override
  public Integer getCloseVersion() {
    return closeVersion;
  }

  @Nullable
  @SerializedName("closed_at")
  @Override
  public String getClosedAt() {
    return closedAt;
  }

  @Nullable
  @SerializedName("closed_by")
  @Override
  public String getClosedBy() {
    return closedBy;
  }

  @Nullable
  @SerializedName("created_by")
  @Override
  public String getCreatedBy() {
    return createdBy;
  }

  @Nullable
  @SerializedName("starting_version")
  @Override
  public Integer getStartingVersion() {
    return startingVersion;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Nullable
  @Override
  public String getDescription() {
    return description;
  }

  @Nullable
  @SerializedName("location_description")
  @Override
  public String getLocationDescription() {
    return locationDescription;
  }

  @Nullable
  @SerializedName("target_urn")
  @Override
  public String getTargetUrn() {
    return targetUrn;
  }

  @Nullable
  @SerializedName("due_date")
  @Override
  public String getDueDate() {
    return dueDate;
  }

  @Nullable
  @Override
  public String getIdentifier() {
    return identifier;
  }

  @Override
  public String getStatus() {
    return status;
  }

  @Nullable
  @SerializedName("assigned_to")
  @Override
  public String getAssignedTo() {
    return assignedTo;
  }

  @Nullable
  @SerializedName("assigned_to_type")
  @Override
  public String getAssignedToType() {
    return assignedToType;
  }

  @Nullable
  @Override
  public String getAnswer() {
    return answer;
  }

  @Nullable
  @SerializedName("answered_at")
  @Override
  public String getAnsweredAt() {
    return answeredAt;
  }

  @Nullable
  @SerializedName("answered_by")
  @Override
  public String getAnsweredBy() {
    return answeredBy;
  }

  @Nullable
  @SerializedName("pushpin_attributes")
  @Override
  public PushpinAttributes getPushpinAttributes() {
    return pushpinAttributes;
  }

  @Nullable
  @SerializedName("permitted_attributes")
  @Override
  public List<String> getPermittedAttributes() {
    // Returns the permittedAttributesRaw field; setPermittedAttributes in the builder fills the
    // same field, so a value survives a toBuilder then build round trip.
    return permittedAttributesRaw;
  }

  @Nullable
  @SerializedName("permitted_statuses")
  @Override
  public List<String> getPermittedStatuses() {
    return permittedStatusesRaw;
  }

  @Nullable
  @SerializedName("sheet_metadata")
  @Override
  public SheetMetadata getSheetMetadata() {
    return sheetMetadata;
  }

  /**
   * Lists every field in declaration order as name=value pairs, with null fields printed as "null"
   * and lists printed through their own toString; for title "Leak" and status "open", the output
   * contains "title=Leak" and "status=open".
   */
  @Override
  public String toString() {
    return "IssueAttributes{"
        + "createdAt=" + createdAt + ", "
        + "syncedAt=" + syncedAt + ", "
        + "updatedAt=" + updatedAt + ", "
        + "closeVersion=" + closeVersion + ", "
        + "closedAt=" + closedAt + ", "
        + "closedBy=" + closedBy + ", "
        + "createdBy=" + createdBy + ", "
        + "startingVersion=" + startingVersion + ", "
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "locationDescription=" + locationDescription + ", "
        + "targetUrn=" + targetUrn + ", "
        + "dueDate=" + dueDate + ", "
        + "identifier=" + identifier + ", "
        + "status=" + status + ", "
        + "assignedTo=" + assignedTo + ", "
        + "assignedToType=" + assignedToType + ", "
        + "answer=" + answer + ", "
        + "answeredAt=" + answeredAt + ", "
        + "answeredBy=" + answeredBy + ", "
        + "pushpinAttributes=" + pushpinAttributes + ", "
        + "permittedAttributesRaw=" + permittedAttributesRaw + ", "
        + "permittedStatusesRaw=" + permittedStatusesRaw + ", "
        + "sheetMetadata=" + sheetMetadata
        + "}";
  }

  /**
   * Equality covers all twenty-four fields, the same set that hashCode combines, so equal objects
   * always produce equal hash codes.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any IssueAttributes, not only this class, and reads the other side only through its
    // getters, so another implementation holding the same values compares equal; a null argument
    // fails instanceof and falls through to false.
    if (o instanceof IssueAttributes) {
      BaseIssueAttributes that = (IssueAttributes) o;
      // The three required fields are compared with equals directly because they cannot be null
      // here. Each nullable field matches when both sides are null or when this side's equals
      // accepts the other value. The lists compare element by element under the List.equals
      // contract. The chain stops at the first mismatch.
      return this.createdAt.equals(that.getCreatedAt())
          && (this.syncedAt == null ? that.getSyncedAt() == null : this.syncedAt.equals(that.getSyncedAt()))
          && (this.updatedAt == null ? that.getUpdatedAt() == null : this.updatedAt.equals(that.getUpdatedAt()))
          && (this.closeVersion == null ? that.getCloseVersion() == null : this.closeVersion.equals(that.getCloseVersion()))
          && (this.closedAt == null ? that.getClosedAt() == null : this.closedAt.equals(that.getClosedAt()))
          && (this.closedBy == null ? that.getClosedBy() == null : this.closedBy.equals(that.getClosedBy()))
          && (this.createdBy == null ? that.getCreatedBy() == null : this.createdBy.equals(that.getCreatedBy()))
          && (this.startingVersion == null ? that.getStartingVersion() == null : this.startingVersion.equals(that.getStartingVersion()))
          && this.title.equals(that.getTitle())
          && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
          && (this.locationDescription == null ? that.getLocationDescription() == null : this.locationDescription.equals(that.getLocationDescription()))
          && (this.targetUrn == null ? that.getTargetUrn() == null : this.targetUrn.equals(that.getTargetUrn()))
          && (this.dueDate == null ? that.getDueDate() == null : this.dueDate.equals(that.getDueDate()))
          && (this.identifier == null ? that.getIdentifier() == null : this.identifier.equals(that.getIdentifier()))
          && this.status.equals(that.getStatus())
          && (this.assignedTo == null ? that.getAssignedTo() == null : this.assignedTo.equals(that.getAssignedTo()))
          && (this.assignedToType == null ? that.getAssignedToType() == null : this.assignedToType.equals(that.getAssignedToType()))
          && (this.answer == null ? that.getAnswer() == null : this.answer.equals(that.getAnswer()))
          && (this.answeredAt == null ? that.getAnsweredAt() == null : this.answeredAt.equals(that.getAnsweredAt()))
          && (this.answeredBy == null ? that.getAnsweredBy() == null : this.answeredBy.equals(that.getAnsweredBy()))
          && (this.pushpinAttributes == null ? that.getPushpinAttributes() == null : this.pushpinAttributes.equals(that.getPushpinAttributes()))
          && (this.permittedAttributesRaw == null ? that.getPermittedAttributes() == null : this.permittedAttributesRaw.equals(that.getPermittedAttributes()))
          && (this.permittedStatusesRaw == null ? that.getPermittedStatuses() == null : this.permittedStatusesRaw.equals(that.getPermittedStatuses()))
          && (this.sheetMetadata == null ? that.getSheetMetadata() == null : this.sheetMetadata.equals(that.getSheetMetadata()));
    }
    // Reached for null and for any object that is not an IssueAttributes.
    return false;
  }

  /**
   * Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
   * that field's hash, using 0 for null. With createdAt "a" (hash 97), h$ becomes 1000003 after
   * the first multiply and 1000003 ^ 97 = 999970 after the first XOR. The int arithmetic wraps on
   * overflow without error.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // createdAt, title and status are hashed without a null guard because the constructor
    // guarantees them non-null.
    h$ ^= this.createdAt.hashCode();
    h$ *= 1000003;
    h$ ^= (syncedAt == null) ? 0 : this.syncedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (updatedAt == null) ? 0 : this.updatedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (closeVersion == null) ? 0 : this.closeVersion.hashCode();
    h$ *= 1000003;
    h$ ^= (closedAt == null) ? 0 : this.closedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (closedBy == null) ? 0 : this.closedBy.hashCode();
    h$ *= 1000003;
    h$ ^= (createdBy == null) ? 0 : this.createdBy.hashCode();
    h$ *= 1000003;
    h$ ^= (startingVersion == null) ? 0 : this.startingVersion.hashCode();
    h$ *= 1000003;
    h$ ^= this.title.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : this.description.hashCode();
    h$ *= 1000003;
    h$ ^= (locationDescription == null) ? 0 : this.locationDescription.hashCode();
    h$ *= 1000003;
    h$ ^= (targetUrn == null) ? 0 : this.targetUrn.hashCode();
    h$ *= 1000003;
    h$ ^= (dueDate == null) ? 0 : this.dueDate.hashCode();
    h$ *= 1000003;
    h$ ^= (identifier == null) ? 0 : this.identifier.hashCode();
    h$ *= 1000003;
    h$ ^= this.status.hashCode();
    h$ *= 1000003;
    h$ ^= (assignedTo == null) ? 0 : this.assignedTo.hashCode();
    h$ *= 1000003;
    h$ ^= (assignedToType == null) ? 0 : this.assignedToType.hashCode();
    h$ *= 1000003;
    h$ ^= (answer == null) ? 0 : this.answer.hashCode();
    h$ *= 1000003;
    h$ ^= (answeredAt == null) ? 0 : this.answeredAt.hashCode();
    h$ *= 1000003;
    h$ ^= (answeredBy == null) ? 0 : this.answeredBy.hashCode();
    h$ *= 1000003;
    h$ ^= (pushpinAttributes == null) ? 0 : this.pushpinAttributes.hashCode();
    h$ *= 1000003;
    h$ ^= (permittedAttributesRaw == null) ? 0 : this.permittedAttributesRaw.hashCode();
    h$ *= 1000003;
    h$ ^= (permittedStatusesRaw == null) ? 0 : this.permittedStatusesRaw.hashCode();
    h$ *= 1000003;
    h$ ^= (sheetMetadata == null) ? 0 : this.sheetMetadata.hashCode();
    // Reordering the steps above would change the hash values but keep them consistent with
    // equals, since every field is still included.
    return h$;
  }

  /**
   * Returns a fresh builder seeded from this instance; setting values on it never changes this
   * object, because its fields are final and build creates a new instance.
   */
  @Override
  public IssueAttributes.Builder toBuilder() {
    return new AutoValueBuilder(this);
  }

  /**
   * Unlike the outer class, its fields are mutable and may all be null at the same time; required
   * values are enforced only by their setters and by build.
   */
  static final class AutoValueBuilder extends IssueAttributes.Builder {
    private String createdAt;
    private String syncedAt;
    private String updatedAt;
    private Integer closeVersion;
    private String closedAt;
    private String closedBy;
    private String createdBy;
    private Integer startingVersion;
    private String title;
    private String description;
    private String locationDescription;
    private String targetUrn;
    private String dueDate;
    private String identifier;
    private String status;
    private String assignedTo;
    private String assignedToType;
    private String answer;
    private String answeredAt;
    private String answeredBy;
    private PushpinAttributes pushpinAttributes;
    private List<String> permittedAttributesRaw;
    private List<String> permittedStatusesRaw;
    private SheetMetadata sheetMetadata;
    /**
     * Leaves every field null, so calling build before setting createdAt, title and status throws
     * IllegalStateException.
     */
    AutoValueBuilder() {
    }
    /**
     * Reads each property through the source's getters, so it works for any IssueAttributes. The
     * references they return, including the two lists, are stored as they are, with no copy made
     * here.
     */
    private AutoValueBuilder(IssueAttributes source) {
      this.createdAt = source.getCreatedAt();
      this.syncedAt = source.getSyncedAt();
      this.updatedAt = source.getUpdatedAt();
      this.closeVersion = source.getCloseVersion();
      this.closedAt = source.getClosedAt();
      this.closedBy = source.getClosedBy();
      this.createdBy = source.getCreatedBy();
      this.startingVersion = source.getStartingVersion();
      this.title = source.getTitle();
      this.description = source.getDescription();
      this.locationDescription = source.getLocationDescription();
      this.targetUrn = source.getTargetUrn();
      this.dueDate = source.getDueDate();
      this.identifier = source.getIdentifier();
      this.status = source.getStatus();
      this.assignedTo = source.getAssignedTo();
      this.assignedToType = source.getAssignedToType();
      this.answer = source.getAnswer();
      this.answeredAt = source.getAnsweredAt();
      this.answeredBy = source.getAnsweredBy();
      this.pushpinAttributes = source.getPushpinAttributes();
      this.permittedAttributesRaw = source.getPermittedAttributes();
      this.permittedStatusesRaw = source.getPermittedStatuses();
      this.sheetMetadata = source.getSheetMetadata();
    }
    /**
     * Rejects null at the call itself rather than deferring to build, so the failure points at the
     * caller that passed it.
     */
    @Override
    public IssueAttributes.Builder setCreatedAt(String createdAt) {
      if (createdAt == null) {
        throw new NullPointerException("Null createdAt");
      }
      this.createdAt = createdAt;
      return this;
    }
    /**
     * Nullable setters accept null to clear a value, and they return this so that calls can be
     * chained.
     */
    @Override
    public IssueAttributes.Builder setSyncedAt(@Nullable String syncedAt) {
      this.syncedAt = syncedAt;
      return this;
    }
    @Override
    public IssueAttributes.Builder setCloseVersion(@Nullable Integer closeVersion) {
      this.closeVersion = closeVersion;
      return this;
    }
    @Override
    public IssueAttributes.Builder setClosedAt(@Nullable String closedAt) {
      this.closedAt = closedAt;
      return this;
    }
    @Override
    public IssueAttributes.Builder setClosedBy(@Nullable String closedBy) {
      this.closedBy = closedBy;
      return this;
    }
    @Override
    public IssueAttributes.Builder setCreatedBy(@Nullable String createdBy) {
      this.createdBy = createdBy;
      return this;
    }
    @Override
    public IssueAttributes.Builder setStartingVersion(@Nullable Integer startingVersion) {
      this.startingVersion = startingVersion;
      return this;
    }
    /**
     * Null is rejected here just as in the constructor, so a title can be replaced but never
     * cleared.
     */
    @Override
    public IssueAttributes.Builder setTitle(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public IssueAttributes.Builder setDescription(@Nullable String description) {
      this.description = description;
      return this;
    }
    @Override
    public IssueAttributes.Builder setLocationDescription(@Nullable String locationDescription) {
      this.locationDescription = locationDescription;
      return this;
    }
    @Override
    public IssueAttributes.Builder setTargetUrn(@Nullable String targetUrn) {
      this.targetUrn = targetUrn;
      return this;
    }
    @Override
    public IssueAttributes.Builder setDueDate(@Nullable String dueDate) {
      this.dueDate = dueDate;
      return this;
    }
    /**
     * Same immediate null rejection as setTitle; status can change but never become null.
     */
    @Override
    public IssueAttributes.Builder setStatus(String status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }
    @Override

    public IssueAttributes.Builder setAssignedToType(@Nullable String assignedToType) {
      this.assignedToType = assignedToType;
      return this;
    }
    @Override
    public IssueAttributes.Builder setAssignedTo(@Nullable String assignedTo) {
      this.assignedTo = assignedTo;
      return this;
    }
    @Override
    public IssueAttributes.Builder setAnswer(@Nullable String answer) {
      this.answer = answer;
      return this;
    }
    @Override
    public IssueAttributes.Builder setAnsweredAt(@Nullable String answeredAt) {
      this.answeredAt = answeredAt;
      return this;
    }
    @Override
    public IssueAttributes.Builder setAnsweredBy(@Nullable String answeredBy) {
      this.answeredBy = answeredBy;
      return this;
    }
    @Override
    public IssueAttributes.Builder setPushpinAttributes(@Nullable PushpinAttributes pushpinAttributes) {
      this.pushpinAttributes = pushpinAttributes;
      return this;
    }
    @Override
    public IssueAttributes.Builder setPermittedAttributes(@Nullable List<String> permittedAttributesRaw) {
      this.permittedAttributesRaw = permittedAttributesRaw;
      return this;
    }
    @Override
    public IssueAttributes.Builder setPermittedStatuses(@Nullable List<String> permittedStatusesRaw) {
      this.permittedStatusesRaw = permittedStatusesRaw;
      return this;
    }
    @Override
    public IssueAttributes.Builder setSheetMetadata(@Nullable SheetMetadata sheetMetadata) {
      this.sheetMetadata = sheetMetadata;
      return this;
    }
    /**
     * Does not reset the builder's fields, so it can be called again, possibly after more setter
     * calls, to produce further independent instances.
     */
    @Override
    public IssueAttributes build() {
      // Collects the name of every null required field, each with a leading space; with title and
      // status both null the message reads "Missing required properties: title status".
      String missing = "";
      if (this.createdAt == null) {
        missing += " createdAt";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.status == null) {
        missing += " status";
      }
      // Throws only if at least one name was appended; null optional fields pass through
      // unchecked.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Passes the values in the constructor's parameter order; the constructor's own null checks
      // cannot fail here because the three required values were verified above.
      return new AutoValue_IssueAttributes(
          this.createdAt,
          this.syncedAt,
          this.updatedAt,
          this.closeVersion,
          this.closedAt,
          this.closedBy,
          this.createdBy,
          this.startingVersion,
          this.title,
          this.description,
          this.locationDescription,
          this.targetUrn,
          this.dueDate,
          this.identifier,
          this.status,
          this.assignedTo,
          this.assignedToType,
          this.answer,
          this.answeredAt,
          this.answeredBy,
          this.pushpinAttributes,
          this.permittedAttributesRaw,
          this.permittedStatusesRaw,
          this.sheetMetadata);
    }
  }

}
