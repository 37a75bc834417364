/*
 * Pairs the concrete container class with its Gson adapter, which reads and writes the object
 * holding the optional "new" permissions entry. The adapter hands the nested object to the adapter
 * Gson supplies for QualityIssuePermissions. Unlike the other adapters here, it accepts a missing
 * entry and leaves the permissions null.
 */
package com.evrinex.bim.docs.data.model.issue.response.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

final class AutoValue_QualityIssuePermissionContainer extends AbstractQualityIssuePermissionContainer {

  AutoValue_QualityIssuePermissionContainer(
      QualityIssuePermissions permissions) {
    super(permissions);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<QualityIssuePermissionContainer> {
    private final TypeAdapter<QualityIssuePermissions> permissionsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.permissionsAdapter = gson.getAdapter(QualityIssuePermissions.class);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, QualityIssuePermissionContainer object) throws IOException {
      jsonWriter.beginObject();
      // A null permissions value leaves the key out entirely, so the container is written as {}
      // and not with a JSON null.
      if (object.getPermissions() != null) {
        jsonWriter.name("new");
        this.permissionsAdapter.write(jsonWriter, object.getPermissions());
      }
      jsonWriter.endObject();
    }

    @Override
    public QualityIssuePermissionContainer read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      QualityIssuePermissions permissions = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped like an absent key, so "new": null also gives null permissions.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "new": {
            permissions = this.permissionsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_QualityIssuePermissionContainer(
          permissions);
    }
  }

}
