/*
 * Reads and writes the request body as a JSON object with a "type" string and an "attributes"
 * object. read pulls the two known keys into locals, skipping JSON nulls and unknown keys, and
 * then builds the value. The attributes go through whatever adapter the Gson instance gives for
 * CreateMarkupRequestAttributes2. write always emits "type" followed by "attributes", with the
 * getter values.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CreateMarkupRequestData extends $AutoValue_CreateMarkupRequestData {

  AutoValue_CreateMarkupRequestData(
      String type,
      CreateMarkupRequestAttributes2 attributes) {
    super(
        type,
        attributes);
  }

  @SuppressWarnings("unused")
  public static final class GsonTypeAdapter extends TypeAdapter<CreateMarkupRequestBody> {

    private final TypeAdapter<String> typeAdapter;

    private final TypeAdapter<CreateMarkupRequestAttributes2> attributesAdapter;

    public GsonTypeAdapter(Gson gson) {
      typeAdapter = gson.getAdapter(String.class);
      // Fetched once so every nested attributes object reuses the same delegate.
      attributesAdapter = gson.getAdapter(CreateMarkupRequestAttributes2.class);
    }

    @Override
    public CreateMarkupRequestBody read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();

      String type = null;
      CreateMarkupRequestAttributes2 attributes = null;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();

        // A null for either key is consumed and not assigned, and the constructor receives the
        // null unchanged.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }

        // Key order in the input does not matter; "attributes" may come before "type".
        switch (_name) {
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "attributes": {
            attributes = attributesAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown members, including whole nested objects or arrays, are skipped, which keeps
            // the reader positioned at the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CreateMarkupRequestData(
          type,
          attributes);
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateMarkupRequestBody object)
        throws IOException {
      jsonWriter.beginObject();
      // Both names are written without null checks, unlike the attributes adapter, which omits
      // null fields.
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.getType());
      jsonWriter.name("attributes");
      attributesAdapter.write(jsonWriter, object.getAttributes());
      jsonWriter.endObject();
    }
  }

}
