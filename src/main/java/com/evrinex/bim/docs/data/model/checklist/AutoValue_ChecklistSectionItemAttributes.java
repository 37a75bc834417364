/*
 * Holds the attributes of a checklist section item and converts them to and from JSON with Gson.
 * The nested adapter asks the Gson instance for one delegate adapter per field, once, at
 * construction. read() then walks a JSON object key by key into local variables and builds the
 * object through the constructor. write() emits each field under its JSON key, reading it through
 * the ChecklistItemAttributes getters. Both directions map autoCreatedIssuesIds to the JSON key
 * "issuesIds", so a change to that key must be made in both places together.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistItemIssueCreateResponse2;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.List;

/**
 * Concrete value class whose constructor only forwards all thirteen values, in the same order, to
 * ChecklistSectionItemAttributes.
 */
final class AutoValue_ChecklistSectionItemAttributes extends ChecklistSectionItemAttributes {

  AutoValue_ChecklistSectionItemAttributes(List<String> permittedAttributes, List<String> permittedActions, String instanceRevision, String urn, Integer index, String title, List<SectionItemInstructions> instructions, Boolean isRequired, SectionItemResponseType responseType, ChecklistSectionItemNote note, JsonElementStringWrapper answer, ChecklistItemIssueCreateResponse2 issueCreatedData, List<String> autoCreatedIssuesIds) {
    super(permittedAttributes, permittedActions, instanceRevision, urn, index, title, instructions, isRequired, responseType, note, answer, issueCreatedData, autoCreatedIssuesIds);
  }

  /**
   * The adapter is typed on ChecklistItemAttributes. read() always returns this concrete class.
   * write() accepts any ChecklistItemAttributes and touches it only through its getters, so any
   * implementation of that type serialises the same way.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistItemAttributes> {
    private final TypeAdapter<List<String>> permittedAttributesAdapter;
    private final TypeAdapter<List<String>> permittedActionsAdapter;
    private final TypeAdapter<String> instanceRevisionAdapter;
    private final TypeAdapter<String> urnAdapter;
    private final TypeAdapter<Integer> indexAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<List<SectionItemInstructions>> instructionsAdapter;
    private final TypeAdapter<Boolean> isRequiredAdapter;
    private final TypeAdapter<SectionItemResponseType> responseTypeAdapter;
    private final TypeAdapter<ChecklistSectionItemNote> noteAdapter;
    private final TypeAdapter<JsonElementStringWrapper> answerAdapter;
    private final TypeAdapter<ChecklistItemIssueCreateResponse2> issueCreatedDataAdapter;
    private final TypeAdapter<List<String>> autoCreatedIssuesIdsAdapter;

    /**
     * Every delegate is resolved here so read and write do no registry lookups per call. The three
     * List<String> fields each use an anonymous TypeToken so Gson keeps the String element type,
     * which a raw List class would lose.
     */
    public GsonTypeAdapter(Gson gson) {
      this.permittedAttributesAdapter = gson.getAdapter(new com.google.gson.reflect.TypeToken<List<String>>() {});
      this.permittedActionsAdapter = gson.getAdapter(new com.google.gson.reflect.TypeToken<List<String>>() {});
      this.instanceRevisionAdapter = gson.getAdapter(String.class);
      this.urnAdapter = gson.getAdapter(String.class);
      this.indexAdapter = gson.getAdapter(Integer.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.instructionsAdapter = gson.getAdapter(new com.google.gson.reflect.TypeToken<List<SectionItemInstructions>>() {});
      this.isRequiredAdapter = gson.getAdapter(Boolean.class);
      this.responseTypeAdapter = gson.getAdapter(SectionItemResponseType.class);
      this.noteAdapter = gson.getAdapter(ChecklistSectionItemNote.class);
      this.answerAdapter = gson.getAdapter(JsonElementStringWrapper.class);
      this.issueCreatedDataAdapter = gson.getAdapter(ChecklistItemIssueCreateResponse2.class);
      this.autoCreatedIssuesIdsAdapter = gson.getAdapter(new com.google.gson.reflect.TypeToken<List<String>>() {});
    }

    @Override
    public ChecklistItemAttributes read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      // beginObject throws unless the next token opens an object. Every field starts as null, so a
      // key missing from the input leaves that value null in the built object.
      jsonReader.beginObject();
      List<String> permittedAttributes = null;
      List<String> permittedActions = null;
      String instanceRevision = null;
      String urn = null;
      Integer index = null;
      String title = null;
      List<SectionItemInstructions> instructions = null;
      Boolean isRequired = null;
      SectionItemResponseType responseType = null;
      ChecklistSectionItemNote note = null;
      JsonElementStringWrapper answer = null;
      ChecklistItemIssueCreateResponse2 issueCreatedData = null;
      List<String> autoCreatedIssuesIds = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped before the switch, so {"title": null} gives the same
        // null title as an absent key. No delegate adapter is ever handed a null token.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Keys are matched exactly and case-sensitively. If the same key appears twice, the later
        // value overwrites the earlier one.
        switch (_name) {
          case "permittedAttributes": {
            permittedAttributes = this.permittedAttributesAdapter.read(jsonReader);
            break;
          }
          case "permittedActions": {
            permittedActions = this.permittedActionsAdapter.read(jsonReader);
            break;
          }
          case "instanceRevision": {
            instanceRevision = this.instanceRevisionAdapter.read(jsonReader);
            break;
          }
          case "urn": {
            urn = this.urnAdapter.read(jsonReader);
            break;
          }
          case "index": {
            index = this.indexAdapter.read(jsonReader);
            break;
          }
          case "title": {
            title = this.titleAdapter.read(jsonReader);
            break;
          }
          case "instructions": {
            instructions = this.instructionsAdapter.read(jsonReader);
            break;
          }
          case "isRequired": {
            isRequired = this.isRequiredAdapter.read(jsonReader);
            break;
          }
          case "responseType": {
            responseType = this.responseTypeAdapter.read(jsonReader);
            break;
          }
          case "note": {
            note = this.noteAdapter.read(jsonReader);
            break;
          }
          case "answer": {
            answer = this.answerAdapter.read(jsonReader);
            break;
          }
          case "issueCreatedData": {
            issueCreatedData = this.issueCreatedDataAdapter.read(jsonReader);
            break;
          }
          // The JSON key issuesIds fills autoCreatedIssuesIds. write() emits the same key, so the
          // value round-trips.
          case "issuesIds": {
            autoCreatedIssuesIds = this.autoCreatedIssuesIdsAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, including any nested object or array, so extra fields
          // in the input do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace, leaving the reader positioned after this object for whatever
      // parser encloses it.
      jsonReader.endObject();
      return new AutoValue_ChecklistSectionItemAttributes(permittedAttributes, permittedActions, instanceRevision, urn, index, title, instructions, isRequired, responseType, note, answer, issueCreatedData, autoCreatedIssuesIds);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, ChecklistItemAttributes object) throws IOException {
      // Optional fields are written only when non-null, so their keys are absent from the output
      // when empty. urn, index, title, isRequired and responseType are written without a check, so
      // how a null among them appears is left to the delegate adapter and the writer's settings.
      jsonWriter.beginObject();
      if (object.getPermittedAttributes() != null) {
        jsonWriter.name("permittedAttributes");
        this.permittedAttributesAdapter.write(jsonWriter, object.getPermittedAttributes());
      }
      if (object.getPermittedActions() != null) {
        jsonWriter.name("permittedActions");
        this.permittedActionsAdapter.write(jsonWriter, object.getPermittedActions());
      }
      if (object.getInstanceRevision() != null) {
        jsonWriter.name("instanceRevision");
        this.instanceRevisionAdapter.write(jsonWriter, object.getInstanceRevision());
      }
      // urn, index and title always get their key, even when the getter returns null.
      jsonWriter.name("urn");
      this.urnAdapter.write(jsonWriter, object.getUrn());
      jsonWriter.name("index");
      this.indexAdapter.write(jsonWriter, object.getIndex());
      jsonWriter.name("title");
      this.titleAdapter.write(jsonWriter, object.getTitle());
      if (object.getInstructions() != null) {
        jsonWriter.name("instructions");
        this.instructionsAdapter.write(jsonWriter, object.getInstructions());
      }
      jsonWriter.name("isRequired");
      this.isRequiredAdapter.write(jsonWriter, object.getIsRequired());
      jsonWriter.name("responseType");
      this.responseTypeAdapter.write(jsonWriter, object.getResponseType());
      if (object.getNote() != null) {
        jsonWriter.name("note");
        this.noteAdapter.write(jsonWriter, object.getNote());
      }
      // The answer key takes its value from getWrapper(). read() puts the parsed value into the
      // answer slot of the constructor, so both accessors must refer to the same value for a round
      // trip to hold.
      if (object.getWrapper() != null) {
        jsonWriter.name("answer");
        this.answerAdapter.write(jsonWriter, object.getWrapper());
      }
      if (object.getIssueCreatedData() != null) {
        jsonWriter.name("issueCreatedData");
        this.issueCreatedDataAdapter.write(jsonWriter, object.getIssueCreatedData());
      }
      if (object.getAutoCreatedIssuesIds() != null) {
        jsonWriter.name("issuesIds");
        this.autoCreatedIssuesIdsAdapter.write(jsonWriter, object.getAutoCreatedIssuesIds());
      }
      jsonWriter.endObject();
    }
  }

}
