/*
 * Holds fifteen values for a checklist signature in final fields behind getters: permitted
 * attributes and actions, a revision, two positions, a checklist id, requirement and signing
 * flags, the required signer's name and company, the update time, the submitter, a nested
 * ChecklistFormalSignatureAttributes and a SignatureError. Equality and hashing cover all fifteen,
 * and the nested formal signature takes part through its own equals and hashCode. The Builder
 * collects values, and build() passes them by position to AutoValue_ChecklistSignatureAttributes.
 * toBuilder() copies every field of an instance into a Builder so a modified copy can be built.
 * Nothing is validated, so every getter may return null.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Immutable value holder for a checklist signature with fifteen nullable fields.
 */
abstract class $$$$AutoValue_ChecklistSignatureAttributes extends ChecklistSignatureAttributes {

  /**
   * The lists are kept as the very references passed in, with no copy, so changing a list after
   * construction changes what the getters return and what equals and hashCode compute.
   */
  private final List<String> permittedAttributes;
  private final List<String> permittedActions;
  private final String instanceRevision;
  /**
   * Boxed types let index and displayIndex be absent; null is distinct from 0 in both equals and
   * hashCode.
   */
  private final Integer index;
  private final Integer displayIndex;
  private final String checklistId;
  private final String requiredBy;
  /**
   * A Boolean with three states (null, true, false); a caller testing it directly in an if
   * condition unboxes it and gets a NullPointerException when it is null.
   */
  private final Boolean isRequired;
  private final String requiredName;
  private final String requiredCompany;
  private final String updatedAt;
  private final String submittedBy;
  private final Boolean isSigned;
  private final ChecklistFormalSignatureAttributes formalSignature;
  private final SignatureError error;

  /**
   * Assigns each argument as given; build() and the subclass constructors must repeat this
   * fifteen-argument order exactly.
   */
  $$$$AutoValue_ChecklistSignatureAttributes(
      @Nullable List<String> permittedAttributes,
      @Nullable List<String> permittedActions,
      @Nullable String instanceRevision,
      @Nullable Integer index,
      @Nullable Integer displayIndex,
      @Nullable String checklistId,
      @Nullable String requiredBy,
      @Nullable Boolean isRequired,
      @Nullable String requiredName,
      @Nullable String requiredCompany,
      @Nullable String updatedAt,
      @Nullable String submittedBy,
      @Nullable Boolean isSigned,
      @Nullable ChecklistFormalSignatureAttributes formalSignature,
      @Nullable SignatureError error) {
    this.permittedAttributes = permittedAttributes;
    this.permittedActions = permittedActions;
    this.instanceRevision = instanceRevision;
    this.index = index;
    this.displayIndex = displayIndex;
    this.checklistId = checklistId;
    this.requiredBy = requiredBy;
    this.isRequired = isRequired;
    this.requiredName = requiredName;
    this.requiredCompany = requiredCompany;
    this.updatedAt = updatedAt;
    this.submittedBy = submittedBy;
    this.isSigned = isSigned;
    this.formalSignature = formalSignature;
    this.error = error;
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

  @Nullable
  @Override
  public Integer getIndex() {
    return index;
  }

  @Nullable
  @Override
  public Integer getDisplayIndex() {
    return displayIndex;
  }

  /**
   * Gson's SerializedName gives this property the JSON name instanceId, while the cursor reader
   * fills the same value from the checklist_id column, so the two names must be kept in step
   * separately.
   */
  @Nullable
  @com.google.gson.annotations.SerializedName("instanceId")
  @Override
  public String getChecklistId() {
    return checklistId;
  }

  @Nullable
  @Override
  public String getRequiredBy() {
    return requiredBy;
  }

  /**
   * The getter keeps the is prefix while the Builder setter is setRequired; isSigned and setSigned
   * follow the same split.
   */
  @Nullable
  @Override
  public Boolean isRequired() {
    return isRequired;
  }

  @Nullable
  @Override
  public String getRequiredName() {
    return requiredName;
  }

  @Nullable
  @Override
  public String getRequiredCompany() {
    return requiredCompany;
  }

  @Nullable
  @Override
  public String getUpdatedAt() {
    return updatedAt;
  }

  @Nullable
  @Override
  public String getSubmittedBy() {
    return submittedBy;
  }

  @Nullable
  @Override
  public Boolean isSigned() {
    return isSigned;
  }

  @Nullable
  @Override
  public ChecklistFormalSignatureAttributes getFormalSignature() {
    return formalSignature;
  }

  /**
   * Here the JSON name is the same as the property name, error.
   */
  @Nullable
  @com.google.gson.annotations.SerializedName("error")
  @Override
  public SignatureError getError() {
    return error;
  }

  /**
   * Nested values print through their own toString, so formalSignature appears as a
   * ChecklistFormalSignatureAttributes{...} block inside this one.
   */
  @Override
  public String toString() {
    return "ChecklistSignatureAttributes{"
           + "permittedAttributes=" + permittedAttributes + ", "
           + "permittedActions=" + permittedActions + ", "
           + "instanceRevision=" + instanceRevision + ", "
           + "index=" + index + ", "
           + "displayIndex=" + displayIndex + ", "
           + "checklistId=" + checklistId + ", "
           + "requiredBy=" + requiredBy + ", "
           + "isRequired=" + isRequired + ", "
           + "requiredName=" + requiredName + ", "
           + "requiredCompany=" + requiredCompany + ", "
           + "updatedAt=" + updatedAt + ", "
           + "submittedBy=" + submittedBy + ", "
           + "isSigned=" + isSigned + ", "
           + "formalSignature=" + formalSignature + ", "
           + "error=" + error
           + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Reads the other object only through getters, so any ChecklistSignatureAttributes qualifies.
    // Lists compare element by element in order, so ["a","b"] and ["b","a"] differ. A null field
    // matches only a null field, so a null isSigned is not equal to false.
    if (o instanceof ChecklistSignatureAttributes) {
      ChecklistSignatureAttributes that = (ChecklistSignatureAttributes) o;
      return ((this.permittedAttributes == null) ? (that.getPermittedAttributes() == null) : this.permittedAttributes.equals(that.getPermittedAttributes()))
           && ((this.permittedActions == null) ? (that.getPermittedActions() == null) : this.permittedActions.equals(that.getPermittedActions()))
           && ((this.instanceRevision == null) ? (that.getInstanceRevision() == null) : this.instanceRevision.equals(that.getInstanceRevision()))
           && ((this.index == null) ? (that.getIndex() == null) : this.index.equals(that.getIndex()))
           && ((this.displayIndex == null) ? (that.getDisplayIndex() == null) : this.displayIndex.equals(that.getDisplayIndex()))
           && ((this.checklistId == null) ? (that.getChecklistId() == null) : this.checklistId.equals(that.getChecklistId()))
           && ((this.requiredBy == null) ? (that.getRequiredBy() == null) : this.requiredBy.equals(that.getRequiredBy()))
           && ((this.isRequired == null) ? (that.isRequired() == null) : this.isRequired.equals(that.isRequired()))
           && ((this.requiredName == null) ? (that.getRequiredName() == null) : this.requiredName.equals(that.getRequiredName()))
           && ((this.requiredCompany == null) ? (that.getRequiredCompany() == null) : this.requiredCompany.equals(that.getRequiredCompany()))
           && ((this.updatedAt == null) ? (that.getUpdatedAt() == null) : this.updatedAt.equals(that.getUpdatedAt()))
           && ((this.submittedBy == null) ? (that.getSubmittedBy() == null) : this.submittedBy.equals(that.getSubmittedBy()))
           && ((this.isSigned == null) ? (that.isSigned() == null) : this.isSigned.equals(that.isSigned()))
           && ((this.formalSignature == null) ? (that.getFormalSignature() == null) : this.formalSignature.equals(that.getFormalSignature()))
           && ((this.error == null) ? (that.getError() == null) : this.error.equals(that.getError()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in after a multiply by 1000003, so order matters and int overflow wraps
    // the value. A null field adds 0, while Boolean.FALSE adds 1237 and Boolean.TRUE adds 1231, so
    // null, false and true give three different contributions, in line with equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (permittedAttributes == null) ? 0 : this.permittedAttributes.hashCode();
    h$ *= 1000003;
    h$ ^= (permittedActions == null) ? 0 : this.permittedActions.hashCode();
    h$ *= 1000003;
    h$ ^= (instanceRevision == null) ? 0 : this.instanceRevision.hashCode();
    h$ *= 1000003;
    h$ ^= (index == null) ? 0 : this.index.hashCode();
    h$ *= 1000003;
    h$ ^= (displayIndex == null) ? 0 : this.displayIndex.hashCode();
    h$ *= 1000003;
    h$ ^= (checklistId == null) ? 0 : this.checklistId.hashCode();
    h$ *= 1000003;
    h$ ^= (requiredBy == null) ? 0 : this.requiredBy.hashCode();
    h$ *= 1000003;
    h$ ^= (isRequired == null) ? 0 : this.isRequired.hashCode();
    h$ *= 1000003;
    h$ ^= (requiredName == null) ? 0 : this.requiredName.hashCode();
    h$ *= 1000003;
    h$ ^= (requiredCompany == null) ? 0 : this.requiredCompany.hashCode();
    h$ *= 1000003;
    h$ ^= (updatedAt == null) ? 0 : this.updatedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (submittedBy == null) ? 0 : this.submittedBy.hashCode();
    h$ *= 1000003;
    h$ ^= (isSigned == null) ? 0 : this.isSigned.hashCode();
    h$ *= 1000003;
    h$ ^= (formalSignature == null) ? 0 : this.formalSignature.hashCode();
    h$ *= 1000003;
    h$ ^= (error == null) ? 0 : this.error.hashCode();
    return h$;
  }

  @Override
  public ChecklistSignatureAttributes.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Offers setters for eleven of the fifteen values. permittedAttributes, permittedActions,
   * instanceRevision and error can only arrive through toBuilder(), so a Builder made with the
   * no-argument constructor builds them as null.
   */
  static final class Builder extends ChecklistSignatureAttributes.Builder {
    private List<String> permittedAttributes;
    private List<String> permittedActions;
    private String instanceRevision;
    private Integer index;
    private Integer displayIndex;
    private String checklistId;
    private String requiredBy;
    private Boolean isRequired;
    private String requiredName;
    private String requiredCompany;
    private String updatedAt;
    private String submittedBy;
    private Boolean isSigned;
    private ChecklistFormalSignatureAttributes formalSignature;
    private SignatureError error;
    Builder() {
    }
    /**
     * Copies every getter result, including the four values that have no setter, so
     * toBuilder().build() yields an instance equal to the source.
     */
    private Builder(ChecklistSignatureAttributes source) {
      this.permittedAttributes = source.getPermittedAttributes();
      this.permittedActions = source.getPermittedActions();
      this.instanceRevision = source.getInstanceRevision();
      this.index = source.getIndex();
      this.displayIndex = source.getDisplayIndex();
      this.checklistId = source.getChecklistId();
      this.requiredBy = source.getRequiredBy();
      this.isRequired = source.isRequired();
      this.requiredName = source.getRequiredName();
      this.requiredCompany = source.getRequiredCompany();
      this.updatedAt = source.getUpdatedAt();
      this.submittedBy = source.getSubmittedBy();
      this.isSigned = source.isSigned();
      this.formalSignature = source.getFormalSignature();
      this.error = source.getError();
    }
    @Override
    public ChecklistSignatureAttributes.Builder setIndex(Integer index) {
      this.index = index;
      return this;
    }
    @Override
    public ChecklistSignatureAttributes.Builder setDisplayIndex(Integer displayIndex) {
      this.displayIndex = displayIndex;
      return this;
    }
    @Override
    public ChecklistSignatureAttributes.Builder setChecklistId(String checklistId) {
      this.checklistId = checklistId;
      return this;
    }
    @Override
    public ChecklistSignatureAttributes.Builder setRequiredBy(String requiredBy) {
      this.requiredBy = requiredBy;
      return this;
    }
    @Override
    public ChecklistSignatureAttributes.Builder setRequired(Boolean isRequired) {
      this.isRequired = isRequired;
      return this;
    }
    @Override
    public ChecklistSignatureAttributes.Builder setRequiredName(String requiredName) {
      this.requiredName = requiredName;
      return this;
    }
    @Override
    public ChecklistSignatureAttributes.Builder setRequiredCompany(String requiredCompany) {
      this.requiredCompany = requiredCompany;
      return this;
    }
    @Override
    public ChecklistSignatureAttributes.Builder setUpdatedAt(String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }
    @Override
    public ChecklistSignatureAttributes.Builder setSubmittedBy(String submittedBy) {
      this.submittedBy = submittedBy;
      return this;
    }
    @Override
    public ChecklistSignatureAttributes.Builder setSigned(Boolean isSigned) {
      this.isSigned = isSigned;
      return this;
    }
    @Override
    public ChecklistSignatureAttributes.Builder setFormalSignature(ChecklistFormalSignatureAttributes formalSignature) {
      this.formalSignature = formalSignature;
      return this;
    }
    @Override
    public ChecklistSignatureAttributes build() {
      // Passes all fifteen fields in the constructor's order. Several neighbours share a type (the
      // two lists, the run of Strings, the two Integers), so a swap would compile and silently
      // move values.
      return new AutoValue_ChecklistSignatureAttributes(
          this.permittedAttributes,
          this.permittedActions,
          this.instanceRevision,
          this.index,
          this.displayIndex,
          this.checklistId,
          this.requiredBy,
          this.isRequired,
          this.requiredName,
          this.requiredCompany,
          this.updatedAt,
          this.submittedBy,
          this.isSigned,
          this.formalSignature,
          this.error);
    }
  }

}
