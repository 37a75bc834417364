/*
 * Provides the concrete included item and a Gson adapter that maps the JSON members "id", "type",
 * "attributes" and "relationships" onto the id, type, meta and relationships values. The
 * attributes stay an untyped Gson JsonObject, so their inner shape is not checked here.
 * Relationships go through whatever adapter Gson supplies for DailyLogIncludedItemRelationships.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_IncludedItem extends IncludedItemValue {

  AutoValue_IncludedItem(
      String id,
      String type,
      com.google.gson.JsonObject meta,
      DailyLogIncludedItemRelationships relationships) {
    super(id, type, meta, relationships);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<IncludedItem> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> typeRawAdapter;
    private final TypeAdapter<com.google.gson.JsonObject> attributesAdapter;
    private final TypeAdapter<DailyLogIncludedItemRelationships> relationshipsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      // The same String adapter is looked up twice, once for the id and once for the type.
      this.typeRawAdapter = gson.getAdapter(String.class);
      this.attributesAdapter = gson.getAdapter(com.google.gson.JsonObject.class);
      this.relationshipsAdapter = gson.getAdapter(DailyLogIncludedItemRelationships.class);
    }

    @Override
    public void write(JsonWriter writer, IncludedItem object) throws IOException {
      writer.beginObject();
      writer.name("id");
      idAdapter.write(writer, object.getId());
      // id and type are written without a presence check, while attributes and relationships are
      // left out when they are null.
      writer.name("type");
      typeRawAdapter.write(writer, object.getType());
      com.google.gson.JsonObject meta = object.getMeta();
      if (meta != null) {
        // The value held as meta uses the JSON name "attributes", both here and when reading.
        writer.name("attributes");
        attributesAdapter.write(writer, meta);
      }
      DailyLogIncludedItemRelationships relationships = object.getRelationships();
      if (relationships != null) {
        writer.name("relationships");
        relationshipsAdapter.write(writer, relationships);
      }
      writer.endObject();
    }

    @Override
    public IncludedItem read(JsonReader reader) throws IOException {
      reader.beginObject();
      String id = null;
      String type = null;
      com.google.gson.JsonObject meta = null;
      DailyLogIncludedItemRelationships relationships = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A member whose value is null is skipped, so any of the four fields can come back null.
        // For example, {"id":"7","type":null} gives id "7" with a null type, null meta and null
        // relationships.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(reader);
            break;
          }
          case "type": {
            type = typeRawAdapter.read(reader);
            break;
          }
          case "attributes": {
            meta = attributesAdapter.read(reader);
            break;
          }
          case "relationships": {
            relationships = relationshipsAdapter.read(reader);
            break;
          }
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_IncludedItem(
          id,
          type,
          meta,
          relationships);
    }
  }

}
