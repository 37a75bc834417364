/*
 * Reads and writes a checklist assignee type as a JSON object holding one integer id, using Gson's
 * streaming reader and writer. The constructor takes the Integer adapter once, and both read and
 * write reuse it.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ChecklistAssigneeType extends $$AutoValue_ChecklistAssigneeType {

  $AutoValue_ChecklistAssigneeType(Integer id) {
    super(id);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistAssigneeType> {

    private final TypeAdapter<Integer> idAdapter;

    public GsonTypeAdapter(Gson gson) {
      idAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public ChecklistAssigneeType read(JsonReader in) throws IOException {
      in.beginObject();
      Integer id = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // A null id is skipped, so {"id": null} and {} both give a type whose id is null.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "id":
            id = idAdapter.read(in);
            break;
          // Other keys are skipped, so {"id": 3, "label": "x"} still reads as id 3.
          default:
            in.skipValue();
            break;
        }
      }
      in.endObject();
      return new AutoValue_ChecklistAssigneeType(id);
    }

    @Override
    public void write(JsonWriter out, ChecklistAssigneeType object) throws IOException {
      out.beginObject();
      // The id key is always written, even when getTypeId() is null, so the shape of the output
      // does not depend on the value.
      out.name("id");
      idAdapter.write(out, object.getTypeId());
      out.endObject();
    }
  }
}
