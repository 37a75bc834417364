/*
 * Converts an issue type, with an id, title, active flag, order index, category and container id,
 * to and from JSON with Gson. read collects the six known keys in any order, skipping unknown keys
 * and JSON nulls, then builds AutoValue_IssueTypeEntity; write emits its keys in a fixed order
 * starting with id.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Only forwards the six values to the parent constructor.
 */
abstract class $AutoValue_IssueTypeEntity extends $$AutoValue_IssueTypeEntity {

    $AutoValue_IssueTypeEntity(
        String identifier,
        String title,
        boolean isActive,
        int orderIndex,
        String issueCategory,
        String containerId) {
    super(identifier, title, isActive, orderIndex, issueCategory, containerId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<IssueTypeEntity> {
    /**
     * There are six delegates, one per JSON key, all fetched once from the Gson given to the
     * constructor and reused by every read and write.
     */
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<Boolean> isActiveAdapter;
    private final TypeAdapter<Integer> orderIndexAdapter;
    private final TypeAdapter<String> issueCategoryAdapter;
    private final TypeAdapter<String> containerIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.isActiveAdapter = gson.getAdapter(Boolean.class);
      this.orderIndexAdapter = gson.getAdapter(Integer.class);
      this.issueCategoryAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public IssueTypeEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String identifier = null;
      String title = null;
      // isActive and orderIndex are primitives with defaults false and 0; a missing key or a JSON
      // null leaves them at those values, while the four strings stay null.
      boolean isActive = false;
      int orderIndex = 0;
      String issueCategory = null;
      String containerId = null;

      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // Skipping nulls before the switch keeps the Boolean and Integer reads below from being
        // unboxed as null.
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
          case "issueCategory":
            issueCategory = issueCategoryAdapter.read(jsonReader);
            break;
          // The container id is read from "containerId" here, not from the extra_container_id key
          // used by the issue entity adapters.
          case "containerId":
            containerId = containerIdAdapter.read(jsonReader);
            break;
          // Unknown keys are skipped, so {"id":"t1","orderIndex":3,"color":"red"} gives identifier
          // "t1", order index 3, inactive, and the other strings null.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_IssueTypeEntity(
          identifier, title, isActive, orderIndex, issueCategory, containerId);
    }

    @Override
    public void write(JsonWriter jsonWriter, IssueTypeEntity model) throws IOException {
      jsonWriter.beginObject();
      // id, title, isActive and orderIndex are written unconditionally, so a null title is passed
      // to its adapter.
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, model.getIdentifier());

      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, model.getTitle());

      jsonWriter.name("isActive");
      isActiveAdapter.write(jsonWriter, model.isActive());

      jsonWriter.name("orderIndex");
      orderIndexAdapter.write(jsonWriter, model.getOrderIndex());

      if (model.getDescription() != null) {
        jsonWriter.name("issueCategory");
        issueCategoryAdapter.write(jsonWriter, model.getDescription());
      }

      jsonWriter.name("containerId");
      containerIdAdapter.write(jsonWriter, model.getCategory());

      jsonWriter.endObject();
    }
  }
}
