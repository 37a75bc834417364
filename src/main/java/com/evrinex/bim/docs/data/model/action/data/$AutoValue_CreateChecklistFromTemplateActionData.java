/*
 * Converts CreateChecklistFromTemplateActionData to and from a JSON object with the keys
 * "container_id", "templateId" and "attributes". The adapter gets two String adapters and one
 * CreateChecklistAttributes adapter from Gson up front. write always emits all three keys in a
 * fixed order. read accepts them in any order, skips null values and unknown keys, and leaves
 * anything missing as null before calling the concrete constructor.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.CreateChecklistAttributes;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter of CreateChecklistFromTemplateActionData: keys "container_id", "templateId" and
 * "attributes".
 */
abstract class $AutoValue_CreateChecklistFromTemplateActionData extends $$AutoValue_CreateChecklistFromTemplateActionData {
  $AutoValue_CreateChecklistFromTemplateActionData(String containerId, String templateId,
      CreateChecklistAttributes attributes) {
    super(containerId, templateId, attributes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreateChecklistFromTemplateActionData> {
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> templateIdAdapter;
    private final TypeAdapter<CreateChecklistAttributes> attributesAdapter;

    /**
     * Two separate String adapter fields are filled from the same Gson lookup; both serve plain
     * strings, one for each id.
     */
    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.templateIdAdapter = gson.getAdapter(String.class);
      this.attributesAdapter = gson.getAdapter(CreateChecklistAttributes.class);
    }

    /**
     * Keys are written in the fixed order container_id, templateId, attributes, and the object
     * itself must be non-null because its accessors are called right away.
     */
    @Override public void write(JsonWriter jsonWriter, CreateChecklistFromTemplateActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      // The keys differ in spelling, snake_case for the container id and camelCase for the
      // template id, so any JSON that is read must use exactly these spellings.
      jsonWriter.name("templateId");
      templateIdAdapter.write(jsonWriter, object.templateId());
      jsonWriter.name("attributes");
      // The nested attributes object is serialized by whatever adapter Gson holds for
      // CreateChecklistAttributes.
      attributesAdapter.write(jsonWriter, object.attributes());
      jsonWriter.endObject();
    }

    @Override public CreateChecklistFromTemplateActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String templateId = null;
      CreateChecklistAttributes attributes = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Any key whose value is null is consumed and skipped, so that value stays null, the same
        // as if the key were absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "container_id": {
            containerId = containerIdAdapter.read(jsonReader);
            break;
          }
          case "templateId": {
            templateId = templateIdAdapter.read(jsonReader);
            break;
          }
          // Reading the nested object is handed off to the CreateChecklistAttributes adapter,
          // which consumes its whole object before the loop moves to the next key.
          case "attributes": {
            attributes = attributesAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Values come out in constructor order whatever order the keys had in the input; a key that
      // never appeared passes null.
      return new AutoValue_CreateChecklistFromTemplateActionData(containerId, templateId, attributes);
    }
  }
}
