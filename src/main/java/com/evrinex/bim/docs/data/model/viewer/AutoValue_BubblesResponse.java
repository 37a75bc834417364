/*
 * Holds progress, status and a list of BubbleChild entries, and adds a Gson TypeAdapter that maps
 * them to the keys progress, status and children. read skips nulls and unknown keys and leaves
 * missing fields null. write drops every null field, so a response with all three fields null is
 * written as {}.
 */
package com.evrinex.bim.docs.data.model.viewer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.List;

/**
 * Final and package-private; its constructor only forwards the three values to BubblesResponseBase
 * in order.
 */
final class AutoValue_BubblesResponse extends BubblesResponseBase {

  AutoValue_BubblesResponse(
      String progress,
      String status,
      List<BubbleChild> children) {
    super(progress, status, children);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BubblesResponse> {
    private final TypeAdapter<String> progressAdapter;
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<List<BubbleChild>> childrenAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.progressAdapter = gson.getAdapter(String.class);
      this.statusAdapter = gson.getAdapter(String.class);
      // The children delegate comes from the same Gson instance, so each list element is read and
      // written by whatever adapter that Gson supplies for BubbleChild.
      this.childrenAdapter = gson.getAdapter(new TypeToken<List<BubbleChild>>() {});
    }
    @Override
    public BubblesResponse read(
        com.google.gson.stream.JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String progress = null;
      String status = null;
      List<BubbleChild> children = null;
      // Duplicate keys keep the last value, since each case simply overwrites its local; an
      // unknown key's value is skipped whole.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "progress": {
            progress = this.progressAdapter.read(jsonReader);
            break;
          }
          case "status": {
            status = this.statusAdapter.read(jsonReader);
            break;
          }
          case "children": {
            children = this.childrenAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_BubblesResponse(
          progress,
          status,
          children);
    }
    @Override
    public void write(
        com.google.gson.stream.JsonWriter jsonWriter, BubblesResponse object) throws IOException {
      jsonWriter.beginObject();
      if (object.getProgress() != null) {
        jsonWriter.name("progress");
        this.progressAdapter.write(jsonWriter, object.getProgress());
      }
      if (object.getStatus() != null) {
        jsonWriter.name("status");
        this.statusAdapter.write(jsonWriter, object.getStatus());
      }
      if (object.getChildren() != null) {
        jsonWriter.name("children");
        this.childrenAdapter.write(jsonWriter, object.getChildren());
      }
      jsonWriter.endObject();
    }
  }
}
