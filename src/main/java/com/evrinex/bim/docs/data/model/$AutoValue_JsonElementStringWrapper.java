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
      this.valueAdapter = $gson.o(String.class);
    }

    @Override public void write(
        com.google.gson.w.c $writer,
        JsonElementStringWrapper $object) throws IOException {
      $writer.l();
      // A null value writes an empty object rather than a "value": null member.
      if ($object.getValue() != null) {
        $writer.B("value");
        valueAdapter.write($writer, $object.getValue());
      }
      $writer.s();
    }

    @Override public JsonElementStringWrapper read(
        com.google.gson.w.a $reader) throws IOException {
      $reader.e();
      String value = null;
      while ($reader.y()) {
        String $jsonName = $reader.a0();
        // Null members are skipped, so an explicit null leaves value null.
        if ($reader.j0() == com.google.gson.w.b.NULL) {
          $reader.t0();
          continue;
        }
        switch ($jsonName) {
          
          case "value":
            value = valueAdapter.read($reader);
            break;

          default:
            // Unknown members are skipped so extra fields do not break parsing.
            $reader.t0();
        }
      }
      $reader.s();
      return new AutoValue_JsonElementStringWrapper(
          value);
    }
  }

}
