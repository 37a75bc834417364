/*
 * Converts ChecklistRelationships to and from a JSON object with the keys sections, items,
 * attachments and supplementalAttachments, each holding a RelationshipList. At construction the
 * nested GsonTypeAdapter fetches one RelationshipList adapter per key from the Gson instance.
 * write emits only the non-null lists. read collects each known key into a local and builds a
 * single AutoValue_ChecklistRelationships at the end. A key that is absent or null in the input
 * leaves its list null.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ChecklistRelationships extends $$AutoValue_ChecklistRelationships {

  /**
   * Passes the four lists straight to the parent constructor in sections, items, attachments,
   * supplementalAttachments order, with no checks.
   */
  $AutoValue_ChecklistRelationships(
      RelationshipList sections,
      RelationshipList items,
      RelationshipList attachments,
      RelationshipList supplementalAttachments) {
    super(
        sections,
        items,
        attachments,
        supplementalAttachments);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistRelationships> {
    private final TypeAdapter<RelationshipList> sectionsAdapter;
    private final TypeAdapter<RelationshipList> itemsAdapter;
    private final TypeAdapter<RelationshipList> attachmentsAdapter;
    private final TypeAdapter<RelationshipList> supplementalAttachmentsAdapter;
    /**
     * All four fields ask Gson for the same RelationshipList type, so each resolves to whatever
     * adapter this Gson instance uses for that type.
     */
    public GsonTypeAdapter(Gson gson) {
      this.sectionsAdapter = gson.getAdapter(RelationshipList.class);
      this.itemsAdapter = gson.getAdapter(RelationshipList.class);
      this.attachmentsAdapter = gson.getAdapter(RelationshipList.class);
      this.supplementalAttachmentsAdapter = gson.getAdapter(RelationshipList.class);
    }
    /**
     * Keys are written in sections, items, attachments, supplementalAttachments order, taken from
     * the third, second, first and fourth getters.
     */
    @Override
    public void write(JsonWriter jsonWriter, ChecklistRelationships object) throws IOException {
      jsonWriter.beginObject();
      // A null list is left out rather than written as JSON null; read treats a missing key like a
      // null value, so writing and then reading keeps the null.
      if (object.getThirdRelationships() != null) {
        jsonWriter.name("sections");
        sectionsAdapter.write(jsonWriter, object.getThirdRelationships());
      }
      if (object.getSecondRelationships() != null) {
        jsonWriter.name("items");
        itemsAdapter.write(jsonWriter, object.getSecondRelationships());
      }
      if (object.getFirstRelationships() != null) {
        jsonWriter.name("attachments");
        attachmentsAdapter.write(jsonWriter, object.getFirstRelationships());
      }
      if (object.getFourthRelationships() != null) {
        jsonWriter.name("supplementalAttachments");
        supplementalAttachmentsAdapter.write(jsonWriter, object.getFourthRelationships());
      }
      jsonWriter.endObject();
    }
    @Override
    public ChecklistRelationships read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      RelationshipList sections = null;
      RelationshipList items = null;
      RelationshipList attachments = null;
      RelationshipList supplementalAttachments = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed before the switch, so the local keeps its earlier value. That is
        // null if the key appears for the first time, or the value from an earlier duplicate key,
        // which a later null does not clear.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "sections": {
            sections = sectionsAdapter.read(jsonReader);
            break;
          }
          case "items": {
            items = itemsAdapter.read(jsonReader);
            break;
          }
          case "attachments": {
            attachments = attachmentsAdapter.read(jsonReader);
            break;
          }
          case "supplementalAttachments": {
            supplementalAttachments = supplementalAttachmentsAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, including any nested objects or arrays, so extra
          // fields in the input do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The value is built only after endObject, so a truncated or malformed object throws before
      // any instance exists.
      return new AutoValue_ChecklistRelationships(
          sections,
          items,
          attachments,
          supplementalAttachments);
    }
  }

}
