/*
 * Converts LbsEntity to and from JSON, nesting the attributes and relationships objects through
 * their own Gson adapters. id and attributes are always written, while the extra container id and
 * relationships are written only when non-null. read accepts keys in any order and skips unknown
 * or null-valued ones. It then passes whatever it found, possibly null, to AutoValue_LbsEntity.
 */
package com.evrinex.bim.docs.data.model.lbs;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LbsEntity extends $$AutoValue_LbsEntity {
  $AutoValue_LbsEntity(String id, String extraContainerId, LbsAttributes attributes, LbsRelationships relationships) {
    super(id, extraContainerId, attributes, relationships);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LbsEntity> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<LbsAttributes> attrsAdapter;
    private final TypeAdapter<LbsRelationships> relationshipsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.attrsAdapter = gson.getAdapter(LbsAttributes.class);
      this.relationshipsAdapter = gson.getAdapter(LbsRelationships.class);
    }

    @Override public void write(JsonWriter jsonWriter, LbsEntity object) throws IOException {
      jsonWriter.beginObject();
      // The id key is written even when getEntityId returns null, and the String adapter then
      // emits the value as given.
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getEntityId());
      // This key is snake_case, unlike the camelCase or hyphenated keys used by the nested
      // adapters.
      if(object.getExtraContainerId() != null) {
        jsonWriter.name("extra_container_id");
        containerIdAdapter.write(jsonWriter, object.getExtraContainerId());
      }
      // Attributes are written without a null check; a non-null value becomes a nested object
      // produced by the LbsAttributes adapter.
      jsonWriter.name("attributes");
      attrsAdapter.write(jsonWriter, object.getAttributes());

      if(object.getRelationships() != null) {
        jsonWriter.name("relationships");
        relationshipsAdapter.write(jsonWriter, object.getRelationships());
      }

      jsonWriter.endObject();
    }

    @Override
    public LbsEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String extraContainerId = null;
      LbsAttributes attributes = null;
      LbsRelationships relationships = null;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "extra_container_id": {
            extraContainerId = containerIdAdapter.read(jsonReader);
            break;
          }
          // The attributes adapter consumes the nested object through its closing brace, so the
          // loop resumes at the next sibling key.
          case "attributes": {
            attributes = attrsAdapter.read(jsonReader);
            break;
          }
          case "relationships": {
            relationships = relationshipsAdapter.read(jsonReader);
            break;
          }

          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_LbsEntity(
          id,
          extraContainerId,
          attributes,
          relationships
      );
    }
  }

}
