/*
 * Maps a markup resource of two strings, "type" and "data", to and from JSON. read takes the last
 * non-null value for each known key and skips the rest. write always emits "type" but emits "data"
 * only when it is non-null.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LmvMarkupResource extends $AutoValue_LmvMarkupResource {

  /**
   * Both parameters are String, so type must come before data at every call.
   */
  AutoValue_LmvMarkupResource(
      String type,
      String data) {
    super(
        type,
        data);
  }

  @SuppressWarnings("unused")
  public static final class GsonTypeAdapter extends TypeAdapter<LmvMarkupResourceValue> {

    private final TypeAdapter<String> typeAdapter;

    private final TypeAdapter<String> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      typeAdapter = gson.getAdapter(String.class);
      // Each String adapter is fetched once here and reused by read and write.
      dataAdapter = gson.getAdapter(String.class);
    }

    @Override
    public LmvMarkupResourceValue read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();

      String type = null;
      String data = null;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();

        if (jsonReader.peek() == JsonToken.NULL) {
          // A JSON null is consumed and not assigned, so the field stays null.
          jsonReader.skipValue();
          continue;
        }

        switch (_name) {
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognised members are skipped whole so parsing continues at the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_LmvMarkupResource(
          type,
          data);
    }

    @Override
    public void write(JsonWriter jsonWriter, LmvMarkupResourceValue object)
        throws IOException {
      jsonWriter.beginObject();
      // Type is written without a null check, unlike data below.
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.getType());
      String data = object.getData();
      // For example, type "x" with a null data writes only the "type" member, and reading that
      // back leaves data null again, so a round trip keeps the same state.
      if (data != null) {
        jsonWriter.name("data");
        dataAdapter.write(jsonWriter, data);
      }
      jsonWriter.endObject();
    }
  }

}
