/*
 * Immutable value holding one checklist section item's attributes. The required fields (urn,
 * index, title, isRequired, responseType) are rejected as null at construction, and the other
 * eight may be null. Equality and hashing cover all thirteen fields and compare through the
 * ChecklistItemAttributes getters. Changes go through toBuilder, which copies every field into a
 * mutable builder. The builder's build re-checks the required fields and creates a new
 * AutoValue_ChecklistSectionItemAttributes, and the original instance stays unchanged because its
 * fields are final.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistItemIssueCreateResponse2;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Package-private base whose subclasses pass all thirteen values to its constructor, the only
 * place the final fields are assigned.
 */
abstract class AbstractChecklistSectionItemAttributesBase extends ChecklistItemAttributes {

  /**
   * Lists are stored by reference as given, so a caller that later mutates one changes this
   * value's equality and hash code too.
   */
  private final List<String> permittedAttributes;
  private final List<String> permittedActions;
  private final String instanceRevision;
  private final String urn;
  private final Integer index;
  private final String title;
  private final List<SectionItemInstructions> instructions;
  private final Boolean isRequired;
  private final SectionItemResponseType responseType;
  private final ChecklistSectionItemNote note;
  /**
   * Answer payload, exposed through getWrapper rather than a getter named after the field, and
   * matched in equals against that.getWrapper().
   */
  private final JsonElementStringWrapper answer;
  private final ChecklistItemIssueCreateResponse2 issueCreatedData;
  private final List<String> autoCreatedIssuesIds;

  /**
   * The null checks run in parameter order, so when several required values are null the exception
   * names the first one, urn before index before title.
   */
  AbstractChecklistSectionItemAttributesBase(@Nullable List<String> permittedAttributes, @Nullable List<String>
      permittedActions, @Nullable String instanceRevision, String urn, Integer index, String title, @Nullable
      List<SectionItemInstructions> instructions, Boolean isRequired, SectionItemResponseType responseType,
      @Nullable ChecklistSectionItemNote note, @Nullable JsonElementStringWrapper answer, @Nullable
      ChecklistItemIssueCreateResponse2 issueCreatedData, @Nullable List<String>
                                             autoCreatedIssuesIds) {
    this.permittedAttributes = permittedAttributes;
    this.permittedActions = permittedActions;
    this.instanceRevision = instanceRevision;
    if (urn == null) {
      throw new NullPointerException("Null urn");
    }
    this.urn = urn;
    if (index == null) {
      throw new NullPointerException("Null index");
    }
    this.index = index;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.instructions = instructions;
    if (isRequired == null) {
      throw new NullPointerException("Null isRequired");
    }
    this.isRequired = isRequired;
    if (responseType == null) {
      throw new NullPointerException("Null responseType");
    }
    this.responseType = responseType;
    this.note = note;
    this.answer = answer;
    this.issueCreatedData = issueCreatedData;
    this.autoCreatedIssuesIds = autoCreatedIssuesIds;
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
  public Integer getIndex() {
    return index;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Nullable
  @Override
  public List<SectionItemInstructions> getInstructions() {
    return instructions;
  }

  @Override
  public Boolean getIsRequired() {
    return isRequired;
  }

  @Override
  public SectionItemResponseType getResponseType() {
    return responseType;
  }

  @Nullable
  @Override
  public ChecklistSectionItemNote getNote() {
    return note;
  }

  @Nullable
  @Override
  public JsonElementStringWrapper getWrapper() {
    return answer;
  }

  @Nullable
  @Override
  public ChecklistItemIssueCreateResponse2 getIssueCreatedData() {
    return issueCreatedData;
  }

  @SerializedName("issuesIds")
  @Nullable
  @Override
  public List<String> getAutoCreatedIssuesIds() {
    return autoCreatedIssuesIds;
  }

  @Override
  public ChecklistSectionItemAttributesBuilder toBuilder() {
    return new ChecklistSectionItemAttributesBaseBuilder(this);
  }

  @Override
  public String toString() {
    // The label reads ChecklistSectionItemAttributes rather than this class's name, and the answer
    // is printed under "answer" although its getter is getWrapper.
    return "ChecklistSectionItemAttributes{" + "permittedAttributes=" + permittedAttributes + ", "
        + "permittedActions=" + permittedActions + ", " + "instanceRevision=" + instanceRevision + ", " + "urn=" + urn
        + ", " + "index=" + index + ", " + "title=" + title + ", " + "instructions=" + instructions + ", "
        + "isRequired=" + isRequired + ", " + "responseType=" + responseType + ", " + "note=" + note + ", "
        + "answer=" + answer + ", " + "issueCreatedData=" + issueCreatedData + ", " + "autoCreatedIssuesIds="
        + autoCreatedIssuesIds + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Identity short-circuit skips walking all thirteen fields when an object is compared with
    // itself.
    if (o == this) {
      return true;
    }
    // Any ChecklistItemAttributes is accepted and read through its getters, so other
    // implementations holding equal values compare equal; null and other types fall through to
    // false, since instanceof is false for null.
    if (o instanceof ChecklistItemAttributes) {
      ChecklistItemAttributes that = (ChecklistItemAttributes) o;
      // Nullable fields count as equal only when both are null or equals agrees; required fields
      // call equals directly because the constructor guaranteed they are non-null.
      return ((this.permittedAttributes == null) ? (that.getPermittedAttributes() == null) :
          this.permittedAttributes.equals(that.getPermittedAttributes()))
          && ((this.permittedActions == null) ? (that.getPermittedActions() == null) : this.permittedActions.equals(that
          .getPermittedActions()))
          && ((this.instanceRevision == null) ? (that.getInstanceRevision() == null) : this.instanceRevision.equals
          (that.getInstanceRevision()))
          && this.urn.equals(that.getUrn())
          && this.index.equals(that.getIndex())
          && this.title.equals(that.getTitle())
          && ((this.instructions == null) ? (that.getInstructions() == null) : this.instructions.equals(that
          .getInstructions()))
          && this.isRequired.equals(that.getIsRequired())
          && this.responseType.equals(that.getResponseType())
          && ((this.note == null) ? (that.getNote() == null) : this.note.equals(that.getNote()))
          && ((this.answer == null) ? (that.getWrapper() == null) : this.answer.equals(that.getWrapper()))
          && ((this.issueCreatedData == null) ? (that.getIssueCreatedData() == null) : this.issueCreatedData.equals
          (that.getIssueCreatedData()))
          && ((this.autoCreatedIssuesIds == null) ? (that.getAutoCreatedIssuesIds() == null) : this
          .autoCreatedIssuesIds.equals(that.getAutoCreatedIssuesIds()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field in declaration order, h is multiplied by 1000003 and XORed with the field's
    // hash, with null contributing 0. For example, with permittedAttributes null, h is 1 * 1000003
    // ^ 0 = 1000003 after the first field. Int overflow simply wraps, and reordering the steps
    // changes every hash code.
    int h = 1;
    h *= 1000003;
    h ^= (permittedAttributes == null) ? 0 : permittedAttributes.hashCode();
    h *= 1000003;
    h ^= (permittedActions == null) ? 0 : permittedActions.hashCode();
    h *= 1000003;
    h ^= (instanceRevision == null) ? 0 : instanceRevision.hashCode();
    h *= 1000003;
    h ^= urn.hashCode();
    h *= 1000003;
    h ^= index.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= (instructions == null) ? 0 : instructions.hashCode();
    h *= 1000003;
    h ^= isRequired.hashCode();
    h *= 1000003;
    h ^= responseType.hashCode();
    h *= 1000003;
    h ^= (note == null) ? 0 : note.hashCode();
    h *= 1000003;
    h ^= (answer == null) ? 0 : answer.hashCode();
    h *= 1000003;
    h ^= (issueCreatedData == null) ? 0 : issueCreatedData.hashCode();
    h *= 1000003;
    h ^= (autoCreatedIssuesIds == null) ? 0 : autoCreatedIssuesIds.hashCode();
    return h;
  }

  /**
   * Mutable builder for this value; a builder made with the no-arg constructor holds all nulls
   * until its setters run.
   */
  static final class ChecklistSectionItemAttributesBaseBuilder extends ChecklistSectionItemAttributesBuilder {
    private List<String> permittedAttributes;
    private List<String> permittedActions;
    private String instanceRevision;
    private String urn;
    private Integer index;
    private String title;
    private List<SectionItemInstructions> instructions;
    private Boolean isRequired;
    private SectionItemResponseType responseType;
    private ChecklistSectionItemNote note;
    private JsonElementStringWrapper answer;
    private ChecklistItemIssueCreateResponse2 issueCreatedData;
    private List<String> autoCreatedIssuesIds;

    /**
     * Starts empty, so build throws until urn, index, title, isRequired and responseType have all
     * been set.
     */
    ChecklistSectionItemAttributesBaseBuilder() {
    }

    /**
     * Copies every getter of the source, including values with no setter in this class (permitted
     * lists, revision, instructions, answer, issue data, issue ids), so they survive a toBuilder
     * round-trip; lists are shared with the source, not copied.
     */
    private ChecklistSectionItemAttributesBaseBuilder(ChecklistItemAttributes source) {
      this.permittedAttributes = source.getPermittedAttributes();
      this.permittedActions = source.getPermittedActions();
      this.instanceRevision = source.getInstanceRevision();
      this.urn = source.getUrn();
      this.index = source.getIndex();
      this.title = source.getTitle();
      this.instructions = source.getInstructions();
      this.isRequired = source.getIsRequired();
      this.responseType = source.getResponseType();
      this.note = source.getNote();
      this.answer = source.getWrapper();
      this.issueCreatedData = source.getIssueCreatedData();
      this.autoCreatedIssuesIds = source.getAutoCreatedIssuesIds();
    }

    @Override
    public ChecklistSectionItemAttributesBuilder setUrn(String urn) {
      // Required setters throw at once on null, so the error points at the caller; build catches
      // required values that were never set at all.
      if (urn == null) {
        throw new NullPointerException("Null urn");
      }
      this.urn = urn;
      return this;
    }

    @Override
    public ChecklistSectionItemAttributesBuilder setIndex(Integer index) {
      if (index == null) {
        throw new NullPointerException("Null index");
      }
      this.index = index;
      return this;
    }

    @Override
    public ChecklistSectionItemAttributesBuilder setTitle(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public ChecklistSectionItemAttributesBuilder setIsRequired(Boolean isRequired) {
      if (isRequired == null) {
        throw new NullPointerException("Null isRequired");
      }
      this.isRequired = isRequired;
      return this;
    }

    @Override
    public ChecklistSectionItemAttributesBuilder setResponseType(SectionItemResponseType responseType) {
      if (responseType == null) {
        throw new NullPointerException("Null responseType");
      }
      this.responseType = responseType;
      return this;
    }

    @Override
    public ChecklistSectionItemAttributesBuilder setNote(@Nullable ChecklistSectionItemNote note) {
      // Note is optional, and passing null clears it.
      this.note = note;
      return this;
    }

    @Override
    public ChecklistItemAttributes build() {
      // Collects every missing required name before failing, each with a leading space. For
      // example, with urn and title unset the message is "Missing required properties: urn title".
      String missing = "";
      if (this.urn == null) {
        missing += " urn";
      }
      if (this.index == null) {
        missing += " index";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.isRequired == null) {
        missing += " isRequired";
      }
      if (this.responseType == null) {
        missing += " responseType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments must follow the constructor's parameter order, and several neighbours share a
      // type (three List<String>, three String), so a swap would compile and silently mix fields.
      return new AutoValue_ChecklistSectionItemAttributes(this.permittedAttributes, this.permittedActions,
          this.instanceRevision, this.urn, this.index, this.title, this.instructions, this.isRequired,
          this.responseType, this.note, this.answer, this.issueCreatedData, this.autoCreatedIssuesIds);
    }
  }
}
