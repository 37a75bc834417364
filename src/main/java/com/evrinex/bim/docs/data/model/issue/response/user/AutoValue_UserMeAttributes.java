/*
 * Pairs the concrete attributes class with its Gson adapter for the object whose only used key is
 * "quality_issues". That value goes to the adapter Gson supplies for
 * QualityIssuePermissionContainer, and every other key is skipped.
 */
package com.evrinex.bim.docs.data.model.issue.response.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

final class AutoValue_UserMeAttributes extends AbstractUserMeAttributes {

  AutoValue_UserMeAttributes(
      QualityIssuePermissionContainer entity) {
    super(entity);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserMeAttributes> {
    private final TypeAdapter<QualityIssuePermissionContainer> entityAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.entityAdapter = gson.getAdapter(QualityIssuePermissionContainer.class);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, UserMeAttributes object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("quality_issues");
      // The container is written under "quality_issues" even when it holds no permissions; with
      // the container adapter in this package, that gives "quality_issues": {}.
      this.entityAdapter.write(jsonWriter, object.getEntity());
      jsonWriter.endObject();
    }

    @Override
    public UserMeAttributes read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      QualityIssuePermissionContainer entity = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping null here leaves entity null, so the constructor rejects "quality_issues": null
        // just as it rejects a missing key.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "quality_issues": {
            entity = this.entityAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UserMeAttributes(
          entity);
    }
  }

}
