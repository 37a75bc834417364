/*
 * Reads and writes LaborWidgetItemRelationships as a JSON object with one "labor" member. The
 * nested LaborRelationship is handled by the adapter that the given Gson returns for that type.
 * Reading builds AutoValue_LaborWidgetItemRelationships, so the superclass null check applies to
 * JSON input.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LaborWidgetItemRelationships extends $$AutoValue_LaborWidgetItemRelationships {

  $AutoValue_LaborWidgetItemRelationships(
      LaborRelationship labor) {
    super(labor);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LaborWidgetItemRelationships> {
    private final TypeAdapter<LaborRelationship> laborAdapter;

    public GsonTypeAdapter(final Gson gson) {
      // The adapter is fetched once and reused for every read and write.
      laborAdapter = gson.getAdapter(LaborRelationship.class);
    }

    @Override
    public LaborWidgetItemRelationships read(JsonReader in) throws IOException {
      in.beginObject();
      LaborRelationship labor = null;
      while (in.hasNext()) {
        String name = in.nextName();
        // A null or absent "labor" leaves labor as null. Building the result then throws
        // NullPointerException("Null labor").
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
        } else {
          switch (name) {
            case "labor":
              labor = laborAdapter.read(in);
              break;
            default:
              in.skipValue();
              break;
          }
        }
      }
      in.endObject();
      return new AutoValue_LaborWidgetItemRelationships(labor);
    }

    @Override
    public void write(JsonWriter out,
        LaborWidgetItemRelationships value) throws IOException {
      out.beginObject();
      // "labor" is written with no null check because a built instance always holds a non-null
      // relationship.
      out.name("labor");
      laborAdapter.write(out, value.getRelationship());
      out.endObject();
    }
  }
}
