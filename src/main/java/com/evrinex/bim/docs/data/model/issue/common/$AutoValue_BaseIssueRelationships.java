/*
 * Converts an issue's relationship groups (attachments, changesets and comments) to and from a
 * JSON object through a nested Gson TypeAdapter, and passes the three groups up to
 * $$AutoValue_BaseIssueRelationships. Each group goes through the RelationshipList adapter taken
 * from the Gson instance, so parsing of the nested lists stays with whatever Gson resolves for
 * that type. Reading ends by building AutoValue_BaseIssueRelationships, the concrete subclass that
 * adds Parcel support.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_BaseIssueRelationships extends $$AutoValue_BaseIssueRelationships {

  $AutoValue_BaseIssueRelationships(
      RelationshipList attachments,
      RelationshipList changesets,
      RelationshipList comments) {
    super(attachments, changesets, comments);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BaseIssueRelationships> {
    private final TypeAdapter<RelationshipList> attachmentsAdapter;
    private final TypeAdapter<RelationshipList> changesetsAdapter;
    private final TypeAdapter<RelationshipList> commentsAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Gson is asked once per field, and all three lookups name the same type, so they resolve
      // the same way.
      this.attachmentsAdapter = gson.getAdapter(RelationshipList.class);
      this.changesetsAdapter = gson.getAdapter(RelationshipList.class);
      this.commentsAdapter = gson.getAdapter(RelationshipList.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, BaseIssueRelationships object) throws IOException {
      jsonWriter.beginObject();
      // Unlike the optional-field writers in this package, all three keys are written with no null
      // check on the getters.
      jsonWriter.name("attachments");
      attachmentsAdapter.write(jsonWriter, object.getAttachments());
      jsonWriter.name("changesets");
      changesetsAdapter.write(jsonWriter, object.getChangesets());
      jsonWriter.name("comments");
      commentsAdapter.write(jsonWriter, object.getComments());
      jsonWriter.endObject();
    }

    @Override
    public BaseIssueRelationships read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      RelationshipList attachments = null;
      RelationshipList changesets = null;
      RelationshipList comments = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed before the switch, so the matching local stays null, just as if
        // the key were absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Unknown keys are skipped, and a repeated key overwrites the earlier value: an object
        // with two "comments" entries keeps the second.
        switch (_name) {
          case "attachments": {
            attachments = attachmentsAdapter.read(jsonReader);
            break;
          }
          case "changesets": {
            changesets = changesetsAdapter.read(jsonReader);
            break;
          }
          case "comments": {
            comments = commentsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_BaseIssueRelationships(attachments, changesets, comments);
    }
  }
}
