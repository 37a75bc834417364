/*
 * Converts CreateDailyLogLaborItemActionData values to and from JSON objects with Gson. The nested
 * adapter's read method takes the object's members in whatever order they arrive and keeps one
 * local per property. It then passes all six values to the
 * AutoValue_CreateDailyLogLaborItemActionData constructor. Its write method emits the members in a
 * fixed order from the property getters. Both methods use String adapters fetched once from the
 * Gson given to the adapter's constructor, and the outer abstract class only forwards its six
 * constructor arguments to its superclass.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CreateDailyLogLaborItemActionData extends $$AutoValue_CreateDailyLogLaborItemActionData {

  /**
   * All six parameters are Strings, so passing two of them in the wrong order still compiles. The
   * read method's constructor call lists its values in this same order.
   */
  $AutoValue_CreateDailyLogLaborItemActionData(
      final String containerId,
      final String dailyLogId,
      final String workerId,
      final String laborTypeId,
      final String companyName,
      final String companyOxygenId) {
    super(containerId, dailyLogId, workerId, laborTypeId, companyName, companyOxygenId);
  }

  /**
   * Maps properties to JSON keys as follows: workerId is "widgetId" and laborTypeId is "itemId"; companyName
   * and companyOxygenId keep their names. Reading and writing must use the same
   * keys, or a round trip loses values.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CreateDailyLogLaborItemActionData> {

    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> dailyLogIdAdapter;
    private final TypeAdapter<String> widgetIdAdapter;
    private final TypeAdapter<String> itemIdAdapter;
    private final TypeAdapter<String> companyNameAdapter;
    private final TypeAdapter<String> companyOxygenIdAdapter;

    /**
     * Each adapter is looked up once here, so read and write do no lookups per call. The Gson
     * passed in decides how each string is read and written.
     */
    public GsonTypeAdapter(final Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.dailyLogIdAdapter = gson.getAdapter(String.class);
      this.widgetIdAdapter = gson.getAdapter(String.class);
      this.itemIdAdapter = gson.getAdapter(String.class);
      this.companyNameAdapter = gson.getAdapter(String.class);
      this.companyOxygenIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public CreateDailyLogLaborItemActionData read(final JsonReader jsonReader)
        throws IOException {
      // Throws IllegalStateException unless the next token opens an object, so an array or a bare
      // string given for this value fails here.
      jsonReader.beginObject();
      // initialize objects
      String containerId = null;
      String dailyLogId = null;
      String widgetId = null;
      String itemId = null;
      String companyName = null;
      String companyOxygenId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed here and never reaches an adapter, so {"widgetId": null} gives
        // the same result as leaving the key out.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Keys may come in any order. If a key repeats, the later value wins, because each case
        // simply reassigns its local.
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

          // Unknown keys are skipped together with their whole value, nested objects included, so
          // extra members never break parsing. This includes "workerId" spelled like the property.
          default: {
            jsonReader.skipValue();
          }
        }
      }

      // Consumes the closing brace, which leaves the reader positioned after this object for
      // whatever parse encloses it.
      jsonReader.endObject();
      return new AutoValue_CreateDailyLogLaborItemActionData(containerId, dailyLogId,
          widgetId, itemId, companyName, companyOxygenId);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final CreateDailyLogLaborItemActionData object)
        throws IOException {
      // Members are written as container_id, dailyLogId, widgetId, itemId, then the optional two.
      // Read accepts any order, so nothing depends on this sequence.
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      this.containerIdAdapter.write(jsonWriter, object.getContainerId());
      jsonWriter.name("dailyLogId");
      this.dailyLogIdAdapter.write(jsonWriter, object.getDailyLogId());
      jsonWriter.name("widgetId");
      this.widgetIdAdapter.write(jsonWriter, object.getWorkerId());
      jsonWriter.name("itemId");
      this.itemIdAdapter.write(jsonWriter, object.getLaborTypeId());
      // Company name and company oxygen id are written only when non-null, so their keys are left out rather
      // than written as null. The four identifiers are always written, even when null.
      if (null != object.getCompanyName()) {
        jsonWriter.name("companyName");
        this.companyNameAdapter.write(jsonWriter, object.getCompanyName());
      }
      if (null != object.getCompanyOxygenId()) {
        jsonWriter.name("companyOxygenId");
        this.companyOxygenIdAdapter.write(jsonWriter, object.getCompanyOxygenId());
      }
      jsonWriter.endObject();
    }
  }
}
