/*
 * Converts DailyLogEntity to and from JSON with Gson, mapping id, extra_container_id, attributes,
 * relationships, syncStatus and syncCounter onto a new AutoValue_DailyLogEntity. The nested
 * attributes and relationships go through whatever adapters Gson returns for their classes. The
 * JSON shape of the attributes therefore comes from the adapter registered for DailyLogAttributes.
 * All adapters are looked up once, in the constructor.
 */
package com.evrinex.bim.docs.data.model.dailylog;

import com.evrinex.bim.docs.data.model.dailylog.request.CreateDailyLogRelationships;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DailyLogEntity extends $$AutoValue_DailyLogEntity {

  $AutoValue_DailyLogEntity(
      String id,
      String containerId,
      DailyLogAttributes attrs,
      CreateDailyLogRelationships relationships,
      String syncStatus,
      Integer syncCounter) {
    super(
        id,
        containerId,
        attrs,
        relationships,
        syncStatus,
        syncCounter);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DailyLogEntity> {

    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<DailyLogAttributes> attrsAdapter;
    private final TypeAdapter<CreateDailyLogRelationships> relationshipsAdapter;
    private final TypeAdapter<String> syncStatusAdapter;
    private final TypeAdapter<Integer> syncCounterAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.attrsAdapter = gson.getAdapter(DailyLogAttributes.class);
      this.relationshipsAdapter = gson.getAdapter(CreateDailyLogRelationships.class);
      this.syncStatusAdapter = gson.getAdapter(String.class);
      this.syncCounterAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, DailyLogEntity object) throws IOException {
      // "id" and "attributes" are always written because the entity guarantees they are non-null,
      // and each optional value is written only when present, so nulls never appear in the output.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      if (object.getExtraContainerId() != null) {
        jsonWriter.name("extra_container_id");
        containerIdAdapter.write(jsonWriter, object.getExtraContainerId());
      }
      jsonWriter.name("attributes");
      attrsAdapter.write(jsonWriter, object.getAttributes());
      if (object.getRelationships() != null) {
        jsonWriter.name("relationships");
        relationshipsAdapter.write(jsonWriter, object.getRelationships());
      }
      if (object.getSyncStatus() != null) {
        jsonWriter.name("syncStatus");
        syncStatusAdapter.write(jsonWriter, object.getSyncStatus());
      }
      if (object.getSyncCounter() != null) {
        jsonWriter.name("syncCounter");
        syncCounterAdapter.write(jsonWriter, object.getSyncCounter());
      }
      jsonWriter.endObject();
    }

    @Override
    public DailyLogEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String containerId = null;
      DailyLogAttributes attrs = null;
      CreateDailyLogRelationships relationships = null;
      String syncStatus = null;
      Integer syncCounter = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped and treated like a missing key, leaving the field null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Keys not listed here are skipped, and a repeated key keeps its last non-null value.
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "extra_container_id": {
            containerId = containerIdAdapter.read(jsonReader);
            break;
          }
          // The whole nested attributes object is consumed by attrsAdapter, so the loop resumes at
          // the entity's next key.
          case "attributes": {
            attrs = attrsAdapter.read(jsonReader);
            break;
          }
          case "relationships": {
            relationships = relationshipsAdapter.read(jsonReader);
            break;
          }
          case "syncStatus": {
            syncStatus = syncStatusAdapter.read(jsonReader);
            break;
          }
          case "syncCounter": {
            syncCounter = syncCounterAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // A missing or null "id" or "attributes" leaves its local null, and the constructor then
      // throws NullPointerException, while the optional fields simply stay null.
      return new AutoValue_DailyLogEntity(
          id,
          containerId,
          attrs,
          relationships,
          syncStatus,
          syncCounter);
    }
  }

}
