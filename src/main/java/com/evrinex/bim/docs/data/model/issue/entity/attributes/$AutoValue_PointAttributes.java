/*
 * Converts PointAttributes to and from JSON for Gson, on top of the $$AutoValue_PointAttributes
 * value class. The JSON mixes snake_case issue fields with camelCase point fields. GsonTypeAdapter
 * asks the given Gson for one delegate adapter per property once, in its constructor. write then
 * sends each property through its delegate in a fixed key order, leaving out most keys whose value
 * is null. read accepts keys in any order, ignores JSON nulls and unknown keys, and passes the 44
 * collected values by position to the AutoValue_PointAttributes constructor. That constructor
 * argument order is the same one this file's own constructor forwards to the superclass.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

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
 * Adds no state of its own; it only forwards constructor arguments and holds the nested Gson
 * adapter.
 */
abstract class $AutoValue_PointAttributes extends $$AutoValue_PointAttributes {
  /**
   * Argument order here must match both the superclass constructor and the order read passes
   * values to AutoValue_PointAttributes, because every value is matched by position only.
   */
  $AutoValue_PointAttributes(
      String createdAt,
      String syncedAt,
      String updatedAt,
      Integer closeVersion,
      String closedAt,
      String closedBy,
      String createdBy,
      Integer startingVersion,
      String title2,
      String description2,
      String locationDescription,
      String targetUrn,
      String dueDate,
      String identifier,
      String status,
      String assignedTo,
      String assignedToType,
      String answer,
      String answeredAt,
      String answeredBy,
      PushpinAttributes pushpinAttributes,
      List<String> permittedAttributes,
      List<String> permittedStatuses,
      SheetMetadata sheetMetadata,
      String lbsLocation,
      double positionZ,
      double positionY,
      double pivotX,
      double scale,
      String floorName,
      String componentName,
      String photoUrl,
      String objectId,
      String cameraName,
      String sourceName,
      double pivotY,
      double positionX,
      double pivotZ,
      double heading,
      double rotation,
      String locationId,
      String snapshotPath,
      String viewpointGuid,
      String statusTag) {
    super(
        createdAt,
        syncedAt,
        updatedAt,
        closeVersion,
        closedAt,
        closedBy,
        createdBy,
        startingVersion,
        title2,
        description2,
        locationDescription,
        targetUrn,
        dueDate,
        identifier,
        status,
        assignedTo,
        assignedToType,
        answer,
        answeredAt,
        answeredBy,
        pushpinAttributes,
        permittedAttributes,
        permittedStatuses,
        sheetMetadata,
        lbsLocation,
        positionZ,
        positionY,
        pivotX,
        scale,
        floorName,
        componentName,
        photoUrl,
        objectId,
        cameraName,
        sourceName,
        pivotY,
        positionX,
        pivotZ,
        heading,
        rotation,
        locationId,
        snapshotPath,
        viewpointGuid,
        statusTag);
  }

  /**
   * Holds no per-call state beyond its delegate adapters, so one instance can serve every read and
   * write made through the same Gson.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PointAttributes> {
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
     * Declared with the full List<String> type so Gson picks a collection adapter whose elements
     * are strings, rather than one for a raw List.
     */
    private final TypeAdapter<List<String>> permittedAttributesRawAdapter;
    private final TypeAdapter<List<String>> permittedStatusesRawAdapter;
    private final TypeAdapter<SheetMetadata> sheetMetadataAdapter;
    private final TypeAdapter<String> lbsLocationIdAdapter;
    /**
     * These Double delegates, and the eight more below, work on boxed values; read unboxes their
     * results into double locals, and write boxes the getter results.
     */
    private final TypeAdapter<Double> pointAdapter;
    private final TypeAdapter<Double> northAdapter;
    private final TypeAdapter<Double> eastAdapter;
    private final TypeAdapter<Double> z1Adapter;
    private final TypeAdapter<String> pointTypeAdapter;
    private final TypeAdapter<String> pointRoleAdapter;
    private final TypeAdapter<String> prefixAdapter;
    private final TypeAdapter<String> noteAdapter;
    private final TypeAdapter<String> fromPtAdapter;
    private final TypeAdapter<String> refPtAdapter;
    private final TypeAdapter<Double> hiAdapter;
    private final TypeAdapter<Double> htAdapter;
    private final TypeAdapter<Double> horizAdapter;
    private final TypeAdapter<Double> zenithAdapter;
    private final TypeAdapter<Double> slopeAdapter;
    private final TypeAdapter<String> captureMethodAdapter;
    private final TypeAdapter<String> instrumentAdapter;
    private final TypeAdapter<String> deviceIdAdapter;
    private final TypeAdapter<String> originalIdAdapter;

    /**
     * Each delegate is fetched from the supplied Gson, so any custom adapters registered on it
     * (for PushpinAttributes or SheetMetadata, for example) apply inside this object too.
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
      // The anonymous TypeToken subclass keeps the generic element type at runtime; a plain
      // List.class would lose it.
      this.permittedAttributesRawAdapter = gson.getAdapter(new TypeToken<List<String>>() { });
      this.permittedStatusesRawAdapter = gson.getAdapter(new TypeToken<List<String>>() { });
      this.sheetMetadataAdapter = gson.getAdapter(SheetMetadata.class);
      this.lbsLocationIdAdapter = gson.getAdapter(String.class);
      this.pointAdapter = gson.getAdapter(Double.class);
      this.northAdapter = gson.getAdapter(Double.class);
      this.eastAdapter = gson.getAdapter(Double.class);
      this.z1Adapter = gson.getAdapter(Double.class);
      this.pointTypeAdapter = gson.getAdapter(String.class);
      this.pointRoleAdapter = gson.getAdapter(String.class);
      this.prefixAdapter = gson.getAdapter(String.class);
      this.noteAdapter = gson.getAdapter(String.class);
      this.fromPtAdapter = gson.getAdapter(String.class);
      this.refPtAdapter = gson.getAdapter(String.class);
      this.hiAdapter = gson.getAdapter(Double.class);
      this.htAdapter = gson.getAdapter(Double.class);
      this.horizAdapter = gson.getAdapter(Double.class);
      this.zenithAdapter = gson.getAdapter(Double.class);
      this.slopeAdapter = gson.getAdapter(Double.class);
      this.captureMethodAdapter = gson.getAdapter(String.class);
      this.instrumentAdapter = gson.getAdapter(String.class);
      this.deviceIdAdapter = gson.getAdapter(String.class);
      this.originalIdAdapter = gson.getAdapter(String.class);
    }

    /**
     * Writes keys in a fixed order; the order has no effect on read, which takes keys in any
     * order.
     */
    @Override
    public void write(JsonWriter jsonWriter, PointAttributes object) throws IOException {
      jsonWriter.beginObject();
      // created_at, title and status are written with no null check. A null value still passes
      // through the delegate, so whether the key shows up as null or is dropped depends on the
      // writer's null-serialization setting.
      jsonWriter.name("created_at");
      createdAtAdapter.write(jsonWriter, object.getCreatedAt());
      // Each optional property follows this pattern: the name is emitted only when the value is
      // non-null, so absent values never become JSON nulls.
      if (object.getSyncedAt() != null) {
        jsonWriter.name("synced_at");
        syncedAtAdapter.write(jsonWriter, object.getSyncedAt());
      }
      if (object.getUpdatedAt() != null) {
        jsonWriter.name("updated_at");
        updatedAtAdapter.write(jsonWriter, object.getUpdatedAt());
      }
      if (object.getCloseVersion() != null) {
        jsonWriter.name("close_version");
        closeVersionAdapter.write(jsonWriter, object.getCloseVersion());
      }
      if (object.getClosedAt() != null) {
        jsonWriter.name("closed_at");
        closedAtAdapter.write(jsonWriter, object.getClosedAt());
      }
      if (object.getClosedBy() != null) {
        jsonWriter.name("closed_by");
        closedByAdapter.write(jsonWriter, object.getClosedBy());
      }
      if (object.getCreatedBy() != null) {
        jsonWriter.name("created_by");
        createdByAdapter.write(jsonWriter, object.getCreatedBy());
      }
      if (object.getStartingVersion() != null) {
        jsonWriter.name("starting_version");
        startingVersionAdapter.write(jsonWriter, object.getStartingVersion());
      }
      // The getter is getTitle, while read stores this key in the local title2; only the argument
      // position links the two.
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.getTitle());
      if (object.getDescription() != null) {
        jsonWriter.name("description");
        descriptionAdapter.write(jsonWriter, object.getDescription());
      }
      if (object.getLocationDescription() != null) {
        jsonWriter.name("location_description");
        locationDescriptionAdapter.write(jsonWriter, object.getLocationDescription());
      }
      if (object.getTargetUrn() != null) {
        jsonWriter.name("target_urn");
        targetUrnAdapter.write(jsonWriter, object.getTargetUrn());
      }
      if (object.getDueDate() != null) {
        jsonWriter.name("due_date");
        dueDateAdapter.write(jsonWriter, object.getDueDate());
      }
      if (object.getIdentifier() != null) {
        jsonWriter.name("identifier");
        identifierAdapter.write(jsonWriter, object.getIdentifier());
      }
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.getStatus());
      if (object.getAssignedTo() != null) {
        jsonWriter.name("assigned_to");
        assignedToAdapter.write(jsonWriter, object.getAssignedTo());
      }
      if (object.getAssignedToType() != null) {
        jsonWriter.name("assigned_to_type");
        assignedToTypeAdapter.write(jsonWriter, object.getAssignedToType());
      }
      if (object.getAnswer() != null) {
        jsonWriter.name("answer");
        answerAdapter.write(jsonWriter, object.getAnswer());
      }
      if (object.getAnsweredAt() != null) {
        jsonWriter.name("answered_at");
        answeredAtAdapter.write(jsonWriter, object.getAnsweredAt());
      }
      if (object.getAnsweredBy() != null) {
        jsonWriter.name("answered_by");
        answeredByAdapter.write(jsonWriter, object.getAnsweredBy());
      }
      if (object.getPushpinAttributes() != null) {
        jsonWriter.name("pushpin_attributes");
        pushpinAttributesAdapter.write(jsonWriter, object.getPushpinAttributes());
      }
      if (object.getPermittedAttributes() != null) {
        jsonWriter.name("permitted_attributes");
        permittedAttributesRawAdapter.write(jsonWriter, object.getPermittedAttributes());
      }
      if (object.getPermittedStatuses() != null) {
        jsonWriter.name("permitted_statuses");
        permittedStatusesRawAdapter.write(jsonWriter, object.getPermittedStatuses());
      }
      if (object.getSheetMetadata() != null) {
        jsonWriter.name("sheet_metadata");
        sheetMetadataAdapter.write(jsonWriter, object.getSheetMetadata());
      }
      // The getter is getLbsLocationId but the key is lbs_location, and read must use this same
      // key for the value to come back.
      if (object.getLbsLocationId() != null) {
        jsonWriter.name("lbs_location");
        lbsLocationIdAdapter.write(jsonWriter, object.getLbsLocationId());
      }
      // The numeric fields are written with no null check, so each of these keys is always
      // present, for example "point": 0.0 for an unset value.
      jsonWriter.name("point");
      pointAdapter.write(jsonWriter, object.getPoint());
      jsonWriter.name("north");
      northAdapter.write(jsonWriter, object.getNorth());
      jsonWriter.name("east");
      eastAdapter.write(jsonWriter, object.getEast());
      jsonWriter.name("z1");
      z1Adapter.write(jsonWriter, object.getZ1());
      if (object.getPointType() != null) {
        jsonWriter.name("pointType");
        pointTypeAdapter.write(jsonWriter, object.getPointType());
      }
      if (object.getPointRole() != null) {
        jsonWriter.name("pointRole");
        pointRoleAdapter.write(jsonWriter, object.getPointRole());
      }
      if (object.getPrefix() != null) {
        jsonWriter.name("prefix");
        prefixAdapter.write(jsonWriter, object.getPrefix());
      }
      if (object.getNote() != null) {
        jsonWriter.name("note");
        noteAdapter.write(jsonWriter, object.getNote());
      }
      if (object.getFromPt() != null) {
        jsonWriter.name("fromPt");
        fromPtAdapter.write(jsonWriter, object.getFromPt());
      }
      if (object.getRefPt() != null) {
        jsonWriter.name("refPt");
        refPtAdapter.write(jsonWriter, object.getRefPt());
      }
      // The same unconditional rule holds for these five numeric keys, as for the four above.
      jsonWriter.name("hi");
      hiAdapter.write(jsonWriter, object.getHi());
      jsonWriter.name("ht");
      htAdapter.write(jsonWriter, object.getHt());
      jsonWriter.name("horiz");
      horizAdapter.write(jsonWriter, object.getHoriz());
      jsonWriter.name("zenith");
      zenithAdapter.write(jsonWriter, object.getZenith());
      jsonWriter.name("slope");
      slopeAdapter.write(jsonWriter, object.getSlope());
      if (object.getCaptureMethod() != null) {
        jsonWriter.name("captureMethod");
        captureMethodAdapter.write(jsonWriter, object.getCaptureMethod());
      }
      if (object.getInstrument() != null) {
        jsonWriter.name("instrument");
        instrumentAdapter.write(jsonWriter, object.getInstrument());
      }
      if (object.getDeviceId() != null) {
        jsonWriter.name("deviceId");
        deviceIdAdapter.write(jsonWriter, object.getDeviceId());
      }
      if (object.getOriginalId() != null) {
        jsonWriter.name("originalId");
        originalIdAdapter.write(jsonWriter, object.getOriginalId());
      }
      // Closes the single object opened at the top; nested objects and lists are opened and closed
      // by their own delegates.
      jsonWriter.endObject();
    }

    /**
     * Expects the reader to be positioned at a JSON object and fails on any other token, because
     * beginObject is called first.
     */
    @Override
    public PointAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Object-typed locals start as null, so a key that is absent, or present only as JSON null,
      // reaches the constructor as null.
      String createdAt = null;
      String syncedAt = null;
      String updatedAt = null;
      Integer closeVersion = null;
      String closedAt = null;
      String closedBy = null;
      String createdBy = null;
      Integer startingVersion = null;
      String title2 = null;
      String description2 = null;
      String locationDescription = null;
      String targetUrn = null;
      String dueDate = null;
      String identifier = null;
      String status = null;
      String assignedTo = null;
      String assignedToType = null;
      String answer = null;
      String answeredAt = null;
      String answeredBy = null;
      PushpinAttributes pushpinAttributes = null;
      List<String> permittedAttributes = null;
      List<String> permittedStatuses = null;
      SheetMetadata sheetMetadata = null;
      String lbsLocation = null;
      // Numeric locals start at 0.0, so a missing or null "point", "north" and so on yields 0.0,
      // and the two cases can't be told apart afterwards.
      double positionZ = 0.0;
      double positionY = 0.0;
      double pivotX = 0.0;
      double scale = 0.0;
      String floorName = null;
      String componentName = null;
      String photoUrl = null;
      String objectId = null;
      String cameraName = null;
      String sourceName = null;
      double pivotY = 0.0;
      double positionX = 0.0;
      double pivotZ = 0.0;
      double heading = 0.0;
      double rotation = 0.0;
      String locationId = null;
      String snapshotPath = null;
      String viewpointGuid = null;
      String statusTag = null;
      // Keys are handled one at a time in stream order; with a repeated key the later non-null
      // value overwrites the earlier one.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped before the switch, so it never overwrites a value:
        // {"title":"A","title":null} still ends with title2 = "A". This also keeps the double
        // locals from unboxing a null Double.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Key matching is exact and case-sensitive: "Title" or "pointtype" would fall to default
        // and be dropped.
        switch (_name) {
          case "created_at": {
            createdAt = this.createdAtAdapter.read(jsonReader);
            break;
          }
          case "synced_at": {
            syncedAt = this.syncedAtAdapter.read(jsonReader);
            break;
          }
          case "updated_at": {
            updatedAt = this.updatedAtAdapter.read(jsonReader);
            break;
          }
          case "close_version": {
            closeVersion = this.closeVersionAdapter.read(jsonReader);
            break;
          }
          case "closed_at": {
            closedAt = this.closedAtAdapter.read(jsonReader);
            break;
          }
          case "closed_by": {
            closedBy = this.closedByAdapter.read(jsonReader);
            break;
          }
          case "created_by": {
            createdBy = this.createdByAdapter.read(jsonReader);
            break;
          }
          case "starting_version": {
            startingVersion = this.startingVersionAdapter.read(jsonReader);
            break;
          }
          // The value is stored in title2, which holds the 9th constructor argument.
          case "title": {
            title2 = this.titleAdapter.read(jsonReader);
            break;
          }
          case "description": {
            description2 = this.descriptionAdapter.read(jsonReader);
            break;
          }
          case "location_description": {
            locationDescription = this.locationDescriptionAdapter.read(jsonReader);
            break;
          }
          case "target_urn": {
            targetUrn = this.targetUrnAdapter.read(jsonReader);
            break;
          }
          case "due_date": {
            dueDate = this.dueDateAdapter.read(jsonReader);
            break;
          }
          case "identifier": {
            identifier = this.identifierAdapter.read(jsonReader);
            break;
          }
          case "status": {
            status = this.statusAdapter.read(jsonReader);
            break;
          }
          case "assigned_to": {
            assignedTo = this.assignedToAdapter.read(jsonReader);
            break;
          }
          case "assigned_to_type": {
            assignedToType = this.assignedToTypeAdapter.read(jsonReader);
            break;
          }
          case "answer": {
            answer = this.answerAdapter.read(jsonReader);
            break;
          }
          case "answered_at": {
            answeredAt = this.answeredAtAdapter.read(jsonReader);
            break;
          }
          case "answered_by": {
            answeredBy = this.answeredByAdapter.read(jsonReader);
            break;
          }
          case "pushpin_attributes": {
            pushpinAttributes = this.pushpinAttributesAdapter.read(jsonReader);
            break;
          }
          case "permitted_attributes": {
            permittedAttributes = this.permittedAttributesRawAdapter.read(jsonReader);
            break;
          }
          case "permitted_statuses": {
            permittedStatuses = this.permittedStatusesRawAdapter.read(jsonReader);
            break;
          }
          case "sheet_metadata": {
            sheetMetadata = this.sheetMetadataAdapter.read(jsonReader);
            break;
          }
          // Stored in lbsLocation, the 25th argument, which write reads back through
          // getLbsLocationId.
          case "lbs_location": {
            lbsLocation = this.lbsLocationIdAdapter.read(jsonReader);
            break;
          }
          // From here on, the local names differ from the JSON keys: "point" fills positionZ, the
          // 26th argument, "north" fills positionY and so on. Only the argument position decides
          // which property receives each value.
          case "point": {
            positionZ = this.pointAdapter.read(jsonReader);
            break;
          }
          case "north": {
            positionY = this.northAdapter.read(jsonReader);
            break;
          }
          case "east": {
            pivotX = this.eastAdapter.read(jsonReader);
            break;
          }
          case "z1": {
            scale = this.z1Adapter.read(jsonReader);
            break;
          }
          // The string point fields map the same way by position: pointType into floorName,
          // pointRole into componentName, prefix into photoUrl, and so on.
          case "pointType": {
            floorName = this.pointTypeAdapter.read(jsonReader);
            break;
          }
          case "pointRole": {
            componentName = this.pointRoleAdapter.read(jsonReader);
            break;
          }
          case "prefix": {
            photoUrl = this.prefixAdapter.read(jsonReader);
            break;
          }
          case "note": {
            objectId = this.noteAdapter.read(jsonReader);
            break;
          }
          case "fromPt": {
            cameraName = this.fromPtAdapter.read(jsonReader);
            break;
          }
          case "refPt": {
            sourceName = this.refPtAdapter.read(jsonReader);
            break;
          }
          // The read is unboxed straight into a double; this is safe only because null tokens were
          // skipped above.
          case "hi": {
            pivotY = this.hiAdapter.read(jsonReader);
            break;
          }
          case "ht": {
            positionX = this.htAdapter.read(jsonReader);
            break;
          }
          case "horiz": {
            pivotZ = this.horizAdapter.read(jsonReader);
            break;
          }
          case "zenith": {
            heading = this.zenithAdapter.read(jsonReader);
            break;
          }
          case "slope": {
            rotation = this.slopeAdapter.read(jsonReader);
            break;
          }
          // The last four keys fill the final four arguments (locationId, snapshotPath,
          // viewpointGuid, statusTag) in the order they are listed.
          case "captureMethod": {
            locationId = this.captureMethodAdapter.read(jsonReader);
            break;
          }
          case "instrument": {
            snapshotPath = this.instrumentAdapter.read(jsonReader);
            break;
          }
          case "deviceId": {
            viewpointGuid = this.deviceIdAdapter.read(jsonReader);
            break;
          }
          case "originalId": {
            statusTag = this.originalIdAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are consumed with skipValue, nested content included, so the reader stays
          // aligned on the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Only reached once every member has been consumed, because endObject requires the reader to
      // be at the object's closing brace.
      jsonReader.endObject();
      // The argument list must follow the exact order of the constructor parameters; swapping two
      // same-typed entries would compile but silently exchange their values.
      return new AutoValue_PointAttributes(
          createdAt,
          syncedAt,
          updatedAt,
          closeVersion,
          closedAt,
          closedBy,
          createdBy,
          startingVersion,
          title2,
          description2,
          locationDescription,
          targetUrn,
          dueDate,
          identifier,
          status,
          assignedTo,
          assignedToType,
          answer,
          answeredAt,
          answeredBy,
          pushpinAttributes,
          permittedAttributes,
          permittedStatuses,
          sheetMetadata,
          lbsLocation,
          positionZ,
          positionY,
          pivotX,
          scale,
          floorName,
          componentName,
          photoUrl,
          objectId,
          cameraName,
          sourceName,
          pivotY,
          positionX,
          pivotZ,
          heading,
          rotation,
          locationId,
          snapshotPath,
          viewpointGuid,
          statusTag);
    }
  }
}
