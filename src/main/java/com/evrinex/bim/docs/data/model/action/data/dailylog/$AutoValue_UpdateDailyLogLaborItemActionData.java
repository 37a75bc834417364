/*
 * Converts UpdateDailyLogLaborItemActionData, a labor item update with nine properties, to and
 * from JSON. The write method calls the adapters for the four identifiers unconditionally. Company
 * name, company oxygen id, workers count, total hours and comment are written only when non-null.
 * The read method accepts members in any order and treats missing and null values alike. It builds
 * an AutoValue_UpdateDailyLogLaborItemActionData with all nine values in constructor order.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateDailyLogLaborItemActionData extends $$AutoValue_UpdateDailyLogLaborItemActionData {

  /**
   * Seven of the nine parameters are Strings, so an order mix-up among them compiles without
   * error. The read method's constructor call lists its values in this same order.
   */
  $AutoValue_UpdateDailyLogLaborItemActionData(
      final String containerId,
      final String dailyLogId,
      final String workerId,
      final String laborTypeId,
      final String companyName,
      final String companyOxygenId,
      final Integer workersCount,
      final Integer totalHours,
      final String comment) {
    super(containerId, dailyLogId, workerId, laborTypeId, companyName, companyOxygenId, workersCount, totalHours, comment);
  }

  /**
   * Key mapping: workerId is "widgetId" and laborTypeId is "itemId"; the other keys match their
   * properties. Read and write must stay in step.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<UpdateDailyLogLaborItemActionData> {

    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> dailyLogIdAdapter;
    private final TypeAdapter<String> widgetIdAdapter;
    private final TypeAdapter<String> itemIdAdapter;
    private final TypeAdapter<String> companyNameAdapter;
    private final TypeAdapter<String> companyOxygenIdAdapter;
    private final TypeAdapter<Integer> workersCountAdapter;
    private final TypeAdapter<Integer> totalHoursAdapter;
    private final TypeAdapter<String> commentAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.dailyLogIdAdapter = gson.getAdapter(String.class);
      this.widgetIdAdapter = gson.getAdapter(String.class);
      this.itemIdAdapter = gson.getAdapter(String.class);
      this.companyNameAdapter = gson.getAdapter(String.class);
      this.companyOxygenIdAdapter = gson.getAdapter(String.class);
      this.workersCountAdapter = gson.getAdapter(Integer.class);
      this.totalHoursAdapter = gson.getAdapter(Integer.class);
      this.commentAdapter = gson.getAdapter(String.class);
    }

    @Override
    public UpdateDailyLogLaborItemActionData read(final JsonReader jsonReader)
        throws IOException {
      jsonReader.beginObject();
      // initialize objects
      String containerId = null;
      String dailyLogId = null;
      String widgetId = null;
      String itemId = null;
      String companyName = null;
      String companyOxygenId = null;
      // These are boxed Integers, unlike the int in the widget sync adapter. A missing
      // workersCount or totalHours stays null, and write then leaves its key out.
      Integer workersCount = null;
      Integer totalHours = null;
      String comment = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Because a JSON null is skipped before any adapter runs, {"totalHours": null} and an
        // absent totalHours both produce null here; read cannot tell them apart.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "container_id": {
            containerId = this.containerIdAdapter.read(jsonReader);
            break;
          }
          case "dailyLogId": {
            dailyLogId = this.dailyLogIdAdapter.read(jsonReader);
            break;
          }
          case "widgetId": {
            widgetId = this.widgetIdAdapter.read(jsonReader);
            break;
          }
          case "itemId": {
            itemId = this.itemIdAdapter.read(jsonReader);
            break;
          }
          case "companyName": {
            companyName = this.companyNameAdapter.read(jsonReader);
            break;
          }
          case "companyOxygenId": {
            companyOxygenId = this.companyOxygenIdAdapter.read(jsonReader);
            break;
          }
          // With Gson's built-in Integer adapter, 8 is accepted, but 7.5 throws
          // JsonSyntaxException instead of being rounded.
          case "workersCount": {
            workersCount = this.workersCountAdapter.read(jsonReader);
            break;
          }
          case "totalHours": {
            totalHours = this.totalHoursAdapter.read(jsonReader);
            break;
          }
          case "comment": {
            comment = this.commentAdapter.read(jsonReader);
            break;
          }

          // Unrecognised keys are skipped with their full value, so extra members are ignored.
          default: {
            jsonReader.skipValue();
          }
        }
      }

      jsonReader.endObject();
      // All nine values are passed positionally, and widgetId and itemId become workerId and
      // laborTypeId.
      return new AutoValue_UpdateDailyLogLaborItemActionData(containerId, dailyLogId,
          widgetId, itemId, companyName, companyOxygenId, workersCount, totalHours,
          comment);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final UpdateDailyLogLaborItemActionData object)
        throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      this.containerIdAdapter.write(jsonWriter, object.getContainerId());
      jsonWriter.name("dailyLogId");
      this.dailyLogIdAdapter.write(jsonWriter, object.getDailyLogId());
      jsonWriter.name("widgetId");
      this.widgetIdAdapter.write(jsonWriter, object.getWorkerId());
      jsonWriter.name("itemId");
      this.itemIdAdapter.write(jsonWriter, object.getLaborTypeId());
      // Each optional member has its own null check. For example, a value with the four ids set
      // and only workersCount set to 3 produces those four members plus "workersCount":3, with no
      // other keys.
      if (null != object.getCompanyName()) {
        jsonWriter.name("companyName");
        this.companyNameAdapter.write(jsonWriter, object.getCompanyName());
      }
      if (null != object.getCompanyOxygenId()) {
        jsonWriter.name("companyOxygenId");
        this.companyOxygenIdAdapter.write(jsonWriter, object.getCompanyOxygenId());
      }
      if (null != object.getWorkersCount()) {
        jsonWriter.name("workersCount");
        this.workersCountAdapter.write(jsonWriter, object.getWorkersCount());
      }
      if (null != object.getTotalHours()) {
        jsonWriter.name("totalHours");
        this.totalHoursAdapter.write(jsonWriter, object.getTotalHours());
      }
      // comment is the last optional member. Read restores omitted optional members as null, so
      // the round trip holds for all five of them.
      if (null != object.getComment()) {
        jsonWriter.name("comment");
        this.commentAdapter.write(jsonWriter, object.getComment());
      }
      jsonWriter.endObject();
    }
  }

}
