/*
 * Converts company entities to and from JSON through the nested Gson TypeAdapter, while the outer
 * abstract class only passes its six constructor values up to its superclass. read walks the keys
 * of one JSON object and fills local values from "isInherited", "id", "name", "project_id",
 * "ea_company_id" and "oxygen_id". It then builds an AutoValue_CompanyEntity from those values.
 * write emits the same keys from the entity's getters. A key that is absent from the input, or
 * given as JSON null, leaves the matching value null.
 */
package com.evrinex.bim.docs.data.model.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CompanyEntity extends $$AutoValue_CompanyEntity {

  /**
   * Arguments reach the superclass in declaration order, and the JSON reader and the Parcel
   * creator both build instances through this order, so reordering parameters means updating every
   * call site together.
   */
  $AutoValue_CompanyEntity(
      Boolean isInherited,
      String entityId,
      String name,
      String projectId,
      String eaCompanyId,
      String oxygenId) {
    super(isInherited, entityId, name, projectId, eaCompanyId, oxygenId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CompanyEntity> {

    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<Boolean> isInheritedAdapter;
    private final TypeAdapter<String> nameRawAdapter;
    private final TypeAdapter<String> projectIdAdapter;
    private final TypeAdapter<String> eaCompanyIdAdapter;
    private final TypeAdapter<String> oxygenIdAdapter;

    /**
     * Each field holds the adapter Gson returns for its declared type, and the five String fields
     * all take whatever Gson has registered for String.class.
     */
    public GsonTypeAdapter(Gson gson) {
      isInheritedAdapter = gson.getAdapter(Boolean.class);
      idAdapter = gson.getAdapter(String.class);
      nameRawAdapter = gson.getAdapter(String.class);
      projectIdAdapter = gson.getAdapter(String.class);
      eaCompanyIdAdapter = gson.getAdapter(String.class);
      oxygenIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public CompanyEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Boolean isInherited = null;
      String entityId = null;
      String name = null;
      String projectId = null;
      String eaCompanyId = null;
      String oxygenId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed here so it never reaches a typed adapter and the local stays
        // null; if the skip were removed, the reader would still be on the value when nextName is
        // called next.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Since nothing follows the switch inside the loop, break and continue both move on to the
        // next key. If a key appears twice, its last value wins.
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
          case "ea_company_id": {
            eaCompanyId = eaCompanyIdAdapter.read(jsonReader);
            continue;
          }
          case "oxygen_id": {
            oxygenId = oxygenIdAdapter.read(jsonReader);
            continue;
          }
          // Unrecognised keys are skipped whole, nested objects and arrays included, so extra
          // fields in the input do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CompanyEntity(
          isInherited,
          entityId,
          name,
          projectId,
          eaCompanyId,
          oxygenId);
    }

    @Override
    public void write(JsonWriter jsonWriter, CompanyEntity object) throws IOException {
      jsonWriter.beginObject();
      // isInherited is the only key left out when null; the other five are always named, and a
      // null value is handed to the String adapter rather than skipped here.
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
      jsonWriter.name("ea_company_id");
      eaCompanyIdAdapter.write(jsonWriter, object.getEaCompanyId());
      jsonWriter.name("oxygen_id");
      oxygenIdAdapter.write(jsonWriter, object.getOxygenId());
      jsonWriter.endObject();
    }
  }

}
