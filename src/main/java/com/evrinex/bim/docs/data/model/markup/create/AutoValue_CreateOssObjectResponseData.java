/*
 * Parses the "data" object of an OSS-object response: an "id" string, a "type" string and a nested
 * "attributes" object. read gathers the three known keys into locals, skipping JSON nulls and
 * unknown keys, and delegates "attributes" to the Gson-supplied adapter for
 * OssObjectAttributesValue. write emits id, type and attributes in that order with no null checks.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CreateOssObjectResponseData extends $AutoValue_CreateOssObjectResponseData {

  /**
   * The first two parameters are both String, so every call must keep the order id, type,
   * attributes; a swap would still compile.
   */
  AutoValue_CreateOssObjectResponseData(
      String id,
      String type,
      OssObjectAttributesValue attributes) {
    super(
        id,
        type,
        attributes);
  }

  @SuppressWarnings("unused")
  public static final class GsonTypeAdapter extends TypeAdapter<OssObjectResponseDataValue> {

    private final TypeAdapter<String> idAdapter;

    private final TypeAdapter<String> typeAdapter;

    private final TypeAdapter<OssObjectAttributesValue> attributesAdapter;

    public GsonTypeAdapter(Gson gson) {
      idAdapter = gson.getAdapter(String.class);
      typeAdapter = gson.getAdapter(String.class);
      // The nested adapter is fetched once, so every attributes object reuses the same delegate.
      attributesAdapter = gson.getAdapter(OssObjectAttributesValue.class);
    }

    @Override
    public OssObjectResponseDataValue read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();

      String id = null;
      String type = null;
      OssObjectAttributesValue attributes = null;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();

        // A null for any key is consumed and left unassigned, so a JSON null and a missing key
        // give the same result.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }

        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          // The delegate reads the nested object fully and leaves the reader at the next member
          // name of this object.
          case "attributes": {
            attributes = attributesAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown members are skipped whole, including nested structures.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Any of the three locals may still be null here if its key was missing or null.
      return new AutoValue_CreateOssObjectResponseData(
          id,
          type,
          attributes);
    }

    @Override
    public void write(JsonWriter jsonWriter, OssObjectResponseDataValue object)
        throws IOException {
      jsonWriter.beginObject();
      // All three names are always emitted, in a fixed order, whatever the getters return.
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.getType());
      jsonWriter.name("attributes");
      attributesAdapter.write(jsonWriter, object.getAttributes());
      jsonWriter.endObject();
    }
  }

}
