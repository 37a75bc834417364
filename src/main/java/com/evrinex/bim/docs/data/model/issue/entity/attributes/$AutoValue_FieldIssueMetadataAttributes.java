/*
 * Converts a key/title pair to and from JSON with Gson. read collects "key" and "title" from an
 * object, skipping nulls and unknown names, and builds an AutoValue_FieldIssueMetadataAttributes.
 * write always emits both names.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_FieldIssueMetadataAttributes extends $$AutoValue_FieldIssueMetadataAttributes {


  $AutoValue_FieldIssueMetadataAttributes(
      String key,
      String title) {
    // The values pass to the superclass in the order key, then title.
    super(key, title);
  }

  /**
   * Uses one String delegate per property, both resolved from Gson in the constructor.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<FieldIssueMetadataAttributes> {
    private final TypeAdapter<String> keyAdapter;
    private final TypeAdapter<String> titleAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.keyAdapter = gson.getAdapter(String.class);
      this.titleAdapter = gson.getAdapter(String.class);
    }

    @Override
    public FieldIssueMetadataAttributes read(JsonReader in) throws IOException {
      in.beginObject();
      String readKey = null;
      String readTitle = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "key": {
            readKey = this.keyAdapter.read(in);
            break;
          }
          case "title": {
            readTitle = this.titleAdapter.read(in);
            break;
          }
          default: {
            in.skipValue();
            break;
          }
        }
      }
      in.endObject();
      return new AutoValue_FieldIssueMetadataAttributes(
          readKey,
          readTitle);
    }

    @Override
    public void write(JsonWriter out, FieldIssueMetadataAttributes value)
        throws IOException {
      out.beginObject();
      out.name("key");
      this.keyAdapter.write(out, value.getPrimaryValue());
      out.name("title");
      this.titleAdapter.write(out, value.getSecondaryValue());
      out.endObject();
    }
  }

}
