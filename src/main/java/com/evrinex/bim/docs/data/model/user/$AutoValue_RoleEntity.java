/*
 * Converts role entities to and from JSON with a nested Gson TypeAdapter; the outer abstract class
 * only forwards seven constructor values to its superclass. read collects "isInherited", "id",
 * "name", "project_id", "ea_role_id", "oxygen_id" and "status" into locals and builds an
 * AutoValue_RoleEntity from them. write emits those keys back from the getters. Missing keys and
 * explicit JSON nulls both yield null values.
 */
package com.evrinex.bim.docs.data.model.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_RoleEntity extends $$AutoValue_RoleEntity {

  $AutoValue_RoleEntity(
      Boolean isInherited,
      String entityId,
      String name,
      String projectId,
      String eaRoleId,
      String oxygenId,
      String status) {
    // The parameter order here is the order read passes values in, so the two must stay in step.
    super(isInherited, entityId, name, projectId, eaRoleId, oxygenId, status);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RoleEntity> {

    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<Boolean> isInheritedAdapter;
    private final TypeAdapter<String> nameRawAdapter;
    private final TypeAdapter<String> projectIdAdapter;
    private final TypeAdapter<String> eaRoleIdAdapter;
    private final TypeAdapter<String> oxygenIdAdapter;
    private final TypeAdapter<String> statusAdapter;

    /**
     * Six of the seven fields share Gson's adapter for String.class; only isInherited uses the
     * Boolean adapter.
     */
    public GsonTypeAdapter(Gson gson) {
      isInheritedAdapter = gson.getAdapter(Boolean.class);
      idAdapter = gson.getAdapter(String.class);
      nameRawAdapter = gson.getAdapter(String.class);
      projectIdAdapter = gson.getAdapter(String.class);
      eaRoleIdAdapter = gson.getAdapter(String.class);
      oxygenIdAdapter = gson.getAdapter(String.class);
      statusAdapter = gson.getAdapter(String.class);
    }

    @Override
    public RoleEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Boolean isInherited = null;
      String entityId = null;
      String name = null;
      String projectId = null;
      String eaRoleId = null;
      String oxygenId = null;
      String status = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The null value is read off the stream before continuing, which keeps the reader
        // positioned on the next key for the following nextName call.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // break and continue lead to the same place here, the next loop test, because the switch
        // is the last statement in the loop. A repeated key overwrites the earlier value.
        switch (_name) {
          case "isInherited": {
            isInherited = isInheritedAdapter.read(jsonReader);
            break;
          }
          case "id": {
            entityId = idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameRawAdapter.read(jsonReader);
            continue;
          }
          case "project_id": {
            projectId = projectIdAdapter.read(jsonReader);
            continue;
          }
          // The role's own id travels under "ea_role_id" both when read and when written, so
          // renaming the key on only one side breaks round trips.
          case "ea_role_id": {
            eaRoleId = eaRoleIdAdapter.read(jsonReader);
            continue;
          }
          case "oxygen_id": {
            oxygenId = oxygenIdAdapter.read(jsonReader);
            continue;
          }
          case "status": {
            status = statusAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys are skipped along with any nested structure, which lets parsing continue
          // past fields this class does not model.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RoleEntity(
          isInherited,
          entityId,
          name,
          projectId,
          eaRoleId,
          oxygenId,
          status);
    }

    @Override
    public void write(JsonWriter jsonWriter, RoleEntity object) throws IOException {
      jsonWriter.beginObject();
      // Only isInherited is dropped when null; "id", "name", "project_id", "ea_role_id",
      // "oxygen_id" and "status" are always named and passed to their adapters even when null.
      if (object.isInherited() != null) {
        jsonWriter.name("isInherited");
        isInheritedAdapter.write(jsonWriter, object.isInherited());
      }
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getEntityId());
      jsonWriter.name("name");
      nameRawAdapter.write(jsonWriter, object.getName());
      jsonWriter.name("project_id");
      projectIdAdapter.write(jsonWriter, object.getProjectId());
      jsonWriter.name("ea_role_id");
      eaRoleIdAdapter.write(jsonWriter, object.getEaRoleId());
      jsonWriter.name("oxygen_id");
      oxygenIdAdapter.write(jsonWriter, object.getOxygenId());
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.getStatus());
      jsonWriter.endObject();
    }
  }

}
