/*
 * Pairs the concrete permissions class with its Gson adapter, which maps the keys
 * permitted_actions, permitted_statuses and permitted_attributes to string lists. Reading takes
 * the keys in whatever order they come, then passes all three to the constructor, which throws
 * NullPointerException if any is still null. Writing always puts out all three keys in a fixed
 * order.
 */
package com.evrinex.bim.docs.data.model.issue.response.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.List;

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

    /**
     * Three adapters for the same List<String> type are fetched separately, one per field. Each
     * TypeToken is an anonymous subclass, so the generic element type survives erasure.
     */
    public GsonTypeAdapter(Gson gson) {
      this.permittedActionsAdapter = gson.getAdapter(new com.google.gson.reflect.TypeToken<List<String>>() {});
      this.permittedStatusesAdapter = gson.getAdapter(new com.google.gson.reflect.TypeToken<List<String>>() {});
      this.permittedAttributesAdapter = gson.getAdapter(new com.google.gson.reflect.TypeToken<List<String>>() {});
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, QualityIssuePermissions object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("permitted_actions");
      this.permittedActionsAdapter.write(jsonWriter, object.getPermittedActions());
      jsonWriter.name("permitted_statuses");
      this.permittedStatusesAdapter.write(jsonWriter, object.getPermittedStatuses());
      jsonWriter.name("permitted_attributes");
      this.permittedAttributesAdapter.write(jsonWriter, object.getPermittedAttributes());
      jsonWriter.endObject();
    }

    @Override
    public QualityIssuePermissions read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      List<String> permittedActions = null;
      List<String> permittedStatuses = null;
      List<String> permittedAttributes = null;
      // Unknown keys are skipped, and a repeated key keeps its last value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value leaves its list null, so {"permitted_actions": null, ...} fails at
        // construction just like a missing key.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.skipValue();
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
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // An empty JSON array gives an empty list and is accepted; only absent or null entries fail.
      return new AutoValue_QualityIssuePermissions(
          permittedActions,
          permittedStatuses,
          permittedAttributes);
    }
  }

}
