/*
 * Converts a checklist permission response to and from a JSON object with two keys, "meta" for
 * pagination and "data" for the permission. Each key is handed to the Gson adapter for its type.
 * The read loop accepts the keys in any order and then builds the response from whatever it
 * collected.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ChecklistPermissionResponse extends ChecklistPermissionResponseImpl {

  AutoValue_ChecklistPermissionResponse(
      PaginationMetadata paginationMetadata,
      ChecklistPermission data) {
    super(paginationMetadata, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistPermissionResponse> {

    private final TypeAdapter<PaginationMetadata> metaAdapter;

    private final TypeAdapter<ChecklistPermission> dataAdapter;

    /**
     * Both delegate adapters are looked up once, here, so the Gson instance must already handle
     * PaginationMetadata and ChecklistPermission when this adapter is created.
     */
    public GsonTypeAdapter(Gson gson) {
      this.metaAdapter = gson.getAdapter(PaginationMetadata.class);
      this.dataAdapter = gson.getAdapter(ChecklistPermission.class);
    }

    @Override
    public ChecklistPermissionResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      PaginationMetadata readAutoValuerMetadata = null;
      ChecklistPermission readData = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A JSON null is consumed and ignored, so the local keeps its null start value: for
        // {"meta": null, "data": {...}} only data gets read.
        JsonToken peek = jsonReader.peek();
        if (peek == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (name) {
          case "meta": {
            readAutoValuerMetadata = this.metaAdapter.read(jsonReader);
            continue;
          }
          case "data": {
            readData = this.dataAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys are skipped without being parsed. A repeated known key overwrites the
          // value read earlier.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ChecklistPermissionResponse(
          readAutoValuerMetadata,
          readData);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistPermissionResponse object) throws IOException {
      jsonWriter.beginObject();
      // meta is left out when absent, but data is always named and passed to its adapter, even
      // when getData returns null.
      if (object.getPaginationMetadata() != null) {
        jsonWriter.name("meta");
        this.metaAdapter.write(jsonWriter, object.getPaginationMetadata());
      }
      jsonWriter.name("data");
      this.dataAdapter.write(jsonWriter, object.getData());
      jsonWriter.endObject();
    }
  }
}
