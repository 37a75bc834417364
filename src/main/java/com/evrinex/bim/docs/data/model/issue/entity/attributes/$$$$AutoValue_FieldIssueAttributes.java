/*
 * Holds the attributes of one field issue as an immutable value. A constructor checks the two
 * required properties, the getters hand back the stored values, and equals, hashCode and toString
 * are all built from the same 34 properties in one fixed order. All changes go through the nested
 * builder: toBuilder copies every property of an instance into a new builder, setters overwrite
 * single properties, and build checks title and status before it makes a new instance. Several
 * stored fields have names that differ from the getters and setters that expose them, so a rename
 * on one side must be matched by hand on the other.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Immutable value holder for one field issue's attributes. title and status are never null once
 * constructed; every other field may be null (createdAt is cleared on create, for the server).
 */
abstract class $$$$AutoValue_FieldIssueAttributes extends FieldIssueAttributes {

  /**
   * Each stored field is final and matches one builder field, so an instance's own references
   * never change after construction; only the contents of a list or object it holds can.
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
   * Read through getPermittedAttributes and written by setPermittedAttributes; the Raw suffix
   * appears in this field name and in toString output, but not in the getter or the setter.
   */
  private final List<String> permittedAttributesRaw;
  
  /**
   * Read through getPermittedStatuses and written by setPermittedStatuses; as with the attributes
   * list, the Raw suffix exists only on the field side.
   */
  private final List<String> permittedStatusesRaw;
  
  private final SheetMetadata sheetMetadata;

  private final String owner;

  private final String issueTypeId;

  /**
   * Read through getNgIssueTypeId and written by setNgIssueTypeId, so searching for the getter
   * name will not find this field.
   */
  private final String issueNGTypeId;

  /**
   * Read through getNgIssueSubtypeId and written by setNgIssueSubtypeId; note the lower-case
   * "type" in Subtype there versus SubType here.
   */
  private final String issueSubTypeId;

  private final String rootCauseId;

  /**
   * Read through getLbsLocation and written by setLbsLocation, which drop the Id suffix that this
   * field carries.
   */
  private final String lbsLocationId;

  private final List<String> qualityUrns;

  /**
   * Read through getCustomAttributes and written by setCustomAttributes; the field name adds
   * DescriptionsRaw, which also shows up as the toString label.
   */
  private final JsonElementStringWrapper customAttributesDescriptionsRaw;

  private final String startDate;

  private final String customField2;

  /**
   * Parameters follow the field declaration order exactly, and most are String, so two swapped
   * arguments still compile and silently store values in the wrong properties.
   */
  $$$$AutoValue_FieldIssueAttributes(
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
      @Nullable SheetMetadata sheetMetadata,
      @Nullable String owner,
      @Nullable String issueTypeId,
      @Nullable String issueNGTypeId,
      @Nullable String issueSubTypeId,
      @Nullable String rootCauseId,
      @Nullable String lbsLocationId,
      @Nullable List<String> qualityUrns,
      @Nullable JsonElementStringWrapper customAttributesDescriptionsRaw,
      @Nullable String startDate,
      @Nullable String customField2) {
    // Fields are assigned in declaration order; only title and status below are checked, so every
    // other parameter, createdAt included, is stored even when null.
    this.createdAt = createdAt;
    this.syncedAt = syncedAt;
    this.updatedAt = updatedAt;
    this.closeVersion = closeVersion;
    this.closedAt = closedAt;
    this.closedBy = closedBy;
    this.createdBy = createdBy;
    this.startingVersion = startingVersion;
    // Title is checked before status, so when both are null the thrown NullPointerException names
    // only title.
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
    // The lists are stored as the same references the caller passed, not copies, so later changes
    // to those lists show through the getters, equals and hashCode of this instance.
    this.permittedAttributesRaw = permittedAttributesRaw;
    this.permittedStatusesRaw = permittedStatusesRaw;
    this.sheetMetadata = sheetMetadata;
    this.owner = owner;
    this.issueTypeId = issueTypeId;
    this.issueNGTypeId = issueNGTypeId;
    this.issueSubTypeId = issueSubTypeId;
    this.rootCauseId = rootCauseId;
    this.lbsLocationId = lbsLocationId;
    this.qualityUrns = qualityUrns;
    this.customAttributesDescriptionsRaw = customAttributesDescriptionsRaw;
    this.startDate = startDate;
    this.customField2 = customField2;
  }

  @Override
  @SerializedName("created_at")
  public String getCreatedAt() {
    return createdAt;
  }

  @Override
  @SerializedName("synced_at")
  @Nullable
  public String getSyncedAt() {
    return syncedAt;
  }

  @Override
  @SerializedName("updated_at")
  @Nullable
  public String getUpdatedAt() {
    return updatedAt;
  }

  @Override
  @SerializedName("close_version")
  @Nullable
  public Integer getCloseVersion() {
    return closeVersion;
  }

  @Override
  @SerializedName("closed_at")
  @Nullable
  public String getClosedAt() {
    return closedAt;
  }

  @Override
  @SerializedName("closed_by")
  @Nullable
  public String getClosedBy() {
    return closedBy;
  }

  @Override
  @SerializedName("created_by")
  @Nullable
  public String getCreatedBy() {
    return createdBy;
  }

  @Override
  @SerializedName("starting_version")
  @Nullable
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

  @SerializedName("location_description")
  @Override
  @Nullable
  public String getLocationDescription() {
    return locationDescription;
  }

  @SerializedName("target_urn")
  @Override
  @Nullable
  public String getTargetUrn() {
    return targetUrn;
  }

  @SerializedName("due_date")
  @Override
  @Nullable
  public String getDueDate() {
    return dueDate;
  }

  @Override
  @Nullable
  public String getIdentifier() {
    return identifier;
  }

  /**
   * Status is never null here, which lets equals and hashCode call methods on it without a null
   * guard.
   */
  @Override
  public String getStatus() {
    return status;
  }

  @SerializedName("assigned_to")
  @Override
  @Nullable
  public String getAssignedTo() {
    return assignedTo;
  }

  @SerializedName("assigned_to_type")
  @Override
  @Nullable
  public String getAssignedToType() {
    return assignedToType;
  }

  @Nullable
  @Override
  public String getAnswer() {
    return answer;
  }

  @SerializedName("answered_at")
  @Override
  @Nullable
  public String getAnsweredAt() {
    return answeredAt;
  }

  @SerializedName("answered_by")
  @Override
  @Nullable
  public String getAnsweredBy() {
    return answeredBy;
  }

  /**
   * Returns the stored object itself; every builder made by toBuilder and every instance built
   * from it share this same object.
   */
  @SerializedName("pushpin_attributes")
  @Override
  @Nullable
  public PushpinAttributes getPushpinAttributes() {
    return pushpinAttributes;
  }

  /**
   * Returns the stored list itself rather than a copy, so a caller who modifies it changes this
   * instance's equals and hashCode results.
   */
  @SerializedName("permitted_attributes")
  @Override
  @Nullable
  public List<String> getPermittedAttributes() {
    return permittedAttributesRaw;
  }

  @SerializedName("permitted_statuses")
  @Override
  @Nullable
  public List<String> getPermittedStatuses() {
    return permittedStatusesRaw;
  }

  @SerializedName("sheet_metadata")
  @Override
  @Nullable
  public SheetMetadata getSheetMetadata() {
    return sheetMetadata;
  }

  @SerializedName("owner")
  @Override
  @Nullable
  public String getOwner() {
    return owner;
  }

  @SerializedName("issue_type_id")
  @Override
  @Nullable
  public String getIssueTypeId() {
    return issueTypeId;
  }

  /**
   * The declared key carries an ng_ prefix and the getter spells Ng, while the backing field
   * spells NG in the middle.
   */
  @SerializedName("ng_issue_type_id")
  @Override
  @Nullable
  public String getNgIssueTypeId() {
    return issueNGTypeId;
  }

  @SerializedName("ng_issue_subtype_id")
  @Override
  @Nullable
  public String getNgIssueSubtypeId() {
    return issueSubTypeId;
  }

  @SerializedName("root_cause_id")
  @Override
  @Nullable
  public String getRootCauseId() {
    return rootCauseId;
  }

  /**
   * The declared key lbs_location matches the getter name, not the backing field, which ends in
   * Id.
   */
  @SerializedName("lbs_location")
  @Override
  @Nullable
  public String getLbsLocation() {
    return lbsLocationId;
  }

  @SerializedName("quality_urns")
  @Override
  @Nullable
  public List<String> getQualityUrns() {
    return qualityUrns;
  }

  /**
   * Returns the stored wrapper unchanged; the declared key custom_attributes matches the getter,
   * not the field name.
   */
  @SerializedName("custom_attributes")
  @Override
  @Nullable
  public JsonElementStringWrapper getCustomAttributes() {
    return customAttributesDescriptionsRaw;
  }

  @SerializedName("start_date")
  @Override
  @Nullable
  public String getStartDate() {
    return startDate;
  }

  /**
   * customField2 is the last property everywhere: in the constructor, toString, equals, hashCode
   * and the arguments build passes on.
   */
  @SerializedName("custom_field2")
  @Override
  @Nullable
  public String getCustomField2() {
    return customField2;
  }

  /**
   * Labels each value with its field name, not its getter name, so output shows
   * permittedAttributesRaw=, issueNGTypeId=, lbsLocationId= and customAttributesDescriptionsRaw=.
   * String concatenation prints null values as the text null; with title "Crack", status "open"
   * and all else null, output starts "FieldIssueAttributes{createdAt=null, syncedAt=null," and
   * contains "title=Crack, ".
   */
  @Override
  public String toString() {
    return "FieldIssueAttributes{"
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
        + "sheetMetadata=" + sheetMetadata + ", "
        + "owner=" + owner + ", "
        + "issueTypeId=" + issueTypeId + ", "
        + "issueNGTypeId=" + issueNGTypeId + ", "
        + "issueSubTypeId=" + issueSubTypeId + ", "
        + "rootCauseId=" + rootCauseId + ", "
        + "lbsLocationId=" + lbsLocationId + ", "
        + "qualityUrns=" + qualityUrns + ", "
        + "customAttributesDescriptionsRaw=" + customAttributesDescriptionsRaw + ", "
        + "startDate=" + startDate + ", "
        + "customField2=" + customField2
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Same-reference shortcut skips the 34 comparisons when an instance is compared with itself.
    if (o == this) {
      return true;
    }
    // Accepts any FieldIssueAttributes, not only this class, and reads the other side through its
    // getters, so a different implementation with the same property values compares equal.
    if (o instanceof FieldIssueAttributes) {
      FieldIssueAttributes that = (FieldIssueAttributes) o;
      // Each optional property matches when both sides are null or when equals holds; title and
      // status skip the null check because this side is never null. The chain stops at the first
      // mismatch, in field order.
      return (this.createdAt == null ? that.getCreatedAt() == null : this.createdAt.equals(that.getCreatedAt()))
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
          && (this.sheetMetadata == null ? that.getSheetMetadata() == null : this.sheetMetadata.equals(that.getSheetMetadata()))
          && (this.owner == null ? that.getOwner() == null : this.owner.equals(that.getOwner()))
          && (this.issueTypeId == null ? that.getIssueTypeId() == null : this.issueTypeId.equals(that.getIssueTypeId()))
          && (this.issueNGTypeId == null ? that.getNgIssueTypeId() == null : this.issueNGTypeId.equals(that.getNgIssueTypeId()))
          && (this.issueSubTypeId == null ? that.getNgIssueSubtypeId() == null : this.issueSubTypeId.equals(that.getNgIssueSubtypeId()))
          && (this.rootCauseId == null ? that.getRootCauseId() == null : this.rootCauseId.equals(that.getRootCauseId()))
          && (this.lbsLocationId == null ? that.getLbsLocation() == null : this.lbsLocationId.equals(that.getLbsLocation()))
          && (this.qualityUrns == null ? that.getQualityUrns() == null : this.qualityUrns.equals(that.getQualityUrns()))
          && (this.customAttributesDescriptionsRaw == null ? that.getCustomAttributes() == null : this.customAttributesDescriptionsRaw.equals(that.getCustomAttributes()))
          && (this.startDate == null ? that.getStartDate() == null : this.startDate.equals(that.getStartDate()))
          && (this.customField2 == null ? that.getCustomField2() == null : this.customField2.equals(that.getCustomField2()));
    }
    // Reached for null and for any object that is not a FieldIssueAttributes.
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each of the 34 properties in field order, multiplies by 1000003 and
    // then XORs in that property's hash, with null adding 0. With createdAt null the value is
    // 1000003 after the first step; the next multiply gives 1000006000009, which wraps in int
    // arithmetic to -721379959 before syncedAt is folded in.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (createdAt == null) ? 0 : createdAt.hashCode();
    h$ *= 1000003;
    h$ ^= (syncedAt == null) ? 0 : syncedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (closeVersion == null) ? 0 : closeVersion.hashCode();
    h$ *= 1000003;
    h$ ^= (closedAt == null) ? 0 : closedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (closedBy == null) ? 0 : closedBy.hashCode();
    h$ *= 1000003;
    h$ ^= (createdBy == null) ? 0 : createdBy.hashCode();
    h$ *= 1000003;
    h$ ^= (startingVersion == null) ? 0 : startingVersion.hashCode();
    h$ *= 1000003;
    // Title and status are hashed without a null guard because the constructor has already
    // rejected null for both.
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : description.hashCode();
    h$ *= 1000003;
    h$ ^= (locationDescription == null) ? 0 : locationDescription.hashCode();
    h$ *= 1000003;
    h$ ^= (targetUrn == null) ? 0 : targetUrn.hashCode();
    h$ *= 1000003;
    h$ ^= (dueDate == null) ? 0 : dueDate.hashCode();
    h$ *= 1000003;
    h$ ^= (identifier == null) ? 0 : identifier.hashCode();
    h$ *= 1000003;
    h$ ^= status.hashCode();
    h$ *= 1000003;
    h$ ^= (assignedTo == null) ? 0 : assignedTo.hashCode();
    h$ *= 1000003;
    h$ ^= (assignedToType == null) ? 0 : assignedToType.hashCode();
    h$ *= 1000003;
    h$ ^= (answer == null) ? 0 : answer.hashCode();
    h$ *= 1000003;
    h$ ^= (answeredAt == null) ? 0 : answeredAt.hashCode();
    h$ *= 1000003;
    h$ ^= (answeredBy == null) ? 0 : answeredBy.hashCode();
    h$ *= 1000003;
    h$ ^= (pushpinAttributes == null) ? 0 : pushpinAttributes.hashCode();
    h$ *= 1000003;
    h$ ^= (permittedAttributesRaw == null) ? 0 : permittedAttributesRaw.hashCode();
    h$ *= 1000003;
    h$ ^= (permittedStatusesRaw == null) ? 0 : permittedStatusesRaw.hashCode();
    h$ *= 1000003;
    h$ ^= (sheetMetadata == null) ? 0 : sheetMetadata.hashCode();
    h$ *= 1000003;
    h$ ^= (owner == null) ? 0 : owner.hashCode();
    h$ *= 1000003;
    h$ ^= (issueTypeId == null) ? 0 : issueTypeId.hashCode();
    h$ *= 1000003;
    h$ ^= (issueNGTypeId == null) ? 0 : issueNGTypeId.hashCode();
    h$ *= 1000003;
    h$ ^= (issueSubTypeId == null) ? 0 : issueSubTypeId.hashCode();
    h$ *= 1000003;
    h$ ^= (rootCauseId == null) ? 0 : rootCauseId.hashCode();
    h$ *= 1000003;
    h$ ^= (lbsLocationId == null) ? 0 : lbsLocationId.hashCode();
    h$ *= 1000003;
    h$ ^= (qualityUrns == null) ? 0 : qualityUrns.hashCode();
    h$ *= 1000003;
    h$ ^= (customAttributesDescriptionsRaw == null) ? 0 : customAttributesDescriptionsRaw.hashCode();
    h$ *= 1000003;
    h$ ^= (startDate == null) ? 0 : startDate.hashCode();
    h$ *= 1000003;
    h$ ^= (customField2 == null) ? 0 : customField2.hashCode();
    // Every property that equals compares is folded in here, so two instances that are equal under
    // equals always produce the same hash.
    return h$;
  }

  /**
   * Copies every property into a new builder through the getters; this instance stays unchanged
   * when the builder is altered, though any lists and objects are shared with it.
   */
  @Override
  public FieldIssueAttributes.Builder toBuilder() {
    return new AutoValueFieldIssueAttributesBuilder(this);
  }

  /**
   * Mutable counterpart of the value class, with one plain field per property, all null until a
   * setter or the copying constructor fills them.
   */
  static final class AutoValueFieldIssueAttributesBuilder extends FieldIssueAttributes.Builder {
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
    private String owner;
    private String issueTypeId;
    private String issueNGTypeId;
    private String issueSubTypeId;
    private String rootCauseId;
    private String lbsLocationId;
    private List<String> qualityUrns;
    private JsonElementStringWrapper customAttributesDescriptionsRaw;
    private String startDate;
    private String customField2;
    /**
     * A new builder starts with every field null, so build() throws until title and status are
     * set.
     */
    AutoValueFieldIssueAttributesBuilder() {
    }
    /**
     * Reads the source only through its getters, so it accepts any FieldIssueAttributes; it runs
     * no null checks, so a source returning null for title or status is caught only later, by
     * build.
     */
    private AutoValueFieldIssueAttributesBuilder(FieldIssueAttributes source) {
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
      this.owner = source.getOwner();
      this.issueTypeId = source.getIssueTypeId();
      this.issueNGTypeId = source.getNgIssueTypeId();
      this.issueSubTypeId = source.getNgIssueSubtypeId();
      this.rootCauseId = source.getRootCauseId();
      this.lbsLocationId = source.getLbsLocation();
      this.qualityUrns = source.getQualityUrns();
      this.customAttributesDescriptionsRaw = source.getCustomAttributes();
      this.startDate = source.getStartDate();
      this.customField2 = source.getCustomField2();
    }

    /**
     * Optional setters like this one store the value as given, null included, and return the same
     * builder for chaining; the last call for a property wins.
     */
    @Override
    public FieldIssueAttributes.Builder setAnswer(String val) {
      answer = val;
      return this;
    }

    @Override
    public FieldIssueAttributes.Builder setAnsweredAt(String val) {
      answeredAt = val;
      return this;
    }

    @Override
    public FieldIssueAttributes.Builder setAnsweredBy(String val) {
      answeredBy = val;
      return this;
    }

    @Override
    public FieldIssueAttributes.Builder setAssignedTo(String val) {
      assignedTo = val;
      return this;
    }

    @Override
    public FieldIssueAttributes.Builder setAssignedToType(String val) {
      assignedToType = val;
      return this;
    }

    /**
     * Takes an Integer rather than an int, so passing null clears the version instead of failing.
     */
    @Override
    public FieldIssueAttributes.Builder setCloseVersion(Integer closeVersion) {
      this.closeVersion = closeVersion;
      return this;
    }

    @Override
    public FieldIssueAttributes.Builder setClosedAt(String closedAt) {
      this.closedAt = closedAt;
      return this;
    }

    @Override
    public FieldIssueAttributes.Builder setClosedBy(String closedBy) {
      this.closedBy = closedBy;
      return this;
    }

    /**
     * Stores createdAt without a null check, so a built instance can hold a null createdAt.
     */
    @Override
    public FieldIssueAttributes.Builder setCreatedAt(String createdAt) {
      this.createdAt = createdAt;
      return this;
    }

    @Override
    public FieldIssueAttributes.Builder setCreatedBy(String val) {
      createdBy = val;
      return this;
    }

    @Override
    public FieldIssueAttributes.Builder setDescription(String description) {
      this.description = description;
      return this;
    }

    @Override
    public FieldIssueAttributes.Builder setDueDate(String val) {
      dueDate = val;
      return this;
    }

    @Override
    public FieldIssueAttributes.Builder setLocationDescription(String val) {
      locationDescription = val;
      return this;
    }

    /**
     * Stores the caller's list reference, so changes the caller makes to the list afterwards also
     * reach any instance built from this builder.
     */
    @Override
    public FieldIssueAttributes.Builder setPermittedAttributes(List<String> val) {
      permittedAttributesRaw = val;
      return this;
    }

    @Override
    public FieldIssueAttributes.Builder setPermittedStatuses(List<String> val) {
      permittedStatusesRaw = val;
      return this;
    }

    @Override
    public FieldIssueAttributes.Builder setPushpinAttributes(PushpinAttributes val) {
      pushpinAttributes = val;
      return this;
    }

    @Override
    public FieldIssueAttributes.Builder setSheetMetadata(SheetMetadata sheetMetadata) {
      this.sheetMetadata = sheetMetadata;
      return this;
    }

    @Override
    public FieldIssueAttributes.Builder setStartingVersion(Integer val) {
      startingVersion = val;
      return this;
    }

    /**
     * Status is required and may not be null; null is rejected at the setter.
     */
    @Override
    public FieldIssueAttributes.Builder setStatus(String status) {
      // Rejecting null here reports the mistake at the setter call that made it, rather than later
      // in build.
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }

    @Override
    public FieldIssueAttributes.Builder setTargetUrn(String val) {
      targetUrn = val;
      return this;
    }

    /**
     * Title is required and may not be null; null is rejected at the setter.
     */
    @Override
    public FieldIssueAttributes.Builder setTitle(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    /**
     * Writes the field issueNGTypeId, whose spelling differs from this setter's name.
     */
    @Override
    public FieldIssueAttributes.Builder setNgIssueTypeId(String issueNGTypeId) {
      this.issueNGTypeId = issueNGTypeId;
      return this;
    }

    @Override
    public FieldIssueAttributes.Builder setIssueTypeId(String issueTypeId) {
      this.issueTypeId = issueTypeId;
      return this;
    }

    /**
     * Writes the field issueSubTypeId, whose spelling differs from this setter's name.
     */
    @Override
    public FieldIssueAttributes.Builder setNgIssueSubtypeId(String issueSubTypeId) {
      this.issueSubTypeId = issueSubTypeId;
      return this;
    }

    /**
     * Writes the field lbsLocationId, though the setter name has no Id suffix.
     */
    @Override
    public FieldIssueAttributes.Builder setLbsLocation(String lbsLocationId) {
      this.lbsLocationId = lbsLocationId;
      return this;
    }

    @Override
    public FieldIssueAttributes.Builder setQualityUrns(List<String> list) {
      this.qualityUrns = list;
      return this;
    }

    @Override
    public FieldIssueAttributes.Builder setRootCauseId(String rootCauseId) {
      this.rootCauseId = rootCauseId;
      return this;
    }

    @Override
    public FieldIssueAttributes.Builder setOwner(String owner) {
      this.owner = owner;
      return this;
    }

    /**
     * Writes the field customAttributesDescriptionsRaw, so the setter and field names differ.
     */
    @Override
    public FieldIssueAttributes.Builder setCustomAttributes(JsonElementStringWrapper customAttributes) {
      this.customAttributesDescriptionsRaw = customAttributes;
      return this;
    }

    @Override
    public FieldIssueAttributes.Builder setStartDate(String startDate) {
      this.startDate = startDate;
      return this;
    }

    @Override
    public FieldIssueAttributes.Builder setCustomField2(String customField2) {
      this.customField2 = customField2;
      return this;
    }

    /**
     * Both timestamp setters store the string unchecked; nothing here parses or validates its
     * format.
     */
    @Override
    public FieldIssueAttributes.Builder setSyncedAt(String val) {
      this.syncedAt = val;
      return this;
    }

    @Override
    public FieldIssueAttributes.Builder setUpdatedAt(String val) {
      this.updatedAt = val;
      return this;
    }

    @Override 
    public FieldIssueAttributes build() {
      // All absent required names are collected before throwing, so a single error lists every
      // gap. If title and status are unset, the message reads "Missing required properties:
      // title status"; each name carries its leading space.
      String missing = "";
      // Title is tested before status, so the message always lists title first; when only status
      // is missing it reads "Missing required properties: status".
      if (this.title == null) {
        missing += " title";
      }
      if (this.status == null) {
        missing += " status";
      }
      // An empty string here means both required properties are present, so construction goes
      // ahead.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The builder's fields are left as they are after this call, so the same builder can be
      // changed and built again; arguments follow the field declaration order, matching the
      // constructor above.
      return new AutoValue_FieldIssueAttributes(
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
          this.sheetMetadata,
          this.owner,
          this.issueTypeId,
          this.issueNGTypeId,
          this.issueSubTypeId,
          this.rootCauseId,
          this.lbsLocationId,
          this.qualityUrns,
          this.customAttributesDescriptionsRaw,
          this.startDate,
          this.customField2);
    }
  }

}
