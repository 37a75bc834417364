package com.evrinex.bim.docs.data.model.issue.response.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.List;

/**
 * Value class for the three permission lists, serialized under snake_case keys.
 */
final class AutoValue_QualityIssuePermissions extends AbstractQualityIssuePermissions {

  AutoValue_QualityIssuePermissions(
      List<String> permittedActions,
      List<String> permittedStatuses,
      List<String> permittedAttributes) {
    super(permittedActions, permittedStatuses, permittedAttributes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<QualityIssuePermissions> {
    private final TypeAdapter<List<String>> permittedActionsAdapter;
    private final TypeAdapter<List<String>> permittedStatusesAdapter;
    private final TypeAdapter<List<String>> permittedAttributesAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Each adapter uses an anonymous TypeToken subclass so that Gson keeps the List<String>
      // element type.
      this.permittedActionsAdapter = gson.n(new com.google.gson.v.a<List<String>>() {});
      this.permittedStatusesAdapter = gson.n(new com.google.gson.v.a<List<String>>() {});
      this.permittedAttributesAdapter = gson.n(new com.google.gson.v.a<List<String>>() {});
    }

    @Override
    public void write(com.google.gson.w.c jsonWriter, QualityIssuePermissions object) throws IOException {
      // All three keys are always written. The constructor rejects null lists, so none of these
      // values can be null at this point.
      jsonWriter.l();
      jsonWriter.B("permitted_actions");
      this.permittedActionsAdapter.write(jsonWriter, object.getPermittedActions());
      jsonWriter.B("permitted_statuses");
      this.permittedStatusesAdapter.write(jsonWriter, object.getPermittedStatuses());
      jsonWriter.B("permitted_attributes");
      this.permittedAttributesAdapter.write(jsonWriter, object.getPermittedAttributes());
      jsonWriter.s();
    }

    @Override
    public QualityIssuePermissions read(com.google.gson.w.a jsonReader) throws IOException {
      jsonReader.e();
      List<String> permittedActions = null;
      List<String> permittedStatuses = null;
      List<String> permittedAttributes = null;
      while (jsonReader.y()) {
        String _name = jsonReader.a0();
        // A JSON null is skipped, and so is a key that never appears. Either way the list stays
        // null, and building the object below then throws NullPointerException. Every list must
        // therefore be present and non-null in the input.
        if (jsonReader.j0() == com.google.gson.w.b.NULL) {
          jsonReader.t0();
          continue;
        }
        switch (_name) {
          case "permitted_actions": {
            permittedActions = this.permittedActionsAdapter.read(jsonReader);
            break;
          }
          case "permitted_statuses": {
            permittedStatuses = this.permittedStatusesAdapter.read(jsonReader);
            break;
          }
          case "permitted_attributes": {
            permittedAttributes = this.permittedAttributesAdapter.read(jsonReader);
            break;
          }
          default: {
            // Keys other than the three lists are skipped.
            jsonReader.t0();
          }
        }
      }
      jsonReader.s();
      // Throws NullPointerException here if any of the three lists was missing or null in the
      // JSON.
      return new AutoValue_QualityIssuePermissions(
          permittedActions,
          permittedStatuses,
          permittedAttributes);
    }
  }

}
