/*
 * Converts field-issue records to and from JSON with Gson. The constructor forwards 34 values to
 * the superclass. The nested GsonTypeAdapter asks Gson once for a delegate adapter per property.
 * Its read method walks the object's fields into local variables and builds an
 * AutoValue_FieldIssueAttributes from them. Its write method emits those fields back under the
 * same JSON names, and it skips a null property except created_at, title and status.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Holds no state of its own. Its job is to carry the nested Gson adapter and pass constructor
 * values up the chain.
 */
abstract class $AutoValue_FieldIssueAttributes extends $$AutoValue_FieldIssueAttributes {


  /**
   * These 34 parameters must be given in this order. The adapter's read method calls the concrete
   * subclass with its locals in exactly this sequence.
   */
  $AutoValue_FieldIssueAttributes(
      String created_at,
      String synced_at,
      String updated_at,
      Integer close_version,
      String closed_at,
      String closed_by,
      String created_by,
      Integer starting_version,
      String title,
      String description,
      String location_description,
      String target_urn,
      String due_date,
      String identifier,
      String status,
      String assigned_to,
      String assigned_to_type,
      String answer,
      String answered_at,
      String answered_by,
      PushpinAttributes pushpinAttributes,
      List<String> permitted_attributes,
      List<String> permitted_statuses,
      SheetMetadata sheet_metadata,
      String owner,
      String issue_type_id,
      String ng_issue_type_id,
      String ng_issue_subtype_id,
      String root_cause_id,
      String lbs_location_id,
      List<String> quality_urns,
      JsonElementStringWrapper customAttributesDescriptionsRaw,
      String start_date,
      String custom_field2) {
    super(created_at, synced_at, updated_at,
        close_version, closed_at, closed_by, created_by, starting_version,
        title, description, location_description, target_urn, due_date, identifier, status,
        assigned_to, assigned_to_type, answer, answered_at, answered_by, pushpinAttributes,
        permitted_attributes, permitted_statuses, sheet_metadata,
        owner, issue_type_id, ng_issue_type_id, ng_issue_subtype_id,
        root_cause_id, lbs_location_id, quality_urns, customAttributesDescriptionsRaw,
        start_date, custom_field2);
  }

  /**
   * Turns one JSON object into a FieldIssueAttributes and back. The property names in the JSON
   * differ from the Java names in three places: pushpin_attributes, lbs_location and
   * custom_attributes.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<FieldIssueAttributes> {
    private final TypeAdapter<String> createdAtAdapter;
    private final TypeAdapter<String> syncedAtAdapter;
    private final TypeAdapter<String> updatedAtAdapter;
    private final TypeAdapter<Integer> closeVersionAdapter;
    private final TypeAdapter<String> closedAtAdapter;
    private final TypeAdapter<String> closedByAdapter;
    private final TypeAdapter<String> createdByAdapter;
    private final TypeAdapter<Integer> startingVersionAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<String> locationDescriptionAdapter;
    private final TypeAdapter<String> targetUrnAdapter;
    private final TypeAdapter<String> dueDateAdapter;
    private final TypeAdapter<String> identifierAdapter;
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> assignedToAdapter;
    private final TypeAdapter<String> assignedToTypeAdapter;
    private final TypeAdapter<String> answerAdapter;
    private final TypeAdapter<String> answeredAtAdapter;
    private final TypeAdapter<String> answeredByAdapter;
    private final TypeAdapter<PushpinAttributes> pushpinAttributesAdapter;
    /**
     * The list fields need a full generic type, so the constructor resolves them through
     * TypeToken.
     */
    private final TypeAdapter<List<String>> permittedAttributesRawAdapter;
    private final TypeAdapter<List<String>> permittedStatusesRawAdapter;
    private final TypeAdapter<SheetMetadata> sheetMetadataAdapter;
    private final TypeAdapter<String> ownerAdapter;
    private final TypeAdapter<String> issueTypeIdAdapter;
    private final TypeAdapter<String> issueNGTypeIdAdapter;
    private final TypeAdapter<String> issueSubTypeIdAdapter;
    private final TypeAdapter<String> rootCauseIdAdapter;
    private final TypeAdapter<String> lbsLocationIdAdapter;
    private final TypeAdapter<List<String>> qualityUrnsAdapter;
    /**
     * Custom attributes are read as a wrapper around the raw JSON element, so any JSON shape under
     * "custom_attributes" is kept unparsed.
     */
    private final TypeAdapter<JsonElementStringWrapper> customAttributesDescriptionsRawAdapter;
    private final TypeAdapter<String> startDateAdapter;
    private final TypeAdapter<String> customField2Adapter;

    /**
     * Resolves every delegate adapter once, up front, so read and write only look them up from
     * fields. The same Gson instance's registered adapters apply to nested types such as
     * PushpinAttributes and SheetMetadata.
     */
    public GsonTypeAdapter(Gson gson) {
      this.createdAtAdapter = gson.getAdapter(String.class);
      this.syncedAtAdapter = gson.getAdapter(String.class);
      this.updatedAtAdapter = gson.getAdapter(String.class);
      this.closeVersionAdapter = gson.getAdapter(Integer.class);
      this.closedAtAdapter = gson.getAdapter(String.class);
      this.closedByAdapter = gson.getAdapter(String.class);
      this.createdByAdapter = gson.getAdapter(String.class);
      this.startingVersionAdapter = gson.getAdapter(Integer.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.locationDescriptionAdapter = gson.getAdapter(String.class);
      this.targetUrnAdapter = gson.getAdapter(String.class);
      this.dueDateAdapter = gson.getAdapter(String.class);
      this.identifierAdapter = gson.getAdapter(String.class);
      this.statusAdapter = gson.getAdapter(String.class);
      this.assignedToAdapter = gson.getAdapter(String.class);
      this.assignedToTypeAdapter = gson.getAdapter(String.class);
      this.answerAdapter = gson.getAdapter(String.class);
      this.answeredAtAdapter = gson.getAdapter(String.class);
      this.answeredByAdapter = gson.getAdapter(String.class);
      this.pushpinAttributesAdapter = gson.getAdapter(PushpinAttributes.class);
      // The anonymous TypeToken subclasses capture List<String> at runtime. A plain List.class
      // would lose the element type through erasure.
      this.permittedAttributesRawAdapter =
          gson.getAdapter(new TypeToken<List<String>>() {
          });
      this.permittedStatusesRawAdapter =
          gson.getAdapter(new TypeToken<List<String>>() {
          });
      this.sheetMetadataAdapter = gson.getAdapter(SheetMetadata.class);
      this.ownerAdapter = gson.getAdapter(String.class);
      this.issueTypeIdAdapter = gson.getAdapter(String.class);
      this.issueNGTypeIdAdapter = gson.getAdapter(String.class);
      this.issueSubTypeIdAdapter = gson.getAdapter(String.class);
      this.rootCauseIdAdapter = gson.getAdapter(String.class);
      this.lbsLocationIdAdapter = gson.getAdapter(String.class);
      this.qualityUrnsAdapter =
          gson.getAdapter(new TypeToken<List<String>>() {
          });
      this.customAttributesDescriptionsRawAdapter = gson.getAdapter(JsonElementStringWrapper.class);
      this.startDateAdapter = gson.getAdapter(String.class);
      this.customField2Adapter = gson.getAdapter(String.class);
    }

    /**
     * Expects the reader to be positioned at the start of a JSON object and consumes it through
     * its closing brace. A field that is absent or explicitly null leaves its local at null. If a
     * name appears twice, the later value wins because the local is simply overwritten. For
     * example, {"title":"A","title":null,"x":1} yields title "A": the null is skipped and the
     * unknown "x" is discarded.
     */
    @Override
    public FieldIssueAttributes read(JsonReader in) throws IOException {
      in.beginObject();
      String readCreatedAt = null;
      String readSyncedAt = null;
      String readUpdatedAt = null;
      Integer readCloseVersion = null;
      String readClosedAt = null;
      String readClosedBy = null;
      String readCreatedBy = null;
      Integer readStartingVersion = null;
      String readTitle = null;
      String readDescription = null;
      String readLocationDescription = null;
      String readTargetUrn = null;
      String readDueDate = null;
      String readIdentifier = null;
      String readStatus = null;
      String readAssignedTo = null;
      String readAssignedToType = null;
      String readAnswer = null;
      String readAnsweredAt = null;
      String readAnsweredBy = null;
      PushpinAttributes readPushpinAttributes = null;
      List<String> readPermittedAttributes = null;
      List<String> readPermittedStatuses = null;
      SheetMetadata readSheetMetadata = null;
      String readOwner = null;
      String readIssueTypeId = null;
      String readNGIssueTypeId = null;
      String readSubType = null;
      String readRootCause = null;
      String readLocation = null;
      List<String> readQualityUrns = null;
      JsonElementStringWrapper readCustomAttributesDescriptionsRaw = null;
      String readStartDate = null;
      String readCustomField2 = null;
      // Fields may arrive in any order, and each one is dispatched by its name.
      while (in.hasNext()) {
        String _name = in.nextName();
        // JSON nulls are consumed here, before dispatch, so no delegate adapter is asked to read a
        // null token and the local keeps its default null.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "created_at": {
            readCreatedAt = this.createdAtAdapter.read(in);
            break;
          }
          case "synced_at": {
            readSyncedAt = this.syncedAtAdapter.read(in);
            break;
          }
          case "updated_at": {
            readUpdatedAt = this.updatedAtAdapter.read(in);
            break;
          }
          case "close_version": {
            readCloseVersion = this.closeVersionAdapter.read(in);
            break;
          }
          case "closed_at": {
            readClosedAt = this.closedAtAdapter.read(in);
            break;
          }
          case "closed_by": {
            readClosedBy = this.closedByAdapter.read(in);
            break;
          }
          case "created_by": {
            readCreatedBy = this.createdByAdapter.read(in);
            break;
          }
          case "starting_version": {
            readStartingVersion = this.startingVersionAdapter.read(in);
            break;
          }
          case "title": {
            readTitle = this.titleAdapter.read(in);
            break;
          }
          case "description": {
            readDescription = this.descriptionAdapter.read(in);
            break;
          }
          case "location_description": {
            readLocationDescription = this.locationDescriptionAdapter.read(in);
            break;
          }
          case "target_urn": {
            readTargetUrn = this.targetUrnAdapter.read(in);
            break;
          }
          case "due_date": {
            readDueDate = this.dueDateAdapter.read(in);
            break;
          }
          case "identifier": {
            readIdentifier = this.identifierAdapter.read(in);
            break;
          }
          case "status": {
            readStatus = this.statusAdapter.read(in);
            break;
          }
          case "assigned_to": {
            readAssignedTo = this.assignedToAdapter.read(in);
            break;
          }
          case "assigned_to_type": {
            readAssignedToType = this.assignedToTypeAdapter.read(in);
            break;
          }
          case "answer": {
            readAnswer = this.answerAdapter.read(in);
            break;
          }
          case "answered_at": {
            readAnsweredAt = this.answeredAtAdapter.read(in);
            break;
          }
          case "answered_by": {
            readAnsweredBy = this.answeredByAdapter.read(in);
            break;
          }
          // The JSON name is "pushpin_attributes", while the ContentValues key used by the other
          // attribute classes is "pushpinAttributes".
          case "pushpin_attributes": {
            readPushpinAttributes = this.pushpinAttributesAdapter.read(in);
            break;
          }
          case "permitted_attributes": {
            readPermittedAttributes = this.permittedAttributesRawAdapter.read(in);
            break;
          }
          case "permitted_statuses": {
            readPermittedStatuses = this.permittedStatusesRawAdapter.read(in);
            break;
          }
          case "sheet_metadata": {
            readSheetMetadata = this.sheetMetadataAdapter.read(in);
            break;
          }
          case "owner": {
            readOwner = this.ownerAdapter.read(in);
            break;
          }
          case "issue_type_id": {
            readIssueTypeId = this.issueTypeIdAdapter.read(in);
            break;
          }
          case "ng_issue_type_id": {
            readNGIssueTypeId = this.issueNGTypeIdAdapter.read(in);
            break;
          }
          case "ng_issue_subtype_id": {
            readSubType = this.issueSubTypeIdAdapter.read(in);
            break;
          }
          case "root_cause_id": {
            readRootCause = this.rootCauseIdAdapter.read(in);
            break;
          }
          // The JSON name "lbs_location" fills the value that the constructor takes as
          // lbs_location_id.
          case "lbs_location": {
            readLocation = this.lbsLocationIdAdapter.read(in);
            break;
          }
          case "quality_urns": {
            readQualityUrns = this.qualityUrnsAdapter.read(in);
            break;
          }
          // "custom_attributes" fills customAttributesDescriptionsRaw, and write emits it under
          // the same name from getCustomAttributes().
          case "custom_attributes": {
            readCustomAttributesDescriptionsRaw = this.customAttributesDescriptionsRawAdapter.read(in);
            break;
          }
          case "start_date": {
            readStartDate = this.startDateAdapter.read(in);
            break;
          }
          case "custom_field2": {
            readCustomField2 = this.customField2Adapter.read(in);
            break;
          }
          // Unrecognised names have their whole value skipped, including nested objects or arrays,
          // so the reader stays aligned on the next name.
          default: {
            in.skipValue();
            break;
          }
        }
      }
      // Closing the object here leaves the reader after this object, ready for the caller's next
      // token.
      in.endObject();
      // The arguments are positional and mirror the constructor order above. Any new property must
      // be added in the same slot in the fields, the locals, this call and the constructor.
      return new AutoValue_FieldIssueAttributes(
          readCreatedAt,
          readSyncedAt,
          readUpdatedAt,
          readCloseVersion,
          readClosedAt,
          readClosedBy,
          readCreatedBy,
          readStartingVersion,
          readTitle,
          readDescription,
          readLocationDescription,
          readTargetUrn,
          readDueDate,
          readIdentifier,
          readStatus,
          readAssignedTo,
          readAssignedToType,
          readAnswer,
          readAnsweredAt,
          readAnsweredBy,
          readPushpinAttributes,
          readPermittedAttributes,
          readPermittedStatuses,
          readSheetMetadata,
          readOwner,
          readIssueTypeId,
          readNGIssueTypeId,
          readSubType,
          readRootCause,
          readLocation,
          readQualityUrns,
          readCustomAttributesDescriptionsRaw,
          readStartDate,
          readCustomField2);
    }

    @Override
    public void write(JsonWriter out, FieldIssueAttributes value) throws IOException {
      out.beginObject();
      // created_at gets no null check, unlike most of the fields below. A null value is handed to
      // the String adapter rather than skipped.
      out.name("created_at");
      this.createdAtAdapter.write(out, value.getCreatedAt());
      if (value.getSyncedAt() != null) {
        out.name("synced_at");
        this.syncedAtAdapter.write(out, value.getSyncedAt());
      }
      if (value.getUpdatedAt() != null) {
        out.name("updated_at");
        this.updatedAtAdapter.write(out, value.getUpdatedAt());
      }
      if (value.getCloseVersion() != null) {
        out.name("close_version");
        this.closeVersionAdapter.write(out, value.getCloseVersion());
      }
      if (value.getClosedAt() != null) {
        out.name("closed_at");
        this.closedAtAdapter.write(out, value.getClosedAt());
      }
      if (value.getClosedBy() != null) {
        out.name("closed_by");
        this.closedByAdapter.write(out, value.getClosedBy());
      }
      if (value.getCreatedBy() != null) {
        out.name("created_by");
        this.createdByAdapter.write(out, value.getCreatedBy());
      }
      if (value.getStartingVersion() != null) {
        out.name("starting_version");
        this.startingVersionAdapter.write(out, value.getStartingVersion());
      }
      // title is written without a null check, like created_at.
      out.name("title");
      this.titleAdapter.write(out, value.getTitle());
      if (value.getDescription() != null) {
        out.name("description");
        this.descriptionAdapter.write(out, value.getDescription());
      }
      if (value.getLocationDescription() != null) {
        out.name("location_description");
        this.locationDescriptionAdapter.write(out, value.getLocationDescription());
      }
      if (value.getTargetUrn() != null) {
        out.name("target_urn");
        this.targetUrnAdapter.write(out, value.getTargetUrn());
      }
      if (value.getDueDate() != null) {
        out.name("due_date");
        this.dueDateAdapter.write(out, value.getDueDate());
      }
      if (value.getIdentifier() != null) {
        out.name("identifier");
        this.identifierAdapter.write(out, value.getIdentifier());
      }
      // status is also unconditional. It is the last of the three always-named properties.
      out.name("status");
      this.statusAdapter.write(out, value.getStatus());
      if (value.getAssignedTo() != null) {
        out.name("assigned_to");
        this.assignedToAdapter.write(out, value.getAssignedTo());
      }
      if (value.getAssignedToType() != null) {
        out.name("assigned_to_type");
        this.assignedToTypeAdapter.write(out, value.getAssignedToType());
      }
      if (value.getAnswer() != null) {
        out.name("answer");
        this.answerAdapter.write(out, value.getAnswer());
      }
      if (value.getAnsweredAt() != null) {
        out.name("answered_at");
        this.answeredAtAdapter.write(out, value.getAnsweredAt());
      }
      if (value.getAnsweredBy() != null) {
        out.name("answered_by");
        this.answeredByAdapter.write(out, value.getAnsweredBy());
      }
      if (value.getPushpinAttributes() != null) {
        out.name("pushpin_attributes");
        this.pushpinAttributesAdapter.write(out, value.getPushpinAttributes());
      }
      if (value.getPermittedAttributes() != null) {
        out.name("permitted_attributes");
        this.permittedAttributesRawAdapter.write(out, value.getPermittedAttributes());
      }
      if (value.getPermittedStatuses() != null) {
        out.name("permitted_statuses");
        this.permittedStatusesRawAdapter.write(out, value.getPermittedStatuses());
      }
      if (value.getSheetMetadata() != null) {
        out.name("sheet_metadata");
        this.sheetMetadataAdapter.write(out, value.getSheetMetadata());
      }
      if (value.getOwner() != null) {
        out.name("owner");
        this.ownerAdapter.write(out, value.getOwner());
      }
      if (value.getIssueTypeId() != null) {
        out.name("issue_type_id");
        this.issueTypeIdAdapter.write(out, value.getIssueTypeId());
      }
      if (value.getNgIssueTypeId() != null) {
        out.name("ng_issue_type_id");
        this.issueNGTypeIdAdapter.write(out, value.getNgIssueTypeId());
      }
      if (value.getNgIssueSubtypeId() != null) {
        out.name("ng_issue_subtype_id");
        this.issueSubTypeIdAdapter.write(out, value.getNgIssueSubtypeId());
      }
      if (value.getRootCauseId() != null) {
        out.name("root_cause_id");
        this.rootCauseIdAdapter.write(out, value.getRootCauseId());
      }
      // getLbsLocation() is written as "lbs_location", the same name read maps back into the
      // lbs_location_id slot.
      if (value.getLbsLocation() != null) {
        out.name("lbs_location");
        this.lbsLocationIdAdapter.write(out, value.getLbsLocation());
      }
      if (value.getQualityUrns() != null) {
        out.name("quality_urns");
        this.qualityUrnsAdapter.write(out, value.getQualityUrns());
      }
      if (value.getCustomAttributes() != null) {
        out.name("custom_attributes");
        this.customAttributesDescriptionsRawAdapter.write(out, value.getCustomAttributes());
      }
      if (value.getStartDate() != null) {
        out.name("start_date");
        this.startDateAdapter.write(out, value.getStartDate());
      }
      if (value.getCustomField2() != null) {
        out.name("custom_field2");
        this.customField2Adapter.write(out, value.getCustomField2());
      }
      // The object is closed even if every optional field was left out. In that case the output
      // holds only the three unconditional names.
      out.endObject();
    }
  }

}
