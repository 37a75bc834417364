/*
 * Builds ChecklistPermissionAttributes values, extending ChecklistPermissionAttributesImpl,
 * holding optional pagination metadata and a list of permitted action strings. It converts them to
 * and from JSON under the keys "meta" and "permittedActions". write leaves out a null meta but
 * always names permittedActions. read accepts the keys in any order, skips nulls and unknown keys,
 * and builds the value once the object ends.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ChecklistPermissionAttributes extends ChecklistPermissionAttributesImpl {

  /**
   * Hands metadata and the action list to ChecklistPermissionAttributesImpl without checks; either
   * may be null.
   */
  AutoValue_ChecklistPermissionAttributes(
      PaginationMetadata paginationMetadata,
      List<String> permittedActions) {
    super(
        paginationMetadata,
        permittedActions);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistPermissionAttributes> {
    private final TypeAdapter<PaginationMetadata> metaAdapter;
    private final TypeAdapter<List<String>> permittedActionsAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.metaAdapter = gson.getAdapter(PaginationMetadata.class);
      // The TypeToken keeps the String element type, so each array entry is read and written as a
      // JSON string.
      this.permittedActionsAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
    }
    @Override
    public void write(JsonWriter jsonWriter, ChecklistPermissionAttributes object) throws IOException {
      jsonWriter.beginObject();
      if (object.getPaginationMetadata() != null) {
        jsonWriter.name("meta");
        metaAdapter.write(jsonWriter, object.getPaginationMetadata());
      }
      // permittedActions is always named in the output, while meta is dropped when null.
      jsonWriter.name("permittedActions");
      permittedActionsAdapter.write(jsonWriter, object.getPermittedActions());
      jsonWriter.endObject();
    }
    @Override
    public ChecklistPermissionAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      PaginationMetadata paginationMetadata = null;
      List<String> permittedActions = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is skipped, so "permittedActions": null leaves the list null instead of
        // making it empty.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "meta": {
            paginationMetadata = metaAdapter.read(jsonReader);
            break;
          }
          // {"permittedActions":[]} gives an empty list, whereas a missing or null key leaves the
          // list null; callers see these two cases differently.
          case "permittedActions": {
            permittedActions = permittedActionsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Either argument is null when its key was missing, null or came only with unknown siblings.
      return new AutoValue_ChecklistPermissionAttributes(
          paginationMetadata,
          permittedActions);
    }
  }

}
