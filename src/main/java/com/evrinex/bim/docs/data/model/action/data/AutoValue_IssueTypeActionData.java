/*
 * Wraps a single issue-type string and converts it to and from the JSON object {"issue_type": ...}
 * with Gson. The adapter writes the value of getIssueTypeString() under that key. Read scans all
 * keys, keeps only "issue_type" and passes it to the one-argument constructor, so any other
 * content is ignored.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_IssueTypeActionData extends IssueTypeActionData {

  AutoValue_IssueTypeActionData(
      String issueType) {
    super(issueType);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<IssueTypeActionData2> {

    private final TypeAdapter<String> issueTypeAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.issueTypeAdapter = gson.getAdapter(String.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(
        JsonWriter jsonWriter, IssueTypeActionData2 object) throws IOException {
      // The written value comes from getIssueTypeString(), and read passes the parsed string
      // straight back into the constructor.
      jsonWriter.beginObject();
      jsonWriter.name("issue_type");
      issueTypeAdapter.write(jsonWriter, object.getIssueTypeString());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public IssueTypeActionData2 read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String issueType = null;
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        // A null value, or a payload with no "issue_type" key at all such as {}, produces an
        // instance whose issue type is null rather than an exception.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (jsonName) {
          case "issue_type": {
            issueType = issueTypeAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_IssueTypeActionData(
          issueType);
    }

  }

}
