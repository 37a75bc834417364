/*
 * Holds an immutable snapshot of a version's storage and viewer values, with a JSON key name
 * attached to every getter except getSetsList. The constructor rejects a null name and stores the
 * other nine values as given. equals, hashCode and toString all read the same ten fields. Builder
 * is the mutable counterpart: toBuilder fills one from an existing instance, the setters change
 * values, and build checks that name is set before creating an AutoValue_CurrentVersion.
 */
package com.evrinex.bim.docs.data.model.storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Every field is final, so an instance never changes after construction; a changed copy is made
 * through toBuilder, the setters and build.
 */
abstract class $$$$AutoValue_CurrentVersion extends CurrentVersion {

  private final String storageUrn;

  private final String name;

  private final String entityType;

  private final String bubbleUrn;

  /**
   * bubbleGuid backs getBubbleViewableGuid and setBubbleViewableGuid under the JSON key
   * bubble_viewable_guid; the field name and the accessor names differ but hold the same value.
   */
  private final String bubbleGuid;

  private final String bubbleViewableOrder;

  private final Integer revisionNumber;

  private final List<CurrentVersionCustomAttribute> customAttributes;

  /**
   * setsRaw and setsNames are stored independently and nothing in this class derives one from the
   * other, so a caller who wants them to agree must set both.
   */
  private final String setsRaw;

  private final List<String> setsNames;

  $$$$AutoValue_CurrentVersion(
      @Nullable String storageUrn,
      String name,
      @Nullable String entityType,
      @Nullable String bubbleUrn,
      @Nullable String bubbleGuid,
      @Nullable String bubbleViewableOrder,
      @Nullable Integer revisionNumber,
      @Nullable List<CurrentVersionCustomAttribute> customAttributes,
      @Nullable String setsRaw,
      @Nullable List<String> setsNames) {
    this.storageUrn = storageUrn;
    // name is the only required value. A null fails here at once, which matters because equals and
    // hashCode call name.equals and name.hashCode without a null check.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.entityType = entityType;
    this.bubbleUrn = bubbleUrn;
    this.bubbleGuid = bubbleGuid;
    this.bubbleViewableOrder = bubbleViewableOrder;
    this.revisionNumber = revisionNumber;
    this.customAttributes = customAttributes;
    this.setsRaw = setsRaw;
    this.setsNames = setsNames;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("storage_urn")
  public String getStorageUrn() {
    return storageUrn;
  }

  @NonNull
  @Override
  @com.google.gson.annotations.SerializedName("name")
  public String getName() {
    return name;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("entity_type")
  public String getEntityType() {
    return entityType;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("bubble_urn")
  public String getBubbleUrn() {
    return bubbleUrn;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("bubble_viewable_guid")
  public String getBubbleViewableGuid() {
    return bubbleGuid;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("bubble_viewable_order")
  public String getBubbleViewableOrder() {
    return bubbleViewableOrder;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("revision_number")
  public Integer getRevisionNumber() {
    return revisionNumber;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("custom_attributes")
  public List<CurrentVersionCustomAttribute> getCustomAttributes() {
    return customAttributes;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("sets")
  public String getSets() {
    return setsRaw;
  }

  /**
   * Carries no SerializedName key, unlike getSets, which maps setsRaw to the key sets.
   */
  @Nullable
  @Override
  public List<String> getSetsList() {
    return setsNames;
  }

  @Override
  public String toString() {
    return "CurrentVersion{"
        + "storageUrn=" + storageUrn + ", "
        + "name=" + name + ", "
        + "entityType=" + entityType + ", "
        + "bubbleUrn=" + bubbleUrn + ", "
        + "bubbleGuid=" + bubbleGuid + ", "
        + "bubbleViewableOrder=" + bubbleViewableOrder + ", "
        + "revisionNumber=" + revisionNumber + ", "
        + "customAttributes=" + customAttributes + ", "
        + "setsRaw=" + setsRaw + ", "
        + "setsNames=" + setsNames
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CurrentVersion and reads the other side through its getters, so an instance of a
    // different CurrentVersion subclass compares equal when all ten values match. Each nullable
    // field matches when both sides are null; name is compared directly because the constructor
    // keeps it non-null.
    if (o instanceof CurrentVersion) {
      CurrentVersion that = (CurrentVersion) o;
      return ((this.storageUrn == null) ? (that.getStorageUrn() == null) : this.storageUrn.equals(that.getStorageUrn()))
          && (this.name.equals(that.getName()))
          && ((this.entityType == null) ? (that.getEntityType() == null) : this.entityType.equals(that.getEntityType()))
          && ((this.bubbleUrn == null) ? (that.getBubbleUrn() == null) : this.bubbleUrn.equals(that.getBubbleUrn()))
          && ((this.bubbleGuid == null) ? (that.getBubbleViewableGuid() == null) : this.bubbleGuid.equals(that.getBubbleViewableGuid()))
          && ((this.bubbleViewableOrder == null) ? (that.getBubbleViewableOrder() == null) : this.bubbleViewableOrder.equals(that.getBubbleViewableOrder()))
          && ((this.revisionNumber == null) ? (that.getRevisionNumber() == null) : this.revisionNumber.equals(that.getRevisionNumber()))
          && ((this.customAttributes == null) ? (that.getCustomAttributes() == null) : this.customAttributes.equals(that.getCustomAttributes()))
          && ((this.setsRaw == null) ? (that.getSets() == null) : this.setsRaw.equals(that.getSets()))
          && ((this.setsNames == null) ? (that.getSetsList() == null) : this.setsNames.equals(that.getSetsList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and then XORs in each field's hash in turn, with 0 for null, so the
    // order of the steps affects the result. Example: the first step gives 1 * 1000003 = 1000003,
    // and XOR with 0 for a null storageUrn leaves 1000003 before name is mixed in. The same ten
    // fields feed equals, so equal instances hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (storageUrn == null) ? 0 : storageUrn.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= (entityType == null) ? 0 : entityType.hashCode();
    h$ *= 1000003;
    h$ ^= (bubbleUrn == null) ? 0 : bubbleUrn.hashCode();
    h$ *= 1000003;
    h$ ^= (bubbleGuid == null) ? 0 : bubbleGuid.hashCode();
    h$ *= 1000003;
    h$ ^= (bubbleViewableOrder == null) ? 0 : bubbleViewableOrder.hashCode();
    h$ *= 1000003;
    h$ ^= (revisionNumber == null) ? 0 : revisionNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (customAttributes == null) ? 0 : customAttributes.hashCode();
    h$ *= 1000003;
    h$ ^= (setsRaw == null) ? 0 : setsRaw.hashCode();
    h$ *= 1000003;
    h$ ^= (setsNames == null) ? 0 : setsNames.hashCode();
    return h$;
  }

  @Override
  public CurrentVersion.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Builder stores references as given, so a list passed to setSetsList or copied by toBuilder is
   * the same list object the built instance will hold. It has no setters for storageUrn,
   * revisionNumber or customAttributes, so those stay null after Builder() or keep the values
   * toBuilder copied.
   */
  static final class Builder extends CurrentVersion.Builder {
    private String storageUrn;
    private String name;
    private String entityType;
    private String bubbleUrn;
    private String bubbleGuid;
    private String bubbleViewableOrder;
    private Integer revisionNumber;
    private List<CurrentVersionCustomAttribute> customAttributes;
    private String setsRaw;
    private List<String> setsNames;
    Builder() {
    }
    private Builder(CurrentVersion source) {
      this.storageUrn = source.getStorageUrn();
      this.name = source.getName();
      this.entityType = source.getEntityType();
      this.bubbleUrn = source.getBubbleUrn();
      this.bubbleGuid = source.getBubbleViewableGuid();
      this.bubbleViewableOrder = source.getBubbleViewableOrder();
      this.revisionNumber = source.getRevisionNumber();
      this.customAttributes = source.getCustomAttributes();
      this.setsRaw = source.getSets();
      this.setsNames = source.getSetsList();
    }
    @Override
    public CurrentVersion build() {
      // Collects the names of unset required properties so one exception lists them all. Only name
      // is checked, so a builder made by Builder() without a setName call fails with "Missing
      // required properties: name".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CurrentVersion(
          this.storageUrn,
          this.name,
          this.entityType,
          this.bubbleUrn,
          this.bubbleGuid,
          this.bubbleViewableOrder,
          this.revisionNumber,
          this.customAttributes,
          this.setsRaw,
          this.setsNames);
    }
    @Override
    public CurrentVersion.Builder setBubbleUrn(String bubbleUrn) {
      this.bubbleUrn = bubbleUrn;
      return this;
    }
    @Override
    public CurrentVersion.Builder setBubbleViewableOrder(String bubbleViewableOrder) {
      this.bubbleViewableOrder = bubbleViewableOrder;
      return this;
    }
    @Override
    public CurrentVersion.Builder setSets(String setsRaw) {
      this.setsRaw = setsRaw;
      return this;
    }
    @Override
    public CurrentVersion.Builder setSetsList(List<String> setsNames) {
      this.setsNames = setsNames;
      return this;
    }
    @Override
    public CurrentVersion.Builder setEntityType(String entityType) {
      this.entityType = entityType;
      return this;
    }
    @Override
    public CurrentVersion.Builder setName(String name) {
      // Rejects null at set time, and toBuilder copies a name the constructor already checked, so
      // a builder can only fail build when setName was never called.
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public CurrentVersion.Builder setBubbleViewableGuid(String bubbleViewableGuid) {
      this.bubbleGuid = bubbleViewableGuid;
      return this;
    }
  }

}
