/*
 * Converts the tag value to and from a JSON object with the keys "starting_revision" and
 * "userName". The String adapters are taken once from the Gson instance. read walks the object's
 * members, keeps the last value seen for each known key, ignores JSON nulls and unknown keys, and
 * then builds the concrete value. write always emits both keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CreateMarkupRequestAttributesTags
    extends $$AutoValue_CreateMarkupRequestAttributesTags {

  $AutoValue_CreateMarkupRequestAttributesTags(
      String startingRevision,
      String userName) {
    super(
        startingRevision,
        userName);
  }

  @SuppressWarnings("unused")
  public static final class GsonTypeAdapter extends TypeAdapter<CreateMarkupRequestAttributesTags> {

    private final TypeAdapter<String> startingRevisionAdapter;

    private final TypeAdapter<String> userNameAdapter;

    /**
     * The adapters are resolved once here, so each read or write reuses them without a lookup.
     */
    public GsonTypeAdapter(Gson gson) {
      startingRevisionAdapter = gson.getAdapter(String.class);
      userNameAdapter = gson.getAdapter(String.class);
    }

    @Override
    public CreateMarkupRequestAttributesTags read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();

      String startingRevision = null;
      String userName = null;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();

        // A JSON null is consumed without assignment, so the local stays null exactly as if the
        // key were absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }

        switch (_name) {
          case "starting_revision": {
            startingRevision = startingRevisionAdapter.read(jsonReader);
            break;
          }
          // This key is camelCase, unlike "starting_revision". write uses the same spelling, so
          // its output reads back.
          case "userName": {
            userName = userNameAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If either key was missing or null, the superclass null check throws NullPointerException
      // here, after the whole object has already been consumed.
      return new AutoValue_CreateMarkupRequestAttributesTags(
          startingRevision,
          userName);
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateMarkupRequestAttributesTags object)
        throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("starting_revision");
      startingRevisionAdapter.write(jsonWriter, object.getStartingRevision());
      jsonWriter.name("userName");
      userNameAdapter.write(jsonWriter, object.getUserName());
      jsonWriter.endObject();
    }
  }

}
