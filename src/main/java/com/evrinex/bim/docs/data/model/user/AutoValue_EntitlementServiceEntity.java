/*
 * Converts an entitlement service entry, a project id and a service type, to and from JSON. read
 * takes "projectId" (camel case) and "service_type" (snake case), skipping other keys and JSON
 * nulls, and builds an AutoValue_EntitlementServiceEntity. write leaves out "projectId" when it is
 * null but always names "service_type".
 */
package com.evrinex.bim.docs.data.model.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EntitlementServiceEntity extends EntitlementServiceValuesBase {

  AutoValue_EntitlementServiceEntity(
      String projectId,
      String serviceType) {
    super(projectId, serviceType);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EntitlementServiceEntity> {

    private final TypeAdapter<String> projectIdAdapter;
    private final TypeAdapter<String> serviceTypeAdapter;

    /**
     * Both fields share the adapter Gson has registered for String.class.
     */
    public GsonTypeAdapter(Gson gson) {
      projectIdAdapter = gson.getAdapter(String.class);
      serviceTypeAdapter = gson.getAdapter(String.class);
    }

    @Override
    public EntitlementServiceEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String projectId = null;
      String serviceType = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and skipped, leaving the value null just as a missing key
        // would.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          // The two keys follow different casing, "projectId" and "service_type", and write uses
          // the same spellings, so both sides must change together.
          case "projectId": {
            projectId = projectIdAdapter.read(jsonReader);
            break;
          }
          case "service_type": {
            serviceType = serviceTypeAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped, nested content included, so extra fields do not stop
          // parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EntitlementServiceEntity(
          projectId,
          serviceType);
    }

    @Override
    public void write(JsonWriter jsonWriter, EntitlementServiceEntity object) throws IOException {
      jsonWriter.beginObject();
      // Leaving out a null projectId keeps round trips stable: it is read back as null because the
      // key is absent.
      if (object.getProjectId() != null) {
        jsonWriter.name("projectId");
        projectIdAdapter.write(jsonWriter, object.getProjectId());
      }
      jsonWriter.name("service_type");
      serviceTypeAdapter.write(jsonWriter, object.getServiceType());
      jsonWriter.endObject();
    }
  }

}
