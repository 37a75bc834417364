/*
 * Provides the concrete note response and a Gson adapter that wraps one note widget entity in an
 * object under "data". Writing always emits that member. Reading keeps the last non-null "data"
 * value, skips every other member, and passes the result to the superclass constructor, or null if
 * no value arrived.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DailyLogNoteResponse extends DailyLogNoteResponseValue {

  AutoValue_DailyLogNoteResponse(
      NoteWidgetEntity data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DailyLogNoteResponse> {
    private final TypeAdapter<NoteWidgetEntity> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The adapter is resolved once from the given Gson, so nested note entities go through
      // whatever adapter that Gson supplies for NoteWidgetEntity.
      this.dataAdapter = gson.getAdapter(NoteWidgetEntity.class);
    }

    @Override
    public void write(JsonWriter writer, DailyLogNoteResponse object) throws IOException {
      writer.beginObject();
      writer.name("data");
      dataAdapter.write(writer, object.getData());
      writer.endObject();
    }

    @Override
    public DailyLogNoteResponse read(JsonReader reader) throws IOException {
      reader.beginObject();
      NoteWidgetEntity data = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "data": {
            data = dataAdapter.read(reader);
            break;
          }
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_DailyLogNoteResponse(
          data);
    }
  }

}
