/*
 * Converts checklist item attachment attributes to and from JSON with Gson streaming, and holds
 * the concrete value type that reading produces. The nested adapter gets one delegate adapter per
 * property from a Gson instance. Its read walks the object's keys in any order, fills locals, and
 * hands all ten values to the constructor at the end. Writing uses the same key names and leaves
 * out optional properties that are null, while a missing key reads back as null, so those nulls
 * survive a write-then-read round trip.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Concrete value holder that passes its ten constructor arguments, in the same order, to
 * ChecklistSectionItemBase; the adapter below is what calls it.
 */
final class AutoValue_ChecklistItemAttachmentAttributes extends ChecklistSectionItemBase {

  AutoValue_ChecklistItemAttachmentAttributes(
      @Nullable List<String> permittedAttributes,
      @Nullable List<String> permittedActions,
      @Nullable String instanceRevision,
      String name,
      @Nullable ChecklistItemAttachmentUrl urns,
      String createdAt,
      @Nullable String uploadStatus,
      @Nullable String createdBy,
      @Nullable String updatedAt,
      @Nullable String modifiedBy) {
    super(
        permittedAttributes,
        permittedActions,
        instanceRevision,
        name,
        urns,
        createdAt,
        uploadStatus,
        createdBy,
        updatedAt,
        modifiedBy);
  }

  /**
   * Gson adapter for attachment attributes; the Gson passed in supplies the adapters used for the
   * nested URL object and the string lists.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistItemAttachmentAttributes> {
    private final TypeAdapter<List<String>> permittedAttributesAdapter;
    private final TypeAdapter<List<String>> permittedActionsAdapter;
    private final TypeAdapter<String> instanceRevisionAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<ChecklistItemAttachmentUrl> urlAdapter;
    private final TypeAdapter<String> createdAtAdapter;
    private final TypeAdapter<String> uploadStatusAdapter;
    private final TypeAdapter<String> createdByAdapter;
    private final TypeAdapter<String> updatedAtAdapter;
    private final TypeAdapter<String> updatedByAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The empty anonymous subclass makes TypeToken capture List<String> as a generic type, so
      // Gson returns an adapter for string lists rather than raw lists.
      this.permittedAttributesAdapter = gson.getAdapter(new TypeToken<List<String>>() {
      });
      this.permittedActionsAdapter = gson.getAdapter(new TypeToken<List<String>>() {
      });
      // Lookups happen once here, so every read and write reuses the same delegates instead of
      // asking Gson per value.
      this.instanceRevisionAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.urlAdapter = gson.getAdapter(ChecklistItemAttachmentUrl.class);
      this.createdAtAdapter = gson.getAdapter(String.class);
      this.uploadStatusAdapter = gson.getAdapter(String.class);
      this.createdByAdapter = gson.getAdapter(String.class);
      this.updatedAtAdapter = gson.getAdapter(String.class);
      this.updatedByAdapter = gson.getAdapter(String.class);
    }

    @Override
    public ChecklistItemAttachmentAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Every property starts as null, so a key that never appears, or appears with a JSON null,
      // reaches the constructor as null.
      List<String> permittedAttributes = null;
      List<String> permittedActions = null;
      String instanceRevision = null;
      String name = null;
      ChecklistItemAttachmentUrl attachmentUrl = null;
      String createdAt = null;
      String uploadStatus = null;
      String createdBy = null;
      String updatedAt = null;
      String updatedBy = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON nulls are consumed before the switch, so delegates never see a null token; with
        // {"name":null} the name stays null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Keys may arrive in any order, and if a key repeats the last value wins because each case
        // simply overwrites its local.
        switch (_name) {
          case "permittedAttributes": {
            permittedAttributes = this.permittedAttributesAdapter.read(jsonReader);
            break;
          }
          case "permittedActions": {
            permittedActions = this.permittedActionsAdapter.read(jsonReader);
            break;
          }
          case "instanceRevision": {
            instanceRevision = this.instanceRevisionAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = this.nameAdapter.read(jsonReader);
            break;
          }
          // The JSON key is "urns", but its value is read as a ChecklistItemAttachmentUrl object
          // by the URL delegate.
          case "urns": {
            attachmentUrl = this.urlAdapter.read(jsonReader);
            break;
          }
          case "createdAt": {
            createdAt = this.createdAtAdapter.read(jsonReader);
            break;
          }
          case "uploadStatus": {
            uploadStatus = this.uploadStatusAdapter.read(jsonReader);
            break;
          }
          case "createdBy": {
            createdBy = this.createdByAdapter.read(jsonReader);
            break;
          }
          case "updatedAt": {
            updatedAt = this.updatedAtAdapter.read(jsonReader);
            break;
          }
          // The "modifiedBy" key fills updatedBy, which goes last to the constructor in the
          // modifiedBy position.
          case "modifiedBy": {
            updatedBy = this.updatedByAdapter.read(jsonReader);
            break;
          }
          // Extra keys such as "foo":1 are skipped together with their whole value, nested objects
          // or arrays included, so they do not break reading.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Argument order must match the constructor exactly; swapping two String arguments would
      // still compile but store values under the wrong properties.
      return new AutoValue_ChecklistItemAttachmentAttributes(permittedAttributes, permittedActions,
          instanceRevision, name, attachmentUrl, createdAt, uploadStatus, createdBy, updatedAt,
          updatedBy);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistItemAttachmentAttributes object)
        throws IOException {
      jsonWriter.beginObject();
      // Optional properties are written only when non-null, so their keys are absent from the
      // output rather than present with null.
      List<String> permittedAttributes = object.getPermittedAttributes();
      if (permittedAttributes != null) {
        jsonWriter.name("permittedAttributes");
        this.permittedAttributesAdapter.write(jsonWriter, object.getPermittedAttributes());
      }
      List<String> permittedActions = object.getPermittedActions();
      if (permittedActions != null) {
        jsonWriter.name("permittedActions");
        this.permittedActionsAdapter.write(jsonWriter, object.getPermittedActions());
      }
      String instanceRevision = object.getInstanceRevision();
      if (instanceRevision != null) {
        jsonWriter.name("instanceRevision");
        this.instanceRevisionAdapter.write(jsonWriter, object.getInstanceRevision());
      }
      // name and createdAt have no null check; their key is always written and the value is handed
      // to the delegate as is.
      jsonWriter.name("name");
      this.nameAdapter.write(jsonWriter, object.getName());
      ChecklistItemAttachmentUrl urns = object.getUrns();
      if (urns != null) {
        jsonWriter.name("urns");
        this.urlAdapter.write(jsonWriter, object.getUrns());
      }
      jsonWriter.name("createdAt");
      this.createdAtAdapter.write(jsonWriter, object.getCreatedAt());
      String uploadStatus = object.getUploadStatus();
      if (uploadStatus != null) {
        jsonWriter.name("uploadStatus");
        this.uploadStatusAdapter.write(jsonWriter, object.getUploadStatus());
      }
      String createdBy = object.getCreatedBy();
      if (createdBy != null) {
        jsonWriter.name("createdBy");
        this.createdByAdapter.write(jsonWriter, object.getCreatedBy());
      }
      String updatedAt = object.getUpdatedAt();
      if (updatedAt != null) {
        jsonWriter.name("updatedAt");
        this.updatedAtAdapter.write(jsonWriter, object.getUpdatedAt());
      }
      String modifiedBy = object.getModifiedBy();
      if (modifiedBy != null) {
        jsonWriter.name("modifiedBy");
        this.updatedByAdapter.write(jsonWriter, object.getModifiedBy());
      }
      jsonWriter.endObject();
    }
  }
}
