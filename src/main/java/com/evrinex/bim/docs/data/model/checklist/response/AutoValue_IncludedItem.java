/*
 * Converts one included record between JSON and IncludedItem. A record has an "id" string, a
 * "type" string, an "attributes" object kept as an untyped Gson JsonObject, and a "relationships"
 * object parsed into ChecklistRelationships. read gathers the four keys in any order and then
 * constructs the item. write always emits id and type, and emits the other two only when present.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_IncludedItem extends IncludedItemImpl {

  AutoValue_IncludedItem(
      String id,
      String typeRaw,
      com.google.gson.JsonObject attributes,
      ChecklistRelationships relationships) {
    super(id, typeRaw, attributes, relationships);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<IncludedItem> {

    private final TypeAdapter<String> idAdapter;

    /**
     * The JSON key is "type" while the Java property is typeRaw, so this adapter is read and
     * written under "type".
     */
    private final TypeAdapter<String> typeRawAdapter;

    /**
     * Attributes remain a raw JsonObject: their fields are kept as parsed and no shape is checked
     * at this level.
     */
    private final TypeAdapter<com.google.gson.JsonObject> attributesAdapter;

    private final TypeAdapter<ChecklistRelationships> relationshipsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.typeRawAdapter = gson.getAdapter(String.class);
      this.attributesAdapter = gson.getAdapter(com.google.gson.JsonObject.class);
      this.relationshipsAdapter = gson.getAdapter(ChecklistRelationships.class);
    }

    @Override
    public IncludedItem read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String readId = null;
      String readTypeRaw = null;
      com.google.gson.JsonObject readAttributes = null;
      ChecklistRelationships readRelationships = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        JsonToken peek = jsonReader.peek();
        // A null value is skipped, so {"id": "a", "type": "t", "attributes": null} yields null
        // attributes and relationships.
        if (peek == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (name) {
          case "id": {
            readId = this.idAdapter.read(jsonReader);
            continue;
          }
          case "type": {
            readTypeRaw = this.typeRawAdapter.read(jsonReader);
            continue;
          }
          case "attributes": {
            readAttributes = this.attributesAdapter.read(jsonReader);
            continue;
          }
          case "relationships": {
            readRelationships = this.relationshipsAdapter.read(jsonReader);
            continue;
          }
          // Keys other than the four handled ones are skipped. A repeated key keeps its last
          // value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_IncludedItem(
          readId,
          readTypeRaw,
          readAttributes,
          readRelationships);
    }

    @Override
    public void write(JsonWriter jsonWriter, IncludedItem object) throws IOException {
      jsonWriter.beginObject();
      // id and type are written with no null check, so a null getter value is passed to the String
      // adapter as is. attributes and relationships are dropped from output when null.
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("type");
      this.typeRawAdapter.write(jsonWriter, object.getTypeRaw());
      if (object.getAttributes() != null) {
        jsonWriter.name("attributes");
        this.attributesAdapter.write(jsonWriter, object.getAttributes());
      }
      if (object.getRelationships() != null) {
        jsonWriter.name("relationships");
        this.relationshipsAdapter.write(jsonWriter, object.getRelationships());
      }
      jsonWriter.endObject();
    }
  }
}
