/*
 * Adds JSON mapping for the relationships value. Writing puts the list under the name "items" only
 * when it is present. Reading scans the object's members, keeps "items" and skips everything else.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import com.evrinex.bim.docs.data.model.base.RelationshipList;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DailyLogIncludedItemRelationships extends $$AutoValue_DailyLogIncludedItemRelationships {

  $AutoValue_DailyLogIncludedItemRelationships(
      RelationshipList items) {
    super(items);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DailyLogIncludedItemRelationships> {
    /**
     * The nested adapter is looked up once from the supplied Gson instance, so every read and
     * write reuses it.
     */
    private final TypeAdapter<RelationshipList> itemsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.itemsAdapter = gson.getAdapter(RelationshipList.class);
    }

    @Override
    public void write(JsonWriter writer, DailyLogIncludedItemRelationships object) throws IOException {
      writer.beginObject();
      RelationshipList items = object.getItems();
      if (items != null) {
        writer.name("items");
        itemsAdapter.write(writer, items);
      }
      writer.endObject();
    }

    @Override
    public DailyLogIncludedItemRelationships read(JsonReader reader) throws IOException {
      reader.beginObject();
      RelationshipList items = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // An explicit JSON null is consumed and treated like a missing member, so items stays
        // null.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "items": {
            items = itemsAdapter.read(reader);
            break;
          }
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      // Building the Parcelable subclass here means a value read from JSON can also be written to
      // a parcel.
      return new AutoValue_DailyLogIncludedItemRelationships(items);
    }
  }

}
