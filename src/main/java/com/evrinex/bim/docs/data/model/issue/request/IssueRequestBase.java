/*
 * Holds an issue-style request as an id, a type and a JSON attribute map, all inherited from
 * IdentifiedResource. Each attribute is reached through has, get and set methods keyed by the
 * IssueRequestField enum. Strings and numbers go through the inherited getString, setString,
 * getNumber and setNumber helpers, while pushpin attributes and custom attributes are converted to
 * and from Gson trees here. getRequestData serializes the whole resource with toJson. The
 * subclasses each pass a fixed IssueType viewer value to the constructor, and equality and hashing
 * use the type, id and attribute map together.
 */
package com.evrinex.bim.docs.data.model.issue.request;

import com.evrinex.bim.docs.data.model.base.ApiResource;
import com.evrinex.bim.docs.data.model.base.IdentifiedResource;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.CustomAttributeDescription;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PushpinAttributes;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.List;

/**
 * The class is not abstract, but its constructor is protected, so code outside this package
 * obtains instances through a subclass.
 */
public class IssueRequestBase extends IdentifiedResource {

  protected IssueRequestBase(String type, String id) {
    super(type, id);
  }

  /** The issue this request changes. */
  public String getIssueId() {
    return getId();
  }

  public void setIssueId(String issueId) {
    // Writes the inherited id, so getId and getIssueId both return the new value afterwards.
    setId(issueId);
  }

  /** The request as the JSON resource sent to the server. */
  public String getRequestData() {
    // Returns exactly what toJson produces; no field is added or removed here.
    return toJson();
  }

  /**
   * Maps each attribute to the exact JSON key it is stored under, and every accessor below looks
   * attributes up by value(). Keys are not derived from the constant names: LBS_LOCATION_ID is
   * stored as "lbs_location" and ASSIGN_TO as "assigned_to". Renaming a constant therefore leaves
   * the JSON unchanged, but editing a string changes which key is read and written.
   */
  public enum IssueRequestField implements ApiResource.AttributeKey {
    CREATED_AT("created_at"),
    CLOSE_VERSION("close_version"),
    CLOSED_AT("closed_at"),
    CLOSED_BY("closed_by"),
    STARTING_VERSION("starting_version"),

    TITLE("title"),
    DESCRIPTION("description"),
    LOCATION_DESCRIPTION("location_description"),
    TARGET_URN("target_urn"),
    DUE_DATE("due_date"),
    POINT("point"),
    /**
     * North, East, Z1, Prefix and Note start with a capital letter, unlike the other keys. JSON
     * member lookup is case-sensitive, so lower-casing them would miss values stored under the
     * current keys.
     */
    NORTH("North"),
    EAST("East"),             //geo location
    Z1("Z1"),
    POINT_ROLE("point_role"),
    POINT_TYPE("point_type"),
    PREFIX("Prefix"),
    NOTE("Note"),

    FROM_PT("from_pt"),              //where was point taken from
    REF_PT("ref_pt"),                //what point is being referred to
    HI("hi"),                         //height of instrument
    HT("ht"),                         //height of target
    HORIZ("horiz"),                   //horizontal distance
    ZENITH("zenith"),                 //vertical angle
    SLOPE("slope"),                   //slope distance
    CAPTURE_METHOD("capture_method"), //how was point captured
    INSTRUMENT("instrument"),         //what instrument captured it
    DEVICE_ID("device_id"),           //what device captured it
    ORIGINAL_ID("original_id"),
    STATUS("status"),

    ASSIGN_TO("assigned_to"),
    ASSIGNED_TO_TYPE("assigned_to_type"),
    ANSWER("answer"),
    ANSWERED_AT("answered_at"),
    ANSWERED_BY("answered_by"),

    PUSHPIN_ATTRIBUTES("pushpin_attributes"),

    // ---- shared field issue
    FIELD_ISSUE_TYPE("issue_type_id"),
    /**
     * FIELD_ISSUE_TYPE ("issue_type_id") and this key ("ng_issue_type_id") are separate members,
     * each read by its own has and get method.
     */
    FIELD_ISSUE_NG_TYPE("ng_issue_type_id"),
    FIELD_ISSUE_SUB_TYPE("ng_issue_subtype_id"),
    OWNER("owner"),
    ROOT_CAUSE_ID("root_cause_id"),
    LBS_LOCATION_ID("lbs_location"),
    /**
     * This key holds a JSON array written by setCustomAttributes, not a string.
     */
    ISSUE_CUSTOM_ATTRIBUTES("custom_attributes");

    /**
     * Set only by the constructor and returned by value().
     */
    private String mKey;

    IssueRequestField(String key) {
      mKey = key;
    }

    @Override
    public String value() {
      return mKey;
    }
  }

  /**
   * Returns null both when the key is absent and when it holds JSON null, so a null result does
   * not tell the two apart. Otherwise the stored tree is bound to PushpinAttributes with the Gson
   * from AppUtils.getGson, and a tree that does not fit that class makes Gson throw.
   */
  private PushpinAttributes readPushpinAttributes(final IssueRequestBase.IssueRequestField key) {
    JsonElement element = mAttributes.get(key.value());
    return element == null || element.isJsonNull() ? null : AppUtils.getGson().fromJson(element, PushpinAttributes.class);
  }

  /**
   * Replaces any earlier value under the key. Gson's toJsonTree turns a null value into JSON null,
   * so the key stays present and readPushpinAttributes then returns null.
   */
  private void writePushpinAttributes(final ApiResource.AttributeKey key, final PushpinAttributes value) {
    mAttributes.add(key.value(), AppUtils.getGson().toJsonTree(value));
  }

  /**
   * Each has method below asks hasAttribute about one IssueRequestField key. Check it before
   * calling a getter when a missing value must be told apart from a stored one.
   */
  public boolean hasAnswer() {
    return hasAttribute(IssueRequestField.ANSWER);
  }

  public boolean hasAnsweredAt() {
    return hasAttribute(IssueRequestField.ANSWERED_AT);
  }

  public boolean hasAnsweredBy() {
    return hasAttribute(IssueRequestField.ANSWERED_BY);
  }

  public boolean hasAssignTo() {
    return hasAttribute(IssueRequestField.ASSIGN_TO);
  }

  public boolean hasAssignedToType() {
    return hasAttribute(IssueRequestField.ASSIGNED_TO_TYPE);
  }

  public boolean hasCaptureMethod() {
    return hasAttribute(IssueRequestField.CAPTURE_METHOD);
  }

  public boolean hasCloseVersion() {
    return hasAttribute(IssueRequestField.CLOSE_VERSION);
  }

  public boolean hasClosedAt() {
    return hasAttribute(IssueRequestField.CLOSED_AT);
  }

  public boolean hasClosedBy() {
    return hasAttribute(IssueRequestField.CLOSED_BY);
  }

  public boolean hasCreatedAt() {
    return hasAttribute(IssueRequestField.CREATED_AT);
  }

  public boolean hasDescription() {
    return hasAttribute(IssueRequestField.DESCRIPTION);
  }

  public boolean hasDeviceId() {
    return hasAttribute(IssueRequestField.DEVICE_ID);
  }

  public boolean hasDueDate() {
    return hasAttribute(IssueRequestField.DUE_DATE);
  }

  public boolean hasEast() {
    return hasAttribute(IssueRequestField.EAST);
  }

  public boolean hasFieldIssueNgType() {
    return hasAttribute(IssueRequestField.FIELD_ISSUE_NG_TYPE);
  }

  public boolean hasFieldIssueSubType() {
    return hasAttribute(IssueRequestField.FIELD_ISSUE_SUB_TYPE);
  }

  public boolean hasFieldIssueType() {
    return hasAttribute(IssueRequestField.FIELD_ISSUE_TYPE);
  }

  public boolean hasFromPt() {
    return hasAttribute(IssueRequestField.FROM_PT);
  }

  public boolean hasHi() {
    return hasAttribute(IssueRequestField.HI);
  }

  public boolean hasHoriz() {
    return hasAttribute(IssueRequestField.HORIZ);
  }

  public boolean hasHt() {
    return hasAttribute(IssueRequestField.HT);
  }

  public boolean hasInstrument() {
    return hasAttribute(IssueRequestField.INSTRUMENT);
  }

  public boolean hasCustomAttributes() {
    return hasAttribute(IssueRequestField.ISSUE_CUSTOM_ATTRIBUTES);
  }

  public boolean hasLbsLocationId() {
    return hasAttribute(IssueRequestField.LBS_LOCATION_ID);
  }

  public boolean hasLocationDescription() {
    return hasAttribute(IssueRequestField.LOCATION_DESCRIPTION);
  }

  public boolean hasNorth() {
    return hasAttribute(IssueRequestField.NORTH);
  }

  public boolean hasNote() {
    return hasAttribute(IssueRequestField.NOTE);
  }

  public boolean hasOriginalId() {
    return hasAttribute(IssueRequestField.ORIGINAL_ID);
  }

  public boolean hasOwner() {
    return hasAttribute(IssueRequestField.OWNER);
  }

  public boolean hasPoint() {
    return hasAttribute(IssueRequestField.POINT);
  }

  public boolean hasPointRole() {
    return hasAttribute(IssueRequestField.POINT_ROLE);
  }

  public boolean hasPointType() {
    return hasAttribute(IssueRequestField.POINT_TYPE);
  }

  public boolean hasPrefix() {
    return hasAttribute(IssueRequestField.PREFIX);
  }

  public boolean hasPushpinAttributes() {
    return hasAttribute(IssueRequestField.PUSHPIN_ATTRIBUTES);
  }

  public boolean hasRefPt() {
    return hasAttribute(IssueRequestField.REF_PT);
  }

  public boolean hasRootCauseId() {
    return hasAttribute(IssueRequestField.ROOT_CAUSE_ID);
  }

  public boolean hasSlope() {
    return hasAttribute(IssueRequestField.SLOPE);
  }

  public boolean hasStartingVersion() {
    return hasAttribute(IssueRequestField.STARTING_VERSION);
  }

  public boolean hasStatus() {
    return hasAttribute(IssueRequestField.STATUS);
  }

  public boolean hasTitle() {
    return hasAttribute(IssueRequestField.TITLE);
  }

  public boolean hasZ1() {
    return hasAttribute(IssueRequestField.Z1);
  }

  public boolean hasZenith() {
    return hasAttribute(IssueRequestField.ZENITH);
  }

  /**
   * Returns a primitive double, so absence cannot show in the result; check hasEast first. The
   * other double getters below (North, Hi, Horiz, Point, Ht, Slope, Z1, Zenith) follow the same
   * rule.
   */
  public double getEast() {
    return (double) getNumber(IssueRequestField.EAST);
  }

  public String getCustomAttributes() {
    // Call hasCustomAttributes first, because toString is applied directly to whatever getElement
    // returns. For the array written by setCustomAttributes, the result is its JSON text; for
    // example, two descriptions give a two-element array string.
    return getElement(IssueRequestField.ISSUE_CUSTOM_ATTRIBUTES).toString();
  }

  public String getFieldIssueNgType() {
    return getString(IssueRequestField.FIELD_ISSUE_NG_TYPE);
  }

  public String getLbsLocationId() {
    return getString(IssueRequestField.LBS_LOCATION_ID);
  }

  public String getFieldIssueSubType() {
    return getString(IssueRequestField.FIELD_ISSUE_SUB_TYPE);
  }

  public String getLocationDescription() {
    return getString(IssueRequestField.LOCATION_DESCRIPTION);
  }

  public String getFieldIssueType() {
    return getString(IssueRequestField.FIELD_ISSUE_TYPE);
  }

  public double getNorth() {
    return (double) getNumber(IssueRequestField.NORTH);
  }

  public String getFromPt() {
    return getString(IssueRequestField.FROM_PT);
  }

  public String getNote() {
    return getString(IssueRequestField.NOTE);
  }

  public String getOriginalId() {
    return getString(IssueRequestField.ORIGINAL_ID);
  }

  public double getHi() {
    return (double) getNumber(IssueRequestField.HI);
  }

  public String getOwner() {
    return getString(IssueRequestField.OWNER);
  }

  public double getHoriz() {
    return (double) getNumber(IssueRequestField.HORIZ);
  }

  /**
   * POINT is read and written as a single number (setPoint stores a double). NORTH, EAST and Z1
   * are filled separately by their own setters.
   */
  public double getPoint() {
    return (double) getNumber(IssueRequestField.POINT);
  }

  public double getHt() {
    return (double) getNumber(IssueRequestField.HT);
  }

  public String getPointRole() {
    return getString(IssueRequestField.POINT_ROLE);
  }

  public String getInstrument() {
    return getString(IssueRequestField.INSTRUMENT);
  }

  public String getPointType() {
    return getString(IssueRequestField.POINT_TYPE);
  }

  public String getPrefix() {
    return getString(IssueRequestField.PREFIX);
  }

  public PushpinAttributes getPushpinAttributes() {
    return readPushpinAttributes(IssueRequestField.PUSHPIN_ATTRIBUTES);
  }

  public String getRefPt() {
    return getString(IssueRequestField.REF_PT);
  }

  public String getRootCauseId() {
    return getString(IssueRequestField.ROOT_CAUSE_ID);
  }

  /**
   * Each set method below stores one value under its key through setString or setNumber, replacing
   * what was there. The matching get method reads it back.
   */
  public void setAnswer(String answer) {
    setString(IssueRequestField.ANSWER, answer);
  }

  public void setAnsweredAt(String answeredAt) {
    setString(IssueRequestField.ANSWERED_AT, answeredAt);
  }

  public void setAnsweredBy(String answeredBy) {
    setString(IssueRequestField.ANSWERED_BY, answeredBy);
  }

  public void setAssignTo(String assignTo) {
    setString(IssueRequestField.ASSIGN_TO, assignTo);
  }

  public void setAssignedToType(String assignedToType) {
    setString(IssueRequestField.ASSIGNED_TO_TYPE, assignedToType);
  }

  /**
   * Takes an Integer, matching the Integer cast in getCloseVersion. The coordinate setters take
   * primitive doubles instead.
   */
  public void setCloseVersion(Integer closeVersion) {
    setNumber(IssueRequestField.CLOSE_VERSION, closeVersion);
  }

  public void setClosedAt(String closedAt) {
    setString(IssueRequestField.CLOSED_AT, closedAt);
  }

  public void setClosedBy(String closedBy) {
    setString(IssueRequestField.CLOSED_BY, closedBy);
  }

  public void setDescription(String description) {
    setString(IssueRequestField.DESCRIPTION, description);
  }

  public void setDueDate(String dueDate) {
    setString(IssueRequestField.DUE_DATE, dueDate);
  }

  public void setEast(double east) {
    setNumber(IssueRequestField.EAST, east);
  }

  public void setFieldIssueNgType(String type) {
    setString(IssueRequestField.FIELD_ISSUE_NG_TYPE, type);
  }

  public void setFieldIssueSubType(String subType) {
    setString(IssueRequestField.FIELD_ISSUE_SUB_TYPE, subType);
  }

  /**
   * Builds a fresh JSON array from each description's toJson, in list order, and stores it as one
   * element. This replaces any earlier array rather than merging with it. An empty list stores an
   * empty array, and a null list throws NullPointerException in the loop before anything is
   * stored.
   */
  public void setCustomAttributes(List<CustomAttributeDescription> customAttributes) {
    JsonArray attributes = new JsonArray();
    for (CustomAttributeDescription a: customAttributes) {
      attributes.add(a.toJson());
    }
    // The attribute is written only after the whole array is built, so an exception from any
    // toJson call leaves the previous value in place.
    setElement(IssueRequestField.ISSUE_CUSTOM_ATTRIBUTES, attributes);
  }

  public void setLbsLocationId(String worldLocationId) {
    setString(IssueRequestField.LBS_LOCATION_ID, worldLocationId);
  }

  public void setLocationDescription(String locationDescription) {
    setString(IssueRequestField.LOCATION_DESCRIPTION, locationDescription);
  }

  public void setNorth(double north) {
    setNumber(IssueRequestField.NORTH, north);
  }

  public void setNote(String note) {
    setString(IssueRequestField.NOTE, note);
  }

  public void setOwner(String owner) {
    setString(IssueRequestField.OWNER, owner);
  }

  public void setPoint(double point) {
    setNumber(IssueRequestField.POINT, point);
  }

  public void setPointRole(String pointRole) {
    setString(IssueRequestField.POINT_ROLE, pointRole);
  }

  public void setPointType(String pointType) {
    setString(IssueRequestField.POINT_TYPE, pointType);
  }

  public void setPrefix(String prefix) {
    setString(IssueRequestField.PREFIX, prefix);
  }

  public void setPushpinAttributes(PushpinAttributes pushpinAttributes) {
    // Goes through writePushpinAttributes rather than setElement, so the object is turned into a
    // tree with AppUtils.getGson, the same Gson that getPushpinAttributes reads with.
    writePushpinAttributes(IssueRequestField.PUSHPIN_ATTRIBUTES, pushpinAttributes);
  }

  public void setRootCauseId(String rootCauseId) {
    setString(IssueRequestField.ROOT_CAUSE_ID, rootCauseId);
  }

  public void setStatus(String status) {
    setString(IssueRequestField.STATUS, status);
  }

  public void setTitle(String title) {
    setString(IssueRequestField.TITLE, title);
  }

  public void setZ1(double z1) {
    setNumber(IssueRequestField.Z1, z1);
  }

  public double getSlope() {
    return (double) getNumber(IssueRequestField.SLOPE);
  }

  public String getCaptureMethod() {
    return getString(IssueRequestField.CAPTURE_METHOD);
  }

  public Integer getStartingVersion() {
    // Casts to Integer, so a stored number of another Number class throws ClassCastException. If
    // getNumber gives null, the cast passes it through as null, whereas the double getters would
    // throw when unboxing it.
    return (Integer) getNumber(IssueRequestField.STARTING_VERSION);
  }

  public Integer getCloseVersion() {
    return (Integer) getNumber(IssueRequestField.CLOSE_VERSION);
  }

  public String getStatus() {
    return getString(IssueRequestField.STATUS);
  }

  public String getClosedAt() {
    return getString(IssueRequestField.CLOSED_AT);
  }

  public String getTitle() {
    return getString(IssueRequestField.TITLE);
  }

  public String getClosedBy() {
    return getString(IssueRequestField.CLOSED_BY);
  }

  public double getZ1() {
    return (double) getNumber(IssueRequestField.Z1);
  }

  public String getCreatedAt() {
    return getString(IssueRequestField.CREATED_AT);
  }

  public double getZenith() {
    return (double) getNumber(IssueRequestField.ZENITH);
  }

  public String getDescription() {
    return getString(IssueRequestField.DESCRIPTION);
  }

  public String getDeviceId() {
    return getString(IssueRequestField.DEVICE_ID);
  }

  public String getDueDate() {
    return getString(IssueRequestField.DUE_DATE);
  }

  public String getAnswer() {
    return getString(IssueRequestField.ANSWER);
  }

  public String getAnsweredAt() {
    return getString(IssueRequestField.ANSWERED_AT);
  }

  public String getAnsweredBy() {
    return getString(IssueRequestField.ANSWERED_BY);
  }

  public String getAssignTo() {
    return getString(IssueRequestField.ASSIGN_TO);
  }

  public String getAssignedToType() {
    return getString(IssueRequestField.ASSIGNED_TO_TYPE);
  }

  @Override
  public boolean equals(Object o) {
    // Comparing a request with itself returns true at once, without walking the attribute map.
    if (o == this) {
      return true;
    } else if (o instanceof IssueRequestBase) {
      IssueRequestBase that = (IssueRequestBase) o;
      // Each of the three fields is compared null-safely: two nulls match, and a null never
      // matches a non-null value.
      return (this.mType == null ? that.mType == null : this.mType.equals(that.mType))
          && (this.mId == null ? that.mId == null : this.mId.equals(that.mId))
          && (this.mAttributes == null ? that.mAttributes == null : this.mAttributes.equals(that.mAttributes));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds type, id and attributes in the order equals compares them, multiplying by 1000003 and
    // then XOR-ing each hash, with null counting as 0. For example, after the first two steps the
    // value is 1000003 ^ typeHash. Later multiplications overflow int and wrap, which does not
    // affect hashing.
    int hash = 1;
    hash *= 1000003;
    hash ^= (mType == null) ? 0 : mType.hashCode();
    hash *= 1000003;
    hash ^= (mId == null) ? 0 : mId.hashCode();
    hash *= 1000003;
    // The attribute map is part of the hash, so any set call changes the result. Do not mutate a
    // request while it is a key in a hash-based collection.
    hash ^= (mAttributes == null) ? 0 : mAttributes.hashCode();
    return hash;
  }
}
