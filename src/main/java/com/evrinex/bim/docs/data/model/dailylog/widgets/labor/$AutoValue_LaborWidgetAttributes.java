/*
 * Reads and writes LaborWidgetAttributes as a JSON object with "index" and "title". Members may
 * come in any order. Null values and unknown names are skipped. Reading fills two locals and then
 * builds AutoValue_LaborWidgetAttributes, while writing leaves out title when it is null.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LaborWidgetAttributes extends $$AutoValue_LaborWidgetAttributes {

  $AutoValue_LaborWidgetAttributes(
      int index,
      String title) {
    super(index, title);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LaborWidgetAttributes> {
    private final TypeAdapter<Integer> indexAdapter;
    private final TypeAdapter<String> titleAdapter;

    public GsonTypeAdapter(final Gson gson) {
      // The Integer adapter's result is unboxed into the int index below.
      indexAdapter = gson.getAdapter(Integer.class);
      titleAdapter = gson.getAdapter(String.class);
    }

    @Override
    public LaborWidgetAttributes read(JsonReader in) throws IOException {
      in.beginObject();
      // If "index" is absent or null, the index defaults to 0, and title stays null.
      int index = 0;
      String title = null;
      while (in.hasNext()) {
        String name = in.nextName();
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
        } else {
          switch (name) {
            case "index":
              // The null check above means a JSON null never gets here, so the unboxing of the
              // adapter's Integer does not meet null.
              index = indexAdapter.read(in);
              break;
            case "title":
              title = titleAdapter.read(in);
              break;
            default:
              in.skipValue();
              break;
          }
        }
      }
      in.endObject();
      return new AutoValue_LaborWidgetAttributes(index, title);
    }

    @Override
    public void write(JsonWriter out, LaborWidgetAttributes value) throws IOException {
      out.beginObject();
      // index is always written, since it is a primitive and has a value even when it was
      // defaulted to 0.
      out.name("index");
      indexAdapter.write(out, value.getIndex());
      // A null title is left out rather than written, and reading an absent title gives null
      // again, so a round trip keeps it null.
      if (value.getTitle() != null) {
        out.name("title");
        titleAdapter.write(out, value.getTitle());
      }
      out.endObject();
    }
  }
}
