/*
 * Holds a user record in sixteen final fields, of which only id and company must be non-null; the
 * constructor rejects nulls for those two and stores the rest as given. Accessors return the
 * stored fields directly, several under other names (getEntityId for id, getName for nameRaw,
 * getProjectStatus for statusInProject, getScopes for roleIds), and carry Gson SerializedName
 * keys. equals and hashCode cover all sixteen fields in the same order, so instances with equal
 * values compare equal and hash alike. The nested builder collects values through setInherited and
 * setName or by copying an existing UserEntity via toBuilder, and build checks the two required
 * properties before constructing AutoValue_UserEntity.
 */
package com.evrinex.bim.docs.data.model.user;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Field order here is the order used by the constructor, equals, hashCode, toString and the
 * builder.
 */
abstract class $$$$AutoValue_UserEntity extends UserEntity {

  private final @Nullable Boolean isInherited;
  /**
   * Required: the constructor throws NullPointerException when it is null, so equals and hashCode
   * can call id.equals and id.hashCode without a null check.
   */
  private final String id;
  private final @Nullable String projectId;
  private final @Nullable String nameRaw;
  private final @Nullable String firstName;
  private final @Nullable String lastName;
  private final @Nullable String email;
  private final @Nullable String oxygenId;
  private final @Nullable String profileImageSmall;
  private final @Nullable String profileImageLarge;
  private final @Nullable String accessType;
  private final @Nullable String statusInProject;
  private final @Nullable String analyticsId;
  /**
   * Required for the same reason as id; equals and hashCode use it without a null check.
   */
  private final UserCompany company;
  /**
   * Exposed through getScopes rather than a getter of its own name, and the builder copies it back
   * from getScopes.
   */
  private final @Nullable List<String> roleIds;
  private final @Nullable List<RoleEntity> roles;

  $$$$AutoValue_UserEntity(
      @Nullable Boolean isInherited,
      String id,
      @Nullable String projectId,
      @Nullable String nameRaw,
      @Nullable String firstName,
      @Nullable String lastName,
      @Nullable String email,
      @Nullable String oxygenId,
      @Nullable String profileImageSmall,
      @Nullable String profileImageLarge,
      @Nullable String accessType,
      @Nullable String statusInProject,
      @Nullable String analyticsId,
      UserCompany company,
      @Nullable List<String> roleIds,
      @Nullable List<RoleEntity> roles) {
    // isInherited may stay null; equals then expects the other side's isInherited() to be null as
    // well.
    this.isInherited = isInherited;
    // Fails at once with the message "Null id" instead of creating an object whose equals and
    // hashCode would throw later.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.projectId = projectId;
    this.nameRaw = nameRaw;
    this.firstName = firstName;
    this.lastName = lastName;
    this.email = email;
    this.oxygenId = oxygenId;
    this.profileImageSmall = profileImageSmall;
    this.profileImageLarge = profileImageLarge;
    this.accessType = accessType;
    this.statusInProject = statusInProject;
    this.analyticsId = analyticsId;
    // Same check for company, with the message "Null company".
    if (company == null) {
      throw new NullPointerException("Null company");
    }
    this.company = company;
    this.roleIds = roleIds;
    this.roles = roles;
  }

  @Override
  @Nullable
  @com.google.gson.annotations.SerializedName(value = "profile_img_20")
  public String getProfileImageSmall() {
    return profileImageSmall;
  }

  /**
   * No copy is made here or in the constructor, so if the list passed in is mutable, later changes
   * to it show through this getter and shift equals and hashCode.
   */
  @Override
  @Nullable
  public List<String> getScopes() {
    return roleIds;
  }

  @Override
  @Nullable
  @com.google.gson.annotations.SerializedName(value = "roles")
  public List<RoleEntity> getRoles() {
    return roles;
  }

  @Override
  @Nullable
  @com.google.gson.annotations.SerializedName(value = "project_status")
  public String getProjectStatus() {
    return statusInProject;
  }

  /**
   * Seeds a new builder with every current value via the private copy constructor, so a caller can
   * change some properties and build a new instance while this one stays unchanged.
   */
  @Override
  public Builder toBuilder() {
    return new $$$$AutoValue_UserEntity.AutoValueUserEntityBuilder(this);
  }

  @Override
  @com.google.gson.annotations.SerializedName(value = "id")
  public String getEntityId() {
    return id;
  }

  /**
   * Accepts any UserEntity, not only this class, and reads the other side through its getters, so
   * another UserEntity implementation holding the same sixteen values compares equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserEntity) {
      UserEntity that = (UserEntity) o;
      // Each nullable field matches when both sides are null or when equals holds; id and company
      // are compared directly because the constructor guarantees they are non-null. The && chain
      // stops at the first mismatch.
      return ((this.isInherited == null) ? (that.isInherited() == null) : this.isInherited.equals(that.isInherited()))
           && (this.id.equals(that.getEntityId()))
           && ((this.projectId == null) ? (that.getProjectId() == null) : this.projectId.equals(that.getProjectId()))
           && ((this.nameRaw == null) ? (that.getName() == null) : this.nameRaw.equals(that.getName()))
           && ((this.firstName == null) ? (that.getFirstName() == null) : this.firstName.equals(that.getFirstName()))
           && ((this.lastName == null) ? (that.getLastName() == null) : this.lastName.equals(that.getLastName()))
           && ((this.email == null) ? (that.getEmail() == null) : this.email.equals(that.getEmail()))
           && ((this.oxygenId == null) ? (that.getOxygenId() == null) : this.oxygenId.equals(that.getOxygenId()))
           && ((this.profileImageSmall == null) ? (that.getProfileImageSmall() == null) : this.profileImageSmall.equals(that.getProfileImageSmall()))
           && ((this.profileImageLarge == null) ? (that.getProfileImageLarge() == null) : this.profileImageLarge.equals(that.getProfileImageLarge()))
           && ((this.accessType == null) ? (that.getAccessType() == null) : this.accessType.equals(that.getAccessType()))
           && ((this.statusInProject == null) ? (that.getProjectStatus() == null) : this.statusInProject.equals(that.getProjectStatus()))
           && ((this.analyticsId == null) ? (that.getAnalyticsId() == null) : this.analyticsId.equals(that.getAnalyticsId()))
           && (this.company.equals(that.getCompany()))
           && ((this.roleIds == null) ? (that.getScopes() == null) : this.roleIds.equals(that.getScopes()))
           && ((this.roles == null) ? (that.getRoles() == null) : this.roles.equals(that.getRoles()));
    }
    return false;
  }

  @Override
  @Nullable
  public Boolean isInherited() {
    return isInherited;
  }

  /**
   * Folds the fields in the same order as equals: multiply the running value by 1000003, then XOR
   * in the field's hash, or 0 for null. Example: with isInherited null, h goes 1 to 1000003 and
   * stays 1000003 after XOR 0; the next multiply wraps around in 32-bit int arithmetic, which is
   * harmless because only agreement with equals matters.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (isInherited == null) ? 0 : this.isInherited.hashCode();
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= (projectId == null) ? 0 : this.projectId.hashCode();
    h *= 1000003;
    h ^= (nameRaw == null) ? 0 : this.nameRaw.hashCode();
    h *= 1000003;
    h ^= (firstName == null) ? 0 : this.firstName.hashCode();
    h *= 1000003;
    h ^= (lastName == null) ? 0 : this.lastName.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : this.email.hashCode();
    h *= 1000003;
    h ^= (oxygenId == null) ? 0 : this.oxygenId.hashCode();
    h *= 1000003;
    h ^= (profileImageSmall == null) ? 0 : this.profileImageSmall.hashCode();
    h *= 1000003;
    h ^= (profileImageLarge == null) ? 0 : this.profileImageLarge.hashCode();
    h *= 1000003;
    h ^= (accessType == null) ? 0 : this.accessType.hashCode();
    h *= 1000003;
    h ^= (statusInProject == null) ? 0 : this.statusInProject.hashCode();
    h *= 1000003;
    h ^= (analyticsId == null) ? 0 : this.analyticsId.hashCode();
    h *= 1000003;
    h ^= this.company.hashCode();
    h *= 1000003;
    h ^= (roleIds == null) ? 0 : this.roleIds.hashCode();
    h *= 1000003;
    h ^= (roles == null) ? 0 : this.roles.hashCode();
    return h;
  }

  @Override
  @Nullable
  @com.google.gson.annotations.SerializedName(value = "name")
  public String getName() {
    return nameRaw;
  }

  @Override
  @Nullable
  @com.google.gson.annotations.SerializedName(value = "oxygen_id")
  public String getOxygenId() {
    return oxygenId;
  }

  @Override
  @Nullable
  @com.google.gson.annotations.SerializedName(value = "extra_project_id")
  public String getProjectId() {
    return projectId;
  }

  @Override
  @Nullable
  @com.google.gson.annotations.SerializedName(value = "access_type")
  public String getAccessType() {
    return accessType;
  }

  @Override
  @Nullable
  @com.google.gson.annotations.SerializedName(value = "analytics_id")
  public String getAnalyticsId() {
    return analyticsId;
  }

  @Override
  @com.google.gson.annotations.SerializedName(value = "company")
  public UserCompany getCompany() {
    return company;
  }

  /**
   * Labels each value with its field name (nameRaw, statusInProject, roleIds) rather than its
   * getter name, and includes email and name values as stored.
   */
  @Override
  public String toString() {
    return "UserEntity{"
        + "isInherited=" + isInherited + ", "
        + "id=" + id + ", "
        + "projectId=" + projectId + ", "
        + "nameRaw=" + nameRaw + ", "
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "email=" + email + ", "
        + "oxygenId=" + oxygenId + ", "
        + "profileImageSmall=" + profileImageSmall + ", "
        + "profileImageLarge=" + profileImageLarge + ", "
        + "accessType=" + accessType + ", "
        + "statusInProject=" + statusInProject + ", "
        + "analyticsId=" + analyticsId + ", "
        + "company=" + company + ", "
        + "roleIds=" + roleIds + ", "
        + "roles=" + roles
        + "}";
  }

  @Override
  @Nullable
  @com.google.gson.annotations.SerializedName(value = "email")
  public String getEmail() {
    return email;
  }

  @Override
  @Nullable
  @com.google.gson.annotations.SerializedName(value = "first_name")
  public String getFirstName() {
    return firstName;
  }

  @Override
  @Nullable
  @com.google.gson.annotations.SerializedName(value = "last_name")
  public String getLastName() {
    return lastName;
  }

  @Override
  @Nullable
  @com.google.gson.annotations.SerializedName(value = "profile_img_50")
  public String getProfileImageLarge() {
    return profileImageLarge;
  }

  /**
   * Mutable collector for the sixteen properties; every field starts null and nothing is checked
   * until build.
   */
  static final class AutoValueUserEntityBuilder extends UserEntity.Builder {
    private Boolean isInherited;
    private String id;
    private String projectId;
    private String nameRaw;
    private String firstName;
    private String lastName;
    private String email;
    private String oxygenId;
    private String profileImageSmall;
    private String profileImageLarge;
    private String accessType;
    private String statusInProject;
    private String analyticsId;
    private UserCompany company;
    private List<String> roleIds;
    private List<RoleEntity> roles;
    /**
     * Starts empty; id and company must be set before build succeeds.
     */
    AutoValueUserEntityBuilder() {
    }
    /**
     * Copies through the source's getters, not its fields, so any UserEntity can seed a builder;
     * the two lists are taken as the same objects, not copied.
     */
    private AutoValueUserEntityBuilder(UserEntity source) {
      this.isInherited = source.isInherited();
      this.id = source.getEntityId();
      this.projectId = source.getProjectId();
      this.nameRaw = source.getName();
      this.firstName = source.getFirstName();
      this.lastName = source.getLastName();
      this.email = source.getEmail();
      this.oxygenId = source.getOxygenId();
      this.profileImageSmall = source.getProfileImageSmall();
      this.profileImageLarge = source.getProfileImageLarge();
      this.accessType = source.getAccessType();
      this.statusInProject = source.getProjectStatus();
      this.analyticsId = source.getAnalyticsId();
      this.company = source.getCompany();
      this.roleIds = source.getScopes();
      this.roles = source.getRoles();
    }
    /**
     * Returns this so calls can be chained; null is accepted and stored as given.
     */
    @Override
    public UserEntity.Builder setInherited(Boolean isInherited) {
      this.isInherited = isInherited;
      return this;
    }
    /**
     * Stores the value in nameRaw, the field that getName returns after build.
     */
    @Override
    public UserEntity.Builder setName(String name) {
      this.nameRaw = name;
      return this;
    }
    /**
     * Collects the names of all missing required properties before throwing, so one error reports
     * both. Example: with neither set, the message is "Missing required properties: id company".
     */
    @Override
    public UserEntity build() {
      // Each missing name is appended with a leading space, which also separates it from the colon
      // in the message.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.company == null) {
        missing += " company";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Optional properties that were never set reach the new instance as null.
      return new AutoValue_UserEntity(
          this.isInherited,
          this.id,
          this.projectId,
          this.nameRaw,
          this.firstName,
          this.lastName,
          this.email,
          this.oxygenId,
          this.profileImageSmall,
          this.profileImageLarge,
          this.accessType,
          this.statusInProject,
          this.analyticsId,
          this.company,
          this.roleIds,
          this.roles);
    }
  }

}
