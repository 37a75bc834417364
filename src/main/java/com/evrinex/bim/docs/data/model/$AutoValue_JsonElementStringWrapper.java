/*
 * Converts a wrapper to and from a JSON object whose only known key is "value", using Gson's
 * String adapter for that field; read builds the concrete wrapper, and the value stays null when
 * the key is absent.
 */
package com.evrinex.bim.docs.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

/** AutoValue implementation of {@link JsonElementStringWrapper}. */
abstract class $AutoValue_JsonElementStringWrapper extends $$AutoValue_JsonElementStringWrapper {

  $AutoValue_JsonElementStringWrapper(
      String value) {
    super(value);
  }

  /** TypeAdapter for {@link JsonElementStringWrapper}. */
  public static final class GsonTypeAdapter extends TypeAdapter<JsonElementStringWrapper> {

    private final TypeAdapter<String> valueAdapter;

    public GsonTypeAdapter(Gson $gson) {
      this.valueAdapter = $gson.getAdapter(String.class);
    }

    @Override public void write(
        com.google.gson.stream.JsonWriter $writer,
        JsonElementStringWrapper $object) throws IOException {
      $writer.beginObject();
      // A null value omits the key entirely, so the output is {}.
      if ($object.getValue() != null) {
        $writer.name("value");
        valueAdapter.write($writer, $object.getValue());
      }
      $writer.endObject();
    }

    @Override public JsonElementStringWrapper read(
        com.google.gson.stream.JsonReader $reader) throws IOException {
      // Input must begin with a JSON object.
      $reader.beginObject();
      String value = null;
      while ($reader.hasNext()) {
        String $jsonName = $reader.nextName();
        // An explicit null is skipped, so {"value":null} reads back the same as {}.
        if ($reader.peek() == com.google.gson.stream.JsonToken.NULL) {
          $reader.skipValue();
          continue;
        }
        switch ($jsonName) {
          
          case "value":
            value = valueAdapter.read($reader);
            break;

          default:
            // Unknown keys are skipped, so {"value":"a","x":1} yields "a".
            $reader.skipValue();
        }
      }
      $reader.endObject();
      return new AutoValue_JsonElementStringWrapper(
          value);
    }
  }

}
