/*
 * Gson adapter that maps FilterDataEntity to a JSON object whose keys equal the table's column
 * names: filter_list_type_id, filter_type_id, filter_type_value and urn.
 * FilterDataEntity.typeAdapter returns it. read builds an AutoValue_FilterDataEntity, so the two
 * ids are required on input, while write leaves out the optional fields when they are null.
 */
package com.evrinex.bim.docs.data.model.filter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_FilterDataEntity extends $$AutoValue_FilterDataEntity {

  $AutoValue_FilterDataEntity(
      String listTypeId,
      String typeId,
      String value,
      String urn) {
    super(listTypeId, typeId, value, urn);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<FilterDataEntity> {

    private final TypeAdapter<String> listTypeIdAdapter;
    private final TypeAdapter<String> typeIdAdapter;
    private final TypeAdapter<String> valueAdapter;
    private final TypeAdapter<String> urnAdapter;

    /**
     * Each of the four fields uses the String adapter obtained from the supplied Gson.
     */
    public GsonTypeAdapter(Gson gson) {
      this.listTypeIdAdapter = gson.getAdapter(String.class);
      this.typeIdAdapter = gson.getAdapter(String.class);
      this.valueAdapter = gson.getAdapter(String.class);
      this.urnAdapter = gson.getAdapter(String.class);
    }

    @Override
    public FilterDataEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String readListTypeId = null;
      String readTypeId = null;
      String readValue = null;
      String readUrn = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped and the field stays null. For the optional value and urn this
        // matches an absent key, but a null filter_type_id makes the constructor throw
        // NullPointerException "Null typeId".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "filter_list_type_id": {
            readListTypeId = this.listTypeIdAdapter.read(jsonReader);
            break;
          }
          case "filter_type_id": {
            readTypeId = this.typeIdAdapter.read(jsonReader);
            break;
          }
          case "filter_type_value": {
            readValue = this.valueAdapter.read(jsonReader);
            break;
          }
          case "urn": {
            readUrn = this.urnAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognised keys are consumed and ignored.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_FilterDataEntity(readListTypeId, readTypeId, readValue, readUrn);
    }

    @Override
    public void write(JsonWriter jsonWriter, FilterDataEntity object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("filter_list_type_id");
      this.listTypeIdAdapter.write(jsonWriter, object.getListTypeId());
      jsonWriter.name("filter_type_id");
      this.typeIdAdapter.write(jsonWriter, object.getTypeId());
      // Optional fields are omitted rather than written as null. For example, an entity with value
      // null and urn "u" produces only three keys, and reading that back restores value as null.
      if (object.getValue() != null) {
        jsonWriter.name("filter_type_value");
        this.valueAdapter.write(jsonWriter, object.getValue());
      }
      if (object.getUrn() != null) {
        jsonWriter.name("urn");
        this.urnAdapter.write(jsonWriter, object.getUrn());
      }
      jsonWriter.endObject();
    }
  }
}
