/*
 * Passes the eleven bubble values up to the stored-field base and adds a Gson TypeAdapter that
 * turns one JSON object into a BubbleChild and back. The adapter fetches one delegate per field
 * from the Gson instance when it is built. read walks the object's keys into locals and then
 * builds a single AutoValue_BubbleChild, and write emits only the fields that are non-null. Nested
 * children go through a list delegate taken from the same Gson instance.
 */
package com.evrinex.bim.docs.data.model.viewer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_BubbleChild extends $$AutoValue_BubbleChild {

  /**
   * Arguments are passed by position, so this order must match the base constructor; swapping two
   * same-typed values such as type and name would still compile but mix them up.
   */
  $AutoValue_BubbleChild(
      String guid,
      String type,
      String name,
      String role,
      String status,
      String mime,
      String urn,
      Integer centralDirOffset,
      Integer centralDirLength,
      Integer centralDirEntries,
      List<BubbleChild> children) {
    super(guid,
        type,
        name,
        role,
        status,
        mime,
        urn,
        centralDirOffset,
        centralDirLength,
        centralDirEntries,
        children);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BubbleChild> {
    private final TypeAdapter<String> guidAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> roleAdapter;
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> mimeAdapter;
    private final TypeAdapter<String> urnAdapter;
    private final TypeAdapter<Integer> centralDirOffsetAdapter;
    private final TypeAdapter<Integer> centralDirLengthAdapter;
    private final TypeAdapter<Integer> centralDirEntriesAdapter;
    private final TypeAdapter<List<BubbleChild>> childrenAdapter;
    /**
     * Every delegate is looked up once here and reused on each read and write; the children
     * delegate needs a TypeToken because a class literal cannot carry the List element type.
     */
    public GsonTypeAdapter(Gson gson) {
      this.guidAdapter = gson.getAdapter(String.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.roleAdapter = gson.getAdapter(String.class);
      this.statusAdapter = gson.getAdapter(String.class);
      this.mimeAdapter = gson.getAdapter(String.class);
      this.urnAdapter = gson.getAdapter(String.class);
      this.centralDirOffsetAdapter = gson.getAdapter(Integer.class);
      this.centralDirLengthAdapter = gson.getAdapter(Integer.class);
      this.centralDirEntriesAdapter = gson.getAdapter(Integer.class);
      this.childrenAdapter = gson.getAdapter(new TypeToken<List<BubbleChild>>() {});
    }
    @Override
    public BubbleChild read(
        com.google.gson.stream.JsonReader jsonReader) throws IOException {
      // Expects the reader to be positioned at a JSON object; beginObject throws on any other
      // token, including a bare null.
      jsonReader.beginObject();
      String guid = null;
      String type = null;
      String name = null;
      String role = null;
      String status = null;
      String mime = null;
      String urn = null;
      Integer centralDirOffset = null;
      Integer centralDirLength = null;
      Integer centralDirEntries = null;
      List<BubbleChild> children = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key with an explicit null is consumed and ignored, so it leaves the local at null
        // exactly as a missing key would.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Keys must match exactly, with snake case for the three central directory fields; if a
        // key appears twice, the later value wins because it overwrites the local.
        switch (_name) {
          case "guid": {
            guid = this.guidAdapter.read(jsonReader);
            break;
          }
          case "type": {
            type = this.typeAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = this.nameAdapter.read(jsonReader);
            break;
          }
          case "role": {
            role = this.roleAdapter.read(jsonReader);
            break;
          }
          case "status": {
            status = this.statusAdapter.read(jsonReader);
            break;
          }
          case "mime": {
            mime = this.mimeAdapter.read(jsonReader);
            break;
          }
          case "urn": {
            urn = this.urnAdapter.read(jsonReader);
            break;
          }
          case "central_dir_offset": {
            centralDirOffset = this.centralDirOffsetAdapter.read(jsonReader);
            break;
          }
          case "central_dir_length": {
            centralDirLength = this.centralDirLengthAdapter.read(jsonReader);
            break;
          }
          case "central_dir_entries": {
            centralDirEntries = this.centralDirEntriesAdapter.read(jsonReader);
            break;
          }
          case "children": {
            children = this.childrenAdapter.read(jsonReader);
            break;
          }
          // The value of an unknown key is skipped whole, nested objects and arrays included, so
          // extra keys in the input do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Any field not seen stays null; for example {"guid":"a","children":null} yields guid a and
      // null for the other ten values.
      return new AutoValue_BubbleChild(
          guid,
          type,
          name,
          role,
          status,
          mime,
          urn,
          centralDirOffset,
          centralDirLength,
          centralDirEntries,
          children);
    }
    @Override
    public void write(
        com.google.gson.stream.JsonWriter jsonWriter, BubbleChild object) throws IOException {
      // Each field is written only when it is non-null, so the output never holds a null value;
      // reading that output back gives the same values, because read treats a missing key as null.
      jsonWriter.beginObject();
      if (object.getGuid() != null) {
        jsonWriter.name("guid");
        this.guidAdapter.write(jsonWriter, object.getGuid());
      }
      if (object.getType() != null) {
        jsonWriter.name("type");
        this.typeAdapter.write(jsonWriter, object.getType());
      }
      if (object.getName() != null) {
        jsonWriter.name("name");
        this.nameAdapter.write(jsonWriter, object.getName());
      }
      if (object.getRole() != null) {
        jsonWriter.name("role");
        this.roleAdapter.write(jsonWriter, object.getRole());
      }
      if (object.getStatus() != null) {
        jsonWriter.name("status");
        this.statusAdapter.write(jsonWriter, object.getStatus());
      }
      if (object.getMime() != null) {
        jsonWriter.name("mime");
        this.mimeAdapter.write(jsonWriter, object.getMime());
      }
      if (object.getUrn() != null) {
        jsonWriter.name("urn");
        this.urnAdapter.write(jsonWriter, object.getUrn());
      }
      if (object.getCentralDirOffset() != null) {
        jsonWriter.name("central_dir_offset");
        this.centralDirOffsetAdapter.write(jsonWriter, object.getCentralDirOffset());
      }
      if (object.getCentralDirLength() != null) {
        jsonWriter.name("central_dir_length");
        this.centralDirLengthAdapter.write(jsonWriter, object.getCentralDirLength());
      }
      if (object.getCentralDirEntries() != null) {
        jsonWriter.name("central_dir_entries");
        this.centralDirEntriesAdapter.write(jsonWriter, object.getCentralDirEntries());
      }
      if (object.getChildren() != null) {
        jsonWriter.name("children");
        this.childrenAdapter.write(jsonWriter, object.getChildren());
      }
      jsonWriter.endObject();
    }
  }
}
