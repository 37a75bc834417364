/*
 * Converts a project entitlement to and from JSON, made of a project id, a list of service entries
 * and a list of scope strings. The "services" array is delegated element by element to Gson's
 * adapter for EntitlementServiceEntity. "project_scope" is read as a list of strings. Missing keys
 * and JSON nulls leave values null. write always names "project_id" and "services" but leaves out
 * "project_scope" when it is null.
 */
package com.evrinex.bim.docs.data.model.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ProjectEntitlementEntity extends ProjectEntitlementBase {

  AutoValue_ProjectEntitlementEntity(
      String projectId,
      List<EntitlementServiceEntity> services,
      List<String> projectScope) {
    // The constructor order (projectId, services, projectScope) is the order read passes values
    // in.
    super(projectId, services, projectScope);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ProjectEntitlementEntity> {

    private final TypeAdapter<String> projectIdAdapter;
    private final TypeAdapter<List<EntitlementServiceEntity>> servicesAdapter;
    private final TypeAdapter<List<String>> scopesAdapter;

    public GsonTypeAdapter(Gson gson) {
      projectIdAdapter = gson.getAdapter(String.class);
      // Each element of the services list is converted by whatever adapter Gson has for
      // EntitlementServiceEntity. The anonymous TypeToken keeps that element type so elements are
      // not read as generic maps.
      servicesAdapter = gson.getAdapter(new TypeToken<List<EntitlementServiceEntity>>() {});
      scopesAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
    }

    @Override
    public ProjectEntitlementEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String projectId = null;
      List<EntitlementServiceEntity> services = null;
      List<String> projectScope = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The null value is consumed before continuing, so the next nextName call starts at a key
        // and the matching local stays null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Since nothing follows the switch in the loop, break and continue both move on to the
        // next key; a repeated key keeps its last value.
        switch (_name) {
          case "project_id": {
            projectId = projectIdAdapter.read(jsonReader);
            break;
          }
          case "services": {
            services = servicesAdapter.read(jsonReader);
            break;
          }
          // "project_scope" is read into projectScope with the List<String> adapter held in
          // scopesAdapter.
          case "project_scope": {
            projectScope = scopesAdapter.read(jsonReader);
            continue;
          }
          // Other keys are skipped together with any nested structure.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ProjectEntitlementEntity(
          projectId,
          services,
          projectScope);
    }

    @Override
    public void write(JsonWriter jsonWriter, ProjectEntitlementEntity object) throws IOException {
      jsonWriter.beginObject();
      // "project_id" and "services" are written even when null, and their adapters receive the
      // null. "project_scope" is left out when null, so it reads back as null.
      jsonWriter.name("project_id");
      projectIdAdapter.write(jsonWriter, object.getProjectId());
      jsonWriter.name("services");
      servicesAdapter.write(jsonWriter, object.getServices());
      if (object.getProjectScope() != null) {
        jsonWriter.name("project_scope");
        scopesAdapter.write(jsonWriter, object.getProjectScope());
      }
      jsonWriter.endObject();
    }
  }

}
