/*
 * Value class holding the per-attribute changes of an issue change set. There are nineteen
 * nullable fields, one per changed attribute, set once in the constructor and returned unchanged
 * by the getters. Each getter carries a @SerializedName with the attribute's snake_case key.
 * equals, hashCode and toString all cover the same nineteen fields, so a field added in one of
 * them must be added to the others as well.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class IssueChangesBase extends IssueChanges {

  /**
   * Every argument may be null, meaning that attribute is absent. The lists are kept by reference
   * without copying, so a caller that later changes a passed list also changes what the getters
   * return and what equals and hashCode see.
   */
  IssueChangesBase(@Nullable final List<String> answer,
                   @Nullable final List<String> status,
                   @Nullable final List<String> assignedToType,
                   @Nullable final List<String> assignedTo,
                   @Nullable final List<String> dueDate,
                   @Nullable final List<String> description,
                   @Nullable final List<String> locationDescription,
                   @Nullable final List<String> rootCauseId,
                   @Nullable final List<String> owner,
                   @Nullable final List<String> issueTypeId,
                   @Nullable final List<String> ngIssueTypeId,
                   @Nullable final List<String> ngIssueSubTypeId,
                   @Nullable final List<String> lbsLocation,
                   @Nullable final List<String> title,
                   @Nullable final List<List<String>> distributionList,
                   @Nullable final List<List<String>> coReviewers,
                   @Nullable final JsonElementStringWrapper customAttributes,
                   @Nullable final List<String> suggestedAnswer,
                   @Nullable final List<String> customIdentifier) {
    answerRaw = answer;
    statusRaw = status;
    assignedToTypeRaw = assignedToType;
    assignedToRaw = assignedTo;
    dueDateRaw = dueDate;
    descriptionRaw = description;
    locationDescriptionRaw = locationDescription;
    rootCauseIdRaw = rootCauseId;
    ownerRaw = owner;
    issueTypeIdRaw = issueTypeId;
    issueNGTypeIdRaw = ngIssueTypeId;
    issueSubTypeIdRaw = ngIssueSubTypeId;
    lbsLocationIdRaw = lbsLocation;
    titleRaw = title;
    distributionListRaw = distributionList;
    coReviewersRaw = coReviewers;
    customAttributesRaw = customAttributes;
    suggestedAnswerRaw = suggestedAnswer;
    customIdentifierRaw = customIdentifier;
  }

  /**
   * Single-valued attributes are List<String>. distributionListRaw and coReviewersRaw are lists of
   * lists, and customAttributesRaw wraps a JSON element rather than a list.
   */
  private final List<String> answerRaw;
  private final List<String> statusRaw;
  private final List<String> assignedToTypeRaw;
  private final List<String> assignedToRaw;
  private final List<String> dueDateRaw;
  private final List<String> descriptionRaw;
  private final List<String> locationDescriptionRaw;
  private final List<String> rootCauseIdRaw;
  private final List<String> ownerRaw;
  private final List<String> issueTypeIdRaw;
  private final List<String> issueNGTypeIdRaw;
  private final List<String> issueSubTypeIdRaw;
  private final List<String> lbsLocationIdRaw;
  private final List<String> titleRaw;
  private final List<List<String>> distributionListRaw;
  private final List<List<String>> coReviewersRaw;
  private final JsonElementStringWrapper customAttributesRaw;
  private final List<String> suggestedAnswerRaw;
  private final List<String> customIdentifierRaw;

  @Nullable
  @SerializedName("answer")
  @Override
  public List<String> getAnswer() {
    return answerRaw;
  }

  @Nullable
  @SerializedName("status")
  @Override
  public List<String> getStatus() {
    return statusRaw;
  }

  @Nullable
  @SerializedName("assigned_to_type")
  @Override
  public List<String> getAssignedToType() {
    return assignedToTypeRaw;
  }

  @Nullable
  @SerializedName("assigned_to")
  @Override
  public List<String> getAssignedTo() {
    return assignedToRaw;
  }

  @Nullable
  @SerializedName("due_date")
  @Override
  public List<String> getDueDate() {
    return dueDateRaw;
  }

  @Nullable
  @SerializedName("description")
  @Override
  public List<String> getDescription() {
    return descriptionRaw;
  }

  @Nullable
  @SerializedName("location_description")
  @Override
  public List<String> getLocationDescription() {
    return locationDescriptionRaw;
  }

  @Nullable
  @SerializedName("root_cause_id")
  @Override
  public List<String> getRootCauseId() {
    return rootCauseIdRaw;
  }

  @Nullable
  @SerializedName("owner")
  @Override
  public List<String> getOwner() {
    return ownerRaw;
  }

  /**
   * The field and getter names differ here: issueTypeIdRaw backs getIssueTypeIds with the key
   * "issue_type_id".
   */
  @Nullable
  @SerializedName("issue_type_id")
  @Override
  public List<String> getIssueTypeIds() {
    return issueTypeIdRaw;
  }

  /**
   * Backed by issueNGTypeIdRaw. Keep it distinct from issueTypeIdRaw when editing equals and
   * hashCode.
   */
  @Nullable
  @SerializedName("ng_issue_type_id")
  @Override
  public List<String> getNgIssueTypeIds() {
    return issueNGTypeIdRaw;
  }

  /**
   * Backed by issueSubTypeIdRaw, whose name drops the "ng" prefix used by the key.
   */
  @Nullable
  @SerializedName("ng_issue_subtype_id")
  @Override
  public List<String> getNgIssueSubtypeIds() {
    return issueSubTypeIdRaw;
  }

  /**
   * Backed by lbsLocationIdRaw even though the key is "lbs_location".
   */
  @Nullable
  @SerializedName("lbs_location")
  @Override
  public List<String> getLbsLocation() {
    return lbsLocationIdRaw;
  }

  @Nullable
  @SerializedName("title")
  @Override
  public List<String> getTitle() {
    return titleRaw;
  }

  /**
   * Each element is itself a list of strings, so equality and hashing compare nested lists element
   * by element.
   */
  @Nullable
  @SerializedName("distribution_list")
  @Override
  public List<List<String>> getDistributionListLists() {
    return distributionListRaw;
  }

  @Nullable
  @SerializedName("co_reviewers")
  @Override
  public List<List<String>> getCoReviewerLists() {
    return coReviewersRaw;
  }

  @Nullable
  @SerializedName("custom_attributes")
  @Override
  public JsonElementStringWrapper getCustomAttributes() {
    return customAttributesRaw;
  }

  @Nullable
  @SerializedName("suggested_answer")
  @Override
  public List<String> getSuggestedAnswer() {
    return suggestedAnswerRaw;
  }

  @Nullable
  @SerializedName("custom_identifier")
  @Override
  public List<String> getCustomIdentifier() {
    return customIdentifierRaw;
  }

  /**
   * Accepts any IssueChanges implementation, not only this class, and reads the other side through
   * its getters. This lets instances from different subclasses compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IssueChanges) {
      IssueChanges that = (IssueChanges) o;
      // Each field is null-safe: null equals only null. Otherwise List.equals applies, which is
      // order-sensitive, so a status of [a, b] does not equal [b, a].
      return (answerRaw == null ? that.getAnswer() == null
              : answerRaw.equals(that.getAnswer()))
          && (statusRaw == null ? that.getStatus() == null
              : statusRaw.equals(that.getStatus()))
          && (assignedToTypeRaw == null ? that.getAssignedToType() == null
              : assignedToTypeRaw.equals(that.getAssignedToType()))
          && (assignedToRaw == null ? that.getAssignedTo() == null
              : assignedToRaw.equals(that.getAssignedTo()))
          && (dueDateRaw == null ? that.getDueDate() == null
              : dueDateRaw.equals(that.getDueDate()))
          && (descriptionRaw == null ? that.getDescription() == null
              : descriptionRaw.equals(that.getDescription()))
          && (locationDescriptionRaw == null ? that.getLocationDescription() == null
              : locationDescriptionRaw.equals(that.getLocationDescription()))
          && (rootCauseIdRaw == null ? that.getRootCauseId() == null
              : rootCauseIdRaw.equals(that.getRootCauseId()))
          && (ownerRaw == null ? that.getOwner() == null
              : ownerRaw.equals(that.getOwner()))
          && (issueTypeIdRaw == null ? that.getIssueTypeIds() == null
              : issueTypeIdRaw.equals(that.getIssueTypeIds()))
          && (issueNGTypeIdRaw == null ? that.getNgIssueTypeIds() == null
              : issueNGTypeIdRaw.equals(that.getNgIssueTypeIds()))
          && (issueSubTypeIdRaw == null ? that.getNgIssueSubtypeIds() == null
              : issueSubTypeIdRaw.equals(that.getNgIssueSubtypeIds()))
          && (lbsLocationIdRaw == null ? that.getLbsLocation() == null
              : lbsLocationIdRaw.equals(that.getLbsLocation()))
          && (titleRaw == null ? that.getTitle() == null
              : titleRaw.equals(that.getTitle()))
          && (distributionListRaw == null ? that.getDistributionListLists() == null
              : distributionListRaw.equals(that.getDistributionListLists()))
          && (coReviewersRaw == null ? that.getCoReviewerLists() == null
              : coReviewersRaw.equals(that.getCoReviewerLists()))
          && (customAttributesRaw == null ? that.getCustomAttributes() == null
              : customAttributesRaw.equals(that.getCustomAttributes()))
          && (suggestedAnswerRaw == null ? that.getSuggestedAnswer() == null
              : suggestedAnswerRaw.equals(that.getSuggestedAnswer()))
          && (customIdentifierRaw == null ? that.getCustomIdentifier() == null
              : customIdentifierRaw.equals(that.getCustomIdentifier()));
    }
    // Non-IssueChanges objects, including null, are never equal.
    return false;
  }

  /**
   * Mixes the fields in declaration order: multiply by 1000003, then XOR in the field's hash, with
   * int overflow simply wrapping. A null field contributes 0. An empty list contributes 1, because
   * List.hashCode starts at 1, so null and empty hash differently. With every field null, the
   * result is 1 multiplied by 1000003 nineteen times. The fields and their order match equals,
   * which keeps equal objects hashing alike.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (answerRaw == null) ? 0 : answerRaw.hashCode();
    h *= 1000003;
    h ^= (statusRaw == null) ? 0 : statusRaw.hashCode();
    h *= 1000003;
    h ^= (assignedToTypeRaw == null) ? 0 : assignedToTypeRaw.hashCode();
    h *= 1000003;
    h ^= (assignedToRaw == null) ? 0 : assignedToRaw.hashCode();
    h *= 1000003;
    h ^= (dueDateRaw == null) ? 0 : dueDateRaw.hashCode();
    h *= 1000003;
    h ^= (descriptionRaw == null) ? 0 : descriptionRaw.hashCode();
    h *= 1000003;
    h ^= (locationDescriptionRaw == null) ? 0 : locationDescriptionRaw.hashCode();
    h *= 1000003;
    h ^= (rootCauseIdRaw == null) ? 0 : rootCauseIdRaw.hashCode();
    h *= 1000003;
    h ^= (ownerRaw == null) ? 0 : ownerRaw.hashCode();
    h *= 1000003;
    h ^= (issueTypeIdRaw == null) ? 0 : issueTypeIdRaw.hashCode();
    h *= 1000003;
    h ^= (issueNGTypeIdRaw == null) ? 0 : issueNGTypeIdRaw.hashCode();
    h *= 1000003;
    h ^= (issueSubTypeIdRaw == null) ? 0 : issueSubTypeIdRaw.hashCode();
    h *= 1000003;
    h ^= (lbsLocationIdRaw == null) ? 0 : lbsLocationIdRaw.hashCode();
    h *= 1000003;
    h ^= (titleRaw == null) ? 0 : titleRaw.hashCode();
    h *= 1000003;
    h ^= (distributionListRaw == null) ? 0 : distributionListRaw.hashCode();
    h *= 1000003;
    h ^= (coReviewersRaw == null) ? 0 : coReviewersRaw.hashCode();
    h *= 1000003;
    h ^= (customAttributesRaw == null) ? 0 : customAttributesRaw.hashCode();
    h *= 1000003;
    h ^= (suggestedAnswerRaw == null) ? 0 : suggestedAnswerRaw.hashCode();
    h *= 1000003;
    h ^= (customIdentifierRaw == null) ? 0 : customIdentifierRaw.hashCode();
    return h;
  }

  /**
   * Labels use the Java field names with their Raw suffix, not the JSON keys, and null fields
   * print as "null".
   */
  @Override
  public String toString() {
    return "IssueChanges{" +
        "answerRaw=" + answerRaw +
        ", statusRaw=" + statusRaw +
        ", assignedToTypeRaw=" + assignedToTypeRaw +
        ", assignedToRaw=" + assignedToRaw +
        ", dueDateRaw=" + dueDateRaw +
        ", descriptionRaw=" + descriptionRaw +
        ", locationDescriptionRaw=" + locationDescriptionRaw +
        ", rootCauseIdRaw=" + rootCauseIdRaw +
        ", ownerRaw=" + ownerRaw +
        ", issueTypeIdRaw=" + issueTypeIdRaw +
        ", issueNGTypeIdRaw=" + issueNGTypeIdRaw +
        ", issueSubTypeIdRaw=" + issueSubTypeIdRaw +
        ", lbsLocationIdRaw=" + lbsLocationIdRaw +
        ", titleRaw=" + titleRaw +
        ", distributionListRaw=" + distributionListRaw +
        ", coReviewersRaw=" + coReviewersRaw +
        ", customAttributesRaw=" + customAttributesRaw +
        ", suggestedAnswerRaw=" + suggestedAnswerRaw +
        ", customIdentifierRaw=" + customIdentifierRaw +
        "}";
  }

}
