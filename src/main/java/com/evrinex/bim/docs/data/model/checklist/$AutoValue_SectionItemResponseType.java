/*
 * Converts a section item response type between its Java form and a JSON object with an integer
 * "id", a "name" string and an optional "metadata" value, using Gson streaming. The property
 * typeCode maps to "id" and wrapper maps to "metadata". The metadata value is handled by the
 * adapter Gson supplies for JsonElementStringWrapper. write and read work independently and share
 * only the three adapters fetched in the constructor.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
abstract class $AutoValue_SectionItemResponseType extends $$AutoValue_SectionItemResponseType {

  $AutoValue_SectionItemResponseType(
      Integer typeCode,
      String name,
      JsonElementStringWrapper wrapper) {
    super(typeCode, name, wrapper);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SectionItemResponseType> {
    private final TypeAdapter<Integer> idAdapter;

    private final TypeAdapter<String> nameAdapter;

    private final TypeAdapter<JsonElementStringWrapper> metadataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.metadataAdapter = gson.getAdapter(JsonElementStringWrapper.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, SectionItemResponseType object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.getTypeCode());
      jsonWriter.name("name");
      this.nameAdapter.write(jsonWriter, object.getName());
      // Metadata is left out entirely when it is null, while "id" and "name" are always named even
      // if their values are null.
      if (object.getWrapper() != null) {
        jsonWriter.name("metadata");
        this.metadataAdapter.write(jsonWriter, object.getWrapper());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public SectionItemResponseType read(JsonReader jsonReader) throws IOException {
      Integer typeCode  = null;
      String name = null;
      JsonElementStringWrapper wrapper = null;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String fieldName = jsonReader.nextName();
        // Explicit nulls such as "id": null or "metadata": null are skipped here, which leaves the
        // matching local null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (fieldName) {
          case "id": {
            typeCode = this.idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = this.nameAdapter.read(jsonReader);
            break;
          }
          case "metadata": {
            wrapper = this.metadataAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Keys missing from the input reach the constructor as null. For example, {"id": 3} yields
      // typeCode 3 with a null name and a null wrapper.
      return new AutoValue_SectionItemResponseType(typeCode, name, wrapper);
    }
  }
}
