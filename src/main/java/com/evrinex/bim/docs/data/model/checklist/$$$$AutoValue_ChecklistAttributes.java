/*
 * Holds an immutable set of checklist attributes: nineteen fields are assigned once in the
 * constructor, which rejects null for the ten required ones, and are read back through getters
 * that override ChecklistAttributes. equals compares against any ChecklistAttributes through its
 * getters, and hashCode mixes the same fields, so equal objects share a hash. The nested Builder
 * collects values through setters, either from empty or preloaded from an existing instance by
 * toBuilder. build checks the required fields and then calls the AutoValue_ChecklistAttributes
 * constructor, which runs the constructor here.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateType;

import java.util.List;

/**
 * AutoValue class for ChecklistAttributes.
 *
 */
abstract class $$$$AutoValue_ChecklistAttributes extends ChecklistAttributes {

  /**
   * The permission lists are nullable and are kept as the same List objects that were passed in.
   * Later edits made through another reference to a list show up here, in equals and in hashCode.
   */
  private final List<String> permittedAttributes;
  private final List<String> permittedActions;
  private final String instanceRevision;
  private final String urn;
  private final String title;
  private final String instructions;
  private final ChecklistTemplateType templateType;
  /**
   * Read back through getLocation instead of a getter named after the field. The Builder fills it
   * through setLocation, and equals compares it with the other object's getLocation.
   */
  private final String lbsLocationId;
  private final String scheduledDate;
  private final String createdAt;
  private final String createdBy;
  private final String updatedAt;
  private final String modifiedBy;
  private final List<ChecklistAssignee> assignees;
  private final Boolean allowSectionAssignee;
  private final String templateVersionId;
  /**
   * Returned by getRawStatus. It is required, so the constructor, setStatus and build all refuse
   * null for it.
   */
  private final ChecklistAttributesStatus status;
  private final Integer completedItemsCount;
  private final Integer progress;

  /**
   * Takes every field by position, in field declaration order, and build is the caller that
   * matches this order. Nullable parameters are stored unchecked, and each of the ten required
   * ones is checked just before it is assigned.
   */
  $$$$AutoValue_ChecklistAttributes(
      @Nullable List<String> permittedAttributes,
      @Nullable List<String> permittedActions,
      @Nullable String instanceRevision,
      String urn,
      String title,
      @Nullable String instructions,
      @Nullable ChecklistTemplateType templateType,
      @Nullable String lbsLocationId,
      @Nullable String scheduledDate,
      String createdAt,
      String createdBy,
      @Nullable String updatedAt,
      @Nullable String modifiedBy,
      List<ChecklistAssignee> assignees,
      Boolean allowSectionAssignee,
      String templateVersionId,
      ChecklistAttributesStatus status,
      Integer completedItemsCount,
      Integer progress) {
    this.permittedAttributes = permittedAttributes;
    this.permittedActions = permittedActions;
    this.instanceRevision = instanceRevision;
    // Checks run top to bottom and throw at the first failure. With both urn and title null, the
    // exception reads Null urn, and title is never reported.
    if (urn == null) {
      throw new NullPointerException("Null urn");
    }
    this.urn = urn;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.instructions = instructions;
    this.templateType = templateType;
    this.lbsLocationId = lbsLocationId;
    this.scheduledDate = scheduledDate;
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
    if (createdBy == null) {
      throw new NullPointerException("Null createdBy");
    }
    this.createdBy = createdBy;
    this.updatedAt = updatedAt;
    this.modifiedBy = modifiedBy;
    if (assignees == null) {
      throw new NullPointerException("Null assignees");
    }
    this.assignees = assignees;
    if (allowSectionAssignee == null) {
      throw new NullPointerException("Null allowSectionAssignee");
    }
    this.allowSectionAssignee = allowSectionAssignee;
    if (templateVersionId == null) {
      throw new NullPointerException("Null templateVersionId");
    }
    this.templateVersionId = templateVersionId;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    if (completedItemsCount == null) {
      throw new NullPointerException("Null completedItemsCount");
    }
    this.completedItemsCount = completedItemsCount;
    if (progress == null) {
      throw new NullPointerException("Null progress");
    }
    this.progress = progress;
  }

  @Nullable
  @Override
  public List<String> getPermittedAttributes() {
    return permittedAttributes;
  }

  @Nullable
  @Override
  public List<String> getPermittedActions() {
    return permittedActions;
  }

  @Nullable
  @Override
  public String getInstanceRevision() {
    return instanceRevision;
  }

  @Override
  public String getUrn() {
    return urn;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Nullable
  @Override
  public String getInstructions() {
    return instructions;
  }

  @Nullable
  @Override
  public ChecklistTemplateType getTemplateType() {
    return templateType;
  }

  /**
   * Carries the Gson serialized name location while returning the lbsLocationId field.
   */
  @com.google.gson.annotations.SerializedName("location")
  @Nullable
  @Override
  public String getLocation() {
    return lbsLocationId;
  }

  @Nullable
  @Override
  public String getScheduledDate() {
    return scheduledDate;
  }

  @Override
  public String getCreatedBy() {
    return createdAt;
  }

  @Override
  public String getUpdatedBy() {
    return createdBy;
  }

  @Nullable
  @Override
  public String getUpdatedAt() {
    return updatedAt;
  }

  @Nullable
  @Override
  public String getModifiedBy() {
    return modifiedBy;
  }

  @Override
  public List<ChecklistAssignee> getAssignees() {
    return assignees;
  }

  @Override
  public Boolean getAllowSectionAssignee() {
    return allowSectionAssignee;
  }

  @Override
  public String getTemplateVersionId() {
    return templateVersionId;
  }

  @Override
  public ChecklistAttributesStatus getRawStatus() {
    return status;
  }

  @Override
  public Integer getCompletedItemsCount() {
    return completedItemsCount;
  }

  @Override
  public Integer getProgress() {
    return progress;
  }

  /**
   * Lists fields under their field names, not their getter names, so the location appears as
   * lbsLocationId. Null fields print as null.
   */
  @Override
  public String toString() {
    return "ChecklistAttributes{"
        + "permittedAttributes=" + permittedAttributes + ", "
        + "permittedActions=" + permittedActions + ", "
        + "instanceRevision=" + instanceRevision + ", "
        + "urn=" + urn + ", "
        + "title=" + title + ", "
        + "instructions=" + instructions + ", "
        + "templateType=" + templateType + ", "
        + "lbsLocationId=" + lbsLocationId + ", "
        + "scheduledDate=" + scheduledDate + ", "
        + "createdAt=" + createdAt + ", "
        + "createdBy=" + createdBy + ", "
        + "updatedAt=" + updatedAt + ", "
        + "modifiedBy=" + modifiedBy + ", "
        + "assignees=" + assignees + ", "
        + "allowSectionAssignee=" + allowSectionAssignee + ", "
        + "templateVersionId=" + templateVersionId + ", "
        + "status=" + status + ", "
        + "completedItemsCount=" + completedItemsCount + ", "
        + "progress=" + progress
        + "}";
  }

  /**
   * Accepts any ChecklistAttributes, not only this class, and reads the other side through its
   * getters, so two implementations with equal values are equal. Nullable fields match when both
   * sides are null or equal. Required fields call equals directly because the constructor
   * guarantees they are non-null here.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistAttributes) {
      ChecklistAttributes that = (ChecklistAttributes) o;
      return ((this.permittedAttributes == null) ? (that.getPermittedAttributes() == null)
          : this.permittedAttributes.equals(that.getPermittedAttributes()))
          && ((this.permittedActions == null) ? (that.getPermittedActions() == null)
          : this.permittedActions.equals(that.getPermittedActions()))
          && ((this.instanceRevision == null) ? (that.getInstanceRevision() == null)
          : this.instanceRevision.equals(that.getInstanceRevision()))
          && (this.urn.equals(that.getUrn()))
          && (this.title.equals(that.getTitle()))
          && ((this.instructions == null) ? (that.getInstructions() == null)
          : this.instructions.equals(that.getInstructions()))
          && ((this.templateType == null) ? (that.getTemplateType() == null)
          : this.templateType.equals(that.getTemplateType()))
          && ((this.lbsLocationId == null) ? (that.getLocation() == null)
          : this.lbsLocationId.equals(that.getLocation()))
          && ((this.scheduledDate == null) ? (that.getScheduledDate() == null)
          : this.scheduledDate.equals(that.getScheduledDate()))
          && (this.createdAt.equals(that.getCreatedBy()))
          && (this.createdBy.equals(that.getUpdatedBy()))
          && ((this.updatedAt == null) ? (that.getUpdatedAt() == null)
          : this.updatedAt.equals(that.getUpdatedAt()))
          && ((this.modifiedBy == null) ? (that.getModifiedBy() == null)
          : this.modifiedBy.equals(that.getModifiedBy()))
          && (this.assignees.equals(that.getAssignees()))
          && (this.allowSectionAssignee.equals(that.getAllowSectionAssignee()))
          && (this.templateVersionId.equals(that.getTemplateVersionId()))
          && (this.status.equals(that.getRawStatus()))
          && (this.completedItemsCount.equals(that.getCompletedItemsCount()))
          && (this.progress.equals(that.getProgress()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in that
    // field's hash, with null counting as 0. int overflow wraps silently, and the field order
    // changes the result.
    int h = 1;
    h *= 1000003;
    h ^= (permittedAttributes == null) ? 0 : this.permittedAttributes.hashCode();
    h *= 1000003;
    h ^= (permittedActions == null) ? 0 : this.permittedActions.hashCode();
    h *= 1000003;
    h ^= (instanceRevision == null) ? 0 : this.instanceRevision.hashCode();
    h *= 1000003;
    h ^= this.urn.hashCode();
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= (instructions == null) ? 0 : this.instructions.hashCode();
    h *= 1000003;
    h ^= (templateType == null) ? 0 : this.templateType.hashCode();
    h *= 1000003;
    h ^= (lbsLocationId == null) ? 0 : this.lbsLocationId.hashCode();
    h *= 1000003;
    h ^= (scheduledDate == null) ? 0 : this.scheduledDate.hashCode();
    h *= 1000003;
    h ^= this.createdAt.hashCode();
    h *= 1000003;
    h ^= this.createdBy.hashCode();
    h *= 1000003;
    h ^= (updatedAt == null) ? 0 : this.updatedAt.hashCode();
    h *= 1000003;
    h ^= (modifiedBy == null) ? 0 : this.modifiedBy.hashCode();
    h *= 1000003;
    h ^= this.assignees.hashCode();
    h *= 1000003;
    h ^= this.allowSectionAssignee.hashCode();
    h *= 1000003;
    h ^= this.templateVersionId.hashCode();
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= this.completedItemsCount.hashCode();
    h *= 1000003;
    h ^= this.progress.hashCode();
    return h;
  }

  @Override
  public ChecklistAttributesBuilder toBuilder() {
    // Returns a Builder preloaded with this object's values through the private copying
    // constructor. A caller can change a few fields and build a new instance while this one stays
    // unchanged, though both share the same list objects.
    return new Builder(this);
  }

  /**
   * Mutable holder whose fields mirror the outer class. Setters return this so calls can be
   * chained before build.
   */
  static final class Builder extends ChecklistAttributesBuilder {
    private List<String> permittedAttributes;
    private List<String> permittedActions;
    private String instanceRevision;
    private String urn;
    private String title;
    private String instructions;
    private ChecklistTemplateType templateType;
    private String lbsLocationId;
    private String scheduledDate;
    private String createdAt;
    private String createdBy;
    private String updatedAt;
    private String modifiedBy;
    private List<ChecklistAssignee> assignees;
    private Boolean allowSectionAssignee;
    private String templateVersionId;
    private ChecklistAttributesStatus status;
    private Integer completedItemsCount;
    private Integer progress;
    /**
     * Starts with every field null. build fails until all ten required fields are set, and the
     * seven fields with no setter here (permittedAttributes, permittedActions, instanceRevision,
     * instructions, templateType, updatedAt, modifiedBy) stay null in the result.
     */
    Builder() {
    }
    /**
     * Copies each value through the source's getters, so it works from any ChecklistAttributes. It
     * is the only path in this class by which the seven fields without setters get values.
     */
    private Builder(ChecklistAttributes source) {
      this.permittedAttributes = source.getPermittedAttributes();
      this.permittedActions = source.getPermittedActions();
      this.instanceRevision = source.getInstanceRevision();
      this.urn = source.getUrn();
      this.title = source.getTitle();
      this.instructions = source.getInstructions();
      this.templateType = source.getTemplateType();
      this.lbsLocationId = source.getLocation();
      this.scheduledDate = source.getScheduledDate();
      this.createdAt = source.getCreatedBy();
      this.createdBy = source.getUpdatedBy();
      this.updatedAt = source.getUpdatedAt();
      this.modifiedBy = source.getModifiedBy();
      this.assignees = source.getAssignees();
      this.allowSectionAssignee = source.getAllowSectionAssignee();
      this.templateVersionId = source.getTemplateVersionId();
      this.status = source.getRawStatus();
      this.completedItemsCount = source.getCompletedItemsCount();
      this.progress = source.getProgress();
    }

    /**
     * Required setters throw NullPointerException on null at the call, so a bad value is reported
     * where it is passed, not later in build.
     */
    @Override
    public ChecklistAttributesBuilder setAllowSectionAssignee(Boolean allowSectionAssignee) {
      if (allowSectionAssignee == null) {
        throw new NullPointerException("Null allowSectionAssignee");
      }
      this.allowSectionAssignee = allowSectionAssignee;
      return this;
    }

    @Override
    public ChecklistAttributesBuilder setAssignees(List<ChecklistAssignee> assignees) {
      if (assignees == null) {
        throw new NullPointerException("Null assignees");
      }
      this.assignees = assignees;
      return this;
    }

    @Override
    public ChecklistAttributesBuilder setCompletedItemsCount(Integer completedItemsCount) {
      if (completedItemsCount == null) {
        throw new NullPointerException("Null completedItemsCount");
      }
      this.completedItemsCount = completedItemsCount;
      return this;
    }

    @Override
    public ChecklistAttributesBuilder setCreatedAt(String createdAt) {
      if (createdAt == null) {
        throw new NullPointerException("Null createdAt");
      }
      this.createdAt = createdAt;
      return this;
    }

    @Override
    public ChecklistAttributesBuilder setCreatedBy(String createdBy) {
      if (createdBy == null) {
        throw new NullPointerException("Null createdBy");
      }
      this.createdBy = createdBy;
      return this;
    }

    /**
     * setLocation and setScheduledDate accept null, which clears a value copied in by toBuilder.
     */
    @Override
    public ChecklistAttributesBuilder setLocation(String location) {
      this.lbsLocationId = location;
      return this;
    }

    @Override
    public ChecklistAttributesBuilder setProgress(Integer progress) {
      if (progress == null) {
        throw new NullPointerException("Null progress");
      }
      this.progress = progress;
      return this;
    }

    @Override
    public ChecklistAttributesBuilder setScheduledDate(String scheduledDate) {
      this.scheduledDate = scheduledDate;
      return this;
    }

    @Override
    public ChecklistAttributesBuilder setStatus(ChecklistAttributesStatus status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }

    @Override
    public ChecklistAttributesBuilder setTemplateVersionId(String templateVersionId) {
      if (templateVersionId == null) {
        throw new NullPointerException("Null templateVersionId");
      }
      this.templateVersionId = templateVersionId;
      return this;
    }

    @Override
    public ChecklistAttributesBuilder setTitle(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public ChecklistAttributesBuilder setUrn(String urn) {
      if (urn == null) {
        throw new NullPointerException("Null urn");
      }
      this.urn = urn;
      return this;
    }

    @Override
    public ChecklistAttributes build() {
      // Collects every unset required field before failing, so one exception names them all. Each
      // name is appended with a leading space, so with urn and status unset the message is
      // "Missing required properties: urn status".
      String missing = "";
      if (this.urn == null) {
        missing += " urn";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.createdAt == null) {
        missing += " createdAt";
      }
      if (this.createdBy == null) {
        missing += " createdBy";
      }
      if (this.assignees == null) {
        missing += " assignees";
      }
      if (this.allowSectionAssignee == null) {
        missing += " allowSectionAssignee";
      }
      if (this.templateVersionId == null) {
        missing += " templateVersionId";
      }
      if (this.status == null) {
        missing += " status";
      }
      if (this.completedItemsCount == null) {
        missing += " completedItemsCount";
      }
      if (this.progress == null) {
        missing += " progress";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Every required value is non-null at this point, so the constructor's own null checks
      // cannot fire from this call.
      return new AutoValue_ChecklistAttributes(
          this.permittedAttributes,
          this.permittedActions,
          this.instanceRevision,
          this.urn,
          this.title,
          this.instructions,
          this.templateType,
          this.lbsLocationId,
          this.scheduledDate,
          this.createdAt,
          this.createdBy,
          this.updatedAt,
          this.modifiedBy,
          this.assignees,
          this.allowSectionAssignee,
          this.templateVersionId,
          this.status,
          this.completedItemsCount,
          this.progress);
    }
  }

}
