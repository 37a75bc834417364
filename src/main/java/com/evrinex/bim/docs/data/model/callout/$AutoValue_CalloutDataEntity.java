/*
 * Converts a callout data entity to and from a JSON object through a Gson TypeAdapter, using the
 * keys documentUrn and parentFolderUrn. Writing puts the label under documentUrn and the note
 * under parentFolderUrn. Reading fills local variables from matching keys and passes them to the
 * AutoValue_CalloutDataEntity constructor.
 */
package com.evrinex.bim.docs.data.model.callout;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CalloutDataEntity extends $$AutoValue_CalloutDataEntity {

  $AutoValue_CalloutDataEntity(
      String documentUrn,
      String parentFolderUrn) {
    super(
        documentUrn,
        parentFolderUrn);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CalloutDataEntity> {
    private final TypeAdapter<String> documentUrnAdapter;
    private final TypeAdapter<String> parentFolderUrnAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Both fields use the same String adapter taken from the given Gson.
      this.documentUrnAdapter = gson.getAdapter(String.class);
      this.parentFolderUrnAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter writer, CalloutDataEntity object) throws IOException {
      writer.beginObject();
      writer.name("documentUrn");
      documentUrnAdapter.write(writer, object.getLabel());
      // A null note is left out instead of being written as JSON null; reading a missing key
      // yields null, so the round trip keeps the value.
      if (object.getNote() != null) {
        writer.name("parentFolderUrn");
        parentFolderUrnAdapter.write(writer, object.getNote());
      }
      writer.endObject();
    }

    @Override
    public CalloutDataEntity read(com.google.gson.stream.JsonReader reader) throws IOException {
      reader.beginObject();
      String _documentUrn = null;
      String _parentFolderUrn = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null is skipped and leaves the local at null, which gives the same result as an
        // absent key.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "documentUrn": {
            _documentUrn = documentUrnAdapter.read(reader);
            break;
          }
          case "parentFolderUrn": {
            _parentFolderUrn = parentFolderUrnAdapter.read(reader);
            break;
          }
          default: {
            // Unknown keys are skipped, so extra fields do not make the read fail.
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // If documentUrn was absent or null, the constructor throws NullPointerException here.
      return new AutoValue_CalloutDataEntity(
          _documentUrn,
          _parentFolderUrn);
    }
  }

}
