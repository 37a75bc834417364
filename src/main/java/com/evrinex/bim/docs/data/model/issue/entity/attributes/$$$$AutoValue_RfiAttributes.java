/*
 * Holds one immutable record of RFI attributes: 31 values fixed at construction, of which
 * createdAt, title and status must be non-null while every other value may be null. Callers read
 * the values through getters annotated with JSON key names, and instances are compared, hashed and
 * printed field by field. Changes go through Builder: toBuilder copies every getter value of an
 * existing instance into a new Builder, the setters replace single values, and build checks the
 * three required values before passing all 31, in constructor order, to AutoValue_RfiAttributes.
 * The equals, hashCode and toString methods each walk the same fields in the same order, so equal
 * instances always hash alike.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;
import com.evrinex.bim.docs.data.model.issue.common.WorkflowState;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Abstract and package-private, so callers only meet it as an RfiAttributes; the Builder's build
 * method creates AutoValue_RfiAttributes instances from the same 31 values, in the same order as
 * this class's constructor parameters.
 */
abstract class $$$$AutoValue_RfiAttributes extends RfiAttributes {

  /**
   * Required value: the constructor rejects null, so it is never null afterwards, and equals and
   * hashCode use it without a null check; title and status follow the same rule.
   */
  private final String createdAt;
  private final String syncedAt;
  private final String updatedAt;
  /**
   * Boxed Integer, so null (no value) stays distinct from 0; startingVersion works the same way.
   */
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
  private final String status;
  private final String assignedTo;
  private final String assignedToType;
  private final String answer;
  private final String answeredAt;
  private final String answeredBy;
  private final PushpinAttributes pushpinAttributes;
  /**
   * Holds the list reference passed in, with no copy made in this class, and the getter returns
   * that same list; a caller that later changes the list also changes this object's equals and
   * hashCode results.
   */
  private final List<String> permittedAttributesRaw;
  private final List<String> permittedStatusesRaw;
  private final SheetMetadata sheetMetadata;
  private final String identifier;
  private final String identifierMinor;
  private final WorkflowState workflowState;
  private final String suggestedAnswer;
  /**
   * Exposed as getAssignees and compared with the wrapper's own equals and hashCode.
   */
  private final JsonElementStringWrapper assigneesRaw;
  private final List<String> coReviewersRaw;
  private final List<String> distributionListRaw;
  private final String customIdentifier;

  /**
   * Parameter order must match the argument order in build; most parameters are Strings, so
   * swapping two of them would still compile but would store each value under the other's name.
   */
  $$$$AutoValue_RfiAttributes(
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
      @Nullable String identifier,
      @Nullable String identifierMinor,
      @Nullable WorkflowState workflowState,
      @Nullable String suggestedAnswer,
      @Nullable JsonElementStringWrapper assigneesRaw,
      @Nullable List<String> coReviewersRaw,
      @Nullable List<String> distributionListRaw,
      @Nullable String customIdentifier) {
    // The null checks run in parameter order, so if createdAt and title are both null, only "Null
    // createdAt" is thrown and title is never checked.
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
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.description = description;
    this.locationDescription = locationDescription;
    this.targetUrn = targetUrn;
    this.dueDate = dueDate;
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
    this.identifier = identifier;
    this.identifierMinor = identifierMinor;
    this.workflowState = workflowState;
    this.suggestedAnswer = suggestedAnswer;
    this.assigneesRaw = assigneesRaw;
    this.coReviewersRaw = coReviewersRaw;
    this.distributionListRaw = distributionListRaw;
    this.customIdentifier = customIdentifier;
  }

  /**
   * Names the JSON key for this value in snake_case, e.g. created_at for createdAt; the getters
   * for title, description, status, answer and identifier carry no such annotation.
   */
  @SerializedName("created_at")
  @Override
  public String getCreatedAt() {
    return createdAt;
  }

  @SerializedName("synced_at")
  @Nullable
  @Override
  public String getSyncedAt() {
    return syncedAt;
  }

  @SerializedName("updated_at")
  @Nullable
  @Override
  public String getUpdatedAt() {
    return updatedAt;
  }

  @SerializedName("close_version")
  @Nullable
  @Override
  public Integer getCloseVersion() {
    return closeVersion;
  }

  @SerializedName("closed_at")
  @Nullable
  @Override
  public String getClosedAt() {
    return closedAt;
  }

  @SerializedName("closed_by")
  @Nullable
  @Override
  public String getClosedBy() {
    return closedBy;
  }

  @SerializedName("created_by")
  @Nullable
  @Override
  public String getCreatedBy() {
    return createdBy;
  }

  @SerializedName("starting_version")
  @Nullable
  @Override
  public Integer getStartingVersion() {
    return startingVersion;
  }

  /**
   * Never null, as the constructor guarantees.
   */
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
  @Nullable
  @Override
  public String getLocationDescription() {
    return locationDescription;
  }

  @SerializedName("target_urn")
  @Nullable
  @Override
  public String getTargetUrn() {
    return targetUrn;
  }

  @SerializedName("due_date")
  @Nullable
  @Override
  public String getDueDate() {
    return dueDate;
  }

  @Override
  public String getStatus() {
    return status;
  }

  @SerializedName("assigned_to")
  @Nullable
  @Override
  public String getAssignedTo() {
    return assignedTo;
  }

  @SerializedName("assigned_to_type")
  @Nullable
  @Override
  public String getAssignedToType() {
    return assignedToType;
  }

  @Nullable
  @Override
  public String getAnswer() {
    return answer;
  }

  @SerializedName("answered_at")
  @Nullable
  @Override
  public String getAnsweredAt() {
    return answeredAt;
  }

  @SerializedName("answered_by")
  @Nullable
  @Override
  public String getAnsweredBy() {
    return answeredBy;
  }

  @SerializedName("pushpin_attributes")
  @Nullable
  @Override
  public PushpinAttributes getPushpinAttributes() {
    return pushpinAttributes;
  }

  /**
   * The getter name drops the Raw suffix of the field it returns; permitted statuses, assignees,
   * co-reviewers and the distribution list follow the same pattern.
   */
  @SerializedName("permitted_attributes")
  @Nullable
  @Override
  public List<String> getPermittedAttributes() {
    return permittedAttributesRaw;
  }

  @SerializedName("permitted_statuses")
  @Nullable
  @Override
  public List<String> getPermittedStatuses() {
    return permittedStatusesRaw;
  }

  @SerializedName("sheet_metadata")
  @Nullable
  @Override
  public SheetMetadata getSheetMetadata() {
    return sheetMetadata;
  }

  @Nullable
  @Override
  public String getIdentifier() {
    return identifier;
  }

  @SerializedName("identifier_minor")
  @Nullable
  @Override
  public String getIdentifierMinor() {
    return identifierMinor;
  }

  @SerializedName("workflow_state")
  @Nullable
  @Override
  public WorkflowState getWorkflowState() {
    return workflowState;
  }

  @SerializedName("suggested_answer")
  @Nullable
  @Override
  public String getSuggestedAnswer() {
    return suggestedAnswer;
  }

  /**
   * Returns the JsonElementStringWrapper as stored, not a list, unlike the other multi-valued
   * getters.
   */
  @SerializedName("assignees")
  @Nullable
  @Override
  public JsonElementStringWrapper getAssignees() {
    return assigneesRaw;
  }

  @SerializedName("co_reviewers")
  @Nullable
  @Override
  public List<String> getCoReviewers() {
    return coReviewersRaw;
  }

  @SerializedName("distribution_list")
  @Nullable
  @Override
  public List<String> getDistributionList() {
    return distributionListRaw;
  }

  @SerializedName("custom_identifier")
  @Nullable
  @Override
  public String getCustomIdentifier() {
    return customIdentifier;
  }

  /**
   * Uses the field names, including the Raw suffixes, not the getter names. A null value prints as
   * "null" through string concatenation, and lists print through their own toString, e.g.
   * permittedStatusesRaw=[a, b].
   */
  @Override
  public String toString() {
    return "RfiAttributes{"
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
        + "identifier=" + identifier + ", "
        + "identifierMinor=" + identifierMinor + ", "
        + "workflowState=" + workflowState + ", "
        + "suggestedAnswer=" + suggestedAnswer + ", "
        + "assigneesRaw=" + assigneesRaw + ", "
        + "coReviewersRaw=" + coReviewersRaw + ", "
        + "distributionListRaw=" + distributionListRaw + ", "
        + "customIdentifier=" + customIdentifier
        + "}";
  }

  /**
   * Consistent with hashCode: both cover all 31 fields, so two instances that are equal here also
   * get the same hash.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any RfiAttributes, not only this class, and reads the other side through its
    // getters, so an instance can equal a different subclass that holds the same values. A null o
    // fails instanceof and falls through to false.
    if (o instanceof RfiAttributes) {
      RfiAttributes that = (RfiAttributes) o;
      // The three required fields are compared directly because they are never null here. Each
      // nullable field counts as equal when both sides are null, or else by its own equals; lists
      // compare element by element in order, so [a, b] and [b, a] differ.
      return (this.createdAt.equals(that.getCreatedAt()))
          && ((this.syncedAt == null) ? (that.getSyncedAt() == null) : this.syncedAt.equals(that.getSyncedAt()))
          && ((this.updatedAt == null) ? (that.getUpdatedAt() == null) : this.updatedAt.equals(that.getUpdatedAt()))
          && ((this.closeVersion == null) ? (that.getCloseVersion() == null) : this.closeVersion.equals(that.getCloseVersion()))
          && ((this.closedAt == null) ? (that.getClosedAt() == null) : this.closedAt.equals(that.getClosedAt()))
          && ((this.closedBy == null) ? (that.getClosedBy() == null) : this.closedBy.equals(that.getClosedBy()))
          && ((this.createdBy == null) ? (that.getCreatedBy() == null) : this.createdBy.equals(that.getCreatedBy()))
          && ((this.startingVersion == null) ? (that.getStartingVersion() == null) : this.startingVersion.equals(that.getStartingVersion()))
          && (this.title.equals(that.getTitle()))
          && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
          && ((this.locationDescription == null) ? (that.getLocationDescription() == null) : this.locationDescription.equals(that.getLocationDescription()))
          && ((this.targetUrn == null) ? (that.getTargetUrn() == null) : this.targetUrn.equals(that.getTargetUrn()))
          && ((this.dueDate == null) ? (that.getDueDate() == null) : this.dueDate.equals(that.getDueDate()))
          && (this.status.equals(that.getStatus()))
          && ((this.assignedTo == null) ? (that.getAssignedTo() == null) : this.assignedTo.equals(that.getAssignedTo()))
          && ((this.assignedToType == null) ? (that.getAssignedToType() == null) : this.assignedToType.equals(that.getAssignedToType()))
          && ((this.answer == null) ? (that.getAnswer() == null) : this.answer.equals(that.getAnswer()))
          && ((this.answeredAt == null) ? (that.getAnsweredAt() == null) : this.answeredAt.equals(that.getAnsweredAt()))
          && ((this.answeredBy == null) ? (that.getAnsweredBy() == null) : this.answeredBy.equals(that.getAnsweredBy()))
          && ((this.pushpinAttributes == null) ? (that.getPushpinAttributes() == null) : this.pushpinAttributes.equals(that.getPushpinAttributes()))
          && ((this.permittedAttributesRaw == null) ? (that.getPermittedAttributes() == null) : this.permittedAttributesRaw.equals(that.getPermittedAttributes()))
          && ((this.permittedStatusesRaw == null) ? (that.getPermittedStatuses() == null) : this.permittedStatusesRaw.equals(that.getPermittedStatuses()))
          && ((this.sheetMetadata == null) ? (that.getSheetMetadata() == null) : this.sheetMetadata.equals(that.getSheetMetadata()))
          && ((this.identifier == null) ? (that.getIdentifier() == null) : this.identifier.equals(that.getIdentifier()))
          && ((this.identifierMinor == null) ? (that.getIdentifierMinor() == null) : this.identifierMinor.equals(that.getIdentifierMinor()))
          && ((this.workflowState == null) ? (that.getWorkflowState() == null) : this.workflowState.equals(that.getWorkflowState()))
          && ((this.suggestedAnswer == null) ? (that.getSuggestedAnswer() == null) : this.suggestedAnswer.equals(that.getSuggestedAnswer()))
          && ((this.assigneesRaw == null) ? (that.getAssignees() == null) : this.assigneesRaw.equals(that.getAssignees()))
          && ((this.coReviewersRaw == null) ? (that.getCoReviewers() == null) : this.coReviewersRaw.equals(that.getCoReviewers()))
          && ((this.distributionListRaw == null) ? (that.getDistributionList() == null) : this.distributionListRaw.equals(that.getDistributionList()))
          && ((this.customIdentifier == null) ? (that.getCustomIdentifier() == null) : this.customIdentifier.equals(that.getCustomIdentifier()));
    }
    // Reached for null and for any object that is not an RfiAttributes.
    return false;
  }

  /**
   * Mixes the fields one at a time, each time multiplying by the prime 1000003 and then XOR-ing in
   * the next field's hash, so field order changes the result.
   */
  @Override
  public int hashCode() {
    // Worked start: h = 1, then h = 1 * 1000003 = 1000003, then h = 1000003 ^
    // createdAt.hashCode(); every later field repeats the multiply-then-XOR step on the running
    // value.
    int h = 1;
    h *= 1000003;
    // Field order here matches equals; if a field is added, it must go into equals, hashCode,
    // toString, the constructor, the Builder and build together.
    h ^= this.createdAt.hashCode();
    h *= 1000003;
    // A null value contributes 0, so null and a value whose hashCode is 0 give the same hash;
    // equals still tells them apart.
    h ^= (syncedAt == null) ? 0 : this.syncedAt.hashCode();
    h *= 1000003;
    h ^= (updatedAt == null) ? 0 : this.updatedAt.hashCode();
    h *= 1000003;
    h ^= (closeVersion == null) ? 0 : this.closeVersion.hashCode();
    h *= 1000003;
    h ^= (closedAt == null) ? 0 : this.closedAt.hashCode();
    h *= 1000003;
    h ^= (closedBy == null) ? 0 : this.closedBy.hashCode();
    h *= 1000003;
    h ^= (createdBy == null) ? 0 : this.createdBy.hashCode();
    h *= 1000003;
    h ^= (startingVersion == null) ? 0 : this.startingVersion.hashCode();
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= (locationDescription == null) ? 0 : this.locationDescription.hashCode();
    h *= 1000003;
    h ^= (targetUrn == null) ? 0 : this.targetUrn.hashCode();
    h *= 1000003;
    h ^= (dueDate == null) ? 0 : this.dueDate.hashCode();
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= (assignedTo == null) ? 0 : this.assignedTo.hashCode();
    h *= 1000003;
    h ^= (assignedToType == null) ? 0 : this.assignedToType.hashCode();
    h *= 1000003;
    h ^= (answer == null) ? 0 : this.answer.hashCode();
    h *= 1000003;
    h ^= (answeredAt == null) ? 0 : this.answeredAt.hashCode();
    h *= 1000003;
    h ^= (answeredBy == null) ? 0 : this.answeredBy.hashCode();
    h *= 1000003;
    h ^= (pushpinAttributes == null) ? 0 : this.pushpinAttributes.hashCode();
    h *= 1000003;
    h ^= (permittedAttributesRaw == null) ? 0 : this.permittedAttributesRaw.hashCode();
    h *= 1000003;
    h ^= (permittedStatusesRaw == null) ? 0 : this.permittedStatusesRaw.hashCode();
    h *= 1000003;
    h ^= (sheetMetadata == null) ? 0 : this.sheetMetadata.hashCode();
    h *= 1000003;
    h ^= (identifier == null) ? 0 : this.identifier.hashCode();
    h *= 1000003;
    h ^= (identifierMinor == null) ? 0 : this.identifierMinor.hashCode();
    h *= 1000003;
    h ^= (workflowState == null) ? 0 : this.workflowState.hashCode();
    h *= 1000003;
    h ^= (suggestedAnswer == null) ? 0 : this.suggestedAnswer.hashCode();
    h *= 1000003;
    h ^= (assigneesRaw == null) ? 0 : this.assigneesRaw.hashCode();
    h *= 1000003;
    h ^= (coReviewersRaw == null) ? 0 : this.coReviewersRaw.hashCode();
    h *= 1000003;
    h ^= (distributionListRaw == null) ? 0 : this.distributionListRaw.hashCode();
    h *= 1000003;
    h ^= (customIdentifier == null) ? 0 : this.customIdentifier.hashCode();
    // Multiplying int values overflows and wraps silently, which is expected; only consistency
    // with equals matters.
    return h;
  }

  /**
   * Returns a new Builder holding this instance's current values; changing the Builder never
   * changes this immutable instance.
   */
  @Override
  public RfiAttributes.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * A mutable holder whose setters return this for chaining; only setCreatedAt, setTitle and
   * setStatus check their argument, and everything else is checked in build.
   */
  static final class Builder extends RfiAttributes.Builder {
    /**
     * Starts null in a fresh Builder; build fails until this field, title and status are all set.
     */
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
    private String identifier;
    private String identifierMinor;
    private WorkflowState workflowState;
    private String suggestedAnswer;
    private JsonElementStringWrapper assigneesRaw;
    private List<String> coReviewersRaw;
    private List<String> distributionListRaw;
    private String customIdentifier;

    /**
     * Leaves every field null, so calling build at once throws IllegalStateException naming
     * createdAt, title and status.
     */
    Builder() {
    }

    /**
     * Copies each value through the source's getters, so it works for any RfiAttributes. In this
     * class it is the only place that fills updatedAt, identifier, identifierMinor, workflowState,
     * suggestedAnswer, assigneesRaw, coReviewersRaw, distributionListRaw and customIdentifier,
     * because this Builder overrides no setter for them. The lists are copied by reference, so the
     * Builder and the source share them.
     */
    private Builder(RfiAttributes source) {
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
      this.identifier = source.getIdentifier();
      this.identifierMinor = source.getIdentifierMinor();
      this.workflowState = source.getWorkflowState();
      this.suggestedAnswer = source.getSuggestedAnswer();
      this.assigneesRaw = source.getAssignees();
      this.coReviewersRaw = source.getCoReviewers();
      this.distributionListRaw = source.getDistributionList();
      this.customIdentifier = source.getCustomIdentifier();
    }

    /**
     * Checks all three required values before building, so a single exception reports every
     * missing value at once.
     */
    @Override
    public RfiAttributes build() {
      // Names are appended with a leading space, e.g. title and status unset gives " title status"
      // and the message "Missing required properties: title status".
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
      if (!missing.isEmpty()) {
        // Throws IllegalStateException rather than NullPointerException because the Builder is
        // incomplete, not given a bad argument.
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The argument order must match the parameter order of the AutoValue_RfiAttributes
      // constructor exactly.
      return new AutoValue_RfiAttributes(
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
          this.identifier,
          this.identifierMinor,
          this.workflowState,
          this.suggestedAnswer,
          this.assigneesRaw,
          this.coReviewersRaw,
          this.distributionListRaw,
          this.customIdentifier);
    }

    /**
     * Rejects null at once with NullPointerException, so a required value that has been set cannot
     * be cleared; the check in build therefore only catches a value that was never set.
     */
    @Override
    public RfiAttributes.Builder setCreatedAt(String createdAt) {
      if (createdAt == null) {
        throw new NullPointerException("Null createdAt");
      }
      this.createdAt = createdAt;
      return this;
    }

    /**
     * Accepts null, which clears a previous value; all the optional setters below behave the same
     * way.
     */
    @Override
    public RfiAttributes.Builder setCloseVersion(Integer closeVersion) {
      this.closeVersion = closeVersion;
      return this;
    }

    @Override
    public RfiAttributes.Builder setClosedAt(String closedAt) {
      this.closedAt = closedAt;
      return this;
    }

    @Override
    public RfiAttributes.Builder setClosedBy(String closedBy) {
      this.closedBy = closedBy;
      return this;
    }

    @Override
    public RfiAttributes.Builder setSyncedAt(String syncedAt) {
      this.syncedAt = syncedAt;
      return this;
    }

    @Override
    public RfiAttributes.Builder setCreatedBy(String createdBy) {
      this.createdBy = createdBy;
      return this;
    }

    @Override
    public RfiAttributes.Builder setStartingVersion(Integer startingVersion) {
      this.startingVersion = startingVersion;
      return this;
    }

    /**
     * Same rule as setCreatedAt: null is rejected here, before build is called.
     */
    @Override
    public RfiAttributes.Builder setTitle(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public RfiAttributes.Builder setDescription(String description) {
      this.description = description;
      return this;
    }

    @Override
    public RfiAttributes.Builder setLocationDescription(String locationDescription) {
      this.locationDescription = locationDescription;
      return this;
    }

    @Override
    public RfiAttributes.Builder setTargetUrn(String targetUrn) {
      this.targetUrn = targetUrn;
      return this;
    }

    @Override
    public RfiAttributes.Builder setDueDate(String dueDate) {
      this.dueDate = dueDate;
      return this;
    }

    /**
     * Same rule as setCreatedAt: null is rejected here, before build is called.
     */
    @Override
    public RfiAttributes.Builder setStatus(String status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }

    @Override
    public RfiAttributes.Builder setAssignedTo(String assignedTo) {
      this.assignedTo = assignedTo;
      return this;
    }

    @Override
    public RfiAttributes.Builder setAssignedToType(String assignedToType) {
      this.assignedToType = assignedToType;
      return this;
    }

    @Override
    public RfiAttributes.Builder setPushpinAttributes(PushpinAttributes pushpinAttributes) {
      this.pushpinAttributes = pushpinAttributes;
      return this;
    }

    /**
     * Stores the caller's list reference without a copy, so later changes to that list also reach
     * the instance that build produces.
     */
    @Override
    public RfiAttributes.Builder setPermittedAttributes(List<String> permittedAttributesRaw) {
      this.permittedAttributesRaw = permittedAttributesRaw;
      return this;
    }

    @Override
    public RfiAttributes.Builder setPermittedStatuses(List<String> permittedStatusesRaw) {
      this.permittedStatusesRaw = permittedStatusesRaw;
      return this;
    }

    @Override
    public RfiAttributes.Builder setAnswer(String answer) {
      this.answer = answer;
      return this;
    }

    @Override
    public RfiAttributes.Builder setAnsweredAt(String answeredAt) {
      this.answeredAt = answeredAt;
      return this;
    }

    @Override
    public RfiAttributes.Builder setAnsweredBy(String answeredBy) {
      this.answeredBy = answeredBy;
      return this;
    }

    /**
     * Replaces only the sheet metadata; the other values already held are left as they are.
     */
    @Override
    public RfiAttributes.Builder setSheetMetadata(SheetMetadata sheetMetadata) {
      this.sheetMetadata = sheetMetadata;
      return this;
    }

  }

}
