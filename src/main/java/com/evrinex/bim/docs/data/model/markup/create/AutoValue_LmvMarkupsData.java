/*
 * Concrete markup-data value plus its Gson adapter. The adapter asks Gson once, when it is built,
 * for one adapter per field. Then read walks one JSON object and write emits one, both using the
 * keys guid, metadata, resources and attachments. Values read pass through the parent constructor,
 * which rejects any field left null.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.evrinex.bim.docs.data.model.markup.MarkupAttributes;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_LmvMarkupsData extends $AutoValue_LmvMarkupsData {

  AutoValue_LmvMarkupsData(
      final String guid,
      final MarkupAttributes markup,
      final List<LmvMarkupResourceValue> resources,
      final List<MarkupAttachmentValue> attachments) {
    super(guid, markup, resources, attachments);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LmvMarkupsData> {
    private final TypeAdapter<String> guidAdapter;
    private final TypeAdapter<MarkupAttributes> markupAdapter;
    private final TypeAdapter<List<LmvMarkupResourceValue>> resourcesAdapter;
    private final TypeAdapter<List<MarkupAttachmentValue>> attachmentsAdapter;

    /**
     * The four lookups happen once here and are reused by every read and write. The anonymous
     * TypeToken subclasses keep the list element types, which a plain List.class would lose.
     */
    public GsonTypeAdapter(final Gson gson) {
      this.guidAdapter = gson.getAdapter(String.class);
      this.markupAdapter = gson.getAdapter(MarkupAttributes.class);
      this.resourcesAdapter = gson.getAdapter(new TypeToken<List<LmvMarkupResourceValue>>() {});
      this.attachmentsAdapter = gson.getAdapter(new TypeToken<List<MarkupAttachmentValue>>() {});
    }

    @Override
    public LmvMarkupsData read(final JsonReader reader) throws IOException {
      // Expects the start of an object; any other token makes beginObject throw.
      reader.beginObject();
      String guid = null;
      MarkupAttributes markup = null;
      List<LmvMarkupResourceValue> resources = null;
      List<MarkupAttachmentValue> attachments = null;
      while (reader.hasNext()) {
        final String _name = reader.nextName();
        // JSON nulls leave the field unset
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        // An unknown key has its whole value skipped, including any nested object or array, so
        // unrecognized fields are ignored. A repeated key overwrites the earlier value.
        switch (_name) {
          case "guid": {
            guid = this.guidAdapter.read(reader);
            break;
          }
          case "metadata": {
            markup = this.markupAdapter.read(reader);
            break;
          }
          case "resources": {
            resources = this.resourcesAdapter.read(reader);
            break;
          }
          case "attachments": {
            attachments = this.attachmentsAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // A missing or null key leaves its local null, so this constructor throws
      // NullPointerException; for example, {"guid":"a"} fails with "Null markup".
      return new AutoValue_LmvMarkupsData(guid, markup, resources, attachments);
    }

    @Override
    public void write(final JsonWriter writer, final LmvMarkupsData object) throws IOException {
      // Writes all four keys in a fixed order, the same keys read accepts.
      writer.beginObject();
      writer.name("guid");
      this.guidAdapter.write(writer, object.getGuid());
      writer.name("metadata");
      this.markupAdapter.write(writer, object.getMarkup());
      writer.name("resources");
      this.resourcesAdapter.write(writer, object.getResources());
      writer.name("attachments");
      this.attachmentsAdapter.write(writer, object.getAttachments());
      writer.endObject();
    }
  }

}
