/*
 * Converts RfiAttributes to and from JSON objects with snake_case keys. The constructor only
 * forwards the 31 field values to its parent. The nested GsonTypeAdapter does the conversion. Its
 * read method walks the object key by key, keeping each known value in a local that starts as null
 * and skipping unknown keys and explicit nulls, then builds an AutoValue_RfiAttributes from those
 * locals. Its write method emits created_at, title and status every time and every other field
 * only when it is non-null. One delegate TypeAdapter per field is fetched from the Gson instance
 * at construction, and both directions reuse it.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;
import com.evrinex.bim.docs.data.model.issue.common.WorkflowState;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Holds no state or logic of its own beyond the constructor, so all field storage and accessors
 * come from the parent class.
 */
abstract class $AutoValue_RfiAttributes extends $$AutoValue_RfiAttributes {

  /**
   * The 31 parameters run in the same order that read passes its locals to
   * AutoValue_RfiAttributes. Many neighbours share the String type, such as closedAt and closedBy
   * or answeredAt and answeredBy. A reordering would therefore still compile but would put values
   * in the wrong fields.
   */
  $AutoValue_RfiAttributes(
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
      final String status,
      final String assignedTo,
      final String assignedToType,
      final String answer,
      final String answeredAt,
      final String answeredBy,
      final PushpinAttributes pushpinAttributes,
      final List<String> permittedAttributes,
      final List<String> permittedStatuses,
      final SheetMetadata sheetMetadata,
      final String identifier,
      final String identifierMinor,
      final WorkflowState workflowState,
      final String suggestedAnswer,
      final JsonElementStringWrapper assignees,
      final List<String> coReviewers,
      final List<String> distributionList,
      final String customIdentifier) {
    // Forwards every value unchanged and in the same order. This constructor checks nothing, so a
    // null argument arrives at the parent as null.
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
        identifier,
        identifierMinor,
        workflowState,
        suggestedAnswer,
        assignees,
        coReviewers,
        distributionList,
        customIdentifier);
  }

  /**
   * Holds only its delegate adapters and keeps no per-call state, so one instance can serve
   * repeated reads and writes.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<RfiAttributes> {

    /**
     * There is one delegate per field even where several fields share a type, so each field's
     * conversion is whatever adapter the Gson instance returns for that type.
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
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> assignedToAdapter;
    private final TypeAdapter<String> assignedToTypeAdapter;
    private final TypeAdapter<String> answerAdapter;
    private final TypeAdapter<String> answeredAtAdapter;
    private final TypeAdapter<String> answeredByAdapter;
    /**
     * Nested objects are delegated to the adapter Gson holds for PushpinAttributes; this class
     * does not look inside them.
     */
    private final TypeAdapter<PushpinAttributes> pushpinAttributesAdapter;
    /**
     * These List<String> delegates read and write a JSON array of strings, such as ["a","b"].
     */
    private final TypeAdapter<List<String>> permittedAttributesRawAdapter;
    private final TypeAdapter<List<String>> permittedStatusesRawAdapter;
    private final TypeAdapter<SheetMetadata> sheetMetadataAdapter;
    private final TypeAdapter<String> identifierAdapter;
    private final TypeAdapter<String> identifierMinorAdapter;
    private final TypeAdapter<WorkflowState> workflowStateAdapter;
    private final TypeAdapter<String> suggestedAnswerAdapter;
    /**
     * The assignees value is handled entirely by the adapter Gson holds for
     * JsonElementStringWrapper, and this class puts no shape on it.
     */
    private final TypeAdapter<JsonElementStringWrapper> assigneesRawAdapter;
    private final TypeAdapter<List<String>> coReviewersRawAdapter;
    private final TypeAdapter<List<String>> distributionListRawAdapter;
    private final TypeAdapter<String> customIdentifierAdapter;

    /**
     * All delegates are resolved here, once. A Gson instance that cannot supply an adapter for one
     * of these types makes the constructor throw, not a later read.
     */
    public GsonTypeAdapter(final Gson gson) {
      this.createdAtAdapter = gson.getAdapter(String.class);
      this.syncedAtAdapter = gson.getAdapter(String.class);
      this.updatedAtAdapter = gson.getAdapter(String.class);
      // Both Integer fields use Gson's Integer adapter, so a JSON number that is not a whole int
      // makes read throw.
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
      this.statusAdapter = gson.getAdapter(String.class);
      this.assignedToAdapter = gson.getAdapter(String.class);
      this.assignedToTypeAdapter = gson.getAdapter(String.class);
      this.answerAdapter = gson.getAdapter(String.class);
      this.answeredAtAdapter = gson.getAdapter(String.class);
      this.answeredByAdapter = gson.getAdapter(String.class);
      this.pushpinAttributesAdapter = gson.getAdapter(PushpinAttributes.class);
      // An anonymous TypeToken subclass keeps the generic List<String> type, which a plain
      // List.class would lose, so list elements are read as strings.
      this.permittedAttributesRawAdapter = gson.getAdapter(new com.google.gson.reflect.TypeToken<List<String>>() {});
      this.permittedStatusesRawAdapter = gson.getAdapter(new com.google.gson.reflect.TypeToken<List<String>>() {});
      this.sheetMetadataAdapter = gson.getAdapter(SheetMetadata.class);
      this.identifierAdapter = gson.getAdapter(String.class);
      this.identifierMinorAdapter = gson.getAdapter(String.class);
      this.workflowStateAdapter = gson.getAdapter(WorkflowState.class);
      this.suggestedAnswerAdapter = gson.getAdapter(String.class);
      this.assigneesRawAdapter = gson.getAdapter(JsonElementStringWrapper.class);
      this.coReviewersRawAdapter = gson.getAdapter(new com.google.gson.reflect.TypeToken<List<String>>() {});
      this.distributionListRawAdapter = gson.getAdapter(new com.google.gson.reflect.TypeToken<List<String>>() {});
      this.customIdentifierAdapter = gson.getAdapter(String.class);
    }

    /**
     * The reader must sit at the start of a JSON object, or beginObject throws. Example:
     * {"title":"Leak","status":"open","due_date":null,"foo":1} gives title "Leak" and status
     * "open". dueDate stays null because the JSON null is skipped, foo is ignored, and every other
     * field stays null.
     */
    @Override
    public RfiAttributes read(final com.google.gson.stream.JsonReader reader) throws IOException {
      reader.beginObject();
      // Every local starts as null, so a key that is absent, null in the JSON or never matched
      // leaves that field null in the result.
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
      String identifier = null;
      String identifierMinor = null;
      WorkflowState workflowState = null;
      String suggestedAnswer = null;
      JsonElementStringWrapper assignees = null;
      List<String> coReviewers = null;
      List<String> distributionList = null;
      String customIdentifier = null;
      // Keys may come in any order. If a key repeats, the later value wins, because each case
      // simply overwrites its local.
      while (reader.hasNext()) {
        final String _name = reader.nextName();
        // An explicit JSON null is consumed here before the switch, so no delegate ever sees a
        // null token, and a null key ends up the same as a missing one.
        if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        // Matching is exact and case-sensitive against the snake_case names. A camelCase key such
        // as createdAt falls through to default and is dropped.
        switch (_name) {
          case "created_at": {
            createdAt = this.createdAtAdapter.read(reader);
            break;
          }
          case "synced_at": {
            syncedAt = this.syncedAtAdapter.read(reader);
            break;
          }
          case "updated_at": {
            updatedAt = this.updatedAtAdapter.read(reader);
            break;
          }
          // A value such as 3.5, or one outside int range, makes the Integer delegate throw, and
          // the whole read fails.
          case "close_version": {
            closeVersion = this.closeVersionAdapter.read(reader);
            break;
          }
          case "closed_at": {
            closedAt = this.closedAtAdapter.read(reader);
            break;
          }
          case "closed_by": {
            closedBy = this.closedByAdapter.read(reader);
            break;
          }
          case "created_by": {
            createdBy = this.createdByAdapter.read(reader);
            break;
          }
          case "starting_version": {
            startingVersion = this.startingVersionAdapter.read(reader);
            break;
          }
          case "title": {
            title = this.titleAdapter.read(reader);
            break;
          }
          case "description": {
            description = this.descriptionAdapter.read(reader);
            break;
          }
          case "location_description": {
            locationDescription = this.locationDescriptionAdapter.read(reader);
            break;
          }
          case "target_urn": {
            targetUrn = this.targetUrnAdapter.read(reader);
            break;
          }
          case "due_date": {
            dueDate = this.dueDateAdapter.read(reader);
            break;
          }
          case "status": {
            status = this.statusAdapter.read(reader);
            break;
          }
          case "assigned_to": {
            assignedTo = this.assignedToAdapter.read(reader);
            break;
          }
          case "assigned_to_type": {
            assignedToType = this.assignedToTypeAdapter.read(reader);
            break;
          }
          case "answer": {
            answer = this.answerAdapter.read(reader);
            break;
          }
          case "answered_at": {
            answeredAt = this.answeredAtAdapter.read(reader);
            break;
          }
          case "answered_by": {
            answeredBy = this.answeredByAdapter.read(reader);
            break;
          }
          case "pushpin_attributes": {
            pushpinAttributes = this.pushpinAttributesAdapter.read(reader);
            break;
          }
          case "permitted_attributes": {
            permittedAttributes = this.permittedAttributesRawAdapter.read(reader);
            break;
          }
          case "permitted_statuses": {
            permittedStatuses = this.permittedStatusesRawAdapter.read(reader);
            break;
          }
          case "sheet_metadata": {
            sheetMetadata = this.sheetMetadataAdapter.read(reader);
            break;
          }
          case "identifier": {
            identifier = this.identifierAdapter.read(reader);
            break;
          }
          case "identifier_minor": {
            identifierMinor = this.identifierMinorAdapter.read(reader);
            break;
          }
          // workflow_state is read as a whole nested value by the WorkflowState adapter.
          case "workflow_state": {
            workflowState = this.workflowStateAdapter.read(reader);
            break;
          }
          case "suggested_answer": {
            suggestedAnswer = this.suggestedAnswerAdapter.read(reader);
            break;
          }
          case "assignees": {
            assignees = this.assigneesRawAdapter.read(reader);
            break;
          }
          case "co_reviewers": {
            coReviewers = this.coReviewersRawAdapter.read(reader);
            break;
          }
          case "distribution_list": {
            distributionList = this.distributionListRawAdapter.read(reader);
            break;
          }
          case "custom_identifier": {
            customIdentifier = this.customIdentifierAdapter.read(reader);
            break;
          }
          // skipValue consumes a whole unknown value, including a nested object or array, which
          // keeps the reader aligned on the next name.
          default: {
            reader.skipValue();
          }
        }
      }
      // Consumes the closing brace, so the caller's reader is left just after this object.
      reader.endObject();
      // The result is built only after the whole object is read, with the locals passed by
      // position. This method does not itself check that created_at, title or status were present.
      return new AutoValue_RfiAttributes(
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
          identifier,
          identifierMinor,
          workflowState,
          suggestedAnswer,
          assignees,
          coReviewers,
          distributionList,
          customIdentifier);
    }

    /**
     * object must not be null, because its getters are called without a check. Example: an
     * instance with only title "Leak" and status "open" set writes the created_at key, then title
     * and status, and none of the nullable fields.
     */
    @Override
    public void write(final JsonWriter writer,
        final RfiAttributes object) throws IOException {
      // Fields are written in a fixed order that differs from the read switch. Order has no effect
      // on read, since read matches keys by name.
      writer.beginObject();
      // created_at is written without a null check, so a null value goes to the String delegate
      // and the writer's own null setting decides how it appears.
      writer.name("created_at");
      this.createdAtAdapter.write(writer, object.getCreatedAt());
      // A null field is left out entirely, and read turns the missing key back into null, so nulls
      // survive a round trip.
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
      // title is written unconditionally, like created_at.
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
      // status is also written unconditionally.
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
      // An empty list is not null, so it is still written, as [].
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
      if (object.getIdentifier() != null) {
        writer.name("identifier");
        this.identifierAdapter.write(writer, object.getIdentifier());
      }
      if (object.getIdentifierMinor() != null) {
        writer.name("identifier_minor");
        this.identifierMinorAdapter.write(writer, object.getIdentifierMinor());
      }
      if (object.getWorkflowState() != null) {
        writer.name("workflow_state");
        this.workflowStateAdapter.write(writer, object.getWorkflowState());
      }
      if (object.getSuggestedAnswer() != null) {
        writer.name("suggested_answer");
        this.suggestedAnswerAdapter.write(writer, object.getSuggestedAnswer());
      }
      // assignees is passed whole to its delegate. Only a null wrapper is left out; whatever the
      // wrapper holds inside is not checked.
      if (object.getAssignees() != null) {
        writer.name("assignees");
        this.assigneesRawAdapter.write(writer, object.getAssignees());
      }
      if (object.getCoReviewers() != null) {
        writer.name("co_reviewers");
        this.coReviewersRawAdapter.write(writer, object.getCoReviewers());
      }
      if (object.getDistributionList() != null) {
        writer.name("distribution_list");
        this.distributionListRawAdapter.write(writer, object.getDistributionList());
      }
      if (object.getCustomIdentifier() != null) {
        writer.name("custom_identifier");
        this.customIdentifierAdapter.write(writer, object.getCustomIdentifier());
      }
      // Every beginObject above is matched by this single endObject, whichever optional fields
      // were skipped.
      writer.endObject();
    }
  }

}
