/*
 * Converts DailyLogAttributes to and from JSON with Gson, writing an object with "date", "status"
 * and "createdFrom" and reading it back into a new AutoValue_DailyLogAttributes. Each value goes
 * through the adapter Gson returns for String or DataTypeId, and these adapters are looked up
 * once, when the type adapter is built.
 */
package com.evrinex.bim.docs.data.model.dailylog;

import com.evrinex.bim.docs.data.model.base.DataTypeId;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DailyLogAttributes extends $$AutoValue_DailyLogAttributes {

  $AutoValue_DailyLogAttributes(
      String date,
      String statusRaw,
      DataTypeId createdFrom) {
    super(
        date,
        statusRaw,
        createdFrom);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DailyLogAttributes> {

    private final TypeAdapter<String> dateAdapter;
    private final TypeAdapter<String> statusRawAdapter;
    private final TypeAdapter<DataTypeId> createdFromAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dateAdapter = gson.getAdapter(String.class);
      this.statusRawAdapter = gson.getAdapter(String.class);
      this.createdFromAdapter = gson.getAdapter(DataTypeId.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, DailyLogAttributes object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("date");
      dateAdapter.write(jsonWriter, object.getTitle());
      // Null status and type id are left out of the object rather than written as JSON null, while
      // date is always written.
      if (object.getStatusValue() != null) {
        jsonWriter.name("status");
        statusRawAdapter.write(jsonWriter, object.getStatusValue());
      }
      if (object.getTypeId() != null) {
        jsonWriter.name("createdFrom");
        createdFromAdapter.write(jsonWriter, object.getTypeId());
      }
      jsonWriter.endObject();
    }

    @Override
    public DailyLogAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String date = null;
      String statusRaw = null;
      DataTypeId createdFrom = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped, so it leaves the field null just as a missing key does.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Unknown keys are skipped, and if a key repeats, its last non-null value wins.
        switch (_name) {
          case "date": {
            date = dateAdapter.read(jsonReader);
            break;
          }
          case "status": {
            statusRaw = statusRawAdapter.read(jsonReader);
            break;
          }
          case "createdFrom": {
            createdFrom = createdFromAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // A JSON object without a non-null "date" arrives here with date null, and the constructor
      // then throws NullPointerException.
      return new AutoValue_DailyLogAttributes(
          date,
          statusRaw,
          createdFrom);
    }
  }

}
