/*
 * Stores a project record as an immutable value. The constructor rejects null for id, name, title
 * and isNewProject and accepts null for every other property, and the getters return the stored
 * fields under the JSON names Gson uses. equals and hashCode cover all sixteen properties, so two
 * projects with the same values match in sets and maps. toBuilder copies every property into a
 * Builder, whose one shown setter changes the checklist container id, and build re-checks the four
 * required properties before creating the concrete class.
 */
package com.evrinex.bim.docs.data.model.project;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$$$AutoValue_ProjectEntity
    extends ProjectEntity {

  /**
   * id, name and title are never null after construction, which is why equals and hashCode call
   * their methods without a null check.
   */
  private final String id;
  private final String name;
  private final String title;
  private final String rootUrn;
  private final String urn;
  private final String normalFolderUrn;
  private final String plansFolderUrn;
  private final String drawingFolderUrn;
  private final String photosFolderUrn;
  /**
   * A nested value; equality and hashing defer to its own equals and hashCode.
   */
  private final AccountStatus accountStatus;
  private final String issueContainerId;
  private final String lbsContainerId;
  private final String checklistContainerId;
  private final String accountId;
  private final String accountDisplayName;
  /**
   * A required Boolean that is non-null after construction and serialized under the JSON name
   * tb_number_only.
   */
  private final Boolean isNewProject;

  $$$$AutoValue_ProjectEntity(
      String id,
      String name,
      String title,
      @Nullable String rootUrn,
      @Nullable String urn,
      @Nullable String normalFolderUrn,
      @Nullable String plansFolderUrn,
      @Nullable String drawingFolderUrn,
      @Nullable String photosFolderUrn,
      @Nullable AccountStatus accountStatus,
      @Nullable String issueContainerId,
      @Nullable String lbsContainerId,
      @Nullable String checklistContainerId,
      @Nullable String accountId,
      @Nullable String accountDisplayName,
      Boolean isNewProject) {
    // Checks run in parameter order, so with several nulls the message names only the first; a
    // null id and a null name together give "Null id".
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    // The twelve optional properties are stored exactly as passed, null included.
    this.rootUrn = rootUrn;
    this.urn = urn;
    this.normalFolderUrn = normalFolderUrn;
    this.plansFolderUrn = plansFolderUrn;
    this.drawingFolderUrn = drawingFolderUrn;
    this.photosFolderUrn = photosFolderUrn;
    this.accountStatus = accountStatus;
    this.issueContainerId = issueContainerId;
    this.lbsContainerId = lbsContainerId;
    this.checklistContainerId = checklistContainerId;
    this.accountId = accountId;
    this.accountDisplayName = accountDisplayName;
    if (isNewProject == null) {
      throw new NullPointerException("Null isNewProject");
    }
    this.isNewProject = isNewProject;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @SerializedName("root_urn")
  @Nullable
  @Override
  public String getRootUrn() {
    return rootUrn;
  }

  @SerializedName("urn")
  @Nullable
  @Override
  public String getUrn() {
    return urn;
  }

  @SerializedName("normal_folder_urn")
  @Nullable
  @Override
  public String getNormalFolderUrn() {
    return normalFolderUrn;
  }

  @SerializedName("plans_folder_urn")
  @Nullable
  @Override
  public String getPlansFolderUrn() {
    return plansFolderUrn;
  }

  @SerializedName("drawing_folder_urn")
  @Nullable
  @Override
  public String getDrawingFolderUrn() {
    return drawingFolderUrn;
  }

  @SerializedName("photos_folder_urn")
  @Nullable
  @Override
  public String getPhotosFolderUrn() {
    return photosFolderUrn;
  }

  @SerializedName("account_status")
  @Nullable
  @Override
  public AccountStatus getAccountStatus() {
    return accountStatus;
  }

  @SerializedName("issue_container_id")
  @Nullable
  @Override
  public String getIssueContainerId() {
    return issueContainerId;
  }

  @SerializedName("lbs_container_id")
  @Nullable
  @Override
  public String getLbsContainerId() {
    return lbsContainerId;
  }

  @SerializedName("checklist_container_id")
  @Nullable
  @Override
  public String getChecklistContainerId() {
    return checklistContainerId;
  }

  @SerializedName("account_id")
  @Nullable
  @Override
  public String getAccountId() {
    return accountId;
  }

  @SerializedName("account_display_name")
  @Nullable
  @Override
  public String getAccountDisplayName() {
    return accountDisplayName;
  }

  /**
   * The JSON name is tb_number_only, not a form of the method name; the cursor reader and the
   * ContentValues writer use that same column name.
   */
  @SerializedName("tb_number_only")
  @Override
  public Boolean isNewProject() {
    return isNewProject;
  }

  @Override
  public String toString() {
    // Lists every property in declaration order, with a null property printed as the text null.
    return "ProjectEntity{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "title=" + title + ", "
        + "rootUrn=" + rootUrn + ", "
        + "urn=" + urn + ", "
        + "normalFolderUrn=" + normalFolderUrn + ", "
        + "plansFolderUrn=" + plansFolderUrn + ", "
        + "drawingFolderUrn=" + drawingFolderUrn + ", "
        + "photosFolderUrn=" + photosFolderUrn + ", "
        + "accountStatus=" + accountStatus + ", "
        + "issueContainerId=" + issueContainerId + ", "
        + "lbsContainerId=" + lbsContainerId + ", "
        + "checklistContainerId=" + checklistContainerId + ", "
        + "accountId=" + accountId + ", "
        + "accountDisplayName=" + accountDisplayName + ", "
        + "isNewProject=" + isNewProject
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ProjectEntity, not only this class, and reads the other side through its
    // getters, so equality depends on property values alone.
    if (o instanceof ProjectEntity) {
      ProjectEntity that = (ProjectEntity) o;
      // Required properties are compared directly because they cannot be null here; each optional
      // one matches when both sides are null or when equals() holds.
      return (this.id.equals(that.getId()))
          && (this.name.equals(that.getName()))
          && (this.title.equals(that.getTitle()))
          && ((this.rootUrn == null) ? (that.getRootUrn() == null) : this.rootUrn.equals(that.getRootUrn()))
          && ((this.urn == null) ? (that.getUrn() == null) : this.urn.equals(that.getUrn()))
          && ((this.normalFolderUrn == null) ? (that.getNormalFolderUrn() == null) : this.normalFolderUrn.equals(that.getNormalFolderUrn()))
          && ((this.plansFolderUrn == null) ? (that.getPlansFolderUrn() == null) : this.plansFolderUrn.equals(that.getPlansFolderUrn()))
          && ((this.drawingFolderUrn == null) ? (that.getDrawingFolderUrn() == null) : this.drawingFolderUrn.equals(that.getDrawingFolderUrn()))
          && ((this.photosFolderUrn == null) ? (that.getPhotosFolderUrn() == null) : this.photosFolderUrn.equals(that.getPhotosFolderUrn()))
          && ((this.accountStatus == null) ? (that.getAccountStatus() == null) : this.accountStatus.equals(that.getAccountStatus()))
          && ((this.issueContainerId == null) ? (that.getIssueContainerId() == null) : this.issueContainerId.equals(that.getIssueContainerId()))
          && ((this.lbsContainerId == null) ? (that.getLbsContainerId() == null) : this.lbsContainerId.equals(that.getLbsContainerId()))
          && ((this.checklistContainerId == null) ? (that.getChecklistContainerId() == null) : this.checklistContainerId.equals(that.getChecklistContainerId()))
          && ((this.accountId == null) ? (that.getAccountId() == null) : this.accountId.equals(that.getAccountId()))
          && ((this.accountDisplayName == null) ? (that.getAccountDisplayName() == null) : this.accountDisplayName.equals(that.getAccountDisplayName()))
          && (this.isNewProject.equals(that.isNewProject()));
    }
    // Anything that is not a ProjectEntity, including null, is unequal.
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in declaration order, multiplies by 1000003 and then XORs
    // in that property's hash, with null adding 0. After id the value is 1000003 XOR
    // id.hashCode(). int overflow wraps silently, and the same properties feed both this and
    // equals, so equal values hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= (rootUrn == null) ? 0 : rootUrn.hashCode();
    h$ *= 1000003;
    h$ ^= (urn == null) ? 0 : urn.hashCode();
    h$ *= 1000003;
    h$ ^= (normalFolderUrn == null) ? 0 : normalFolderUrn.hashCode();
    h$ *= 1000003;
    h$ ^= (plansFolderUrn == null) ? 0 : plansFolderUrn.hashCode();
    h$ *= 1000003;
    h$ ^= (drawingFolderUrn == null) ? 0 : drawingFolderUrn.hashCode();
    h$ *= 1000003;
    h$ ^= (photosFolderUrn == null) ? 0 : photosFolderUrn.hashCode();
    h$ *= 1000003;
    h$ ^= (accountStatus == null) ? 0 : accountStatus.hashCode();
    h$ *= 1000003;
    h$ ^= (issueContainerId == null) ? 0 : issueContainerId.hashCode();
    h$ *= 1000003;
    h$ ^= (lbsContainerId == null) ? 0 : lbsContainerId.hashCode();
    h$ *= 1000003;
    h$ ^= (checklistContainerId == null) ? 0 : checklistContainerId.hashCode();
    h$ *= 1000003;
    h$ ^= (accountId == null) ? 0 : accountId.hashCode();
    h$ *= 1000003;
    h$ ^= (accountDisplayName == null) ? 0 : accountDisplayName.hashCode();
    h$ *= 1000003;
    h$ ^= isNewProject.hashCode();
    return h$;
  }

  @Override
  public ProjectEntity.Builder toBuilder() {
    // Returns a Builder filled from this instance, so
    // toBuilder().setChecklistContainerId(x).build() gives a copy that differs only in that
    // property.
    return new Builder(this);
  }

  /**
   * A mutable counterpart with one field per property; unlike the value class, it allows nulls
   * until build.
   */
  static final class Builder extends ProjectEntity.Builder {
    private String id;
    private String name;
    private String title;
    private String rootUrn;
    private String urn;
    private String normalFolderUrn;
    private String plansFolderUrn;
    private String drawingFolderUrn;
    private String photosFolderUrn;
    private AccountStatus accountStatus;
    private String issueContainerId;
    private String lbsContainerId;
    private String checklistContainerId;
    private String accountId;
    private String accountDisplayName;
    private Boolean isNewProject;
    /**
     * Starts with every field null, so calling build before the required properties are set throws
     * IllegalStateException.
     */
    Builder() {
    }
    /**
     * Copies every property through the source's getters, so a builder made this way already
     * passes the required-property checks in build.
     */
    private Builder(ProjectEntity source) {
      this.id = source.getId();
      this.name = source.getName();
      this.title = source.getTitle();
      this.rootUrn = source.getRootUrn();
      this.urn = source.getUrn();
      this.normalFolderUrn = source.getNormalFolderUrn();
      this.plansFolderUrn = source.getPlansFolderUrn();
      this.drawingFolderUrn = source.getDrawingFolderUrn();
      this.photosFolderUrn = source.getPhotosFolderUrn();
      this.accountStatus = source.getAccountStatus();
      this.issueContainerId = source.getIssueContainerId();
      this.lbsContainerId = source.getLbsContainerId();
      this.checklistContainerId = source.getChecklistContainerId();
      this.accountId = source.getAccountId();
      this.accountDisplayName = source.getAccountDisplayName();
      this.isNewProject = source.isNewProject();
    }
    @Override
    public ProjectEntity.Builder setChecklistContainerId(String checklistContainerId) {
      // Has no null check, so passing null clears this optional property.
      this.checklistContainerId = checklistContainerId;
      return this;
    }
    @Override
    public ProjectEntity build() {
      // Appends each missing required name with a leading space and throws once at the end; a
      // missing title and isNewProject give "Missing required properties: title isNewProject".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.isNewProject == null) {
        missing += " isNewProject";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Passes all sixteen values in constructor order; optional ones go through unchanged and may
      // be null.
      return new AutoValue_ProjectEntity(
          this.id,
          this.name,
          this.title,
          this.rootUrn,
          this.urn,
          this.normalFolderUrn,
          this.plansFolderUrn,
          this.drawingFolderUrn,
          this.photosFolderUrn,
          this.accountStatus,
          this.issueContainerId,
          this.lbsContainerId,
          this.checklistContainerId,
          this.accountId,
          this.accountDisplayName,
          this.isNewProject);
    }
  }

}
