/*
 * Adds a Gson adapter for the note update body, a JSON object whose "data" key holds a
 * NoteWidgetEntity. write reads the value through getEntity and hands it to Gson's adapter for the
 * entity type. read collects it and constructs AutoValue_UpdateDailyLogNoteRequestBody.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateDailyLogNoteRequestBody extends $$AutoValue_UpdateDailyLogNoteRequestBody {
  $AutoValue_UpdateDailyLogNoteRequestBody(
      NoteWidgetEntity entity) {
    super(entity);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UpdateDailyLogNoteRequestBody> {

    private final TypeAdapter<NoteWidgetEntity> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(NoteWidgetEntity.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, UpdateDailyLogNoteRequestBody object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("data");
      // getEntity returns the field that the $$AutoValue_UpdateDailyLogNoteRequestBody constructor
      // refused to accept as null.
      dataAdapter.write(jsonWriter, object.getEntity());
      jsonWriter.endObject();
    }

    @Override
    public UpdateDailyLogNoteRequestBody read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      NoteWidgetEntity entity = null;
      while (jsonReader.hasNext()) {
        String _name_attributs = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name_attributs) {
          case "data": {
            NoteWidgetEntity entityUpdater = dataAdapter.read(jsonReader);
            entity = entityUpdater;
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If entity is still null here because "data" was missing or null, and the constructor
      // passes it up to $$AutoValue_UpdateDailyLogNoteRequestBody, that class throws
      // NullPointerException with the message "Null data", so the read fails instead of returning
      // an object.
      return new AutoValue_UpdateDailyLogNoteRequestBody(entity);
    }
  }
}
