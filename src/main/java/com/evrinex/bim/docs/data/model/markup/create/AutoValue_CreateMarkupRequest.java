/*
 * Wraps a single "data" member of the create-markup request and maps it to and from JSON. read
 * scans the object for "data" and passes its value to the adapter the Gson instance supplies for
 * CreateMarkupRequestBody. It ignores other keys and JSON nulls. write emits a one-key object
 * holding the getter's value.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CreateMarkupRequest extends $AutoValue_CreateMarkupRequest {

  AutoValue_CreateMarkupRequest(
      CreateMarkupRequestBody data) {
    super(data);
  }

  @SuppressWarnings("unused")
  public static final class GsonTypeAdapter extends TypeAdapter<CreateMarkupRequest2> {

    private final TypeAdapter<CreateMarkupRequestBody> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The nested adapter is looked up once per adapter instance, not on every read or write.
      dataAdapter = gson.getAdapter(CreateMarkupRequestBody.class);
    }

    @Override
    public CreateMarkupRequest2 read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();

      CreateMarkupRequestBody data = null;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();

        // A null "data" is skipped, so the value is built with data still null, the same as when
        // the key is absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }

        switch (_name) {
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CreateMarkupRequest(
          data);
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateMarkupRequest2 object)
        throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("data");
      // Written without a null check; how a null is rendered is left to the nested adapter and the
      // writer.
      dataAdapter.write(jsonWriter, object.getData());
      jsonWriter.endObject();
    }
  }

}
