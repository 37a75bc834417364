/*
 * Converts ChecklistItemAttachmentUrl to and from a JSON object holding one key, "url". The
 * abstract class passes the url to $$AutoValue_ChecklistItemAttachmentUrl, and the nested adapter
 * does the JSON work.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ChecklistItemAttachmentUrl extends $$AutoValue_ChecklistItemAttachmentUrl {

  $AutoValue_ChecklistItemAttachmentUrl(
      String url) {
    super(url);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistItemAttachmentUrl> {
    private final TypeAdapter<String> urlAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.urlAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistItemAttachmentUrl object) throws IOException {
      // "url" is always named, even when getUrl returns null, unlike the guarded key in
      // ChecklistSectionItemNote.
      jsonWriter.beginObject();
      jsonWriter.name("url");
      urlAdapter.write(jsonWriter, object.getUrl());
      jsonWriter.endObject();
    }

    @Override
    public ChecklistItemAttachmentUrl read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String tmpUrl = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null and a missing "url" both leave tmpUrl null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "url": {
            tmpUrl = urlAdapter.read(jsonReader);
            break;
          }
          // Other keys are skipped with their value, so {"url":"a","size":5} keeps only "a".
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ChecklistItemAttachmentUrl(
          tmpUrl);
    }
  }
}
