/*
 * Reads and writes a LaborWidgetItemEntity as a JSON object. The JSON keys do not match the getter
 * names: getParentId goes under "dailyLogId" and getLaborId under "parentWidgetId". Reading takes
 * members in any order, skips nulls and unknown names, and builds AutoValue_LaborWidgetItemEntity.
 * Writing always emits "id" and "attributes" and leaves out the other members when they are null.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LaborWidgetItemEntity extends $$AutoValue_LaborWidgetItemEntity {

  $AutoValue_LaborWidgetItemEntity(
      String id,
      String extraContainerId,
      String parentId,
      String laborId,
      LaborWidgetItemAttributes attributes,
      LaborWidgetItemRelationships relationships) {
    super(id, extraContainerId, parentId, laborId, attributes, relationships);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LaborWidgetItemEntity> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> dailyLogIdAdapter;
    /**
     * This adapter carries the value the entity exposes as getLaborId, under the JSON key
     * "parentWidgetId".
     */
    private final TypeAdapter<String> parentWidgetIdAdapter;
    private final TypeAdapter<LaborWidgetItemAttributes> attrsAdapter;
    private final TypeAdapter<LaborWidgetItemRelationships> relationshipsAdapter;

    public GsonTypeAdapter(final Gson gson) {
      idAdapter = gson.getAdapter(String.class);
      containerIdAdapter = gson.getAdapter(String.class);
      dailyLogIdAdapter = gson.getAdapter(String.class);
      parentWidgetIdAdapter = gson.getAdapter(String.class);
      attrsAdapter = gson.getAdapter(LaborWidgetItemAttributes.class);
      relationshipsAdapter = gson.getAdapter(LaborWidgetItemRelationships.class);
    }

    @Override
    public LaborWidgetItemEntity read(JsonReader in) throws IOException {
      in.beginObject();
      String id = null;
      String containerId = null;
      String dailyLogId = null;
      String parentWidgetId = null;
      LaborWidgetItemAttributes attrs = null;
      // relationships stays null when "relationships" is absent or null, and it is passed on that
      // way.
      LaborWidgetItemRelationships relationships = null;
      while (in.hasNext()) {
        String name = in.nextName();
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
        } else {
          switch (name) {
            case "id":
              id = idAdapter.read(in);
              break;
            case "extra_container_id":
              containerId = containerIdAdapter.read(in);
              break;
            // The value read under "dailyLogId" goes into the constructor's parentId parameter,
            // because of where it sits in the argument list.
            case "dailyLogId":
              dailyLogId = dailyLogIdAdapter.read(in);
              break;
            case "parentWidgetId":
              parentWidgetId = parentWidgetIdAdapter.read(in);
              break;
            case "attributes":
              attrs = attrsAdapter.read(in);
              break;
            case "relationships":
              relationships = relationshipsAdapter.read(in);
              break;
            default:
              in.skipValue();
              break;
          }
        }
      }
      in.endObject();
      // The arguments are passed by position, so dailyLogId becomes the parentId and
      // parentWidgetId becomes the laborId.
      return new AutoValue_LaborWidgetItemEntity(
            id, containerId, dailyLogId, parentWidgetId, attrs, relationships);
    }

    @Override
    public void write(JsonWriter out,
        LaborWidgetItemEntity value) throws IOException {
      out.beginObject();
      out.name("id");
      idAdapter.write(out, value.getId());
      if (value.getExtraContainerId() != null) {
        out.name("extra_container_id");
        containerIdAdapter.write(out, value.getExtraContainerId());
      }
      // This mirrors the read mapping: getParentId goes out as "dailyLogId" and getLaborId as
      // "parentWidgetId", so the pair round-trips.
      if (value.getParentId() != null) {
        out.name("dailyLogId");
        dailyLogIdAdapter.write(out, value.getParentId());
      }
      if (value.getLaborId() != null) {
        out.name("parentWidgetId");
        parentWidgetIdAdapter.write(out, value.getLaborId());
      }
      // attributes is written with no null check. Unlike relationships below, it is never left
      // out.
      out.name("attributes");
      attrsAdapter.write(out, value.getAttributes());
      // The relationships member is left out when it is null, and reading an absent member gives
      // null again.
      if (value.getRelationships() != null) {
        out.name("relationships");
        relationshipsAdapter.write(out, value.getRelationships());
      }
      out.endObject();
    }
  }
}
