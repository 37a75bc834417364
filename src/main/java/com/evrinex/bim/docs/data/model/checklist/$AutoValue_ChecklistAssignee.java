/*
 * Maps a checklist assignee to and from a JSON object with the keys assigneeId, type, name and
 * isInherited. The Gson adapter looks up one delegate per field in its constructor and reuses them
 * for every read and write. Reading accepts the keys in any order and builds the value only after
 * the object closes. Writing leaves out null fields, so a value read with missing keys is written
 * back without them.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ChecklistAssignee extends $$AutoValue_ChecklistAssignee {

  $AutoValue_ChecklistAssignee(String assigneeId, ChecklistAssigneeType type, String name, Boolean isInherited) {
    super(assigneeId, type, name, isInherited);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistAssignee> {

    private final TypeAdapter<String> oxygenIdAdapter;

    private final TypeAdapter<ChecklistAssigneeType> typeAdapter;

    private final TypeAdapter<String> nameAdapter;

    private final TypeAdapter<Boolean> isInheritedAdapter;

    public GsonTypeAdapter(Gson gson) {
      oxygenIdAdapter = gson.getAdapter(String.class);
      // The type is not a primitive, so it is read and written as a nested value through the
      // adapter that Gson supplies for ChecklistAssigneeType.
      typeAdapter = gson.getAdapter(ChecklistAssigneeType.class);
      nameAdapter = gson.getAdapter(String.class);
      isInheritedAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public ChecklistAssignee read(JsonReader in) throws IOException {
      in.beginObject();
      String oxygenId = null;
      ChecklistAssigneeType type = null;
      String name = null;
      Boolean isInherited = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // A null JSON value is skipped, so that field stays null, just as if the key were absent.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "assigneeId":
            oxygenId = oxygenIdAdapter.read(in);
            break;
          case "type":
            type = typeAdapter.read(in);
            break;
          case "name":
            name = nameAdapter.read(in);
            break;
          case "isInherited":
            isInherited = isInheritedAdapter.read(in);
            break;
          // Keys other than the four known ones are skipped, so {"name": "A", "extra": 1} reads
          // with only name set.
          default:
            in.skipValue();
            break;
        }
      }
      in.endObject();
      // Any field that was absent or null in the JSON is passed here as null.
      return new AutoValue_ChecklistAssignee(oxygenId, type, name, isInherited);
    }

    @Override
    public void write(JsonWriter out, ChecklistAssignee object) throws IOException {
      out.beginObject();
      // Each key is written only when its getter returns non-null. The isInherited key takes its
      // value from getActive().
      if (object.getAssigneeId() != null) {
        out.name("assigneeId");
        oxygenIdAdapter.write(out, object.getAssigneeId());
      }
      if (object.getAssigneeType() != null) {
        out.name("type");
        typeAdapter.write(out, object.getAssigneeType());
      }
      if (object.getAssigneeName() != null) {
        out.name("name");
        nameAdapter.write(out, object.getAssigneeName());
      }
      if (object.getActive() != null) {
        out.name("isInherited");
        isInheritedAdapter.write(out, object.getActive());
      }
      out.endObject();
    }
  }
}
