package com.evrinex.bim.docs.data.model.dailylog.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateDailyLogLaborItemAttributes extends $$AutoValue_UpdateDailyLogLaborItemAttributes {

  $AutoValue_UpdateDailyLogLaborItemAttributes(String description,
      String notes,
      Integer rate,
      Integer quantity,
      String title) {
    super(description, notes, rate, quantity, title);
  }

  /**
   * Writes only non-null fields, so a partial update sends just the fields that are set.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<UpdateDailyLogLaborItemAttributes> {

    private final TypeAdapter<String> companyNameAdapter;
    private final TypeAdapter<String> companyOxygenIdAdapter;
    private final TypeAdapter<Integer> workersCountAdapter;
    private final TypeAdapter<Integer> totalHoursAdapter;
    private final TypeAdapter<String> commentAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Each field keeps its own adapter; the two Integer adapters are separate lookups of the
      // same type.
      this.companyNameAdapter = gson.getAdapter(String.class);
      this.companyOxygenIdAdapter = gson.getAdapter(String.class);
      this.workersCountAdapter = gson.getAdapter(Integer.class);
      this.totalHoursAdapter = gson.getAdapter(Integer.class);
      this.commentAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, UpdateDailyLogLaborItemAttributes object) throws IOException {
      jsonWriter.beginObject();
      // Omitting null fields means a field cannot be sent as an explicit JSON null through this
      // adapter.
      if (object.getDescription() != null) {
        // getDescription() is sent as "companyName", and read maps "companyName" back to
        // description.
        jsonWriter.name("companyName");
        companyNameAdapter.write(jsonWriter, object.getDescription());
      }
      if (object.getNotes() != null) {
        // getNotes() is sent as "companyOxygenId" and read back into notes.
        jsonWriter.name("companyOxygenId");
        companyOxygenIdAdapter.write(jsonWriter, object.getNotes());
      }
      if (object.getRate() != null) {
        // getRate() is sent as "workersCount" and read back into rate.
        jsonWriter.name("workersCount");
        workersCountAdapter.write(jsonWriter, object.getRate());
      }
      if (object.getQuantity() != null) {
        // getQuantity() is sent as "totalHours" and read back into quantity.
        jsonWriter.name("totalHours");
        totalHoursAdapter.write(jsonWriter, object.getQuantity());
      }
      if (object.getTitle() != null) {
        // getTitle() is sent as "comment" and read back into title.
        jsonWriter.name("comment");
        commentAdapter.write(jsonWriter, object.getTitle());
      }
      jsonWriter.endObject();
    }

    @Override
    public UpdateDailyLogLaborItemAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String description = null;
      String notes = null;
      Integer rate = null;
      Integer quantity = null;
      String title = null;
      while (jsonReader.hasNext()) {
        String _name_attributs = jsonReader.nextName();
        // Null members are skipped, so a null and a missing key both leave the field null,
        // matching how write omits nulls.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name_attributs) {
          case "companyName": {
            String descriptionUpdater = companyNameAdapter.read(jsonReader);
            description = descriptionUpdater;
            continue;
          }
          case "companyOxygenId": {
            String notesUpdater = companyOxygenIdAdapter.read(jsonReader);
            notes = notesUpdater;
            continue;
          }
          case "workersCount": {
            // Integer values are parsed by Gson's Integer adapter; a fractional or out-of-range
            // number fails there with an exception.
            Integer rateUpdater = workersCountAdapter.read(jsonReader);
            rate = rateUpdater;
            continue;
          }
          case "totalHours": {
            Integer quantityUpdater = totalHoursAdapter.read(jsonReader);
            quantity = quantityUpdater;
            continue;
          }
          case "comment": {
            String titleUpdater = commentAdapter.read(jsonReader);
            title = titleUpdater;
            continue;
          }
          default: {
            // Keys outside the five mapped names are skipped.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Constructor argument order is description, notes, rate, quantity, title; it must match the
      // superclass constructor.
      return new AutoValue_UpdateDailyLogLaborItemAttributes(description, notes, rate, quantity, title);
    }
  }
}
