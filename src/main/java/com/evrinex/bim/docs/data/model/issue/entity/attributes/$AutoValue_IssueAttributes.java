/*
 * Converts issue attributes to and from a JSON object with snake_case keys. The abstract class
 * only passes its twenty-four values up to its parent. Its nested GsonTypeAdapter does the JSON
 * work: it looks up one Gson adapter per field when it is built, writes each field under a fixed
 * key, and reads the same keys back into local variables. Those variables feed the
 * AutoValue_IssueAttributes constructor. A GsonTypeAdapter must be built with a Gson instance
 * before it can read or write.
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
 * Holds no state of its own; every value lives in the parent, which receives them unchanged
 * through the constructor.
 */
abstract class $AutoValue_IssueAttributes extends $$AutoValue_IssueAttributes {

  /**
   * Parameters go to super in exactly this order, and read below calls AutoValue_IssueAttributes
   * with the same order. If a field is added or moved, all three lists must change together, or
   * values of the same type, such as two Strings, land in the wrong slot with no compile error.
   */
  $AutoValue_IssueAttributes(
      final String createdAt,
      final String syncedAt,
      final String updatedAt,
      final Integer closeVersion,
      final String closedAt,
      final String closedBy,
      final String createdBy,
      final Integer startingVersion,
      final String title,
      final String description,
      final String locationDescription,
      final String targetUrn,
      final String dueDate,
      final String identifier,
      final String status,
      final String assignedTo,
      final String assignedToType,
      final String answer,
      final String answeredAt,
      final String answeredBy,
      final PushpinAttributes pushpinAttributes,
      final List<String> permittedAttributes,
      final List<String> permittedStatuses,
      final SheetMetadata sheetMetadata) {
    // Forwards the arguments positionally without checking them, so nulls pass through to the
    // parent as given.
    super(
        createdAt,
        syncedAt,
        updatedAt,
        closeVersion,
        closedAt,
        closedBy,
        createdBy,
        startingVersion,
        title,
        description,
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
        sheetMetadata);
  }

  /**
   * Has no mutable state after construction. read and write only use the adapters held in the
   * final fields below, so one instance can be reused for many objects.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<IssueAttributes> {
    /**
     * Each field gets its own adapter even where the type repeats. This keeps a one-to-one mapping
     * between fields and JSON keys in write and read.
     */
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
     * The two list fields are read through TypeToken-based adapters because List<String>.class
     * cannot be written in Java. The element type must be carried by an anonymous TypeToken
     * subclass.
     */
    private final TypeAdapter<List<String>> permittedAttributesRawAdapter;
    private final TypeAdapter<List<String>> permittedStatusesRawAdapter;
    private final TypeAdapter<SheetMetadata> sheetMetadataAdapter;

    /**
     * Fetches every adapter once, here, instead of on each read or write. A Gson instance
     * configured with custom adapters for String, Integer, PushpinAttributes or SheetMetadata
     * therefore changes how those fields are encoded.
     */
    public GsonTypeAdapter(final Gson gson) {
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
      // The braces create an anonymous subclass so that Gson can recover List<String> as the full
      // generic type.
      this.permittedAttributesRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.permittedStatusesRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.sheetMetadataAdapter = gson.getAdapter(SheetMetadata.class);
    }

    /**
     * Emits keys in the order written here, which fixes the key order of the output JSON.
     */
    @Override
    public void write(final JsonWriter writer, final IssueAttributes object) throws IOException {
      writer.beginObject();
      // created_at, title and status are written with no null check. Their values go to the
      // adapter even when null, so the key is always attempted. Every other field is left out
      // entirely when its getter returns null.
      writer.name("created_at");
      this.createdAtAdapter.write(writer, object.getCreatedAt());
      // Each field behind a null check is skipped when null. A reader of this output therefore
      // cannot tell an unset field from one that was never sent, and read below maps both to null.
      if (object.getSyncedAt() != null) {
        writer.name("synced_at");
        this.syncedAtAdapter.write(writer, object.getSyncedAt());
      }
      if (object.getUpdatedAt() != null) {
        writer.name("updated_at");
        this.updatedAtAdapter.write(writer, object.getUpdatedAt());
      }
      if (object.getCloseVersion() != null) {
        writer.name("close_version");
        this.closeVersionAdapter.write(writer, object.getCloseVersion());
      }
      if (object.getClosedAt() != null) {
        writer.name("closed_at");
        this.closedAtAdapter.write(writer, object.getClosedAt());
      }
      if (object.getClosedBy() != null) {
        writer.name("closed_by");
        this.closedByAdapter.write(writer, object.getClosedBy());
      }
      if (object.getCreatedBy() != null) {
        writer.name("created_by");
        this.createdByAdapter.write(writer, object.getCreatedBy());
      }
      if (object.getStartingVersion() != null) {
        writer.name("starting_version");
        this.startingVersionAdapter.write(writer, object.getStartingVersion());
      }
      // Like created_at, title has no null guard, so a null title reaches titleAdapter.write
      // directly.
      writer.name("title");
      this.titleAdapter.write(writer, object.getTitle());
      if (object.getDescription() != null) {
        writer.name("description");
        this.descriptionAdapter.write(writer, object.getDescription());
      }
      if (object.getLocationDescription() != null) {
        writer.name("location_description");
        this.locationDescriptionAdapter.write(writer, object.getLocationDescription());
      }
      if (object.getTargetUrn() != null) {
        writer.name("target_urn");
        this.targetUrnAdapter.write(writer, object.getTargetUrn());
      }
      if (object.getDueDate() != null) {
        writer.name("due_date");
        this.dueDateAdapter.write(writer, object.getDueDate());
      }
      if (object.getIdentifier() != null) {
        writer.name("identifier");
        this.identifierAdapter.write(writer, object.getIdentifier());
      }
      // status is the third and last unguarded key. Making a key conditional or unconditional
      // means moving it into or out of an if block like the ones around it.
      writer.name("status");
      this.statusAdapter.write(writer, object.getStatus());
      if (object.getAssignedTo() != null) {
        writer.name("assigned_to");
        this.assignedToAdapter.write(writer, object.getAssignedTo());
      }
      if (object.getAssignedToType() != null) {
        writer.name("assigned_to_type");
        this.assignedToTypeAdapter.write(writer, object.getAssignedToType());
      }
      if (object.getAnswer() != null) {
        writer.name("answer");
        this.answerAdapter.write(writer, object.getAnswer());
      }
      if (object.getAnsweredAt() != null) {
        writer.name("answered_at");
        this.answeredAtAdapter.write(writer, object.getAnsweredAt());
      }
      if (object.getAnsweredBy() != null) {
        writer.name("answered_by");
        this.answeredByAdapter.write(writer, object.getAnsweredBy());
      }
      if (object.getPushpinAttributes() != null) {
        writer.name("pushpin_attributes");
        this.pushpinAttributesAdapter.write(writer, object.getPushpinAttributes());
      }
      if (object.getPermittedAttributes() != null) {
        writer.name("permitted_attributes");
        this.permittedAttributesRawAdapter.write(writer, object.getPermittedAttributes());
      }
      if (object.getPermittedStatuses() != null) {
        writer.name("permitted_statuses");
        this.permittedStatusesRawAdapter.write(writer, object.getPermittedStatuses());
      }
      if (object.getSheetMetadata() != null) {
        writer.name("sheet_metadata");
        this.sheetMetadataAdapter.write(writer, object.getSheetMetadata());
      }
      // Closes the object opened by beginObject. Any exception thrown by a field adapter before
      // this point leaves the writer inside an open object.
      writer.endObject();
    }

    /**
     * Builds the result in a single pass over the object's members, in whatever order they arrive.
     * Keys that are not listed in the switch are ignored, and any field that does not appear stays
     * null.
     */
    @Override
    public IssueAttributes read(final JsonReader reader) throws IOException {
      // Every local starts as null, and that is the value passed to the constructor for any key
      // that is absent. For example, {"title":"Leak"} yields title "Leak" and null for the other
      // twenty-three fields.
      String createdAt = null;
      String syncedAt = null;
      String updatedAt = null;
      Integer closeVersion = null;
      String closedAt = null;
      String closedBy = null;
      String createdBy = null;
      Integer startingVersion = null;
      String title = null;
      String description = null;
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
      // Throws if the next token is not the start of an object. A top-level JSON null or an array
      // cannot be read by this adapter.
      reader.beginObject();
      while (reader.hasNext()) {
        final String _name = reader.nextName();
        // A JSON null is consumed here and the loop moves on, so "status": null leaves status at
        // null without calling statusAdapter. The check must come before the switch, because it
        // also covers unknown keys.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        // If a key repeats, each occurrence overwrites the variable, so the last value wins. For
        // example, {"status":"open","status":"closed"} produces "closed".
        switch (_name) {
          case "created_at":
            createdAt = createdAtAdapter.read(reader);
            break;
          case "synced_at":
            syncedAt = syncedAtAdapter.read(reader);
            break;
          case "updated_at":
            updatedAt = updatedAtAdapter.read(reader);
            break;
          case "close_version":
            // The Integer adapter expects a whole number. A value such as 1.5 or a non-numeric
            // string makes read fail with an exception rather than being skipped.
            closeVersion = closeVersionAdapter.read(reader);
            break;
          case "closed_at":
            closedAt = closedAtAdapter.read(reader);
            break;
          case "closed_by":
            closedBy = closedByAdapter.read(reader);
            break;
          case "created_by":
            createdBy = createdByAdapter.read(reader);
            break;
          case "starting_version":
            startingVersion = startingVersionAdapter.read(reader);
            break;
          case "title":
            title = titleAdapter.read(reader);
            break;
          case "description":
            description = descriptionAdapter.read(reader);
            break;
          case "location_description":
            locationDescription = locationDescriptionAdapter.read(reader);
            break;
          case "target_urn":
            targetUrn = targetUrnAdapter.read(reader);
            break;
          case "due_date":
            dueDate = dueDateAdapter.read(reader);
            break;
          case "identifier":
            identifier = identifierAdapter.read(reader);
            break;
          case "status":
            status = statusAdapter.read(reader);
            break;
          case "assigned_to":
            assignedTo = assignedToAdapter.read(reader);
            break;
          case "assigned_to_type":
            assignedToType = assignedToTypeAdapter.read(reader);
            break;
          case "answer":
            answer = answerAdapter.read(reader);
            break;
          case "answered_at":
            answeredAt = answeredAtAdapter.read(reader);
            break;
          case "answered_by":
            answeredBy = answeredByAdapter.read(reader);
            break;
          case "pushpin_attributes":
            pushpinAttributes = pushpinAttributesAdapter.read(reader);
            break;
          case "permitted_attributes":
            permittedAttributes = permittedAttributesRawAdapter.read(reader);
            break;
          case "permitted_statuses":
            permittedStatuses = permittedStatusesRawAdapter.read(reader);
            break;
          case "sheet_metadata":
            sheetMetadata = sheetMetadataAdapter.read(reader);
            break;
          // Unknown keys must have their value consumed here. Otherwise the next nextName call
          // would find a value token instead of a name and fail.
          default:
            reader.skipValue();
        }
      }
      // Requires that the members loop has stopped at the closing brace. It is reached only after
      // hasNext returns false.
      reader.endObject();
      // Arguments are positional and must follow the constructor's parameter order. This call
      // performs no null checks, so any checks on required fields such as title or status are left
      // to that constructor.
      return new AutoValue_IssueAttributes(
          createdAt,
          syncedAt,
          updatedAt,
          closeVersion,
          closedAt,
          closedBy,
          createdBy,
          startingVersion,
          title,
          description,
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
          sheetMetadata);
    }
  }
}
