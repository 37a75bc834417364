/*
 * Immutable wrapper around one CreateMarkupRequestDataOld held under "attributes", with value
 * equality and a Gson adapter that hands the inner object to the adapter Gson supplies for that
 * type. Reading an object without a non-null "attributes" member ends in NullPointerException from
 * the constructor.
 */
package com.evrinex.bim.docs.data.model.markup.create.old;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

/**
 * Old create-markup body: a single "attributes" member; attributes must be non-null.
 */
final class AutoValue_CreateMarkupRequestOld extends CreateMarkupRequestOld {

  private final CreateMarkupRequestDataOld attributes;

  AutoValue_CreateMarkupRequestOld(CreateMarkupRequestDataOld attributes) {
    Objects.requireNonNull(attributes, "Null attributes");
    this.attributes = attributes;
  }

  @Override
  public CreateMarkupRequestDataOld getAttributes() {
    return attributes;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality uses the getter of the abstract type, so it holds across any implementation with
    // equal attributes.
    if (o instanceof CreateMarkupRequestOld) {
      return attributes.equals(((CreateMarkupRequestOld) o).getAttributes());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field the hash is (1 * 1000003) XOR attributes.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= attributes.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CreateMarkupRequestOld{attributes=" + attributes + "}";
  }

  @SuppressWarnings("unused")
  public static final class GsonTypeAdapter extends TypeAdapter<CreateMarkupRequestOld> {

    private final TypeAdapter<CreateMarkupRequestDataOld> attributesAdapter;

    public GsonTypeAdapter(Gson gson) {
      attributesAdapter = gson.getAdapter(CreateMarkupRequestDataOld.class);
    }

    @Override
    public CreateMarkupRequestOld read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      CreateMarkupRequestDataOld attributes = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null members are consumed and ignored, leaving attributes null, so a null value fails in
        // the constructor just like an absent one.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "attributes": {
            attributes = attributesAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CreateMarkupRequestOld(attributes);
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateMarkupRequestOld object) throws IOException {
      // The single member is always written, so read can rebuild an equal object as long as the
      // inner adapter round-trips.
      jsonWriter.beginObject();
      jsonWriter.name("attributes");
      attributesAdapter.write(jsonWriter, object.getAttributes());
      jsonWriter.endObject();
    }
  }
}
