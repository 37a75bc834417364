/*
 * Converts PushpinAttributes to and from a JSON object with the keys type, location, external_id,
 * attributes_version and viewer_state. GsonTypeAdapter takes its five delegate adapters from the
 * given Gson once, in its constructor. write leaves out null optional values, while read ignores
 * nulls and unknown keys before building AutoValue_PushpinAttributes.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.issue.common.Location;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Only forwards its five arguments, in the same order read uses, to the superclass.
 */
abstract class $AutoValue_PushpinAttributes extends $$AutoValue_PushpinAttributes {
  $AutoValue_PushpinAttributes(
      String type,
      Location location,
      String external_id,
      Integer attributes_version,
      JsonElementStringWrapper viewer_state) {
    super(type, location, external_id, attributes_version, viewer_state);
  }

  /**
   * Used as the nested delegate when a PointAttributes adapter resolves PushpinAttributes through
   * the same Gson.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PushpinAttributes> {
    private final TypeAdapter<String> pushpinTypeAdapter;
    private final TypeAdapter<Location> locationAdapter;
    private final TypeAdapter<String> pushpinExternalIdAdapter;
    private final TypeAdapter<Integer> pushpinAttributesVersionAdapter;
    private final TypeAdapter<JsonElementStringWrapper> pushpinViewerStateAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.pushpinTypeAdapter = gson.getAdapter(String.class);
      this.locationAdapter = gson.getAdapter(Location.class);
      this.pushpinExternalIdAdapter = gson.getAdapter(String.class);
      this.pushpinAttributesVersionAdapter = gson.getAdapter(Integer.class);
      this.pushpinViewerStateAdapter = gson.getAdapter(JsonElementStringWrapper.class);
    }

    /**
     * type, external_id, attributes_version and viewer_state are written only when non-null.
     */
    @Override
    public void write(JsonWriter jsonWriter, PushpinAttributes object) throws IOException {
      jsonWriter.beginObject();
      if (object.getType() != null) {
        jsonWriter.name("type");
        pushpinTypeAdapter.write(jsonWriter, object.getType());
      }
      // location has no null check, so a null Location still goes through its delegate, and the
      // writer's null-serialization setting decides whether the key is kept.
      jsonWriter.name("location");
      locationAdapter.write(jsonWriter, object.getLocation());
      if (object.getExternalId() != null) {
        jsonWriter.name("external_id");
        pushpinExternalIdAdapter.write(jsonWriter, object.getExternalId());
      }
      if (object.getAttributesVersion() != null) {
        jsonWriter.name("attributes_version");
        pushpinAttributesVersionAdapter.write(jsonWriter, object.getAttributesVersion());
      }
      if (object.getViewerState() != null) {
        jsonWriter.name("viewer_state");
        pushpinViewerStateAdapter.write(jsonWriter, object.getViewerState());
      }
      jsonWriter.endObject();
    }

    /**
     * Each local starts as null and stays null if its key is missing or holds JSON null.
     */
    @Override
    public PushpinAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String type = null;
      Location location = null;
      String external_id = null;
      Integer attributes_version = null;
      JsonElementStringWrapper viewer_state = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping null tokens here means a later null never replaces an earlier value for the
        // same key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "type": {
            type = this.pushpinTypeAdapter.read(jsonReader);
            break;
          }
          case "location": {
            location = this.locationAdapter.read(jsonReader);
            break;
          }
          case "external_id": {
            external_id = this.pushpinExternalIdAdapter.read(jsonReader);
            break;
          }
          case "attributes_version": {
            attributes_version = this.pushpinAttributesVersionAdapter.read(jsonReader);
            break;
          }
          case "viewer_state": {
            viewer_state = this.pushpinViewerStateAdapter.read(jsonReader);
            break;
          }
          // Unknown keys, including whole nested objects, are consumed and discarded so parsing
          // continues at the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Values are matched to constructor parameters by position only.
      return new AutoValue_PushpinAttributes(type, location, external_id, attributes_version, viewer_state);
    }
  }
}
