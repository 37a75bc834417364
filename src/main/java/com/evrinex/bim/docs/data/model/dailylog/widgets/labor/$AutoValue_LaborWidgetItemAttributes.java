/*
 * Reads and writes LaborWidgetItemAttributes as a JSON object with "index", "companyName",
 * "companyOxygenId", "workersCount", "totalHours" and "comment". Reading takes members in any
 * order, skips nulls and unknown names, and builds AutoValue_LaborWidgetItemAttributes from six
 * locals. Writing always emits "index" and leaves out any other member that is null.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LaborWidgetItemAttributes extends $$AutoValue_LaborWidgetItemAttributes {

  $AutoValue_LaborWidgetItemAttributes(
      int index,
      String companyName,
      String companyOxygenId,
      Integer workersCount,
      Integer totalHours,
      String comment) {
    super(index, companyName, companyOxygenId, workersCount, totalHours, comment);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LaborWidgetItemAttributes> {
    private final TypeAdapter<Integer> indexAdapter;
    private final TypeAdapter<String> companyNameAdapter;
    private final TypeAdapter<String> companyOxygenIdAdapter;
    private final TypeAdapter<Integer> workersCountAdapter;
    private final TypeAdapter<Integer> totalHoursAdapter;
    private final TypeAdapter<String> commentAdapter;

    public GsonTypeAdapter(final Gson gson) {
      // Three of these adapters are for Integer: one for the index, which is unboxed below, and
      // two for the nullable counts, which are kept boxed.
      indexAdapter = gson.getAdapter(Integer.class);
      companyNameAdapter = gson.getAdapter(String.class);
      companyOxygenIdAdapter = gson.getAdapter(String.class);
      workersCountAdapter = gson.getAdapter(Integer.class);
      totalHoursAdapter = gson.getAdapter(Integer.class);
      commentAdapter = gson.getAdapter(String.class);
    }

    @Override
    public LaborWidgetItemAttributes read(JsonReader in) throws IOException {
      in.beginObject();
      // The index defaults to 0 when the key is absent or null. The five other fields default to
      // null.
      int index = 0;
      String companyName = null;
      String companyOxygenId = null;
      Integer workersCount = null;
      Integer totalHours = null;
      String comment = null;
      while (in.hasNext()) {
        String name = in.nextName();
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
        } else {
          switch (name) {
            case "index":
              // Null tokens are skipped above, so unboxing the adapter's Integer into the int
              // index does not meet null here.
              index = indexAdapter.read(in);
              break;
            case "companyName":
              companyName = companyNameAdapter.read(in);
              break;
            case "companyOxygenId":
              companyOxygenId = companyOxygenIdAdapter.read(in);
              break;
            case "workersCount":
              // workersCount and totalHours stay boxed, so a missing count can be told apart from
              // a count of 0.
              workersCount = workersCountAdapter.read(in);
              break;
            case "totalHours":
              totalHours = totalHoursAdapter.read(in);
              break;
            case "comment":
              comment = commentAdapter.read(in);
              break;
            default:
              in.skipValue();
              break;
          }
        }
      }
      in.endObject();
      return new AutoValue_LaborWidgetItemAttributes(
            index, companyName, companyOxygenId, workersCount, totalHours, comment);
    }

    @Override
    public void write(JsonWriter out,
        LaborWidgetItemAttributes value) throws IOException {
      out.beginObject();
      out.name("index");
      // The "index" key is written from getSortOrder() and read back into the constructor's index
      // parameter, so one JSON key carries both.
      indexAdapter.write(out, value.getSortOrder());
      // Example: an item with sort order 2, companyName "A", workersCount 5 and the other fields
      // null is written as {"index":2,"companyName":"A","workersCount":5}.
      if (value.getCompanyName() != null) {
        out.name("companyName");
        companyNameAdapter.write(out, value.getCompanyName());
      }
      if (value.getCompanyOxygenId() != null) {
        out.name("companyOxygenId");
        companyOxygenIdAdapter.write(out, value.getCompanyOxygenId());
      }
      if (value.getWorkersCount() != null) {
        out.name("workersCount");
        workersCountAdapter.write(out, value.getWorkersCount());
      }
      if (value.getTotalHours() != null) {
        out.name("totalHours");
        totalHoursAdapter.write(out, value.getTotalHours());
      }
      if (value.getComment() != null) {
        out.name("comment");
        commentAdapter.write(out, value.getComment());
      }
      out.endObject();
    }
  }
}
