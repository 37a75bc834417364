/*
 * Holds one immutable set of point attributes: audit timestamps and users, issue text and status,
 * assignment and answer details, attached pushpin and sheet objects, and a block of numeric
 * readings with their text labels. Values enter either through the package-private constructor or
 * through the nested Builder. The Builder's build() checks that every required value is present
 * and then passes all values to the AutoValue_PointAttributes constructor. Each getter inherited
 * from PointAttributes returns its stored field, and toBuilder() does the reverse by copying an
 * instance's getters into a fresh Builder. equals, hashCode and toString each walk all 44 values
 * in the same field order.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Abstract, so instances exist only through a subclass; the Builder below creates them by calling
 * the AutoValue_PointAttributes constructor.
 */
abstract class $$$$AutoValue_PointAttributes extends PointAttributes {

  /**
   * createdAt, title and status are the required text values: the constructor and their Builder
   * setters reject null, and equals and hashCode call methods on them without a null check.
   */
  private final String createdAt;
  private final String syncedAt;
  private final String updatedAt;
  /**
   * Boxed Integer, so an absent version is kept as null and is never confused with a real version
   * of zero.
   */
  private final Integer closeVersion;
  private final String closedAt;
  private final String closedBy;
  private final String createdBy;
  private final Integer startingVersion;
  private final String title;
  private final String description;
  private final String locationDescription;
  private final String targetUrn;
  private final String dueDate;
  private final String identifier;
  private final String status;
  private final String assignedTo;
  private final String assignedToType;
  private final String answer;
  private final String answeredAt;
  private final String answeredBy;
  /**
   * Nullable object values are stored by reference as given; equals and hashCode defer to the
   * referenced object's own equals and hashCode.
   */
  private final PushpinAttributes pushpinAttributes;
  /**
   * The list is stored without copying, so this field shares the list object with whoever passed
   * it in; it is exposed through getPermittedAttributes rather than a getter carrying the Raw
   * suffix.
   */
  private final List<String> permittedAttributesRaw;
  private final List<String> permittedStatusesRaw;
  private final SheetMetadata sheetMetadata;
  private final String lbsLocationId;
  /**
   * These ten doubles are primitives and cannot be null once stored; an unset value can only be
   * detected in the Builder, which holds them as Double.
   */
  private final double point;
  private final double north;
  private final double east;
  private final double z1;
  /**
   * Text labels that travel with the numeric readings; all are optional and may be null.
   */
  private final String pointType;
  private final String pointRole;
  private final String prefix;
  private final String note;
  private final String fromPt;
  private final String refPt;
  private final double hi;
  private final double ht;
  private final double horiz;
  private final double zenith;
  private final double slope;
  private final String captureMethod;
  private final String instrument;
  private final String deviceId;
  private final String originalId;

  /**
   * Arguments are positional and follow the field declaration order, so swapping two neighbouring
   * values of the same type, such as north and east, still compiles; the Builder's named setters
   * avoid that risk.
   */
  $$$$AutoValue_PointAttributes(
      String createdAt,
      @Nullable String syncedAt,
      @Nullable String updatedAt,
      @Nullable Integer closeVersion,
      @Nullable String closedAt,
      @Nullable String closedBy,
      @Nullable String createdBy,
      @Nullable Integer startingVersion,
      String title,
      @Nullable String description,
      @Nullable String locationDescription,
      @Nullable String targetUrn,
      @Nullable String dueDate,
      @Nullable String identifier,
      String status,
      @Nullable String assignedTo,
      @Nullable String assignedToType,
      @Nullable String answer,
      @Nullable String answeredAt,
      @Nullable String answeredBy,
      @Nullable PushpinAttributes pushpinAttributes,
      @Nullable List<String> permittedAttributesRaw,
      @Nullable List<String> permittedStatusesRaw,
      @Nullable SheetMetadata sheetMetadata,
      @Nullable String lbsLocationId,
      double point,
      double north,
      double east,
      double z1,
      @Nullable String pointType,
      @Nullable String pointRole,
      @Nullable String prefix,
      @Nullable String note,
      @Nullable String fromPt,
      @Nullable String refPt,
      double hi,
      double ht,
      double horiz,
      double zenith,
      double slope,
      @Nullable String captureMethod,
      @Nullable String instrument,
      @Nullable String deviceId,
      @Nullable String originalId) {
    // Checks run in parameter order, so when several required values are null the exception names
    // createdAt first, then title, then status, and no instance is produced.
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
    // Optional values are assigned without checks; a null here simply means the value is absent.
    this.syncedAt = syncedAt;
    this.updatedAt = updatedAt;
    this.closeVersion = closeVersion;
    this.closedAt = closedAt;
    this.closedBy = closedBy;
    this.createdBy = createdBy;
    this.startingVersion = startingVersion;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.description = description;
    this.locationDescription = locationDescription;
    this.targetUrn = targetUrn;
    this.dueDate = dueDate;
    this.identifier = identifier;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.assignedTo = assignedTo;
    this.assignedToType = assignedToType;
    this.answer = answer;
    this.answeredAt = answeredAt;
    this.answeredBy = answeredBy;
    this.pushpinAttributes = pushpinAttributes;
    this.permittedAttributesRaw = permittedAttributesRaw;
    this.permittedStatusesRaw = permittedStatusesRaw;
    this.sheetMetadata = sheetMetadata;
    this.lbsLocationId = lbsLocationId;
    // Doubles are assigned as given, with no range check: NaN, infinities and negative zero are
    // all accepted and kept.
    this.point = point;
    this.north = north;
    this.east = east;
    this.z1 = z1;
    this.pointType = pointType;
    this.pointRole = pointRole;
    this.prefix = prefix;
    this.note = note;
    this.fromPt = fromPt;
    this.refPt = refPt;
    this.hi = hi;
    this.ht = ht;
    this.horiz = horiz;
    this.zenith = zenith;
    this.slope = slope;
    this.captureMethod = captureMethod;
    this.instrument = instrument;
    this.deviceId = deviceId;
    this.originalId = originalId;
  }

  /**
   * Returns null when no sync value was supplied; the SerializedName annotation pairs this getter
   * with the key synced_at.
   */
  @Nullable
  @SerializedName("synced_at")
  @Override
  public String getSyncedAt() {
    return syncedAt;
  }

  /**
   * May be null; paired with the key target_urn.
   */
  @Nullable
  @SerializedName("target_urn")
  @Override
  public String getTargetUrn() {
    return targetUrn;
  }

  /**
   * Never null, because the constructor rejects a null title.
   */
  @Override
  public String getTitle() {
    return title;
  }

  /**
   * May be null; paired with the key updated_at.
   */
  @Nullable
  @SerializedName("updated_at")
  @Override
  public String getUpdatedAt() {
    return updatedAt;
  }

  /**
   * May be null; this getter carries no SerializedName annotation.
   */
  @Nullable
  @Override
  public String getCaptureMethod() {
    return captureMethod;
  }

  @Nullable
  @Override
  public String getDeviceId() {
    return deviceId;
  }

  /**
   * Always a concrete double, since the field is primitive; a value of 0.0 is indistinguishable
   * from any other set value.
   */
  @Override
  public double getEast() {
    return east;
  }

  /**
   * May be null; paired with no serialized key on this getter.
   */
  @Nullable
  @Override
  public String getFromPt() {
    return fromPt;
  }

  @Override
  public double getHi() {
    return hi;
  }

  @Override
  public double getHoriz() {
    return horiz;
  }

  @Override
  public double getHt() {
    return ht;
  }

  @Nullable
  @Override
  public String getInstrument() {
    return instrument;
  }

  /**
   * Paired with the key lbs_location, a different name from the field lbsLocationId.
   */
  @Nullable
  @SerializedName("lbs_location")
  @Override
  public String getLbsLocationId() {
    return lbsLocationId;
  }

  @Override
  public double getNorth() {
    return north;
  }

  @Nullable
  @Override
  public String getNote() {
    return note;
  }

  @Nullable
  @Override
  public String getOriginalId() {
    return originalId;
  }

  /**
   * Always returns the primitive value given at construction; there is no absent state for this
   * reading.
   */
  @Override
  public double getPoint() {
    return point;
  }

  @Nullable
  @Override
  public String getPointRole() {
    return pointRole;
  }

  @Nullable
  @Override
  public String getPointType() {
    return pointType;
  }

  @Nullable
  @Override
  public String getPrefix() {
    return prefix;
  }

  @Nullable
  @Override
  public String getRefPt() {
    return refPt;
  }

  @Override
  public double getSlope() {
    return slope;
  }

  /**
   * Copies every value through the private Builder(PointAttributes) constructor, so the returned
   * builder passes build()'s checks without changes and edits made to it leave this instance
   * untouched; lists and objects are copied by reference only.
   */
  @Override
  public PointAttributes.Builder toBuilder() {
    return new Builder(this);
  }

  @Nullable
  @Override
  public String getAnswer() {
    return answer;
  }

  /**
   * May be null; paired with the key answered_at.
   */
  @Nullable
  @SerializedName("answered_at")
  @Override
  public String getAnsweredAt() {
    return answeredAt;
  }

  /**
   * Primitive, so never null; stored exactly as passed to the constructor.
   */
  @Override
  public double getZ1() {
    return z1;
  }

  @Nullable
  @SerializedName("answered_by")
  @Override
  public String getAnsweredBy() {
    return answeredBy;
  }

  @Override
  public double getZenith() {
    return zenith;
  }

  /**
   * Accepts any PointAttributes, not just this class, and reads the other side through its
   * getters, so comparison also works against other PointAttributes subclasses.
   */
  @Override
  public boolean equals(Object o) {
    // Identity shortcut: an instance always equals itself, which skips the 44 comparisons.
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) falls through to false.
    if (o instanceof PointAttributes) {
      PointAttributes that = (PointAttributes) o;
      // Nullable values match when both are null or when equals agrees; required values call
      // equals directly since they are never null here. Doubles are compared by bit pattern, so
      // NaN equals NaN while 0.0 and -0.0 differ, matching hashCode. permittedAttributesRaw is
      // compared against that.getPermittedAttributes(), the getter that exposes the same value.
      // The chain stops at the first mismatch.
      return this.createdAt.equals(that.getCreatedAt())
          && (this.syncedAt == null ? that.getSyncedAt() == null
              : this.syncedAt.equals(that.getSyncedAt()))
          && (this.updatedAt == null ? that.getUpdatedAt() == null
              : this.updatedAt.equals(that.getUpdatedAt()))
          && (this.closeVersion == null ? that.getCloseVersion() == null
              : this.closeVersion.equals(that.getCloseVersion()))
          && (this.closedAt == null ? that.getClosedAt() == null
              : this.closedAt.equals(that.getClosedAt()))
          && (this.closedBy == null ? that.getClosedBy() == null
              : this.closedBy.equals(that.getClosedBy()))
          && (this.createdBy == null ? that.getCreatedBy() == null
              : this.createdBy.equals(that.getCreatedBy()))
          && (this.startingVersion == null ? that.getStartingVersion() == null
              : this.startingVersion.equals(that.getStartingVersion()))
          && this.title.equals(that.getTitle())
          && (this.description == null ? that.getDescription() == null
              : this.description.equals(that.getDescription()))
          && (this.locationDescription == null ? that.getLocationDescription() == null
              : this.locationDescription.equals(that.getLocationDescription()))
          && (this.targetUrn == null ? that.getTargetUrn() == null
              : this.targetUrn.equals(that.getTargetUrn()))
          && (this.dueDate == null ? that.getDueDate() == null
              : this.dueDate.equals(that.getDueDate()))
          && (this.identifier == null ? that.getIdentifier() == null
              : this.identifier.equals(that.getIdentifier()))
          && this.status.equals(that.getStatus())
          && (this.assignedTo == null ? that.getAssignedTo() == null
              : this.assignedTo.equals(that.getAssignedTo()))
          && (this.assignedToType == null ? that.getAssignedToType() == null
              : this.assignedToType.equals(that.getAssignedToType()))
          && (this.answer == null ? that.getAnswer() == null
              : this.answer.equals(that.getAnswer()))
          && (this.answeredAt == null ? that.getAnsweredAt() == null
              : this.answeredAt.equals(that.getAnsweredAt()))
          && (this.answeredBy == null ? that.getAnsweredBy() == null
              : this.answeredBy.equals(that.getAnsweredBy()))
          && (this.pushpinAttributes == null ? that.getPushpinAttributes() == null
              : this.pushpinAttributes.equals(that.getPushpinAttributes()))
          && (this.permittedAttributesRaw == null ? that.getPermittedAttributes() == null
              : this.permittedAttributesRaw.equals(that.getPermittedAttributes()))
          && (this.permittedStatusesRaw == null ? that.getPermittedStatuses() == null
              : this.permittedStatusesRaw.equals(that.getPermittedStatuses()))
          && (this.sheetMetadata == null ? that.getSheetMetadata() == null
              : this.sheetMetadata.equals(that.getSheetMetadata()))
          && (this.lbsLocationId == null ? that.getLbsLocationId() == null
              : this.lbsLocationId.equals(that.getLbsLocationId()))
          && (Double.doubleToLongBits(this.point)
              == Double.doubleToLongBits(that.getPoint()))
          && (Double.doubleToLongBits(this.north)
              == Double.doubleToLongBits(that.getNorth()))
          && (Double.doubleToLongBits(this.east)
              == Double.doubleToLongBits(that.getEast()))
          && (Double.doubleToLongBits(this.z1)
              == Double.doubleToLongBits(that.getZ1()))
          && (this.pointType == null ? that.getPointType() == null
              : this.pointType.equals(that.getPointType()))
          && (this.pointRole == null ? that.getPointRole() == null
              : this.pointRole.equals(that.getPointRole()))
          && (this.prefix == null ? that.getPrefix() == null
              : this.prefix.equals(that.getPrefix()))
          && (this.note == null ? that.getNote() == null
              : this.note.equals(that.getNote()))
          && (this.fromPt == null ? that.getFromPt() == null
              : this.fromPt.equals(that.getFromPt()))
          && (this.refPt == null ? that.getRefPt() == null
              : this.refPt.equals(that.getRefPt()))
          && (Double.doubleToLongBits(this.hi)
              == Double.doubleToLongBits(that.getHi()))
          && (Double.doubleToLongBits(this.ht)
              == Double.doubleToLongBits(that.getHt()))
          && (Double.doubleToLongBits(this.horiz)
              == Double.doubleToLongBits(that.getHoriz()))
          && (Double.doubleToLongBits(this.zenith)
              == Double.doubleToLongBits(that.getZenith()))
          && (Double.doubleToLongBits(this.slope)
              == Double.doubleToLongBits(that.getSlope()))
          && (this.captureMethod == null ? that.getCaptureMethod() == null
              : this.captureMethod.equals(that.getCaptureMethod()))
          && (this.instrument == null ? that.getInstrument() == null
              : this.instrument.equals(that.getInstrument()))
          && (this.deviceId == null ? that.getDeviceId() == null
              : this.deviceId.equals(that.getDeviceId()))
          && (this.originalId == null ? that.getOriginalId() == null
              : this.originalId.equals(that.getOriginalId()));
    }
    // Reached for null and for any object that is not a PointAttributes.
    return false;
  }

  @Nullable
  @SerializedName("assigned_to")
  @Override
  public String getAssignedTo() {
    return assignedTo;
  }

  @Nullable
  @SerializedName("assigned_to_type")
  @Override
  public String getAssignedToType() {
    return assignedToType;
  }

  /**
   * Folds the 44 values in field order: the running value is multiplied by 1000003 and then XORed
   * with the value's hash, where null contributes 0. int overflow wraps silently. Because order
   * matters, swapping two values such as north and east generally changes the result.
   */
  @Override
  public int hashCode() {
    // Starting from 1, the first step gives 1000003 XOR createdAt.hashCode(), and each later value
    // is mixed in the same way.
    int h$ = 1;
    h$ *= 1000003;
    // No null check: createdAt is guaranteed non-null by the constructor.
    h$ ^= createdAt.hashCode();
    h$ *= 1000003;
    h$ ^= (syncedAt == null) ? 0 : syncedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (closeVersion == null) ? 0 : closeVersion.hashCode();
    h$ *= 1000003;
    h$ ^= (closedAt == null) ? 0 : closedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (closedBy == null) ? 0 : closedBy.hashCode();
    h$ *= 1000003;
    h$ ^= (createdBy == null) ? 0 : createdBy.hashCode();
    h$ *= 1000003;
    h$ ^= (startingVersion == null) ? 0 : startingVersion.hashCode();
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : description.hashCode();
    h$ *= 1000003;
    h$ ^= (locationDescription == null) ? 0 : locationDescription.hashCode();
    h$ *= 1000003;
    h$ ^= (targetUrn == null) ? 0 : targetUrn.hashCode();
    h$ *= 1000003;
    h$ ^= (dueDate == null) ? 0 : dueDate.hashCode();
    h$ *= 1000003;
    h$ ^= (identifier == null) ? 0 : identifier.hashCode();
    h$ *= 1000003;
    h$ ^= status.hashCode();
    h$ *= 1000003;
    h$ ^= (assignedTo == null) ? 0 : assignedTo.hashCode();
    h$ *= 1000003;
    h$ ^= (assignedToType == null) ? 0 : assignedToType.hashCode();
    h$ *= 1000003;
    h$ ^= (answer == null) ? 0 : answer.hashCode();
    h$ *= 1000003;
    h$ ^= (answeredAt == null) ? 0 : answeredAt.hashCode();
    h$ *= 1000003;
    h$ ^= (answeredBy == null) ? 0 : answeredBy.hashCode();
    h$ *= 1000003;
    h$ ^= (pushpinAttributes == null) ? 0 : pushpinAttributes.hashCode();
    h$ *= 1000003;
    // Uses the list's own hashCode, which depends on its elements, so changing the shared list
    // after construction changes this result.
    h$ ^= (permittedAttributesRaw == null) ? 0 : permittedAttributesRaw.hashCode();
    h$ *= 1000003;
    h$ ^= (permittedStatusesRaw == null) ? 0 : permittedStatusesRaw.hashCode();
    h$ *= 1000003;
    h$ ^= (sheetMetadata == null) ? 0 : sheetMetadata.hashCode();
    h$ *= 1000003;
    h$ ^= (lbsLocationId == null) ? 0 : lbsLocationId.hashCode();
    h$ *= 1000003;
    // A double becomes an int by XORing the high and low 32 bits of its bit pattern. For example,
    // 1.0 has bits 0x3FF0000000000000, giving 0x3FF00000 XOR 0 = 0x3FF00000, while 0.0 has
    // all-zero bits and contributes 0.
    h$ ^= (int) ((Double.doubleToLongBits(point) >>> 32) ^ Double.doubleToLongBits(point));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(north) >>> 32) ^ Double.doubleToLongBits(north));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(east) >>> 32) ^ Double.doubleToLongBits(east));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(z1) >>> 32) ^ Double.doubleToLongBits(z1));
    h$ *= 1000003;
    h$ ^= (pointType == null) ? 0 : pointType.hashCode();
    h$ *= 1000003;
    h$ ^= (pointRole == null) ? 0 : pointRole.hashCode();
    h$ *= 1000003;
    h$ ^= (prefix == null) ? 0 : prefix.hashCode();
    h$ *= 1000003;
    h$ ^= (note == null) ? 0 : note.hashCode();
    h$ *= 1000003;
    h$ ^= (fromPt == null) ? 0 : fromPt.hashCode();
    h$ *= 1000003;
    h$ ^= (refPt == null) ? 0 : refPt.hashCode();
    h$ *= 1000003;
    // Same folding of the double's bit pattern as for the coordinates above.
    h$ ^= (int) ((Double.doubleToLongBits(hi) >>> 32) ^ Double.doubleToLongBits(hi));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(ht) >>> 32) ^ Double.doubleToLongBits(ht));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(horiz) >>> 32) ^ Double.doubleToLongBits(horiz));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(zenith) >>> 32) ^ Double.doubleToLongBits(zenith));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(slope) >>> 32) ^ Double.doubleToLongBits(slope));
    h$ *= 1000003;
    h$ ^= (captureMethod == null) ? 0 : captureMethod.hashCode();
    h$ *= 1000003;
    h$ ^= (instrument == null) ? 0 : instrument.hashCode();
    h$ *= 1000003;
    h$ ^= (deviceId == null) ? 0 : deviceId.hashCode();
    h$ *= 1000003;
    // The last value is mixed in without a further multiply, and the result is returned as is.
    h$ ^= (originalId == null) ? 0 : originalId.hashCode();
    return h$;
  }

  /**
   * Null when absent; it is never defaulted to zero. Paired with the key close_version.
   */
  @Nullable
  @SerializedName("close_version")
  @Override
  public Integer getCloseVersion() {
    return closeVersion;
  }

  @Nullable
  @SerializedName("closed_at")
  @Override
  public String getClosedAt() {
    return closedAt;
  }

  @Nullable
  @SerializedName("closed_by")
  @Override
  public String getClosedBy() {
    return closedBy;
  }

  /**
   * Never null, guaranteed by the constructor's check; paired with the key created_at.
   */
  @SerializedName("created_at")
  @Override
  public String getCreatedAt() {
    return createdAt;
  }

  @Nullable
  @SerializedName("created_by")
  @Override
  public String getCreatedBy() {
    return createdBy;
  }

  @Nullable
  @Override
  public String getDescription() {
    return description;
  }

  /**
   * May be null; held as plain text, with no date parsing or validation here.
   */
  @Nullable
  @SerializedName("due_date")
  @Override
  public String getDueDate() {
    return dueDate;
  }

  @Nullable
  @Override
  public String getIdentifier() {
    return identifier;
  }

  @Nullable
  @SerializedName("location_description")
  @Override
  public String getLocationDescription() {
    return locationDescription;
  }

  /**
   * Lists all 44 values in field order, printing absent ones as null and doubles in Java's default
   * form such as 1.0. The two lists appear under their Raw field names, and free-text values such
   * as notes and descriptions are included in full.
   */
  @Override
  public String toString() {
    return "PointAttributes{"
        + "createdAt=" + createdAt + ", "
        + "syncedAt=" + syncedAt + ", "
        + "updatedAt=" + updatedAt + ", "
        + "closeVersion=" + closeVersion + ", "
        + "closedAt=" + closedAt + ", "
        + "closedBy=" + closedBy + ", "
        + "createdBy=" + createdBy + ", "
        + "startingVersion=" + startingVersion + ", "
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "locationDescription=" + locationDescription + ", "
        + "targetUrn=" + targetUrn + ", "
        + "dueDate=" + dueDate + ", "
        + "identifier=" + identifier + ", "
        + "status=" + status + ", "
        + "assignedTo=" + assignedTo + ", "
        + "assignedToType=" + assignedToType + ", "
        + "answer=" + answer + ", "
        + "answeredAt=" + answeredAt + ", "
        + "answeredBy=" + answeredBy + ", "
        + "pushpinAttributes=" + pushpinAttributes + ", "
        + "permittedAttributesRaw=" + permittedAttributesRaw + ", "
        + "permittedStatusesRaw=" + permittedStatusesRaw + ", "
        + "sheetMetadata=" + sheetMetadata + ", "
        + "lbsLocationId=" + lbsLocationId + ", "
        + "point=" + point + ", "
        + "north=" + north + ", "
        + "east=" + east + ", "
        + "z1=" + z1 + ", "
        + "pointType=" + pointType + ", "
        + "pointRole=" + pointRole + ", "
        + "prefix=" + prefix + ", "
        + "note=" + note + ", "
        + "fromPt=" + fromPt + ", "
        + "refPt=" + refPt + ", "
        + "hi=" + hi + ", "
        + "ht=" + ht + ", "
        + "horiz=" + horiz + ", "
        + "zenith=" + zenith + ", "
        + "slope=" + slope + ", "
        + "captureMethod=" + captureMethod + ", "
        + "instrument=" + instrument + ", "
        + "deviceId=" + deviceId + ", "
        + "originalId=" + originalId
        + "}";
  }

  /**
   * Returns the stored list itself, so changes a caller makes to it are seen by this instance and
   * affect equals and hashCode.
   */
  @Nullable
  @SerializedName("permitted_attributes")
  @Override
  public List<String> getPermittedAttributes() {
    return permittedAttributesRaw;
  }

  /**
   * Same sharing as getPermittedAttributes: the stored list is returned without a copy. Paired
   * with the key permitted_statuses.
   */
  @Nullable
  @SerializedName("permitted_statuses")
  @Override
  public List<String> getPermittedStatuses() {
    return permittedStatusesRaw;
  }

  @Nullable
  @SerializedName("pushpin_attributes")
  @Override
  public PushpinAttributes getPushpinAttributes() {
    return pushpinAttributes;
  }

  @Nullable
  @SerializedName("sheet_metadata")
  @Override
  public SheetMetadata getSheetMetadata() {
    return sheetMetadata;
  }

  /**
   * Boxed like closeVersion, so null means absent rather than zero; paired with the key
   * starting_version.
   */
  @Nullable
  @SerializedName("starting_version")
  @Override
  public Integer getStartingVersion() {
    return startingVersion;
  }

  /**
   * Never null, guaranteed by the constructor's check.
   */
  @Override
  public String getStatus() {
    return status;
  }

  /**
   * Collects values through setters that each return this, so calls can be chained, and turns them
   * into an instance with build(). build() does not reset anything, so the same builder can build
   * again after further changes and yield a separate instance each time.
   */
  static final class Builder extends PointAttributes.Builder {
    /**
     * Every field starts as null; required values are checked only in build() or, for the three
     * required text values, also in their setters.
     */
    private String createdAt;
    private String syncedAt;
    private String updatedAt;
    private Integer closeVersion;
    private String closedAt;
    private String closedBy;
    private String createdBy;
    private Integer startingVersion;
    private String title;
    private String description;
    private String locationDescription;
    private String targetUrn;
    private String dueDate;
    private String identifier;
    private String status;
    private String assignedTo;
    private String assignedToType;
    private String answer;
    private String answeredAt;
    private String answeredBy;
    private PushpinAttributes pushpinAttributes;
    private List<String> permittedAttributesRaw;
    private List<String> permittedStatusesRaw;
    private SheetMetadata sheetMetadata;
    private String lbsLocationId;
    /**
     * Boxed Double rather than double, so build() can tell an unset value (null) from a legitimate
     * 0.0.
     */
    private Double point;
    private Double north;
    private Double east;
    private Double z1;
    private String pointType;
    private String pointRole;
    private String prefix;
    private String note;
    private String fromPt;
    private String refPt;
    private Double hi;
    private Double ht;
    private Double horiz;
    private Double zenith;
    private Double slope;
    private String captureMethod;
    private String instrument;
    private String deviceId;
    private String originalId;

    /**
     * Leaves every value unset, so build() fails until createdAt, title, status and all ten
     * doubles have been given.
     */
    Builder() {
    }

    /**
     * Private and reached only through toBuilder(); it reads the source through its getters, so it
     * works for any PointAttributes.
     */
    private Builder(PointAttributes source) {
      this.createdAt = source.getCreatedAt();
      this.syncedAt = source.getSyncedAt();
      this.updatedAt = source.getUpdatedAt();
      this.closeVersion = source.getCloseVersion();
      this.closedAt = source.getClosedAt();
      this.closedBy = source.getClosedBy();
      this.createdBy = source.getCreatedBy();
      this.startingVersion = source.getStartingVersion();
      this.title = source.getTitle();
      this.description = source.getDescription();
      this.locationDescription = source.getLocationDescription();
      this.targetUrn = source.getTargetUrn();
      this.dueDate = source.getDueDate();
      this.identifier = source.getIdentifier();
      this.status = source.getStatus();
      this.assignedTo = source.getAssignedTo();
      this.assignedToType = source.getAssignedToType();
      this.answer = source.getAnswer();
      this.answeredAt = source.getAnsweredAt();
      this.answeredBy = source.getAnsweredBy();
      this.pushpinAttributes = source.getPushpinAttributes();
      this.permittedAttributesRaw = source.getPermittedAttributes();
      this.permittedStatusesRaw = source.getPermittedStatuses();
      this.sheetMetadata = source.getSheetMetadata();
      this.lbsLocationId = source.getLbsLocationId();
      // Autoboxing turns each primitive double into a non-null Double, so a builder copied from an
      // instance already satisfies every required check in build().
      this.point = source.getPoint();
      this.north = source.getNorth();
      this.east = source.getEast();
      this.z1 = source.getZ1();
      this.pointType = source.getPointType();
      this.pointRole = source.getPointRole();
      this.prefix = source.getPrefix();
      this.note = source.getNote();
      this.fromPt = source.getFromPt();
      this.refPt = source.getRefPt();
      this.hi = source.getHi();
      this.ht = source.getHt();
      this.horiz = source.getHoriz();
      this.zenith = source.getZenith();
      this.slope = source.getSlope();
      this.captureMethod = source.getCaptureMethod();
      this.instrument = source.getInstrument();
      this.deviceId = source.getDeviceId();
      // Lists and nested objects are carried over by reference, so the builder and the source
      // share them.
      this.originalId = source.getOriginalId();
    }

    /**
     * Accepts null, which clears an optional value.
     */
    @Override
    public PointAttributes.Builder setFromPt(String fromPt) {
      this.fromPt = fromPt;
      return this;
    }

    /**
     * The primitive parameter means this value can be set or replaced, but never cleared back to
     * the unset state.
     */
    @Override
    public PointAttributes.Builder setHi(double hi) {
      this.hi = hi;
      return this;
    }

    @Override
    public PointAttributes.Builder setHoriz(double horiz) {
      this.horiz = horiz;
      return this;
    }

    @Override
    public PointAttributes.Builder setHt(double ht) {
      this.ht = ht;
      return this;
    }

    @Override
    public PointAttributes.Builder setInstrument(String instrument) {
      this.instrument = instrument;
      return this;
    }

    @Override
    public PointAttributes.Builder setLbsLocationId(String lbsLocationId) {
      this.lbsLocationId = lbsLocationId;
      return this;
    }

    /**
     * The double is autoboxed into the builder's Double field, which is what makes it count as set
     * in build().
     */
    @Override
    public PointAttributes.Builder setNorth(double north) {
      this.north = north;
      return this;
    }

    @Override
    public PointAttributes.Builder setNote(String note) {
      this.note = note;
      return this;
    }

    @Override
    public PointAttributes.Builder setOriginalId(String originalId) {
      this.originalId = originalId;
      return this;
    }

    @Override
    public PointAttributes.Builder setPoint(double point) {
      this.point = point;
      return this;
    }

    @Override
    public PointAttributes.Builder setPointRole(String pointRole) {
      this.pointRole = pointRole;
      return this;
    }

    @Override
    public PointAttributes.Builder setPointType(String pointType) {
      this.pointType = pointType;
      return this;
    }

    @Override
    public PointAttributes.Builder setPrefix(String prefix) {
      this.prefix = prefix;
      return this;
    }

    @Override
    public PointAttributes.Builder setRefPt(String refPt) {
      this.refPt = refPt;
      return this;
    }

    @Override
    public PointAttributes.Builder setSlope(double slope) {
      this.slope = slope;
      return this;
    }

    @Override
    public PointAttributes.Builder setZ1(double z1) {
      this.z1 = z1;
      return this;
    }

    @Override
    public PointAttributes.Builder setZenith(double zenith) {
      this.zenith = zenith;
      return this;
    }

    /**
     * Optional value: null is stored as given and later yields a null getter.
     */
    @Override
    public PointAttributes.Builder setAnswer(String answer) {
      this.answer = answer;
      return this;
    }

    @Override
    public PointAttributes.Builder setAnsweredAt(String answeredAt) {
      this.answeredAt = answeredAt;
      return this;
    }

    @Override
    public PointAttributes.Builder setAnsweredBy(String answeredBy) {
      this.answeredBy = answeredBy;
      return this;
    }

    @Override
    public PointAttributes.Builder setAssignedTo(String assignedTo) {
      this.assignedTo = assignedTo;
      return this;
    }

    @Override
    public PointAttributes.Builder setAssignedToType(String assignedToType) {
      this.assignedToType = assignedToType;
      return this;
    }

    /**
     * Takes a boxed Integer, so null is accepted and clears the version.
     */
    @Override
    public PointAttributes.Builder setCloseVersion(Integer closeVersion) {
      this.closeVersion = closeVersion;
      return this;
    }

    @Override
    public PointAttributes.Builder setClosedAt(String closedAt) {
      this.closedAt = closedAt;
      return this;
    }

    @Override
    public PointAttributes.Builder setClosedBy(String closedBy) {
      this.closedBy = closedBy;
      return this;
    }

    /**
     * Rejects null at the call rather than waiting for build(), so the stack trace points at the
     * caller that passed it.
     */
    @Override
    public PointAttributes.Builder setCreatedAt(String createdAt) {
      if (createdAt == null) {
        throw new NullPointerException("Null createdAt");
      }
      this.createdAt = createdAt;
      return this;
    }

    @Override
    public PointAttributes.Builder setSyncedAt(String syncedAt) {
      this.syncedAt = syncedAt;
      return this;
    }

    @Override
    public PointAttributes.Builder setCreatedBy(String createdBy) {
      this.createdBy = createdBy;
      return this;
    }

    @Override
    public PointAttributes.Builder setDescription(String description) {
      this.description = description;
      return this;
    }

    @Override
    public PointAttributes.Builder setDueDate(String dueDate) {
      this.dueDate = dueDate;
      return this;
    }

    @Override
    public PointAttributes.Builder setLocationDescription(String locationDescription) {
      this.locationDescription = locationDescription;
      return this;
    }

    /**
     * Stores the list reference as given; the setter name drops the Raw suffix that the field and
     * parameter carry.
     */
    @Override
    public PointAttributes.Builder setPermittedAttributes(List<String> permittedAttributesRaw) {
      this.permittedAttributesRaw = permittedAttributesRaw;
      return this;
    }

    @Override
    public PointAttributes.Builder setPermittedStatuses(List<String> permittedStatusesRaw) {
      this.permittedStatusesRaw = permittedStatusesRaw;
      return this;
    }

    @Override
    public PointAttributes.Builder setPushpinAttributes(PushpinAttributes pushpinAttributes) {
      this.pushpinAttributes = pushpinAttributes;
      return this;
    }

    @Override
    public PointAttributes.Builder setSheetMetadata(SheetMetadata sheetMetadata) {
      this.sheetMetadata = sheetMetadata;
      return this;
    }

    @Override
    public PointAttributes.Builder setStartingVersion(Integer startingVersion) {
      this.startingVersion = startingVersion;
      return this;
    }

    /**
     * Like setCreatedAt, this fails immediately on null instead of deferring to build().
     */
    @Override
    public PointAttributes.Builder setStatus(String status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }

    @Override
    public PointAttributes.Builder setTargetUrn(String targetUrn) {
      this.targetUrn = targetUrn;
      return this;
    }

    /**
     * Title is the third value that refuses null in both the setter and the constructor.
     */
    @Override
    public PointAttributes.Builder setTitle(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public PointAttributes.Builder setCaptureMethod(String captureMethod) {
      this.captureMethod = captureMethod;
      return this;
    }

    @Override
    public PointAttributes.Builder setDeviceId(String deviceId) {
      this.deviceId = deviceId;
      return this;
    }

    /**
     * Last of the ten double setters; build() checks all ten of them.
     */
    @Override
    public PointAttributes.Builder setEast(double east) {
      this.east = east;
      return this;
    }

    /**
     * Collects the names of every unset required value before failing, so a single exception
     * reports all the gaps at once.
     */
    @Override
    public PointAttributes build() {
      // Each missing name is appended with a leading space. For example, with title and z1 unset
      // the message reads "Missing required properties: title z1".
      String missing = "";
      // createdAt, title and status can only be null here if they were never set, because their
      // setters reject null.
      if (this.createdAt == null) {
        missing += " createdAt";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.status == null) {
        missing += " status";
      }
      // The doubles are required because the instance stores them as primitives; an explicit 0.0
      // counts as set.
      if (this.point == null) {
        missing += " point";
      }
      if (this.north == null) {
        missing += " north";
      }
      if (this.east == null) {
        missing += " east";
      }
      if (this.z1 == null) {
        missing += " z1";
      }
      if (this.hi == null) {
        missing += " hi";
      }
      if (this.ht == null) {
        missing += " ht";
      }
      if (this.horiz == null) {
        missing += " horiz";
      }
      if (this.zenith == null) {
        missing += " zenith";
      }
      if (this.slope == null) {
        missing += " slope";
      }
      // The exception leaves the builder's values unchanged, so the caller can set the missing
      // values and call build() again.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments follow the constructor's parameter order exactly; by this point every required
      // value is non-null.
      return new AutoValue_PointAttributes(
          this.createdAt,
          this.syncedAt,
          this.updatedAt,
          this.closeVersion,
          this.closedAt,
          this.closedBy,
          this.createdBy,
          this.startingVersion,
          this.title,
          this.description,
          this.locationDescription,
          this.targetUrn,
          this.dueDate,
          this.identifier,
          this.status,
          this.assignedTo,
          this.assignedToType,
          this.answer,
          this.answeredAt,
          this.answeredBy,
          this.pushpinAttributes,
          this.permittedAttributesRaw,
          this.permittedStatusesRaw,
          this.sheetMetadata,
          this.lbsLocationId,
          this.point,
          this.north,
          this.east,
          this.z1,
          this.pointType,
          this.pointRole,
          this.prefix,
          this.note,
          this.fromPt,
          this.refPt,
          this.hi,
          this.ht,
          this.horiz,
          this.zenith,
          this.slope,
          this.captureMethod,
          this.instrument,
          this.deviceId,
          this.originalId);
    }
  }

}
