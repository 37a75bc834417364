/*
 * Converts the batch-response attributes object between JSON and its value type through Gson. The
 * read method walks one JSON object and keeps only "instanceId" and "update", discarding every
 * other member, then builds the concrete value class. The write method emits both keys in a fixed
 * order. The nested adapter fetches its two delegate adapters from the Gson instance once, at
 * construction, and reuses them on every read and write.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

abstract class $AutoValue_EditChecklistSignatureBatchResponseDataAttributes
    extends $$AutoValue_EditChecklistSignatureBatchResponseDataAttributes {

  $AutoValue_EditChecklistSignatureBatchResponseDataAttributes(Integer instanceId,
      EditChecklistSignatureResponseData update) {
    super(instanceId, update);
  }

  /**
   * Apart from the two delegate adapters cached in the constructor, the adapter holds no state, so
   * one instance can serve repeated reads and writes.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<EditChecklistSignatureBatchResponseDataAttributes> {
    private final TypeAdapter<Integer> instanceIdAdapter;
    private final TypeAdapter<EditChecklistSignatureResponseData> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      instanceIdAdapter = gson.getAdapter(Integer.class);
      dataAdapter = gson.getAdapter(EditChecklistSignatureResponseData.class);
    }

    @Override
    public EditChecklistSignatureBatchResponseDataAttributes read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Integer instanceId = null;
      EditChecklistSignatureResponseData data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null value is consumed and skipped, so an explicit null and an absent key both
        // leave the local at null. A repeated key overwrites the value read earlier.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "instanceId": {
            instanceId = instanceIdAdapter.read(jsonReader);
            break;
          }
          case "update": {
            // The JSON key is "update", while the local is named data; the
            // EditChecklistSignatureResponseData adapter parses the nested object.
            data = dataAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EditChecklistSignatureBatchResponseDataAttributes(instanceId, data);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, EditChecklistSignatureBatchResponseDataAttributes object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("instanceId");
      instanceIdAdapter.write(jsonWriter, object.getInstanceId());
      jsonWriter.name("update");
      dataAdapter.write(jsonWriter, object.getUpdate());
      jsonWriter.endObject();
    }
  }
}
