/*
 * Converts ChecklistAttributes values to and from JSON objects with Gson's streaming API. The
 * abstract class only hands its nineteen constructor arguments to $$AutoValue_ChecklistAttributes,
 * and the nested GsonTypeAdapter does the JSON work. That adapter asks the Gson it is given for
 * one delegate TypeAdapter per key, once, and both write and read reuse those delegates. write
 * emits a single object in a fixed key order and leaves out some keys when their getter returns
 * null. read gathers values into locals key by key and builds an AutoValue_ChecklistAttributes
 * only after the closing brace.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateType;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Gson bridge for the checklist attributes value type.
 */
abstract class $AutoValue_ChecklistAttributes extends $$AutoValue_ChecklistAttributes {

  /**
   * Package-private. Every argument goes to the superclass unchanged and in this order, so
   * anything that calls it positionally must keep the same order.
   */
  $AutoValue_ChecklistAttributes(
      List<String> permittedAttributes,
      List<String> permittedActions,
      String instanceRevision,
      String urn,
      String title,
      String instructions,
      ChecklistTemplateType templateType,
      String location,
      String scheduledDate,
      String createdAt,
      String createdBy,
      String updatedAt,
      String modifiedBy,
      List<ChecklistAssignee> assignees,
      Boolean allowSectionAssignee,
      String templateVersionId,
      ChecklistAttributesStatus status,
      Integer completedItemsCount,
      Integer progress) {
    super(permittedAttributes, permittedActions, instanceRevision, urn, title, instructions, templateType, location, scheduledDate, createdAt, createdBy, updatedAt, modifiedBy, assignees, allowSectionAssignee, templateVersionId, status, completedItemsCount, progress);
  }

  /**
   * Maps JSON keys to constructor slots. The key "location" fills the location slot through
   * lbsLocationIdAdapter.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistAttributes> {
    /**
     * One delegate per JSON key. Several have the type String, yet each key gets its own field.
     */
    private final TypeAdapter<List<String>> permittedAttributesAdapter;
    private final TypeAdapter<List<String>> permittedActionsAdapter;
    private final TypeAdapter<String> instanceRevisionAdapter;
    private final TypeAdapter<String> urnAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> instructionsAdapter;
    private final TypeAdapter<ChecklistTemplateType> templateTypeAdapter;
    private final TypeAdapter<String> lbsLocationIdAdapter;
    private final TypeAdapter<String> scheduledDateAdapter;
    private final TypeAdapter<String> createdAtAdapter;
    private final TypeAdapter<String> createdByAdapter;
    private final TypeAdapter<String> updatedAtAdapter;
    private final TypeAdapter<String> modifiedByAdapter;
    private final TypeAdapter<List<ChecklistAssignee>> assigneesAdapter;
    private final TypeAdapter<Boolean> allowSectionAssigneeAdapter;
    private final TypeAdapter<String> templateVersionIdAdapter;
    private final TypeAdapter<ChecklistAttributesStatus> statusAdapter;
    private final TypeAdapter<Integer> completedItemsCountAdapter;
    private final TypeAdapter<Integer> progressAdapter;
    /**
     * All delegate lookups happen here, once per adapter instance. The delegates for
     * ChecklistTemplateType, ChecklistAssignee and ChecklistAttributesStatus are whatever this
     * Gson resolves for those types at construction time.
     */
    public GsonTypeAdapter(Gson gson) {
      // The anonymous TypeToken subclass keeps the element type List<String>, which a plain Class
      // literal cannot express, so the delegate knows to produce String elements.
      this.permittedAttributesAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.permittedActionsAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.instanceRevisionAdapter = gson.getAdapter(String.class);
      this.urnAdapter = gson.getAdapter(String.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.instructionsAdapter = gson.getAdapter(String.class);
      this.templateTypeAdapter = gson.getAdapter(ChecklistTemplateType.class);
      this.lbsLocationIdAdapter = gson.getAdapter(String.class);
      this.scheduledDateAdapter = gson.getAdapter(String.class);
      this.createdAtAdapter = gson.getAdapter(String.class);
      this.createdByAdapter = gson.getAdapter(String.class);
      this.updatedAtAdapter = gson.getAdapter(String.class);
      this.modifiedByAdapter = gson.getAdapter(String.class);
      this.assigneesAdapter = gson.getAdapter(new TypeToken<List<ChecklistAssignee>>() {});
      this.allowSectionAssigneeAdapter = gson.getAdapter(Boolean.class);
      this.templateVersionIdAdapter = gson.getAdapter(String.class);
      this.statusAdapter = gson.getAdapter(ChecklistAttributesStatus.class);
      this.completedItemsCountAdapter = gson.getAdapter(Integer.class);
      this.progressAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Keys inside a null check are left out entirely when their getter returns null. The other
     * keys are always named, and their value, null or not, is handed to the delegate, so that
     * delegate's handling of null decides what appears. Whether a named key with a null value
     * stays in the output also depends on the JsonWriter's serializeNulls setting.
     */
    @Override
    public void write(JsonWriter jsonWriter, ChecklistAttributes object) throws IOException {
      jsonWriter.beginObject();
      // Example: if permittedAttributes, permittedActions and instanceRevision are all null and
      // urn is "u1", the output begins {"urn":"u1", with none of those three keys present.
      if (object.getPermittedAttributes() != null) {
        jsonWriter.name("permittedAttributes");
        permittedAttributesAdapter.write(jsonWriter, object.getPermittedAttributes());
      }
      if (object.getPermittedActions() != null) {
        jsonWriter.name("permittedActions");
        permittedActionsAdapter.write(jsonWriter, object.getPermittedActions());
      }
      if (object.getInstanceRevision() != null) {
        jsonWriter.name("instanceRevision");
        instanceRevisionAdapter.write(jsonWriter, object.getInstanceRevision());
      }
      jsonWriter.name("urn");
      urnAdapter.write(jsonWriter, object.getUrn());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.getTitle());
      if (object.getInstructions() != null) {
        jsonWriter.name("instructions");
        instructionsAdapter.write(jsonWriter, object.getInstructions());
      }
      if (object.getTemplateType() != null) {
        jsonWriter.name("templateType");
        templateTypeAdapter.write(jsonWriter, object.getTemplateType());
      }
      if (object.getLocation() != null) {
        jsonWriter.name("location");
        lbsLocationIdAdapter.write(jsonWriter, object.getLocation());
      }
      if (object.getScheduledDate() != null) {
        jsonWriter.name("scheduledDate");
        scheduledDateAdapter.write(jsonWriter, object.getScheduledDate());
      }
      jsonWriter.name("createdAt");
      createdAtAdapter.write(jsonWriter, object.getCreatedBy());
      jsonWriter.name("createdBy");
      createdByAdapter.write(jsonWriter, object.getUpdatedBy());
      if (object.getUpdatedAt() != null) {
        jsonWriter.name("updatedAt");
        updatedAtAdapter.write(jsonWriter, object.getUpdatedAt());
      }
      if (object.getModifiedBy() != null) {
        jsonWriter.name("modifiedBy");
        modifiedByAdapter.write(jsonWriter, object.getModifiedBy());
      }
      jsonWriter.name("assignees");
      assigneesAdapter.write(jsonWriter, object.getAssignees());
      jsonWriter.name("allowSectionAssignee");
      allowSectionAssigneeAdapter.write(jsonWriter, object.getAllowSectionAssignee());
      jsonWriter.name("templateVersionId");
      templateVersionIdAdapter.write(jsonWriter, object.getTemplateVersionId());
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.getRawStatus());
      jsonWriter.name("completedItemsCount");
      completedItemsCountAdapter.write(jsonWriter, object.getCompletedItemsCount());
      jsonWriter.name("progress");
      progressAdapter.write(jsonWriter, object.getProgress());
      jsonWriter.endObject();
    }

    @Override
    public ChecklistAttributes read(JsonReader jsonReader) throws IOException {
      // Throws if the next token is not the start of an object, so a JSON array or string in this
      // position fails instead of yielding a value.
      jsonReader.beginObject();
      // Every slot starts as null, so any key missing from the input reaches the constructor as
      // null.
      List<String> tmpPermittedAttributes = null;
      List<String> tmpPermittedActions = null;
      String tmpInstanceRevision = null;
      String tmpUrn = null;
      String tmpTitle = null;
      String tmpInstructions = null;
      ChecklistTemplateType tmpTemplateType = null;
      String tmpLocation = null;
      String tmpScheduledDate = null;
      String tmpCreatedAt = null;
      String tmpCreatedBy = null;
      String tmpUpdatedAt = null;
      String tmpModifiedBy = null;
      List<ChecklistAssignee> tmpAssignees = null;
      Boolean tmpAllowSectionAssignee = null;
      String tmpTemplateVersionId = null;
      ChecklistAttributesStatus tmpStatus = null;
      Integer tmpCompletedItemsCount = null;
      Integer tmpProgress = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed here and never reaches a delegate, so "title": null
        // leaves tmpTitle null, exactly as if the key were absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Keys may arrive in any order. If a key repeats, the later value overwrites the earlier
        // one.
        switch (_name) {
          case "permittedAttributes": {
            // An empty JSON array gives the list delegate's empty list, which differs from a
            // missing key, where the slot stays null.
            tmpPermittedAttributes = permittedAttributesAdapter.read(jsonReader);
            break;
          }
          case "permittedActions": {
            tmpPermittedActions = permittedActionsAdapter.read(jsonReader);
            break;
          }
          case "instanceRevision": {
            tmpInstanceRevision = instanceRevisionAdapter.read(jsonReader);
            break;
          }
          case "urn": {
            tmpUrn = urnAdapter.read(jsonReader);
            break;
          }
          case "title": {
            tmpTitle = titleAdapter.read(jsonReader);
            break;
          }
          case "instructions": {
            tmpInstructions = instructionsAdapter.read(jsonReader);
            break;
          }
          case "templateType": {
            tmpTemplateType = templateTypeAdapter.read(jsonReader);
            break;
          }
          case "location": {
            tmpLocation = lbsLocationIdAdapter.read(jsonReader);
            break;
          }
          case "scheduledDate": {
            tmpScheduledDate = scheduledDateAdapter.read(jsonReader);
            break;
          }
          case "createdAt": {
            tmpCreatedAt = createdAtAdapter.read(jsonReader);
            break;
          }
          case "createdBy": {
            tmpCreatedBy = createdByAdapter.read(jsonReader);
            break;
          }
          case "updatedAt": {
            tmpUpdatedAt = updatedAtAdapter.read(jsonReader);
            break;
          }
          case "modifiedBy": {
            tmpModifiedBy = modifiedByAdapter.read(jsonReader);
            break;
          }
          case "assignees": {
            tmpAssignees = assigneesAdapter.read(jsonReader);
            break;
          }
          case "allowSectionAssignee": {
            tmpAllowSectionAssignee = allowSectionAssigneeAdapter.read(jsonReader);
            break;
          }
          case "templateVersionId": {
            tmpTemplateVersionId = templateVersionIdAdapter.read(jsonReader);
            break;
          }
          case "status": {
            tmpStatus = statusAdapter.read(jsonReader);
            break;
          }
          case "completedItemsCount": {
            tmpCompletedItemsCount = completedItemsCountAdapter.read(jsonReader);
            break;
          }
          case "progress": {
            tmpProgress = progressAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with their whole value, including nested objects and
          // arrays. Example: {"urn":"u1","extra":{"a":[1,2]},"title":null} yields urn "u1", skips
          // extra and leaves title null.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Reached only after hasNext reports no more names. It consumes the closing brace, so the
      // reader is left positioned after this object for whatever encloses it.
      jsonReader.endObject();
      // Arguments follow the constructor's declared order.
      return new AutoValue_ChecklistAttributes(
          tmpPermittedAttributes,
          tmpPermittedActions,
          tmpInstanceRevision,
          tmpUrn,
          tmpTitle,
          tmpInstructions,
          tmpTemplateType,
          tmpLocation,
          tmpScheduledDate,
          tmpCreatedAt,
          tmpCreatedBy,
          tmpUpdatedAt,
          tmpModifiedBy,
          tmpAssignees,
          tmpAllowSectionAssignee,
          tmpTemplateVersionId,
          tmpStatus,
          tmpCompletedItemsCount,
          tmpProgress);
    }
  }
}
