/*
 * Converts an IssueChangeSetsResponse to and from a JSON object carrying the change-set list under
 * "data", and defines the concrete subclass that conversion creates.
 * IssueChangeSetsResponse.typeAdapter builds the nested adapter. Its read passes whatever it found
 * to the constructor, which IssueChangeSetsResponseBase guards against null, while its write emits
 * exactly one "data" key.
 */
package com.evrinex.bim.docs.data.model.issue.activities.response;

import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSet;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.List;

final class AutoValue_IssueChangeSetsResponse extends IssueChangeSetsResponseBase {

    AutoValue_IssueChangeSetsResponse(List<IssueChangeSet> issueChangeSets) {
        super(issueChangeSets);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<IssueChangeSetsResponse> {
        private final TypeAdapter<List<IssueChangeSet>> issueChangeSetsAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.issueChangeSetsAdapter = gson.getAdapter(new com.google.gson.reflect.TypeToken<List<IssueChangeSet>>() {});
        }

        @Override
        public IssueChangeSetsResponse read(com.google.gson.stream.JsonReader reader) throws IOException {
            reader.beginObject();
            List<IssueChangeSet> issueChangeSets = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "data": {
                        // A repeated "data" key overwrites the earlier list, so only the last
                        // occurrence survives.
                        issueChangeSets = this.issueChangeSetsAdapter.read(reader);
                        break;
                    }
                    default: {
                        // skipValue consumes the whole value, nested arrays and objects included,
                        // so unrecognised keys never disturb the reader's position.
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            // If "data" was absent or null, the list is still null here, and construction fails
            // with "Null issueChangeSets".
            return new AutoValue_IssueChangeSetsResponse(issueChangeSets);
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter writer, IssueChangeSetsResponse object) throws IOException {
            writer.beginObject();
            writer.name("data");
            this.issueChangeSetsAdapter.write(writer, object.getIssueChangeSets());
            writer.endObject();
        }
    }

}
