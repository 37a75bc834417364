/*
 * Serializes a callout response as a JSON object with one key, dm_calloutlink, whose value goes
 * through the Gson adapter for JsonElementStringWrapper. Reading walks every key, keeps only
 * dm_calloutlink and builds the response from it.
 */
package com.evrinex.bim.docs.data.model.callout;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CalloutResponse extends $$AutoValue_CalloutResponse {

  $AutoValue_CalloutResponse(
      JsonElementStringWrapper callouts) {
    super(
        callouts);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CalloutResponse> {
    private final TypeAdapter<JsonElementStringWrapper> calloutsAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The format of the nested value is set by whatever adapter Gson returns for
      // JsonElementStringWrapper.
      this.calloutsAdapter = gson.getAdapter(JsonElementStringWrapper.class);
    }

    @Override
    public void write(JsonWriter writer, CalloutResponse object) throws IOException {
      writer.beginObject();
      writer.name("dm_calloutlink");
      calloutsAdapter.write(writer, object.getCalloutLink());
      writer.endObject();
    }

    @Override
    public CalloutResponse read(com.google.gson.stream.JsonReader reader) throws IOException {
      reader.beginObject();
      JsonElementStringWrapper _callouts = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A null dm_calloutlink is skipped, so it ends the same way as a missing key.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "dm_calloutlink": {
            _callouts = calloutsAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // With no usable dm_calloutlink, _callouts is null and the constructor throws
      // NullPointerException.
      return new AutoValue_CalloutResponse(
          _callouts);
    }
  }

}
