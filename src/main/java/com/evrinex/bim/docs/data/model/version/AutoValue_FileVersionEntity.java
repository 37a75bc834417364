/*
 * Concrete file-version value plus its Gson adapter, which maps the four fields to and from a JSON
 * object with snake_case keys. Construction passes through FileVersionEntityValues,
 * FileVersionEntityCursorBase and FileVersionEntityBase, where the required fields are
 * null-checked. So a read that lacks urn, version_number or lineage_urn ends in a
 * NullPointerException rather than a partly filled entity.
 */
package com.evrinex.bim.docs.data.model.version;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_FileVersionEntity extends FileVersionEntityValues {

  AutoValue_FileVersionEntity(
      @NonNull String urn,
      @NonNull Integer versionNumber,
      @Nullable Integer revisionNumber,
      @NonNull String lineageUrn) {
    super(urn, versionNumber, revisionNumber, lineageUrn);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<FileVersionEntity> {
    private final TypeAdapter<String> urnAdapter;
    private final TypeAdapter<Integer> versionNumberAdapter;
    private final TypeAdapter<Integer> revisionNumberAdapter;
    private final TypeAdapter<String> lineageUrnAdapter;

    /**
     * Adapters are looked up once per Gson instance and reused for every read and write; each
     * field keeps its own reference, even where the types match.
     */
    public GsonTypeAdapter(Gson gson) {
      this.urnAdapter = gson.getAdapter(String.class);
      this.versionNumberAdapter = gson.getAdapter(Integer.class);
      this.revisionNumberAdapter = gson.getAdapter(Integer.class);
      this.lineageUrnAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, FileVersionEntity object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("urn");
      urnAdapter.write(jsonWriter, object.getUrn());
      jsonWriter.name("version_number");
      versionNumberAdapter.write(jsonWriter, object.getVersionNumber());
      // revision_number is written only when present, so a missing revision produces no key at all
      // rather than a JSON null.
      if (object.getRevisionNumber() != null) {
        jsonWriter.name("revision_number");
        revisionNumberAdapter.write(jsonWriter, object.getRevisionNumber());
      }
      jsonWriter.name("lineage_urn");
      lineageUrnAdapter.write(jsonWriter, object.getLineageUrn());
      jsonWriter.endObject();
    }

    @Override
    public FileVersionEntity read(JsonReader jsonReader) throws IOException {
      // The input must be a JSON object; any other token makes beginObject throw
      // IllegalStateException.
      jsonReader.beginObject();
      String urn = null;
      Integer versionNumber = null;
      Integer revisionNumber = null;
      String lineageUrn = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null leaves the field at its null default, so {"revision_number": null} reads the
        // same as a missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "urn": {
            urn = urnAdapter.read(jsonReader);
            break;
          }
          case "version_number": {
            versionNumber = versionNumberAdapter.read(jsonReader);
            break;
          }
          case "revision_number": {
            revisionNumber = revisionNumberAdapter.read(jsonReader);
            break;
          }
          case "lineage_urn": {
            lineageUrn = lineageUrnAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped, so extra fields from the server do not break parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_FileVersionEntity(urn, versionNumber, revisionNumber, lineageUrn);
    }
  }
}
