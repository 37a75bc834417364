/*
 * Gson adapter for one batch response entry, written as an object with the keys type and
 * attributes. write takes the type value from getId() and the attributes from getAttributes().
 * read collects the same two members and passes them, in that order, to the
 * AutoValue_EditChecklistSignatureBatchResponseData constructor, and the $$AutoValue parent
 * constructor requires both to be non-null.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_EditChecklistSignatureBatchResponseData
    extends $$AutoValue_EditChecklistSignatureBatchResponseData {

  $AutoValue_EditChecklistSignatureBatchResponseData(
      String type,
      EditChecklistSignatureBatchResponseDataAttributes attrs) {
    super(type, attrs);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EditChecklistSignatureBatchResponseData> {

    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<EditChecklistSignatureBatchResponseDataAttributes> attrsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(String.class);
      this.attrsAdapter = gson.getAdapter(EditChecklistSignatureBatchResponseDataAttributes.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, EditChecklistSignatureBatchResponseData object) throws IOException {
      // Both members are always written, and the stored string appears under type, the key read()
      // looks for, not under id.
      jsonWriter.beginObject();
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("attributes");
      attrsAdapter.write(jsonWriter, object.getAttributes());
      jsonWriter.endObject();
    }

    @Override
    public EditChecklistSignatureBatchResponseData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String type = null;
      EditChecklistSignatureBatchResponseDataAttributes attrs = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // A JSON member named id has no case and is skipped, so getId() can only be filled from
        // type. Example: {"type":"t","id":"x","attributes":{...}} gives getId() equal to "t".
        switch (_name) {
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "attributes": {
            attrs = attrsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EditChecklistSignatureBatchResponseData(type, attrs);
    }
  }
}
