/*
 * Converts an issue subtype, with an id, title, active flag, order index and parent issue type id,
 * to and from JSON with Gson. read keeps the known keys in any order and builds
 * AutoValue_IssueSubTypeEntity; write always emits all five keys in a fixed order. The "id" key
 * fills the identifier argument on read and is written from getIdentifier().
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The constructor forwards the five values to the parent.
 */
abstract class $AutoValue_IssueSubTypeEntity extends $$AutoValue_IssueSubTypeEntity {

    $AutoValue_IssueSubTypeEntity(
        String identifier,
        String title,
        boolean isActive,
        int orderIndex,
        String issueTypeId) {
    super(identifier, title, isActive, orderIndex, issueTypeId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<IssueSubTypeEntity> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<Boolean> isActiveAdapter;
    private final TypeAdapter<Integer> orderIndexAdapter;
    private final TypeAdapter<String> issueTypeIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.isActiveAdapter = gson.getAdapter(Boolean.class);
      this.orderIndexAdapter = gson.getAdapter(Integer.class);
      this.issueTypeIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public IssueSubTypeEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String identifier = null;
      String title = null;
      // The primitives default to false and 0, so a missing or null "isActive" or "orderIndex"
      // yields those values; {"id":"s1","isActive":null} reads as inactive with order index 0.
      boolean isActive = false;
      int orderIndex = 0;
      String issueTypeId = null;

      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // Nulls are skipped here, which also keeps the Boolean and Integer results below from
        // being unboxed when null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (name) {
          case "id":
            identifier = idAdapter.read(jsonReader);
            break;
          case "title":
            title = titleAdapter.read(jsonReader);
            break;
          case "isActive":
            isActive = isActiveAdapter.read(jsonReader);
            break;
          case "orderIndex":
            orderIndex = orderIndexAdapter.read(jsonReader);
            break;
          case "issueTypeId":
            issueTypeId = issueTypeIdAdapter.read(jsonReader);
            break;
          // Any other key is skipped, nested content included.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_IssueSubTypeEntity(identifier, title, isActive, orderIndex, issueTypeId);
    }

    @Override
    public void write(JsonWriter jsonWriter, IssueSubTypeEntity model) throws IOException {
      jsonWriter.beginObject();
      // All five keys are written with no null checks; the primitive fields are boxed on their way
      // to the Boolean and Integer adapters.
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, model.getIdentifier());

      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, model.getTitle());

      jsonWriter.name("isActive");
      isActiveAdapter.write(jsonWriter, model.isActive());

      jsonWriter.name("orderIndex");
      orderIndexAdapter.write(jsonWriter, model.getOrderIndex());

      jsonWriter.name("issueTypeId");
      issueTypeIdAdapter.write(jsonWriter, model.getIssueTypeId());

      jsonWriter.endObject();
    }
  }
}
