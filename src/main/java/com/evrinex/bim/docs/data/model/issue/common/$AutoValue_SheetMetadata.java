/*
 * Converts sheet metadata (a sheet GUID, a sheet name and a 3D flag) between JSON and objects with
 * a Gson TypeAdapter, passing the values to $$AutoValue_SheetMetadata. Every field is optional in
 * both directions: writing drops null fields, and reading leaves absent or null keys as null. The
 * reader finishes by constructing AutoValue_SheetMetadata.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SheetMetadata extends $$AutoValue_SheetMetadata {

  $AutoValue_SheetMetadata(
      String sheetGuid,
      String sheetName,
      Boolean is3D) {
    super(sheetGuid, sheetName, is3D);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SheetMetadata> {
    private final TypeAdapter<String> sheetGuidAdapter;
    private final TypeAdapter<String> sheetNameAdapter;
    /**
     * is3D is a boxed Boolean, so it has three states: true, false and null, and only the first
     * two are ever written.
     */
    private final TypeAdapter<Boolean> is3DAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.sheetGuidAdapter = gson.getAdapter(String.class);
      this.sheetNameAdapter = gson.getAdapter(String.class);
      this.is3DAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, SheetMetadata object) throws IOException {
      jsonWriter.beginObject();
      // Each field gets a key only when it is non-null: sheetName="A1" with the other two null
      // writes {"sheetName":"A1"}.
      if (object.getSheetGuid() != null) {
        jsonWriter.name("sheetGuid");
        sheetGuidAdapter.write(jsonWriter, object.getSheetGuid());
      }
      if (object.getSheetName() != null) {
        jsonWriter.name("sheetName");
        sheetNameAdapter.write(jsonWriter, object.getSheetName());
      }
      if (object.getIs3D() != null) {
        jsonWriter.name("is3D");
        is3DAdapter.write(jsonWriter, object.getIs3D());
      }
      jsonWriter.endObject();
    }

    @Override
    public SheetMetadata read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String sheetGuid = null;
      String sheetName = null;
      Boolean is3D = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null JSON values are skipped, so {"is3D":null} reads the same as {} and leaves is3D
        // null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "sheetGuid": {
            sheetGuid = sheetGuidAdapter.read(jsonReader);
            break;
          }
          case "sheetName": {
            sheetName = sheetNameAdapter.read(jsonReader);
            break;
          }
          case "is3D": {
            is3D = is3DAdapter.read(jsonReader);
            break;
          }
          // Keys other than the three known ones are consumed and ignored.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SheetMetadata(sheetGuid, sheetName, is3D);
    }
  }
}
