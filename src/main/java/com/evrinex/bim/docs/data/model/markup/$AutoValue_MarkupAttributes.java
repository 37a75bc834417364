/*
 * Converts MarkupAttributes to and from a JSON object with 22 keys through the nested Gson
 * adapter, and passes all 22 values unchanged to the parent constructor. The adapter's constructor
 * asks the given Gson for one delegate adapter per field. read() then walks the object key by key,
 * fills local variables and builds an AutoValue_MarkupAttributes. write() emits each value under
 * its key, leaving most null values out. Nested values such as resource URNs, tags and metadata
 * are converted by whatever adapter Gson returns for those types.
 */
package com.evrinex.bim.docs.data.model.markup;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Sits between the parent value class and AutoValue_MarkupAttributes, which is the class shown
 * extending it. It adds no state of its own, only the forwarding constructor and the nested
 * adapter.
 */
abstract class $AutoValue_MarkupAttributes extends $$AutoValue_MarkupAttributes {

  /**
   * The same parameter order is used by read() below and by the Parcel creator in
   * AutoValue_MarkupAttributes. Adding or reordering a field therefore means changing all three
   * call sites together.
   */
  $AutoValue_MarkupAttributes(
      String createdAt,
      String syncedAt,
      String updatedAt,
      String createdBy,
      String createdByName,
      String description,
      String targetUrn,
      String targetUrnPage,
      String collectionUrn,
      ResourceUrns resourceUrns,
      Integer startingVersion,
      Integer closeVersion,
      String closedAt,
      String closedBy,
      JsonElementStringWrapper markupMetadata,
      String sheetGuid,
      String sheetName,
      MarkupTags tags,
      Boolean closable,
      String status,
      List<String> permittedStatuses,
      String deletionStatus) {
    super(
        createdAt,
        syncedAt,
        updatedAt,
        createdBy,
        createdByName,
        description,
        targetUrn,
        targetUrnPage,
        collectionUrn,
        resourceUrns,
        startingVersion,
        closeVersion,
        closedAt,
        closedBy,
        markupMetadata,
        sheetGuid,
        sheetName,
        tags,
        closable,
        status,
        permittedStatuses,
        deletionStatus);
  }

  /**
   * Holds one delegate per attribute and no per-call state, so one instance can serve any number
   * of read and write calls for the Gson it was built with.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<MarkupAttributes> {
    private final TypeAdapter<String> createdAtAdapter;
    private final TypeAdapter<String> syncedAtAdapter;
    private final TypeAdapter<String> updatedAtAdapter;
    private final TypeAdapter<String> createdByAdapter;
    private final TypeAdapter<String> createdByNameAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<String> targetUrnAdapter;
    private final TypeAdapter<String> targetUrnPageAdapter;
    private final TypeAdapter<String> collectionUrnAdapter;
    private final TypeAdapter<ResourceUrns> resourceUrnsAdapter;
    private final TypeAdapter<Integer> startingVersionAdapter;
    private final TypeAdapter<Integer> closeVersionAdapter;
    private final TypeAdapter<String> closedAtAdapter;
    private final TypeAdapter<String> closedByAdapter;
    private final TypeAdapter<JsonElementStringWrapper> markupMetadataAdapter;
    private final TypeAdapter<String> sheetGuidAdapter;
    private final TypeAdapter<String> sheetNameAdapter;
    private final TypeAdapter<MarkupTags> tagsAdapter;
    private final TypeAdapter<Boolean> closableAdapter;
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<List<String>> permittedStatusesAdapter;
    private final TypeAdapter<String> deletionStatusAdapter;

    /**
     * Resolves every delegate once, up front, instead of on each read or write. Each field keeps
     * its own reference even where the type repeats, so read and write can name the delegate for
     * each key.
     */
    public GsonTypeAdapter(Gson gson) {
      this.createdAtAdapter = gson.getAdapter(String.class);
      this.syncedAtAdapter = gson.getAdapter(String.class);
      this.updatedAtAdapter = gson.getAdapter(String.class);
      this.createdByAdapter = gson.getAdapter(String.class);
      this.createdByNameAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.targetUrnAdapter = gson.getAdapter(String.class);
      this.targetUrnPageAdapter = gson.getAdapter(String.class);
      this.collectionUrnAdapter = gson.getAdapter(String.class);
      this.resourceUrnsAdapter = gson.getAdapter(ResourceUrns.class);
      this.startingVersionAdapter = gson.getAdapter(Integer.class);
      this.closeVersionAdapter = gson.getAdapter(Integer.class);
      this.closedAtAdapter = gson.getAdapter(String.class);
      this.closedByAdapter = gson.getAdapter(String.class);
      this.markupMetadataAdapter = gson.getAdapter(JsonElementStringWrapper.class);
      this.sheetGuidAdapter = gson.getAdapter(String.class);
      this.sheetNameAdapter = gson.getAdapter(String.class);
      this.tagsAdapter = gson.getAdapter(MarkupTags.class);
      this.closableAdapter = gson.getAdapter(Boolean.class);
      this.statusAdapter = gson.getAdapter(String.class);
      // The anonymous TypeToken subclass keeps the List<String> element type at runtime, which a
      // plain List.class lookup would lose, so array entries are converted as strings.
      this.permittedStatusesAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.deletionStatusAdapter = gson.getAdapter(String.class);
    }

    /**
     * Consumes one whole JSON object. Every field starts null, so a key that is missing,
     * explicitly null or unknown leaves that field null in the result, and a repeated key keeps
     * its last non-null value. Example: {"status":"open","status":null,"foo":1} gives status
     * "open", because the null is skipped rather than assigned, and foo is discarded.
     */
    @Override
    public MarkupAttributes read(JsonReader jsonReader) throws IOException {
      // Throws if the current token is not the start of an object, for example an array or a bare
      // null.
      jsonReader.beginObject();
      String createdAt = null;
      String syncedAt = null;
      String updatedAt = null;
      String createdBy = null;
      String createdByName = null;
      String description = null;
      String targetUrn = null;
      String targetUrnPage = null;
      String collectionUrn = null;
      ResourceUrns resourceUrns = null;
      Integer startingVersion = null;
      Integer closeVersion = null;
      String closedAt = null;
      String closedBy = null;
      JsonElementStringWrapper markupMetadata = null;
      String sheetGuid = null;
      String sheetName = null;
      MarkupTags tags = null;
      Boolean closable = null;
      String status = null;
      List<String> permittedStatuses = null;
      String deletionStatus = null;
      // Each pass must consume exactly one value, through a delegate, skipValue or the null
      // branch, or the next nextName() call would find a value instead of a name.
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // Checked before the switch so that a JSON null never reaches a delegate. The value is
        // still consumed so the reader stays aligned on the next name.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Keys match exactly and are case-sensitive. Most are snake_case, but createdByName and
        // deletionStatus are camelCase and must arrive spelled that way.
        switch (name) {
          case "created_at":
            createdAt = this.createdAtAdapter.read(jsonReader);
            break;
          case "synced_at":
            syncedAt = this.syncedAtAdapter.read(jsonReader);
            break;
          case "updated_at":
            updatedAt = this.updatedAtAdapter.read(jsonReader);
            break;
          case "created_by":
            createdBy = this.createdByAdapter.read(jsonReader);
            break;
          case "createdByName":
            createdByName = this.createdByNameAdapter.read(jsonReader);
            break;
          case "description":
            description = this.descriptionAdapter.read(jsonReader);
            break;
          case "target_urn":
            targetUrn = this.targetUrnAdapter.read(jsonReader);
            break;
          case "target_urn_page":
            targetUrnPage = this.targetUrnPageAdapter.read(jsonReader);
            break;
          case "collection_urn":
            collectionUrn = this.collectionUrnAdapter.read(jsonReader);
            break;
          case "resource_urns":
            resourceUrns = this.resourceUrnsAdapter.read(jsonReader);
            break;
          case "starting_version":
            startingVersion = this.startingVersionAdapter.read(jsonReader);
            break;
          case "close_version":
            closeVersion = this.closeVersionAdapter.read(jsonReader);
            break;
          case "closed_at":
            closedAt = this.closedAtAdapter.read(jsonReader);
            break;
          case "closed_by":
            closedBy = this.closedByAdapter.read(jsonReader);
            break;
          case "markup_metadata":
            markupMetadata = this.markupMetadataAdapter.read(jsonReader);
            break;
          case "sheet_guid":
            sheetGuid = this.sheetGuidAdapter.read(jsonReader);
            break;
          case "sheet_name":
            sheetName = this.sheetNameAdapter.read(jsonReader);
            break;
          case "tags":
            tags = this.tagsAdapter.read(jsonReader);
            break;
          case "closable":
            closable = this.closableAdapter.read(jsonReader);
            break;
          case "status":
            status = this.statusAdapter.read(jsonReader);
            break;
          case "permitted_statuses":
            permittedStatuses = this.permittedStatusesAdapter.read(jsonReader);
            break;
          case "deletionStatus":
            deletionStatus = this.deletionStatusAdapter.read(jsonReader);
            break;
          // Unknown keys are consumed whole, nested objects and arrays included, so extra fields
          // do not stop parsing.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Locals go to the constructor in declared field order. Most of them are Strings, so
      // swapping two of them would still compile and silently mix up fields.
      return new AutoValue_MarkupAttributes(
          createdAt,
          syncedAt,
          updatedAt,
          createdBy,
          createdByName,
          description,
          targetUrn,
          targetUrnPage,
          collectionUrn,
          resourceUrns,
          startingVersion,
          closeVersion,
          closedAt,
          closedBy,
          markupMetadata,
          sheetGuid,
          sheetName,
          tags,
          closable,
          status,
          permittedStatuses,
          deletionStatus);
    }

    /**
     * Writes one object whose keys are all accepted by read(), so the output can be read back.
     * Null fields are left out rather than written as JSON null, and read() treats an absent key
     * and a null key the same way.
     */
    @Override
    public void write(JsonWriter jsonWriter, MarkupAttributes object) throws IOException {
      jsonWriter.beginObject();
      if (object.getCreatedAt() != null) {
        jsonWriter.name("created_at");
        this.createdAtAdapter.write(jsonWriter, object.getCreatedAt());
      }
      if (object.getSyncedAt() != null) {
        jsonWriter.name("synced_at");
        this.syncedAtAdapter.write(jsonWriter, object.getSyncedAt());
      }
      if (object.getUpdatedAt() != null) {
        jsonWriter.name("updated_at");
        this.updatedAtAdapter.write(jsonWriter, object.getUpdatedAt());
      }
      if (object.getCreatedBy() != null) {
        jsonWriter.name("created_by");
        this.createdByAdapter.write(jsonWriter, object.getCreatedBy());
      }
      if (object.getCreatedByName() != null) {
        jsonWriter.name("createdByName");
        this.createdByNameAdapter.write(jsonWriter, object.getCreatedByName());
      }
      if (object.getMarkupDescription() != null) {
        jsonWriter.name("description");
        this.descriptionAdapter.write(jsonWriter, object.getMarkupDescription());
      }
      if (object.getTargetUrn() != null) {
        jsonWriter.name("target_urn");
        this.targetUrnAdapter.write(jsonWriter, object.getTargetUrn());
      }
      if (object.getTargetUrnPage() != null) {
        jsonWriter.name("target_urn_page");
        this.targetUrnPageAdapter.write(jsonWriter, object.getTargetUrnPage());
      }
      if (object.getCollectionUrn() != null) {
        jsonWriter.name("collection_urn");
        this.collectionUrnAdapter.write(jsonWriter, object.getCollectionUrn());
      }
      // Unlike every other key here, this one has no null check, so whatever getResourceUrns()
      // returns is always passed to the delegate.
      jsonWriter.name("resource_urns");
      this.resourceUrnsAdapter.write(jsonWriter, object.getResourceUrns());
      // Only null is filtered out, not zero. A starting version of 0 is still written, as
      // "starting_version":0.
      if (object.getStartingVersion() != null) {
        jsonWriter.name("starting_version");
        this.startingVersionAdapter.write(jsonWriter, object.getStartingVersion());
      }
      if (object.getCloseVersion() != null) {
        jsonWriter.name("close_version");
        this.closeVersionAdapter.write(jsonWriter, object.getCloseVersion());
      }
      if (object.getClosedAt() != null) {
        jsonWriter.name("closed_at");
        this.closedAtAdapter.write(jsonWriter, object.getClosedAt());
      }
      if (object.getClosedBy() != null) {
        jsonWriter.name("closed_by");
        this.closedByAdapter.write(jsonWriter, object.getClosedBy());
      }
      if (object.getMarkupMetadata() != null) {
        jsonWriter.name("markup_metadata");
        this.markupMetadataAdapter.write(jsonWriter, object.getMarkupMetadata());
      }
      if (object.getTitle() != null) {
        jsonWriter.name("sheet_guid");
        this.sheetGuidAdapter.write(jsonWriter, object.getTitle());
      }
      if (object.getDescription() != null) {
        jsonWriter.name("sheet_name");
        this.sheetNameAdapter.write(jsonWriter, object.getDescription());
      }
      if (object.getTags() != null) {
        jsonWriter.name("tags");
        this.tagsAdapter.write(jsonWriter, object.getTags());
      }
      // A Boolean false is kept and written as false. Only a null closable is omitted.
      if (object.getClosable() != null) {
        jsonWriter.name("closable");
        this.closableAdapter.write(jsonWriter, object.getClosable());
      }
      if (object.getStatus() != null) {
        jsonWriter.name("status");
        this.statusAdapter.write(jsonWriter, object.getStatus());
      }
      if (object.getPermittedStatuses() != null) {
        jsonWriter.name("permitted_statuses");
        this.permittedStatusesAdapter.write(jsonWriter, object.getPermittedStatuses());
      }
      if (object.getDeletionStatus() != null) {
        jsonWriter.name("deletionStatus");
        this.deletionStatusAdapter.write(jsonWriter, object.getDeletionStatus());
      }
      jsonWriter.endObject();
    }
  }

}
