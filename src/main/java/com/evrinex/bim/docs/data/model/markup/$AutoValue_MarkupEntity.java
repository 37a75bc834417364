/*
 * Maps a MarkupEntity to a JSON object holding its id, a nested attributes object and two
 * extra_-prefixed strings, and back again. The attributes value is converted by the adapter Gson
 * returns for MarkupAttributes, so this adapter and that one together cover a whole record.
 */
package com.evrinex.bim.docs.data.model.markup;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_MarkupEntity extends $$AutoValue_MarkupEntity {

  $AutoValue_MarkupEntity(
      String id,
      MarkupAttributes attrs,
      String tmpLocalId,
      String syncStatus) {
    super(id, attrs, tmpLocalId, syncStatus);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MarkupEntity> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<MarkupAttributes> attrsAdapter;
    private final TypeAdapter<String> tmpLocalIdAdapter;
    private final TypeAdapter<String> syncStatusAdapter;

    /**
     * MarkupAttributes is looked up through Gson rather than built here, so it uses whatever
     * adapter Gson has for that type.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.attrsAdapter = gson.getAdapter(MarkupAttributes.class);
      this.tmpLocalIdAdapter = gson.getAdapter(String.class);
      this.syncStatusAdapter = gson.getAdapter(String.class);
    }

    /**
     * Follows the same scheme as the attributes reader: absent, null and unknown keys are skipped,
     * so any of the four values can come out null. The object under "attributes" is parsed in full
     * by its delegate.
     */
    @Override
    public MarkupEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      MarkupAttributes attrs = null;
      String tmpLocalId = null;
      String syncStatus = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (name) {
          case "id":
            id = this.idAdapter.read(jsonReader);
            break;
          case "attributes":
            attrs = this.attrsAdapter.read(jsonReader);
            break;
          case "extra_tmp_local_id":
            tmpLocalId = this.tmpLocalIdAdapter.read(jsonReader);
            break;
          case "extra_sync_status":
            syncStatus = this.syncStatusAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_MarkupEntity(id, attrs, tmpLocalId, syncStatus);
    }

    /**
     * id and attributes are written without null checks, while the two extra_ keys appear only
     * when set. A record with neither extra value is written as just {"id":…,"attributes":{…}}.
     */
    @Override
    public void write(JsonWriter jsonWriter, MarkupEntity object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("attributes");
      this.attrsAdapter.write(jsonWriter, object.getAttributes());
      if (object.getExtraTmpLocalId() != null) {
        jsonWriter.name("extra_tmp_local_id");
        this.tmpLocalIdAdapter.write(jsonWriter, object.getExtraTmpLocalId());
      }
      if (object.getExtraSyncStatus() != null) {
        jsonWriter.name("extra_sync_status");
        this.syncStatusAdapter.write(jsonWriter, object.getExtraSyncStatus());
      }
      jsonWriter.endObject();
    }
  }

}
