/*
 * Maps a checklist data envelope to a JSON object with an optional "attributes" member and a
 * "relationships" member. Each member is delegated to the adapter Gson holds for its type, and
 * read builds an AutoValue_CreateChecklistData from the results.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CreateChecklistData extends $$AutoValue_CreateChecklistData {

  $AutoValue_CreateChecklistData(
      @Nullable CreateChecklistAttributes attributes,
      CreateChecklistRelationships relationships) {
    super(attributes, relationships);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreateChecklistData> {
    private final TypeAdapter<CreateChecklistAttributes> attributesAdapter;
    private final TypeAdapter<CreateChecklistRelationships> relationshipsAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.attributesAdapter = gson.getAdapter(CreateChecklistAttributes.class);
      this.relationshipsAdapter = gson.getAdapter(CreateChecklistRelationships.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateChecklistData object)
        throws IOException {
      jsonWriter.beginObject();
      // Attributes are omitted when null, while relationships is written with no null check after
      // them, so the key order is attributes then relationships.
      if (object.getAttributes() != null) {
        jsonWriter.name("attributes");
        attributesAdapter.write(jsonWriter, object.getAttributes());
      }
      jsonWriter.name("relationships");
      relationshipsAdapter.write(jsonWriter, object.getRelationships());
      jsonWriter.endObject();
    }

    @Override
    public CreateChecklistData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      CreateChecklistAttributes attributes = null;
      CreateChecklistRelationships relationships = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for either key is skipped, which leaves that member null in the result.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "attributes": {
            attributes = attributesAdapter.read(jsonReader);
            break;
          }
          case "relationships": {
            relationships = relationshipsAdapter.read(jsonReader);
            break;
          }
          // Keys other than the two known ones are discarded.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Key order in the input does not matter, because both members are collected first and
      // passed to the constructor together.
      return new AutoValue_CreateChecklistData(attributes, relationships);
    }
  }

}
