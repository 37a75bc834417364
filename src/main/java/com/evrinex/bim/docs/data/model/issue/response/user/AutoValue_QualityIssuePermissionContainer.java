package com.evrinex.bim.docs.data.model.issue.response.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

/**
 * Value class for the permissions container. Its only JSON key is "new".
 */
final class AutoValue_QualityIssuePermissionContainer extends AbstractQualityIssuePermissionContainer {

  AutoValue_QualityIssuePermissionContainer(
      QualityIssuePermissions permissions) {
    super(permissions);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<QualityIssuePermissionContainer> {
    private final TypeAdapter<QualityIssuePermissions> permissionsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.permissionsAdapter = gson.o(QualityIssuePermissions.class);
    }

    @Override
    public void write(com.google.gson.w.c jsonWriter, QualityIssuePermissionContainer object) throws IOException {
      // When permissions are null the key is left out entirely, so the writer emits an empty
      // object rather than a JSON null.
      jsonWriter.l();
      if (object.getPermissions() != null) {
        jsonWriter.B("new");
        this.permissionsAdapter.write(jsonWriter, object.getPermissions());
      }
      jsonWriter.s();
    }

    @Override
    public QualityIssuePermissionContainer read(com.google.gson.w.a jsonReader) throws IOException {
      jsonReader.e();
      QualityIssuePermissions permissions = null;
      while (jsonReader.y()) {
        String _name = jsonReader.a0();
        // A JSON null value is skipped, which leaves permissions null. That is allowed here
        // because the field is nullable.
        if (jsonReader.j0() == com.google.gson.w.b.NULL) {
          jsonReader.t0();
          continue;
        }
        switch (_name) {
          case "new": {
            permissions = this.permissionsAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped, so fields the server adds later do not break parsing.
            jsonReader.t0();
          }
        }
      }
      jsonReader.s();
      return new AutoValue_QualityIssuePermissionContainer(
          permissions);
    }
  }

}
