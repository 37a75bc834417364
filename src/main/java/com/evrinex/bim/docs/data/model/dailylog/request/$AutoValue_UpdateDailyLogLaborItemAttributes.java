/*
 * Adds a Gson adapter for the editable fields of a labor item: companyName, companyOxygenId,
 * workersCount, totalHours and comment. write emits only the keys whose values are non-null, so
 * the JSON carries just the fields that are set. read fills any field it finds and leaves the rest
 * null. The two Integer fields go through Gson's Integer adapter and the three text fields through
 * its String adapter.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateDailyLogLaborItemAttributes extends $$AutoValue_UpdateDailyLogLaborItemAttributes {

  /**
   * Integer rather than int lets each count be null, and null is what marks a field as not set for
   * write.
   */
  $AutoValue_UpdateDailyLogLaborItemAttributes(String companyName,
      String companyOxygenId,
      Integer workersCount,
      Integer totalHours,
      String comment) {
    super(companyName, companyOxygenId, workersCount, totalHours, comment);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UpdateDailyLogLaborItemAttributes> {

    private final TypeAdapter<String> companyNameAdapter;
    private final TypeAdapter<String> companyOxygenIdAdapter;
    private final TypeAdapter<Integer> workersCountAdapter;
    private final TypeAdapter<Integer> totalHoursAdapter;
    private final TypeAdapter<String> commentAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.companyNameAdapter = gson.getAdapter(String.class);
      this.companyOxygenIdAdapter = gson.getAdapter(String.class);
      this.workersCountAdapter = gson.getAdapter(Integer.class);
      this.totalHoursAdapter = gson.getAdapter(Integer.class);
      this.commentAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, UpdateDailyLogLaborItemAttributes object) throws IOException {
      jsonWriter.beginObject();
      // Each field is guarded on its own; for example companyName "A" with workersCount 3 and the
      // rest null writes {"companyName":"A","workersCount":3}.
      if (object.getCompanyName() != null) {
        jsonWriter.name("companyName");
        companyNameAdapter.write(jsonWriter, object.getCompanyName());
      }
      if (object.getCompanyOxygenId() != null) {
        jsonWriter.name("companyOxygenId");
        companyOxygenIdAdapter.write(jsonWriter, object.getCompanyOxygenId());
      }
      if (object.getWorkersCount() != null) {
        jsonWriter.name("workersCount");
        workersCountAdapter.write(jsonWriter, object.getWorkersCount());
      }
      if (object.getTotalHours() != null) {
        jsonWriter.name("totalHours");
        totalHoursAdapter.write(jsonWriter, object.getTotalHours());
      }
      if (object.getComment() != null) {
        jsonWriter.name("comment");
        commentAdapter.write(jsonWriter, object.getComment());
      }
      // With every field null the result is the empty object {}.
      jsonWriter.endObject();
    }

    @Override
    public UpdateDailyLogLaborItemAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String companyName = null;
      String companyOxygenId = null;
      Integer workersCount = null;
      Integer totalHours = null;
      String comment = null;
      while (jsonReader.hasNext()) {
        String _name_attributs = jsonReader.nextName();
        // Because nulls are skipped, a JSON null and a missing key both read back as null, so a
        // write followed by a read keeps the same values.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name_attributs) {
          case "companyName": {
            companyName = companyNameAdapter.read(jsonReader);
            continue;
          }
          case "companyOxygenId": {
            companyOxygenId = companyOxygenIdAdapter.read(jsonReader);
            continue;
          }
          case "workersCount": {
            // Gson's Integer adapter throws for a number that is not a whole int, such as 2.5, so
            // one bad count fails the whole read.
            workersCount = workersCountAdapter.read(jsonReader);
            continue;
          }
          case "totalHours": {
            totalHours = totalHoursAdapter.read(jsonReader);
            continue;
          }
          case "comment": {
            comment = commentAdapter.read(jsonReader);
            continue;
          }
          default: {
            // Unknown keys are dropped here; they do not appear on the resulting object or in a
            // later write.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Constructor argument order is companyName, companyOxygenId, workersCount, totalHours,
      // comment; it must match the superclass constructor.
      return new AutoValue_UpdateDailyLogLaborItemAttributes(companyName, companyOxygenId, workersCount, totalHours, comment);
    }
  }
}
