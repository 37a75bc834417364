/*
 * Field issue attributes: the shared base fields plus field-issue keys such as custom_attributes,
 * lbs_location and quality_urns. Instances come from newBuilder, fromCursor or the Gson
 * typeAdapter. Two derived views are built lazily and cached in private fields. The first is the
 * custom attribute list, parsed once from the custom_attributes JSON by
 * CustomAttributesSerializer. The second is the set of permitted statuses mapped to IssueStatus.
 * Lookups and updates all go through the cached list, so a change made by updateCustomAttribute is
 * visible to later lookups on the same instance.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.sync.CustomAttributesSerializer;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@AutoValue
public abstract class FieldIssueAttributes extends BaseIssueAttributes {

  /**
   * Cache for getPermittedStatusSet, where null means not yet built. It is not a value field, so
   * every new instance, including one made through toBuilder, starts with it null.
   */
  private Set<IssueStatus> mPermittedStatuses = null;

  /**
   * Cache for getCustomAttributeDescriptions. Once filled it is never reset, so the parsed list
   * lives as long as the instance.
   */
  private List<CustomAttributeDescription> mCustomAttributeDescriptions = null;

  @Nullable
  @SerializedName("custom_attributes")
  public abstract JsonElementStringWrapper getCustomAttributes();

  @Nullable
  @SerializedName("ng_issue_type_id")
  public abstract String getNgIssueTypeId();

  @Nullable
  @SerializedName("ng_issue_subtype_id")
  public abstract String getNgIssueSubtypeId();

  @Nullable
  @SerializedName("issue_type_id")
  public abstract String getIssueTypeId();

  @Nullable
  @SerializedName("lbs_location")
  public abstract String getLbsLocation();

  @Nullable
  @SerializedName("owner")
  public abstract String getOwner();

  @Nullable
  @SerializedName("quality_urns")
  public abstract List<String> getQualityUrns();

  @Nullable
  @SerializedName("root_cause_id")
  public abstract String getRootCauseId();

  @Nullable
  @SerializedName("start_date")
  public abstract String getStartDate();

  @Nullable
  @SerializedName("custom_field2")
  public abstract String getCustomField2();

  @Override
  public abstract Builder toBuilder();

  public static Builder newBuilder() {
    return new $$$$AutoValue_FieldIssueAttributes.AutoValueFieldIssueAttributesBuilder();
  }

  /**
   * The cursor must hold the columns that the companion class reads; the row is not checked here.
   */
  public static FieldIssueAttributes fromCursor(Cursor cursor) {
    return $$$AutoValue_FieldIssueAttributes.createFromCursor(cursor);
  }

  public static TypeAdapter<FieldIssueAttributes> typeAdapter(final Gson gson) {
    return new $AutoValue_FieldIssueAttributes.GsonTypeAdapter(gson);
  }

  /** The issue type (ng_issue_type_id). */
  @Nullable
  public String getTypeId() {
    return getNgIssueTypeId();
  }

  /** The issue subtype (issue_sub_type_id). */
  @Nullable
  public String getSubtypeId() {
    return getNgIssueSubtypeId();
  }

  @Nullable
  public String getIssueSubTypeId() {
    return getNgIssueSubtypeId();
  }

  /** The LBS location the issue is placed in (lbs_location_id). */
  @Nullable
  public String getLbsLocationId() {
    return getLbsLocation();
  }

  @Nullable
  public String getLocationId() {
    return getLbsLocation();
  }

  @Nullable
  public CustomAttributeDescription getCustomAttribute(String attributeId) {
    // Same lookup as findCustomAttribute, including the error log and the null result when the id
    // is absent.
    return findCustomAttribute(attributeId);
  }

  /** The issue's custom attribute values, parsed from the stored JSON. */
  public List<CustomAttributeDescription> getCustomAttributeValues() {
    return getCustomAttributeDescriptions();
  }

  /**
   * A linear search that returns the first description whose id equals attributeId. When nothing
   * matches, it logs an error and returns null. attributeId must not be null, because equals is
   * called on it.
   */
  public CustomAttributeDescription findCustomAttribute(String attributeId) {
    List<CustomAttributeDescription> list = getCustomAttributeDescriptions();
    for (CustomAttributeDescription customAttributeDescription : list) {
      if (attributeId.equals(customAttributeDescription.getId())) {
        return customAttributeDescription;
      }
    }
    timber.log.Timber.e("There is no custom attribute with id = %s", attributeId);
    return null;
  }

  public List<CustomAttributeDescription> getCustomAttributeDescriptions() {
    if (mCustomAttributeDescriptions == null) {
      // Parsing happens at most once per instance. Later calls return the same list object, not a
      // copy.
      mCustomAttributeDescriptions = CustomAttributesSerializer.parseAttributes(getCustomAttributes());
    }
    return mCustomAttributeDescriptions;
  }

  /**
   * Copies only the value onto the cached description with the same id, then returns the whole
   * cached list. Example: with cached ids [a, b], passing b with value 7 sets b's value to 7 and
   * returns [a, b]. With no match it logs and returns null, leaving the list unchanged. The
   * custom_attributes JSON itself is not rewritten, so the change lives only in the cached list.
   */
  public List<CustomAttributeDescription> updateCustomAttribute(
      CustomAttributeDescription customAttribute) {
    List<CustomAttributeDescription> list = getCustomAttributeDescriptions();

    boolean attributeNewValueIsSet = false;
    for (CustomAttributeDescription customAttributeDescription : list) {
      if (customAttribute.getId().equals(customAttributeDescription.getId())) {
        customAttributeDescription.setValue(customAttribute.getValue());
        attributeNewValueIsSet = true;
        // Stops at the first match, so if ids repeat, only the earliest entry is updated.
        break;
      }
    }

    if (!attributeNewValueIsSet) {
      timber.log.Timber.e("There is no custom attribute with id = %s", customAttribute.toString());
      return null;
    }

    return list;
  }

  /**
   * Built once per instance. Each permitted status string is mapped with fromValueOrDefault,
   * strings for which it returns null are dropped, and a null list gives an empty set.
   */
  public Set<IssueStatus> getPermittedStatusSet() {
    if (mPermittedStatuses == null) {
      mPermittedStatuses = new HashSet<>();
      if (getPermittedStatuses() != null) {
        for (String status : getPermittedStatuses()) {
          IssueStatus issueStatus = IssueStatus.fromValueOrDefault(status, null);
          if (issueStatus != null) {
            mPermittedStatuses.add(issueStatus);
          }
        }
      }
    }
    return mPermittedStatuses;
  }

  /**
   * Adds setters for the field-issue keys. setUpdatedAt is here because the base builder has no
   * updatedAt setter.
   */
  public static abstract class Builder extends BaseIssueAttributes.Builder<Builder> {

    public abstract Builder setCustomAttributes(JsonElementStringWrapper customAttributes);

    public abstract Builder setOwner(String owner);

    public abstract Builder setLbsLocation(String lbsLocation);

    public abstract Builder setIssueTypeId(String issueTypeId);

    public abstract Builder setNgIssueSubtypeId(String ngIssueSubtypeId);

    public abstract Builder setNgIssueTypeId(String ngIssueTypeId);

    public abstract Builder setQualityUrns(List<String> qualityUrns);

    public abstract Builder setRootCauseId(String rootCauseId);

    public abstract Builder setStartDate(String startDate);

    public abstract Builder setUpdatedAt(String updatedAt);

    public abstract Builder setCustomField2(String customField2);

    @Override
    public abstract FieldIssueAttributes build();
  }
}
