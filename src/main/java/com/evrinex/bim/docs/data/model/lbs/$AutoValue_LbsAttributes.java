/*
 * Converts LbsAttributes values to and from a JSON object through Gson's streaming reader and
 * writer. The abstract class only forwards its six fields to its superclass; the nested adapter
 * does the work. write emits one key per non-null getter. read collects keys into locals and
 * builds an AutoValue_LbsAttributes from them, so a value written and read back keeps its null
 * fields null.
 */
package com.evrinex.bim.docs.data.model.lbs;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LbsAttributes extends $$AutoValue_LbsAttributes {
  $AutoValue_LbsAttributes(String name, String nodeType, String description,
      Integer order, Integer level, Boolean leaf) {
    super(name, nodeType, description, order, level, leaf);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LbsAttributes> {
    /**
     * One adapter per property, each fetched once in the constructor and reused on every write and
     * read.
     */
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> nodeTypeAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<Integer> orderAdapter;
    private final TypeAdapter<Integer> levelAdapter;
    private final TypeAdapter<Boolean> leafAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.nodeTypeAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.orderAdapter = gson.getAdapter(Integer.class);
      this.levelAdapter = gson.getAdapter(Integer.class);
      this.leafAdapter = gson.getAdapter(Boolean.class);
    }

    /**
     * The object must be non-null, since its getters are called directly. Keys are written in a
     * fixed order: name, node-type, parentId, ordering, level, isLeaf. For example, an instance
     * with only name "A" and leaf true becomes {"name":"A","isLeaf":true}.
     */
    @Override public void write(JsonWriter jsonWriter, LbsAttributes object) throws IOException {
      jsonWriter.beginObject();
      if(object.getName() != null) {
        jsonWriter.name("name");
        nameAdapter.write(jsonWriter, object.getName());
      }
      if(object.getNodeType() != null) {
        jsonWriter.name("node-type");
        nodeTypeAdapter.write(jsonWriter, object.getNodeType());
      }
      if(object.getDescription() != null) {
        // The description travels under the key "parentId", and read maps that same key back to
        // description, so the two methods must change together.
        jsonWriter.name("parentId");
        descriptionAdapter.write(jsonWriter, object.getDescription());
      }
      if(object.getOrder() != null) {
        jsonWriter.name("ordering");
        orderAdapter.write(jsonWriter, object.getOrder());
      }

      if(object.getLevel() != null) {
        jsonWriter.name("level");
        levelAdapter.write(jsonWriter, object.getLevel());
      }

      if(object.getLeaf() != null) {
        jsonWriter.name("isLeaf");
        leafAdapter.write(jsonWriter, object.getLeaf());
      }
      jsonWriter.endObject();
    }

    /**
     * Expects the reader at the start of an object and consumes it through its closing brace,
     * leaving the reader ready for the next sibling value.
     */
    @Override
    public LbsAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String name = null;
      String nodeType = null;
      String description = null;
      Integer ordering = null;
      Integer level = null;
      Boolean isLeaf = null;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and ignored, so {"level":null} and a missing level
        // both give null. The peek must come after nextName and before the value is read.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        switch (_name) {
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "node-type": {
            nodeType = nodeTypeAdapter.read(jsonReader);
            break;
          }
          case "parentId": {
            description = descriptionAdapter.read(jsonReader);
            break;
          }
          case "ordering": {
            ordering = orderAdapter.read(jsonReader);
            break;
          }
          case "level": {
            level = levelAdapter.read(jsonReader);
            break;
          }

          case "isLeaf": {
            isLeaf = leafAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with their whole value, nested objects included, so
          // extra fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_LbsAttributes(
          name,
          nodeType,
          description,
          ordering,
          level,
          isLeaf
      );
    }
  }
}
