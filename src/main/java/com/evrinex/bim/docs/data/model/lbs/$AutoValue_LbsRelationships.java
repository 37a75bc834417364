/*
 * Converts LbsRelationships, a root node plus a children collection, to and from a JSON object
 * with the keys "root-node" and "children". Each part is handed to the Gson adapter for LbsChild
 * or LbsChildren, so a whole entity tree is read and written by adapters nesting into one another.
 * Null parts are left out on write and stay null on read.
 */
package com.evrinex.bim.docs.data.model.lbs;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LbsRelationships extends $$AutoValue_LbsRelationships {
  $AutoValue_LbsRelationships(LbsChild rootNode, LbsChildren children) {
    super(rootNode, children);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LbsRelationships> {
    private final TypeAdapter<LbsChild> rootNodeAdapter;
    private final TypeAdapter<LbsChildren> childrenAdapter;

    /**
     * Both adapters come from the same Gson instance, so they use whatever adapters it has
     * registered for the two types.
     */
    public GsonTypeAdapter(Gson gson) {
      this.rootNodeAdapter = gson.getAdapter(LbsChild.class);
      this.childrenAdapter = gson.getAdapter(LbsChildren.class);
    }

    @Override public void write(JsonWriter jsonWriter, LbsRelationships object) throws IOException {
      jsonWriter.beginObject();
      if(object.getRootNode() != null) {
        jsonWriter.name("root-node");
        rootNodeAdapter.write(jsonWriter, object.getRootNode());
      }

      if(object.getChildren() != null) {
        jsonWriter.name("children");
        childrenAdapter.write(jsonWriter, object.getChildren());
      }
      jsonWriter.endObject();
    }

    @Override
    public LbsRelationships read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      LbsChild rootNode = null;
      LbsChildren children = null;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          // For example, {"root-node":{"data":{"id":"R"}},"children":{"data":[{"id":"C"}]}} yields
          // a root node labelled R and one child labelled C.
          case "root-node": {
            rootNode = rootNodeAdapter.read(jsonReader);
            break;
          }
          case "children": {
            children = childrenAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_LbsRelationships(
          rootNode,
          children
      );
    }
  }

}
