/*
 * Stores seventeen sheet properties and hands them out through getters, with getId returning the
 * same guid as getGuid. equals and hashCode take every field into account, so two sheets with
 * equal values compare equal and hash alike. The nested Builder collects values field by field and
 * rejects a null required value as soon as it is set. build() then checks for required values that
 * were never set and creates an AutoValue_SheetEntity. toBuilder copies an existing sheet into a
 * new Builder, so a caller can change a few fields and build a new instance while the original
 * stays unchanged.
 */
package com.evrinex.bim.docs.data.model.viewer;

import androidx.annotation.Nullable;

/**
 * Immutable value holding seventeen sheet properties. Eight are required and non-null: fileUrn,
 * urn, guid, role, type, mime, translationStatus and fileLatestVersion. The others may be null.
 */
abstract class $$$$$AutoValue_SheetEntity extends SheetEntity {

  /**
   * Each field matches one constructor parameter. The required ones are non-null once construction
   * succeeds, so equals, hashCode and toString call methods on them without null checks.
   */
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

  /**
   * Each required argument is checked just before it is assigned, so a null fails at once with a
   * NullPointerException that names the field; for example, a null mime throws "Null mime".
   * Optional arguments are stored as given, null included. Only null is checked, so an empty
   * string passes.
   */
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
    java.util.Objects.requireNonNull(fileUrn, "Null fileUrn");
    this.fileUrn = fileUrn;
    java.util.Objects.requireNonNull(urn, "Null urn");
    this.urn = urn;
    java.util.Objects.requireNonNull(guid, "Null guid");
    this.guid = guid;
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
  public Integer getOrder() {
    return order;
  }

  @Override
  @Nullable
  public String getPdfLinksUrn() {
    return pdfLinksUrn;
  }

  @Override
  @Nullable
  public String getPdfStringsUrn() {
    return pdfStringsUrn;
  }

  @Override
  @Nullable
  public Integer getRevisionNumber() {
    return revisionNumber;
  }

  @Override
  public String getRole() {
    return role;
  }

  @Override
  @Nullable
  public String getTitle() {
    return title;
  }

  @Override
  public SheetEntity.Builder toBuilder() {
    // The new Builder reads each value from this object's getters. Changes made through it never
    // reach this instance.
    return new Builder(this);
  }

  @Override
  public String getTranslationStatus() {
    // translationStatus is required, so this never returns null.
    return translationStatus;
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public String getUrn() {
    return urn;
  }

  @Override
  @Nullable
  public String getBubbleUrn() {
    return bubbleUrn;
  }

  /**
   * For nullable fields, null matches only null, and a non-null value is compared with equals.
   * Required fields call equals directly, because they are never null here. The && chain stops at
   * the first field that differs.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any SheetEntity, not only this class. Each field is compared with the getter that
    // returns that field on the other object.
    if (o instanceof SheetEntity) {
      SheetEntity that = (SheetEntity) o;
      return (this.fileUrn.equals(that.getFileUrn()))
           && (this.urn.equals(that.getUrn()))
           && (this.guid.equals(that.getGuid()))
           && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
           && (this.role.equals(that.getRole()))
           && (this.type.equals(that.getType()))
           && (this.mime.equals(that.getMime()))
           && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && (this.translationStatus.equals(that.getTranslationStatus()))
           && ((this.leafletZipUrn == null) ? (that.getLeafletZipUrn() == null) : this.leafletZipUrn.equals(that.getLeafletZipUrn()))
           && ((this.isSheetInNewPdfFormat == null) ? (that.getIsSheetInNewPdfFormat() == null) : this.isSheetInNewPdfFormat.equals(that.getIsSheetInNewPdfFormat()))
           && ((this.pdfStringsUrn == null) ? (that.getPdfStringsUrn() == null) : this.pdfStringsUrn.equals(that.getPdfStringsUrn()))
           && ((this.pdfLinksUrn == null) ? (that.getPdfLinksUrn() == null) : this.pdfLinksUrn.equals(that.getPdfLinksUrn()))
           && ((this.bubbleUrn == null) ? (that.getBubbleUrn() == null) : this.bubbleUrn.equals(that.getBubbleUrn()))
           && (this.fileLatestVersion.equals(that.getFileLatestVersion()))
           && ((this.revisionNumber == null) ? (that.getRevisionNumber() == null) : this.revisionNumber.equals(that.getRevisionNumber()))
           && ((this.order == null) ? (that.getOrder() == null) : this.order.equals(that.getOrder()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1. For each field in declaration order, it multiplies by 1000003 and then XORs in
    // that field's hash, with null adding 0; int overflow simply wraps. After the first step, for
    // example, h is 1000003 ^ fileUrn.hashCode(). Changing the step order changes every hash, but
    // equal objects still hash alike, because the same fields feed both methods.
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
  public Integer getFileLatestVersion() {
    return fileLatestVersion;
  }

  @Override
  public String getFileUrn() {
    return fileUrn;
  }

  @Override
  public String getGuid() {
    return guid;
  }

  @Override
  public String getId() {
    // The id is the guid itself, so the two getters always return the same string.
    return guid;
  }

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  @Override
  @Nullable
  public Boolean getIsSheetInNewPdfFormat() {
    return isSheetInNewPdfFormat;
  }

  @Override
  public String toString() {
    // Lists every field in declaration order, and a null prints as the text null.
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
  public String getLeafletZipUrn() {
    return leafletZipUrn;
  }

  @Override
  public String getMime() {
    return mime;
  }

  /**
   * Mutable builder. Only the eight required fields are checked, and only in build().
   */
  static final class Builder extends SheetEntity.Builder {
    /**
     * Unlike the outer class, these fields start null and stay null until set. build() relies on
     * that to tell a required property that was never set from one that was.
     */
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
    /**
     * Every field starts null, so each of the eight required setters must be called before
     * build().
     */
    Builder() {
    }
    /**
     * Copies through the source's getters rather than its fields, so any SheetEntity can seed a
     * builder. A source that already holds all required values lets build() succeed right away.
     */
    private Builder(SheetEntity source) {
      this.fileUrn = source.getFileUrn();
      this.urn = source.getUrn();
      this.guid = source.getGuid();
      this.name = source.getName();
      this.role = source.getRole();
      this.type = source.getType();
      this.mime = source.getMime();
      this.title = source.getTitle();
      this.translationStatus = source.getTranslationStatus();
      this.leafletZipUrn = source.getLeafletZipUrn();
      this.isSheetInNewPdfFormat = source.getIsSheetInNewPdfFormat();
      this.pdfStringsUrn = source.getPdfStringsUrn();
      this.pdfLinksUrn = source.getPdfLinksUrn();
      this.bubbleUrn = source.getBubbleUrn();
      this.fileLatestVersion = source.getFileLatestVersion();
      this.revisionNumber = source.getRevisionNumber();
      this.order = source.getOrder();
    }

    @Override
    public SheetEntity build() {
      // Collects the name of each unset required field, each with a leading space, so one
      // exception lists them all. With urn and mime unset, the message is "Missing required
      // properties: urn mime".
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
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The builder is not reset here, so it can be changed and built again to make further
      // instances.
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
     * Fills bubbleUrn. A null is accepted.
     */
    @Override
    public SheetEntity.Builder setBubbleUrn(String bubbleUrn) {
      this.bubbleUrn = bubbleUrn;
      return this;
    }

    @Override
    public SheetEntity.Builder setFileLatestVersion(Integer fileLatestVersion) {
      // Required setters reject null at once, so a required field can never be set back to null
      // through the builder. Optional setters accept null, which clears a value.
      java.util.Objects.requireNonNull(fileLatestVersion, "Null fileLatestVersion");
      this.fileLatestVersion = fileLatestVersion;
      return this;
    }

    @Override
    public SheetEntity.Builder setFileUrn(String fileUrn) {
      java.util.Objects.requireNonNull(fileUrn, "Null fileUrn");
      this.fileUrn = fileUrn;
      return this;
    }

    @Override
    public SheetEntity.Builder setGuid(String guid) {
      java.util.Objects.requireNonNull(guid, "Null guid");
      this.guid = guid;
      return this;
    }

    @Override
    public SheetEntity.Builder setIsSheetInNewPdfFormat(Boolean isSheetInNewPdfFormat) {
      this.isSheetInNewPdfFormat = isSheetInNewPdfFormat;
      return this;
    }

    @Override
    public SheetEntity.Builder setLeafletZipUrn(String leafletZipUrn) {
      this.leafletZipUrn = leafletZipUrn;
      return this;
    }

    @Override
    public SheetEntity.Builder setMime(String mime) {
      java.util.Objects.requireNonNull(mime, "Null mime");
      this.mime = mime;
      return this;
    }

    @Override
    public SheetEntity.Builder setName(String name) {
      this.name = name;
      return this;
    }

    @Override
    public SheetEntity.Builder setOrder(Integer order) {
      this.order = order;
      return this;
    }

    @Override
    public SheetEntity.Builder setPdfLinksUrn(String pdfLinksUrn) {
      this.pdfLinksUrn = pdfLinksUrn;
      return this;
    }

    @Override
    public SheetEntity.Builder setPdfStringsUrn(String pdfStringsUrn) {
      this.pdfStringsUrn = pdfStringsUrn;
      return this;
    }

    @Override
    public SheetEntity.Builder setRevisionNumber(Integer revisionNumber) {
      this.revisionNumber = revisionNumber;
      return this;
    }

    @Override
    public SheetEntity.Builder setRole(String role) {
      java.util.Objects.requireNonNull(role, "Null role");
      this.role = role;
      return this;
    }

    @Override
    public SheetEntity.Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    @Override
    public SheetEntity.Builder setTranslationStatus(String translationStatus) {
      java.util.Objects.requireNonNull(translationStatus, "Null translationStatus");
      this.translationStatus = translationStatus;
      return this;
    }

    @Override
    public SheetEntity.Builder setType(String type) {
      java.util.Objects.requireNonNull(type, "Null type");
      this.type = type;
      return this;
    }

    @Override
    public SheetEntity.Builder setUrn(String urn) {
      java.util.Objects.requireNonNull(urn, "Null urn");
      this.urn = urn;
      return this;
    }

  }

}
