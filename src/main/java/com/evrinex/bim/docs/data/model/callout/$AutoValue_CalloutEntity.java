/*
 * Reads and writes a callout entity as a JSON object with the keys file_urn and callouts_data
 * through a Gson TypeAdapter. write emits both keys in that order, and read accepts them in any
 * order, then builds the entity through the AutoValue_CalloutEntity constructor.
 */
package com.evrinex.bim.docs.data.model.callout;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CalloutEntity extends $$AutoValue_CalloutEntity {

  $AutoValue_CalloutEntity(
      String fileUrn,
      String calloutsData) {
    super(
        fileUrn,
        calloutsData);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CalloutEntity> {
    private final TypeAdapter<String> fileUrnAdapter;
    private final TypeAdapter<String> calloutsDataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.fileUrnAdapter = gson.getAdapter(String.class);
      this.calloutsDataAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter writer, CalloutEntity object) throws IOException {
      writer.beginObject();
      // Both getters return non-null strings, so both keys are always written.
      writer.name("file_urn");
      fileUrnAdapter.write(writer, object.getFileUrn());
      writer.name("callouts_data");
      calloutsDataAdapter.write(writer, object.getCalloutsData());
      writer.endObject();
    }

    @Override
    public CalloutEntity read(com.google.gson.stream.JsonReader reader) throws IOException {
      reader.beginObject();
      String _fileUrn = null;
      String _calloutsData = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null is treated like an absent key: the value is skipped and the local stays
        // null.
        if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "file_urn": {
            _fileUrn = fileUrnAdapter.read(reader);
            break;
          }
          case "callouts_data": {
            _calloutsData = calloutsDataAdapter.read(reader);
            break;
          }
          default: {
            // Keys other than the two fields are skipped.
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // For example, {"file_urn":"x"} reaches this point with _calloutsData still null, so
      // construction fails.
      return new AutoValue_CalloutEntity(
          _fileUrn,
          _calloutsData);
    }
  }

}
