package com.evrinex.bim.docs.data.model.viewer;

import androidx.annotation.Nullable;

/**
 * Immutable value holding seventeen sheet properties. Eight are required and non-null: fileUrn,
 * urn, guid, role, type, mime, translationStatus and fileLatestVersion. The others may be null.
 * Each getter returns the field its body names, not the field its own name suggests, so read the
 * body before relying on a getter.
 */
abstract class $$$$$AutoValue_SheetEntity extends SheetEntity {

  private final String fileUrn;

  private final String urn;

  private final String guid;

  private final String name;

  private final String role;

  private final String type;

  private final String mime;

  private final String title;

  private final String translationStatus;

  private final String leafletZipUrn;

  private final Boolean isSheetInNewPdfFormat;

  private final String pdfStringsUrn;

  private final String pdfLinksUrn;

  private final String bubbleUrn;

  private final Integer fileLatestVersion;

  private final Integer revisionNumber;

  private final Integer order;

  $$$$$AutoValue_SheetEntity(
      String fileUrn,
      String urn,
      String guid,
      @Nullable String name,
      String role,
      String type,
      String mime,
      @Nullable String title,
      String translationStatus,
      @Nullable String leafletZipUrn,
      @Nullable Boolean isSheetInNewPdfFormat,
      @Nullable String pdfStringsUrn,
      @Nullable String pdfLinksUrn,
      @Nullable String bubbleUrn,
      Integer fileLatestVersion,
      @Nullable Integer revisionNumber,
      @Nullable Integer order) {
    // Required fields are checked here, so a null fails at construction with "Null <field>"
    // instead of later inside equals or hashCode, which call methods on these fields directly.
    java.util.Objects.requireNonNull(fileUrn, "Null fileUrn");
    this.fileUrn = fileUrn;
    java.util.Objects.requireNonNull(urn, "Null urn");
    this.urn = urn;
    java.util.Objects.requireNonNull(guid, "Null guid");
    this.guid = guid;
    // name, title, the URN extras, the format flag, revisionNumber and order are stored as given,
    // null included.
    this.name = name;
    java.util.Objects.requireNonNull(role, "Null role");
    this.role = role;
    java.util.Objects.requireNonNull(type, "Null type");
    this.type = type;
    java.util.Objects.requireNonNull(mime, "Null mime");
    this.mime = mime;
    this.title = title;
    java.util.Objects.requireNonNull(translationStatus, "Null translationStatus");
    this.translationStatus = translationStatus;
    this.leafletZipUrn = leafletZipUrn;
    this.isSheetInNewPdfFormat = isSheetInNewPdfFormat;
    this.pdfStringsUrn = pdfStringsUrn;
    this.pdfLinksUrn = pdfLinksUrn;
    this.bubbleUrn = bubbleUrn;
    java.util.Objects.requireNonNull(fileLatestVersion, "Null fileLatestVersion");
    this.fileLatestVersion = fileLatestVersion;
    this.revisionNumber = revisionNumber;
    this.order = order;
  }

  @Override
  @Nullable
  public Integer getIndex() {
    return order;
  }

  @Override
  @Nullable
  public String getTitle() {
    // The title is held in pdfLinksUrn, and the builder's setLabel is what fills it.
    return pdfLinksUrn;
  }

  @Override
  @Nullable
  public String getDescription() {
    // The description is held in pdfStringsUrn, and the builder's setPath is what fills it.
    return pdfStringsUrn;
  }

  @Override
  @Nullable
  public Integer getNumber() {
    return revisionNumber;
  }

  @Override
  public String getRole() {
    return role;
  }

  @Override
  @Nullable
  public String getThumbnailUrl() {
    return title;
  }

  @Override
  public SheetEntity.Builder toBuilder() {
    // The builder copies every property through the same getters, so toBuilder().build() rebuilds
    // an equal value.
    return new Builder(this);
  }

  @Override
  public String getFileUrn() {
    // The file URN is held in translationStatus, which is required, so this never returns null.
    return translationStatus;
  }

  @Override
  public String getFileName() {
    return type;
  }

  @Override
  public String getGuid() {
    return urn;
  }

  @Override
  @Nullable
  public String getVersion() {
    return bubbleUrn;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any SheetEntity, not only this class. Each field is compared with the getter that
    // returns that field on the other object, so the pairing must follow the getter mapping above.
    if (o instanceof SheetEntity) {
      SheetEntity that = (SheetEntity) o;
      // Required fields use plain equals. Nullable fields count two nulls as equal.
      return (this.fileUrn.equals(that.getViewableId()))
           && (this.urn.equals(that.getGuid()))
           && (this.guid.equals(that.getSheetNumber()))
           && ((this.name == null) ? (that.getRevision() == null) : this.name.equals(that.getRevision()))
           && (this.role.equals(that.getRole()))
           && (this.type.equals(that.getFileName()))
           && (this.mime.equals(that.getPath()))
           && ((this.title == null) ? (that.getThumbnailUrl() == null) : this.title.equals(that.getThumbnailUrl()))
           && (this.translationStatus.equals(that.getFileUrn()))
           && ((this.leafletZipUrn == null) ? (that.getLabel() == null) : this.leafletZipUrn.equals(that.getLabel()))
           && ((this.isSheetInNewPdfFormat == null) ? (that.getVisible() == null) : this.isSheetInNewPdfFormat.equals(that.getVisible()))
           && ((this.pdfStringsUrn == null) ? (that.getDescription() == null) : this.pdfStringsUrn.equals(that.getDescription()))
           && ((this.pdfLinksUrn == null) ? (that.getTitle() == null) : this.pdfLinksUrn.equals(that.getTitle()))
           && ((this.bubbleUrn == null) ? (that.getVersion() == null) : this.bubbleUrn.equals(that.getVersion()))
           && (this.fileLatestVersion.equals(that.getPosition()))
           && ((this.revisionNumber == null) ? (that.getNumber() == null) : this.revisionNumber.equals(that.getNumber()))
           && ((this.order == null) ? (that.getIndex() == null) : this.order.equals(that.getIndex()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same field order as equals. Each step multiplies by 1000003 and XORs in the next field, with
    // null counting as 0, so equal objects give equal hashes and int overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= this.fileUrn.hashCode();
    h *= 1000003;
    h ^= this.urn.hashCode();
    h *= 1000003;
    h ^= this.guid.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= this.role.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.mime.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    h ^= this.translationStatus.hashCode();
    h *= 1000003;
    h ^= (leafletZipUrn == null) ? 0 : this.leafletZipUrn.hashCode();
    h *= 1000003;
    h ^= (isSheetInNewPdfFormat == null) ? 0 : this.isSheetInNewPdfFormat.hashCode();
    h *= 1000003;
    h ^= (pdfStringsUrn == null) ? 0 : this.pdfStringsUrn.hashCode();
    h *= 1000003;
    h ^= (pdfLinksUrn == null) ? 0 : this.pdfLinksUrn.hashCode();
    h *= 1000003;
    h ^= (bubbleUrn == null) ? 0 : this.bubbleUrn.hashCode();
    h *= 1000003;
    h ^= this.fileLatestVersion.hashCode();
    h *= 1000003;
    h ^= (revisionNumber == null) ? 0 : this.revisionNumber.hashCode();
    h *= 1000003;
    h ^= (order == null) ? 0 : this.order.hashCode();
    return h;
  }

  @Override
  public Integer getPosition() {
    return fileLatestVersion;
  }

  @Override
  public String getViewableId() {
    return fileUrn;
  }

  @Override
  public String getSheetNumber() {
    return guid;
  }

  @Override
  public String getId() {
    return guid;
  }

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  @Override
  @Nullable
  public Boolean getVisible() {
    return isSheetInNewPdfFormat;
  }

  @Override
  public String toString() {
    // Labels use the field names, not the getter names, so the text shows the internal slots.
    return "SheetEntity{"
        + "fileUrn=" + fileUrn + ", "
        + "urn=" + urn + ", "
        + "guid=" + guid + ", "
        + "name=" + name + ", "
        + "role=" + role + ", "
        + "type=" + type + ", "
        + "mime=" + mime + ", "
        + "title=" + title + ", "
        + "translationStatus=" + translationStatus + ", "
        + "leafletZipUrn=" + leafletZipUrn + ", "
        + "isSheetInNewPdfFormat=" + isSheetInNewPdfFormat + ", "
        + "pdfStringsUrn=" + pdfStringsUrn + ", "
        + "pdfLinksUrn=" + pdfLinksUrn + ", "
        + "bubbleUrn=" + bubbleUrn + ", "
        + "fileLatestVersion=" + fileLatestVersion + ", "
        + "revisionNumber=" + revisionNumber + ", "
        + "order=" + order
        + "}";
  }

  @Override
  @Nullable
  public String getLabel() {
    return leafletZipUrn;
  }

  @Override
  public String getPath() {
    return mime;
  }

  @Override
  @Nullable
  public String getRevision() {
    return name;
  }

  /**
   * Mutable builder. Each setter fills the field named by its parameter, not the one its own name
   * suggests. Only the eight required fields are checked, and only in build().
   */
  static final class Builder extends SheetEntity.Builder {
    private String fileUrn;
    private String urn;
    private String guid;
    private String name;
    private String role;
    private String type;
    private String mime;
    private String title;
    private String translationStatus;
    private String leafletZipUrn;
    private Boolean isSheetInNewPdfFormat;
    private String pdfStringsUrn;
    private String pdfLinksUrn;
    private String bubbleUrn;
    private Integer fileLatestVersion;
    private Integer revisionNumber;
    private Integer order;
    Builder() {
    }
    /**
     * Reads each field back through the getter that returns it, so a rebuilt object ends up with
     * the same slots.
     */
    private Builder(SheetEntity source) {
      this.fileUrn = source.getViewableId();
      this.urn = source.getGuid();
      this.guid = source.getSheetNumber();
      this.name = source.getRevision();
      this.role = source.getRole();
      this.type = source.getFileName();
      this.mime = source.getPath();
      this.title = source.getThumbnailUrl();
      this.translationStatus = source.getFileUrn();
      this.leafletZipUrn = source.getLabel();
      this.isSheetInNewPdfFormat = source.getVisible();
      this.pdfStringsUrn = source.getDescription();
      this.pdfLinksUrn = source.getTitle();
      this.bubbleUrn = source.getVersion();
      this.fileLatestVersion = source.getPosition();
      this.revisionNumber = source.getNumber();
      this.order = source.getIndex();
    }

    @Override
    public SheetEntity build() {
      // Gathers every missing required field before throwing, so one exception lists them all,
      // e.g. " urn mime".
      String missing = "";
      if (this.fileUrn == null) {
        missing += " fileUrn";
      }
      if (this.urn == null) {
        missing += " urn";
      }
      if (this.guid == null) {
        missing += " guid";
      }
      if (this.role == null) {
        missing += " role";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.mime == null) {
        missing += " mime";
      }
      if (this.translationStatus == null) {
        missing += " translationStatus";
      }
      if (this.fileLatestVersion == null) {
        missing += " fileLatestVersion";
      }
      // Optional fields are not checked, so a builder holding only the eight required values still
      // builds.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SheetEntity(
          this.fileUrn,
          this.urn,
          this.guid,
          this.name,
          this.role,
          this.type,
          this.mime,
          this.title,
          this.translationStatus,
          this.leafletZipUrn,
          this.isSheetInNewPdfFormat,
          this.pdfStringsUrn,
          this.pdfLinksUrn,
          this.bubbleUrn,
          this.fileLatestVersion,
          this.revisionNumber,
          this.order);
    }

    /**
     * Fills bubbleUrn, which getNumber returns. A null is accepted.
     */
    @Override
    public SheetEntity.Builder setFileName(String bubbleUrn) {
      this.bubbleUrn = bubbleUrn;
      return this;
    }

    @Override
    public SheetEntity.Builder setNumber(Integer fileLatestVersion) {
      // Setters for required fields reject null right away, so the error points at the caller
      // rather than at build().
      java.util.Objects.requireNonNull(fileLatestVersion, "Null fileLatestVersion");
      this.fileLatestVersion = fileLatestVersion;
      return this;
    }

    @Override
    public SheetEntity.Builder setTitle(String fileUrn) {
      java.util.Objects.requireNonNull(fileUrn, "Null fileUrn");
      this.fileUrn = fileUrn;
      return this;
    }

    @Override
    public SheetEntity.Builder setDescription(String guid) {
      java.util.Objects.requireNonNull(guid, "Null guid");
      this.guid = guid;
      return this;
    }

    @Override
    public SheetEntity.Builder setVisible(Boolean isSheetInNewPdfFormat) {
      this.isSheetInNewPdfFormat = isSheetInNewPdfFormat;
      return this;
    }

    @Override
    public SheetEntity.Builder setThumbnailUrl(String leafletZipUrn) {
      this.leafletZipUrn = leafletZipUrn;
      return this;
    }

    @Override
    public SheetEntity.Builder setVersion(String mime) {
      java.util.Objects.requireNonNull(mime, "Null mime");
      this.mime = mime;
      return this;
    }

    @Override
    public SheetEntity.Builder setGuid(String name) {
      this.name = name;
      return this;
    }

    @Override
    public SheetEntity.Builder setIndex(Integer order) {
      this.order = order;
      return this;
    }

    @Override
    public SheetEntity.Builder setLabel(String pdfLinksUrn) {
      this.pdfLinksUrn = pdfLinksUrn;
      return this;
    }

    @Override
    public SheetEntity.Builder setPath(String pdfStringsUrn) {
      this.pdfStringsUrn = pdfStringsUrn;
      return this;
    }

    @Override
    public SheetEntity.Builder setPosition(Integer revisionNumber) {
      this.revisionNumber = revisionNumber;
      return this;
    }

    @Override
    public SheetEntity.Builder setViewableId(String role) {
      java.util.Objects.requireNonNull(role, "Null role");
      this.role = role;
      return this;
    }

    @Override
    public SheetEntity.Builder setSheetNumber(String title) {
      this.title = title;
      return this;
    }

    @Override
    public SheetEntity.Builder setRole(String translationStatus) {
      java.util.Objects.requireNonNull(translationStatus, "Null translationStatus");
      this.translationStatus = translationStatus;
      return this;
    }

    @Override
    public SheetEntity.Builder setFileUrn(String type) {
      java.util.Objects.requireNonNull(type, "Null type");
      this.type = type;
      return this;
    }

    @Override
    public SheetEntity.Builder setRevision(String urn) {
      java.util.Objects.requireNonNull(urn, "Null urn");
      this.urn = urn;
      return this;
    }

  }

}
