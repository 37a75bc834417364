/*
 * Maps the seven create-markup attribute fields to and from a JSON object with snake_case keys.
 * read collects the recognised keys into locals, skipping JSON nulls and unknown keys, and passes
 * all seven, any of which may be null, to the constructor. write emits each field except status
 * only when it is non-null, so unset values leave no key, while status is always named. Resource
 * URNs, tags and metadata go through whatever adapters the Gson instance supplies for their types.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.evrinex.bim.docs.data.model.markup.ResourceUrns;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CreateMarkupRequestAttributes extends $AutoValue_CreateMarkupRequestAttributes {

  /**
   * Five parameters are String, so the order read passes its locals must match this order exactly;
   * a swap would still compile and silently mix fields.
   */
  AutoValue_CreateMarkupRequestAttributes(
      String targetUrn,
      String startingVersion,
      ResourceUrns resourceUrns,
      String description,
      CreateMarkupRequestAttributesTags tags,
      com.google.gson.JsonObject markupMetadata,
      String status) {
    super(
        targetUrn,
        startingVersion,
        resourceUrns,
        description,
        tags,
        markupMetadata,
        status);
  }

  @SuppressWarnings("unused")
  public static final class GsonTypeAdapter extends TypeAdapter<CreateMarkupRequestAttributes2> {

    private final TypeAdapter<String> targetUrnAdapter;

    private final TypeAdapter<String> startingVersionAdapter;

    private final TypeAdapter<ResourceUrns> resourceUrnsAdapter;

    private final TypeAdapter<String> descriptionAdapter;

    private final TypeAdapter<CreateMarkupRequestAttributesTags> tagsAdapter;

    private final TypeAdapter<com.google.gson.JsonObject> markupMetadataAdapter;

    private final TypeAdapter<String> statusAdapter;

    /**
     * Each adapter is fetched once per adapter instance, so read and write do no type resolution
     * per call.
     */
    public GsonTypeAdapter(Gson gson) {
      targetUrnAdapter = gson.getAdapter(String.class);
      startingVersionAdapter = gson.getAdapter(String.class);
      resourceUrnsAdapter = gson.getAdapter(ResourceUrns.class);
      descriptionAdapter = gson.getAdapter(String.class);
      tagsAdapter = gson.getAdapter(CreateMarkupRequestAttributesTags.class);
      markupMetadataAdapter = gson.getAdapter(com.google.gson.JsonObject.class);
      statusAdapter = gson.getAdapter(String.class);
    }

    @Override
    public CreateMarkupRequestAttributes2 read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();

      String targetUrn = null;
      String startingVersion = null;
      ResourceUrns resourceUrns = null;
      String description = null;
      CreateMarkupRequestAttributesTags tags = null;
      // markup_metadata stays a raw JsonObject, so its nested members pass through read and write
      // unchanged without a model class.
      com.google.gson.JsonObject markupMetadata = null;
      String status = null;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();

        // A null for any key is consumed and ignored, so a JSON null and a missing key both leave
        // the local null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }

        // If a key appears twice, the later value overwrites the earlier one. Key order in the
        // input does not matter.
        switch (_name) {
          case "target_urn": {
            targetUrn = targetUrnAdapter.read(jsonReader);
            break;
          }
          case "starting_version": {
            startingVersion = startingVersionAdapter.read(jsonReader);
            break;
          }
          case "resource_urns": {
            resourceUrns = resourceUrnsAdapter.read(jsonReader);
            break;
          }
          case "description": {
            description = descriptionAdapter.read(jsonReader);
            break;
          }
          case "tags": {
            tags = tagsAdapter.read(jsonReader);
            break;
          }
          case "markup_metadata": {
            markupMetadata = markupMetadataAdapter.read(jsonReader);
            break;
          }
          case "status": {
            status = statusAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CreateMarkupRequestAttributes(
          targetUrn,
          startingVersion,
          resourceUrns,
          description,
          tags,
          markupMetadata,
          status);
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateMarkupRequestAttributes2 object)
        throws IOException {
      jsonWriter.beginObject();
      String targetUrn = object.getTargetUrn();
      // Null fields produce no key at all. For example, an object with only description and status
      // set writes just those two members.
      if (targetUrn != null) {
        jsonWriter.name("target_urn");
        targetUrnAdapter.write(jsonWriter, targetUrn);
      }
      String startingVersion = object.getStartingVersion();
      if (startingVersion != null) {
        jsonWriter.name("starting_version");
        startingVersionAdapter.write(jsonWriter, startingVersion);
      }
      ResourceUrns resourceUrns = object.getResourceUrns();
      if (resourceUrns != null) {
        jsonWriter.name("resource_urns");
        resourceUrnsAdapter.write(jsonWriter, resourceUrns);
      }
      String description = object.getDescription();
      if (description != null) {
        jsonWriter.name("description");
        descriptionAdapter.write(jsonWriter, description);
      }
      CreateMarkupRequestAttributesTags tags = object.getTags();
      if (tags != null) {
        jsonWriter.name("tags");
        tagsAdapter.write(jsonWriter, tags);
      }
      com.google.gson.JsonObject markupMetadata = object.getMarkupMetadata();
      if (markupMetadata != null) {
        jsonWriter.name("markup_metadata");
        markupMetadataAdapter.write(jsonWriter, markupMetadata);
      }
      // Unlike the other six fields, status has no null check. Its name is always emitted, and a
      // null value is handed to the String adapter and the writer.
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.getStatus());
      jsonWriter.endObject();
    }
  }

}
