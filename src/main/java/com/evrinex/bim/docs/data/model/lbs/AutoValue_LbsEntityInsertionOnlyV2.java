/*
 * Holds a twelve-value entity record built on LbsEntityContentValues and converts
 * LbsEntityInsertionOnlyV2 values to and from a flat JSON object. The constructor only forwards
 * its arguments, in order, to the superclass. write emits "id" always and each other key only when
 * its accessor returns non-null. read gathers keys into twelve locals and passes them positionally
 * to the constructor. The accessors write uses and the constructor parameter names form separate
 * sets, so trace each key through its read case and the constructor slot its local fills.
 */
package com.evrinex.bim.docs.data.model.lbs;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LbsEntityInsertionOnlyV2 extends LbsEntityContentValues {

  /**
   * Arguments reach the superclass in the same positional order. Nothing is checked or converted
   * here, so every slot accepts null.
   */
  AutoValue_LbsEntityInsertionOnlyV2(
      String entityId,
      String extraContainerId,
      String id,
      String name,
      String type,
      String parentId,
      Integer order,
      Integer version,
      Boolean deleted,
      String containerId,
      String changeStatus,
      String changeTime) {
    super(
        entityId,
        extraContainerId,
        id,
        name,
        type,
        parentId,
        order,
        version,
        deleted,
        containerId,
        changeStatus,
        changeTime);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LbsEntityInsertionOnlyV2> {
    /**
     * One adapter per JSON key, each fetched once from the Gson instance. Adapter names follow the
     * JSON keys and accessors, not the constructor parameters.
     */
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<String> nodeTypeAdapter;
    private final TypeAdapter<String> parentIdAdapter;
    private final TypeAdapter<Integer> orderAdapter;
    private final TypeAdapter<Integer> levelAdapter;
    private final TypeAdapter<Boolean> isLeafAdapter;
    private final TypeAdapter<String> codeAdapter;
    private final TypeAdapter<String> changeStatusAdapter;
    private final TypeAdapter<String> changeTimeAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.nodeTypeAdapter = gson.getAdapter(String.class);
      this.parentIdAdapter = gson.getAdapter(String.class);
      this.orderAdapter = gson.getAdapter(Integer.class);
      this.levelAdapter = gson.getAdapter(Integer.class);
      this.isLeafAdapter = gson.getAdapter(Boolean.class);
      this.codeAdapter = gson.getAdapter(String.class);
      this.changeStatusAdapter = gson.getAdapter(String.class);
      this.changeTimeAdapter = gson.getAdapter(String.class);
    }

    /**
     * Writes a flat object with keys in a fixed order. "id" is written even when entityId() is
     * null; every other key is dropped when its accessor returns null. For example, an object with
     * entityId "E1", order 3 and everything else null becomes {"id":"E1","order":3}.
     */
    @Override
    public void write(JsonWriter jsonWriter, LbsEntityInsertionOnlyV2 object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.entityId());
      if (object.extraContainerId() != null) {
        jsonWriter.name("extra_container_id");
        containerIdAdapter.write(jsonWriter, object.extraContainerId());
      }

      if (object.name() != null) {
        jsonWriter.name("name");
        nameAdapter.write(jsonWriter, object.name());
      }

      if (object.description() != null) {
        jsonWriter.name("description");
        descriptionAdapter.write(jsonWriter, object.description());
      }

      if (object.nodeType() != null) {
        jsonWriter.name("type");
        nodeTypeAdapter.write(jsonWriter, object.nodeType());
      }

      if (object.parentId() != null) {
        jsonWriter.name("parentId");
        parentIdAdapter.write(jsonWriter, object.parentId());
      }

      if (object.order() != null) {
        jsonWriter.name("order");
        orderAdapter.write(jsonWriter, object.order());
      }

      if (object.level() != null) {
        jsonWriter.name("level");
        levelAdapter.write(jsonWriter, object.level());
      }

      if (object.isLeaf() != null) {
        jsonWriter.name("isLeaf");
        isLeafAdapter.write(jsonWriter, object.isLeaf());
      }

      if (object.code() != null) {
        jsonWriter.name("code");
        codeAdapter.write(jsonWriter, object.code());
      }

      if (object.changeStatus() != null) {
        jsonWriter.name("changeStatus");
        changeStatusAdapter.write(jsonWriter, object.changeStatus());
      }

      if (object.changeTime() != null) {
        jsonWriter.name("changeTime");
        changeTimeAdapter.write(jsonWriter, object.changeTime());
      }

      jsonWriter.endObject();
    }

    /**
     * Expects the reader at an object start and consumes through its closing brace. A key that is
     * absent or explicitly null leaves its local null, a repeated key keeps its last value, and
     * unknown keys are skipped.
     */
    @Override
    public LbsEntityInsertionOnlyV2 read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String entityId = null;
      String extraContainerId = null;
      String id = null;
      String name = null;
      String type = null;
      String parentId = null;
      Integer order = null;
      Integer version = null;
      Boolean deleted = null;
      String containerId = null;
      String changeStatus = null;
      String changeTime = null;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Each case stores into a local whose position in the constructor call below decides the
        // superclass slot it fills. "name" fills id (third), "description" fills name (fourth),
        // "level" fills version (eighth), "isLeaf" fills deleted (ninth) and "code" fills
        // containerId (tenth).
        switch (_name) {
          case "id":
            {
              entityId = idAdapter.read(jsonReader);
              break;
            }
          case "extra_container_id":
            {
              extraContainerId = containerIdAdapter.read(jsonReader);
              break;
            }
          case "name":
            {
              id = nameAdapter.read(jsonReader);
              break;
            }
          case "description":
            {
              name = descriptionAdapter.read(jsonReader);
              break;
            }
          case "type":
            {
              type = nodeTypeAdapter.read(jsonReader);
              break;
            }
          case "parentId":
            {
              parentId = parentIdAdapter.read(jsonReader);
              break;
            }
          case "order":
            {
              order = orderAdapter.read(jsonReader);
              break;
            }
          case "level":
            {
              version = levelAdapter.read(jsonReader);
              break;
            }

          case "isLeaf":
            {
              deleted = isLeafAdapter.read(jsonReader);
              break;
            }
          case "code":
            {
              containerId = codeAdapter.read(jsonReader);
              break;
            }
          case "changeStatus":
            {
              changeStatus = changeStatusAdapter.read(jsonReader);
              break;
            }
          case "changeTime":
            {
              changeTime = changeTimeAdapter.read(jsonReader);
              break;
            }
          // Unrecognized keys are skipped together with their whole value, nested objects
          // included.
          default:
            {
              jsonReader.skipValue();
            }
        }
      }
      jsonReader.endObject();
      // Arguments are positional, so their order must match the constructor's twelve parameters.
      // Swapping two String locals would still compile but would move data between slots.
      return new AutoValue_LbsEntityInsertionOnlyV2(
          entityId,
          extraContainerId,
          id,
          name,
          type,
          parentId,
          order,
          version,
          deleted,
          containerId,
          changeStatus,
          changeTime);
    }
  }
}
