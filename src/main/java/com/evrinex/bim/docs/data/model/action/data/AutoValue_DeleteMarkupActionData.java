/*
 * Holds the markup-deletion action record and converts it to and from JSON with Gson. All keys are
 * snake case: "container_id" and "markup_id" are always written, and "request_id" is written only
 * when it is present. Read accepts the keys in any order and builds a new instance in which any
 * key that is missing, null-valued or unrecognised ends up as a null field.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DeleteMarkupActionData extends DeleteMarkupActionData {

  /**
   * Forwards container id, markup id and request id in the same order that read passes them.
   */
  AutoValue_DeleteMarkupActionData(
      String containerId,
      String markupId,
      String requestId) {
    super(containerId, markupId, requestId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DeleteMarkupActionData2> {

    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> markupIdAdapter;
    private final TypeAdapter<String> requestIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.markupIdAdapter = gson.getAdapter(String.class);
      this.requestIdAdapter = gson.getAdapter(String.class);
    }

    /**
     * These snake_case names differ from the camel-case "containerId" used by several sibling
     * adapters, so payloads for this action must use exactly "container_id" and "markup_id".
     */
    @Override
    @SuppressWarnings("unchecked")
    public void write(
        JsonWriter jsonWriter, DeleteMarkupActionData2 object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.getContainerId());
      jsonWriter.name("markup_id");
      markupIdAdapter.write(jsonWriter, object.getMarkupId());
      // A null request id is left out rather than written; read then finds no "request_id" key and
      // leaves the field null, so a round trip keeps it null.
      if (object.getRequestId() != null) {
        jsonWriter.name("request_id");
        requestIdAdapter.write(jsonWriter, object.getRequestId());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public DeleteMarkupActionData2 read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String markupId = null;
      String requestId = null;
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        // A JSON null value is consumed before the switch, so the corresponding local keeps its
        // null default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (jsonName) {
          case "container_id": {
            containerId = containerIdAdapter.read(jsonReader);
            continue;
          }
          case "markup_id": {
            markupId = markupIdAdapter.read(jsonReader);
            continue;
          }
          case "request_id": {
            requestId = requestIdAdapter.read(jsonReader);
            continue;
          }
          // Any other key, for example "markupType", is skipped with its whole value, so extra
          // fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DeleteMarkupActionData(
          containerId,
          markupId,
          requestId);
    }

  }

}
