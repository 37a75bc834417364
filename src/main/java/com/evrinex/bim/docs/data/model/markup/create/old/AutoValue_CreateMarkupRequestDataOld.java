/*
 * Immutable pair of a type string and attributes data, with value equality and a Gson adapter that
 * reads and writes it as a JSON object with "type" and "data" members. The constructor rejects
 * null for both, so read ends in NullPointerException when either member is absent or null in the
 * input, and write always emits both names.
 */
package com.evrinex.bim.docs.data.model.markup.create.old;

import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequestAttributes2;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

/**
 * Old create-markup data: "type" and "data", both non-null.
 */
final class AutoValue_CreateMarkupRequestDataOld extends CreateMarkupRequestDataOld {

  private final String type;
  private final CreateMarkupRequestAttributes2 data;

  /**
   * Each null check runs before its field is set, so a null type is reported before data is
   * examined.
   */
  AutoValue_CreateMarkupRequestDataOld(String type, CreateMarkupRequestAttributes2 data) {
    Objects.requireNonNull(type, "Null type");
    this.type = type;
    Objects.requireNonNull(data, "Null data");
    this.data = data;
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public CreateMarkupRequestAttributes2 getData() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparison goes through the getters of the abstract type, so any CreateMarkupRequestDataOld
    // with equal type and data is equal, not only instances of this class.
    if (o instanceof CreateMarkupRequestDataOld) {
      CreateMarkupRequestDataOld that = (CreateMarkupRequestDataOld) o;
      return type.equals(that.getType()) && data.equals(that.getData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as multiply by 1000003 then XOR, in field order; swapping the order
    // would change every hash.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= data.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CreateMarkupRequestDataOld{type=" + type + ", data=" + data + "}";
  }

  @SuppressWarnings("unused")
  public static final class GsonTypeAdapter extends TypeAdapter<CreateMarkupRequestDataOld> {

    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<CreateMarkupRequestAttributes2> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      typeAdapter = gson.getAdapter(String.class);
      dataAdapter = gson.getAdapter(CreateMarkupRequestAttributes2.class);
    }

    @Override
    public CreateMarkupRequestDataOld read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String type = null;
      CreateMarkupRequestAttributes2 data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and leaves the local at null, the same as an absent member,
        // which the constructor then rejects.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          // Unknown members are skipped, so extra fields in the input do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CreateMarkupRequestDataOld(type, data);
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateMarkupRequestDataOld object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.getType());
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.getData());
      jsonWriter.endObject();
    }
  }
}
