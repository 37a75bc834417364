package com.evrinex.bim.docs.data.model.checklist.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * One side-loaded resource from the "included" array: an id, a raw type string, free-form
 * attributes and relationships.
 */
final class AutoValue_IncludedItem extends $AutoValue_IncludedItem {

  AutoValue_IncludedItem(
      String id,
      String typeRaw,
      com.google.gson.m_2 attributes,
      ChecklistRelationships relationships) {
    super(id, typeRaw, attributes, relationships);
  }

  /**
   * Reads and writes the keys "id", "type", "attributes" and "relationships". The JSON key "type"
   * maps to typeRaw.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<IncludedItem> {

    private final TypeAdapter<String> idAdapter;

    private final TypeAdapter<String> typeRawAdapter;

    private final TypeAdapter<com.google.gson.m_2> attributesAdapter;

    private final TypeAdapter<ChecklistRelationships> relationshipsAdapter;

    public GsonTypeAdapter(Gson gson) {
      // id and type get separate adapter fields, even though both are looked up for String.
      this.idAdapter = gson.o(String.class);
      this.typeRawAdapter = gson.o(String.class);
      // Attributes are kept in the m_2 form as read, rather than mapped to a fixed model class.
      this.attributesAdapter = gson.o(com.google.gson.m_2.class);
      this.relationshipsAdapter = gson.o(ChecklistRelationships.class);
    }

    @Override
    public IncludedItem read(JsonReader jsonReader) throws IOException {
      jsonReader.e();
      String readId = null;
      String readTypeRaw = null;
      com.google.gson.m_2 readAttributes = null;
      ChecklistRelationships readRelationships = null;
      while (jsonReader.y()) {
        String name = jsonReader.a0();
        JsonToken peek = jsonReader.j0();
        // A null value is skipped, so the matching field stays null.
        if (peek == JsonToken.NULL) {
          jsonReader.t0();
          continue;
        }
        switch (name) {
          case "id": {
            readId = this.idAdapter.read(jsonReader);
            continue;
          }
          // The raw string is stored as it is, with no check against known types.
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
          // Keys other than the four known ones are skipped.
          default: {
            jsonReader.t0();
          }
        }
      }
      jsonReader.s();
      return new AutoValue_IncludedItem(
          readId,
          readTypeRaw,
          readAttributes,
          readRelationships);
    }

    @Override
    public void write(JsonWriter jsonWriter, IncludedItem object) throws IOException {
      jsonWriter.l();
      // "id" and "type" are always written, even when null. The other two keys are written only
      // when non-null.
      jsonWriter.B("id");
      this.idAdapter.write(jsonWriter, object.getId());
      jsonWriter.B("type");
      this.typeRawAdapter.write(jsonWriter, object.getTypeRaw());
      if (object.getAttributes() != null) {
        jsonWriter.B("attributes");
        this.attributesAdapter.write(jsonWriter, object.getAttributes());
      }
      if (object.getRelationships() != null) {
        jsonWriter.B("relationships");
        this.relationshipsAdapter.write(jsonWriter, object.getRelationships());
      }
      jsonWriter.s();
    }
  }
}
