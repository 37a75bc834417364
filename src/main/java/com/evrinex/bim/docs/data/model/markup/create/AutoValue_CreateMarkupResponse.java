/*
 * Parses the create-markup response envelope, whose only recognised member is "data", holding a
 * MarkupEntity. read delegates that member to the Gson-supplied adapter for MarkupEntity and skips
 * everything else, including a JSON null "data". write emits the same single-key shape.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CreateMarkupResponse extends $AutoValue_CreateMarkupResponse {

  AutoValue_CreateMarkupResponse(
      MarkupEntity data) {
    super(data);
  }

  @SuppressWarnings("unused")
  public static final class GsonTypeAdapter extends TypeAdapter<CreateMarkupResponseEnvelope> {

    private final TypeAdapter<MarkupEntity> markupAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Resolved once in the constructor and reused for every read and write.
      markupAdapter = gson.getAdapter(MarkupEntity.class);
    }

    @Override
    public CreateMarkupResponseEnvelope read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();

      MarkupEntity data = null;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();

        if (jsonReader.peek() == JsonToken.NULL) {
          // A null "data" is consumed without assignment, which leaves the local null.
          jsonReader.skipValue();
          continue;
        }

        switch (_name) {
          case "data": {
            data = markupAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other top-level member is consumed and discarded, so extra envelope keys do not
            // stop parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The local is passed as it is, so it is null when "data" was absent or null.
      return new AutoValue_CreateMarkupResponse(
          data);
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateMarkupResponseEnvelope object)
        throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("data");
      // The name is written unconditionally, and the entity is handed to the delegate even when it
      // is null.
      markupAdapter.write(jsonWriter, object.getData());
      jsonWriter.endObject();
    }
  }

}
