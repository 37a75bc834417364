/*
 * Builds ChecklistPermission values, extending ChecklistPermissionImpl, from optional "meta"
 * pagination data, an "id" string and a nested "attributes" object, and converts them to and from
 * JSON. The nested adapter hands "attributes" to whatever adapter Gson holds for
 * ChecklistPermissionAttributes, so a permission and its attributes are parsed in one pass. write
 * drops a null meta but always names id and attributes.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ChecklistPermission extends ChecklistPermissionImpl {

  /**
   * All three values go to ChecklistPermissionImpl unchecked; any may be null after parsing.
   */
  AutoValue_ChecklistPermission(
      PaginationMetadata paginationMetadata,
      String id,
      ChecklistPermissionAttributes attributes) {
    super(
        paginationMetadata,
        id,
        attributes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistPermission> {
    private final TypeAdapter<PaginationMetadata> metaAdapter;
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<ChecklistPermissionAttributes> attrsAdapter;
    /**
     * Each delegate adapter is resolved once, when the adapter is constructed, and reused for
     * every read and write.
     */
    public GsonTypeAdapter(Gson gson) {
      this.metaAdapter = gson.getAdapter(PaginationMetadata.class);
      this.idAdapter = gson.getAdapter(String.class);
      this.attrsAdapter = gson.getAdapter(ChecklistPermissionAttributes.class);
    }
    @Override
    public void write(JsonWriter jsonWriter, ChecklistPermission object) throws IOException {
      jsonWriter.beginObject();
      if (object.getPaginationMetadata() != null) {
        jsonWriter.name("meta");
        metaAdapter.write(jsonWriter, object.getPaginationMetadata());
      }
      // There is no null check on id or attributes: both names are always written, and their
      // adapters receive whatever the getters return.
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("attributes");
      attrsAdapter.write(jsonWriter, object.getAttributes());
      jsonWriter.endObject();
    }
    @Override
    public ChecklistPermission read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      PaginationMetadata paginationMetadata = null;
      String id = null;
      ChecklistPermissionAttributes attributes = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls means "id": null reads the same as a missing id, leaving it null in the
        // built value.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "meta": {
            paginationMetadata = metaAdapter.read(jsonReader);
            break;
          }
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          // The whole nested object is consumed by the attributes adapter, which leaves the reader
          // at the next key of this object.
          case "attributes": {
            attributes = attrsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The result comes back as ChecklistPermission, the adapter's declared type.
      return new AutoValue_ChecklistPermission(
          paginationMetadata,
          id,
          attributes);
    }
  }

}
