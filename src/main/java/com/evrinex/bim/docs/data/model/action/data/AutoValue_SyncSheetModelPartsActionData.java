/*
 * Converts a sheet model parts action value to and from JSON with Gson: a file URN, an optional
 * Base64 form of it, and a SheetEntity handled by Gson's adapter for that type. Writing always
 * emits fileUrn and sheetEntity but leaves out fileUrnBase64 when it is null. Reading accepts keys
 * in any order, skips nulls and unknown keys, and builds the value from whatever it found.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SyncSheetModelPartsActionData extends SyncSheetModelPartsActionDataBase {

  AutoValue_SyncSheetModelPartsActionData(
      String fileUrn,
      String fileUrnBase64,
      SheetEntity sheetEntity) {
    super(fileUrn, fileUrnBase64, sheetEntity);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SyncSheetModelPartsActionData> {

    private final TypeAdapter<String> fileUrnAdapter;
    private final TypeAdapter<String> fileUrnBase64Adapter;
    private final TypeAdapter<SheetEntity> sheetEntityAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.fileUrnAdapter = gson.getAdapter(String.class);
      this.fileUrnBase64Adapter = gson.getAdapter(String.class);
      // Each adapter is resolved from Gson once, in the constructor, and reused for every call.
      this.sheetEntityAdapter = gson.getAdapter(SheetEntity.class);
    }

    @Override
    public void write(JsonWriter jsonWriter,
        SyncSheetModelPartsActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("fileUrn");
      fileUrnAdapter.write(jsonWriter, object.getFileUrn());
      // Leaving the key out reads back the same as writing null, because the reader leaves
      // tmpFileUrnBase64 null in both cases.
      if (object.getFileUrnBase64() != null) {
        jsonWriter.name("fileUrnBase64");
        fileUrnBase64Adapter.write(jsonWriter, object.getFileUrnBase64());
      }
      jsonWriter.name("sheetEntity");
      sheetEntityAdapter.write(jsonWriter, object.getSheetEntity());
      jsonWriter.endObject();
    }

    @Override
    public SyncSheetModelPartsActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String tmpFileUrn = null;
      String tmpFileUrnBase64 = null;
      SheetEntity tmpSheetEntity = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null-valued keys are consumed with skipValue so the reader stays positioned at the next
        // name.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "fileUrn": {
            tmpFileUrn = fileUrnAdapter.read(jsonReader);
            break;
          }
          case "fileUrnBase64": {
            tmpFileUrnBase64 = fileUrnBase64Adapter.read(jsonReader);
            break;
          }
          case "sheetEntity": {
            tmpSheetEntity = sheetEntityAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: an object with only fileUrn "u" and a sheetEntity gives fileUrn "u",
      // fileUrnBase64 null and the parsed sheet.
      return new AutoValue_SyncSheetModelPartsActionData(tmpFileUrn, tmpFileUrnBase64,
          tmpSheetEntity);
    }
  }
}
