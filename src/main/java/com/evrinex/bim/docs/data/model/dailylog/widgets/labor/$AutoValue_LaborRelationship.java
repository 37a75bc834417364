/*
 * Reads and writes a LaborRelationship as a JSON object with one "data" member. The DataTypeId
 * inside is handled by whatever adapter the given Gson returns. Reading ends by building
 * AutoValue_LaborRelationship, so that class's null check also guards JSON input.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import com.evrinex.bim.docs.data.model.base.DataTypeId;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LaborRelationship extends $$AutoValue_LaborRelationship {

  $AutoValue_LaborRelationship(
      DataTypeId data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LaborRelationship> {
    private final TypeAdapter<DataTypeId> dataAdapter;

    public GsonTypeAdapter(final Gson gson) {
      // The adapter is looked up once here and reused for every read and write.
      dataAdapter = gson.getAdapter(DataTypeId.class);
    }

    @Override
    public LaborRelationship read(JsonReader in) throws IOException {
      in.beginObject();
      DataTypeId data = null;
      while (in.hasNext()) {
        String name = in.nextName();
        // A JSON null or an absent "data" leaves data as null. The superclass constructor then
        // throws NullPointerException("Null data"), so such input fails instead of giving a
        // half-built value.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
        } else {
          switch (name) {
            case "data":
              data = dataAdapter.read(in);
              break;
            // Unknown member names are skipped, so extra fields in the input are ignored.
            default:
              in.skipValue();
              break;
          }
        }
      }
      in.endObject();
      return new AutoValue_LaborRelationship(data);
    }

    @Override
    public void write(JsonWriter out, LaborRelationship value) throws IOException {
      out.beginObject();
      // "data" is written with no null check because a built instance can never hold a null
      // DataTypeId.
      out.name("data");
      dataAdapter.write(out, value.getDataTypeId());
      out.endObject();
    }
  }
}
