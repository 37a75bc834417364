package com.evrinex.bim.docs.data.model.issue.response.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

/**
 * Value class that wraps the "quality_issues" permission container.
 */
final class AutoValue_UserMeAttributes extends AbstractUserMeAttributes {

  AutoValue_UserMeAttributes(
      QualityIssuePermissionContainer entity) {
    super(entity);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserMeAttributes> {
    private final TypeAdapter<QualityIssuePermissionContainer> entityAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.entityAdapter = gson.o(QualityIssuePermissionContainer.class);
    }

    @Override
    public void write(com.google.gson.w.c jsonWriter, UserMeAttributes object) throws IOException {
      jsonWriter.l();
      jsonWriter.B("quality_issues");
      this.entityAdapter.write(jsonWriter, object.getEntity());
      jsonWriter.s();
    }

    @Override
    public UserMeAttributes read(com.google.gson.w.a jsonReader) throws IOException {
      jsonReader.e();
      QualityIssuePermissionContainer entity = null;
      while (jsonReader.y()) {
        String _name = jsonReader.a0();
        // If "quality_issues" is null or absent, entity stays null, and constructing the object
        // throws NullPointerException.
        if (jsonReader.j0() == com.google.gson.w.b.NULL) {
          jsonReader.t0();
          continue;
        }
        switch (_name) {
          case "quality_issues": {
            entity = this.entityAdapter.read(jsonReader);
            break;
          }
          default: {
            // Other attribute keys are ignored.
            jsonReader.t0();
          }
        }
      }
      jsonReader.s();
      return new AutoValue_UserMeAttributes(
          entity);
    }
  }

}
