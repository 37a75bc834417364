/*
 * Gives LbsMetadataResponseData a concrete class and a Gson adapter that reads and writes its JSON
 * object with the members "id", "description" and "relationships". read collects the members into
 * locals and passes them to the constructor, which forwards them to LbsMetadataResponseDataBase.
 * That base rejects a null id or relationships, so a JSON object that lacks either member, or sets
 * it to null, fails with a NullPointerException only after the whole object has been consumed.
 * write emits the same member names.
 */
package com.evrinex.bim.docs.data.model.lbs;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LbsMetadataResponseData extends LbsMetadataResponseDataBase {

  AutoValue_LbsMetadataResponseData(
      String id,
      @Nullable String description,
      LbsRelationships relationships) {
    super(id, description, relationships);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LbsMetadataResponseData> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<LbsRelationships> relationshipsAdapter;

    /**
     * Each adapter is looked up once per Gson instance and reused for every read and write.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.relationshipsAdapter = gson.getAdapter(LbsRelationships.class);
    }

    @Override
    public LbsMetadataResponseData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String description = null;
      LbsRelationships relationships = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is skipped, so the local keeps its null default, exactly as if the
        // member were absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(jsonReader);
            break;
          }
          case "description": {
            description = this.descriptionAdapter.read(jsonReader);
            break;
          }
          case "relationships": {
            relationships = this.relationshipsAdapter.read(jsonReader);
            break;
          }
          // Unknown members are skipped rather than rejected, so extra server fields do not break
          // parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_LbsMetadataResponseData(id, description, relationships);
    }

    @Override
    public void write(JsonWriter jsonWriter, LbsMetadataResponseData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.id());
      // Description is left out of the output when null, while "id" and "relationships" are always
      // written.
      if (object.description() != null) {
        jsonWriter.name("description");
        this.descriptionAdapter.write(jsonWriter, object.description());
      }
      jsonWriter.name("relationships");
      this.relationshipsAdapter.write(jsonWriter, object.relationships());
      jsonWriter.endObject();
    }
  }

}
