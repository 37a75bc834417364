/*
 * Converts NoteWidgetAttributes to and from a JSON object with the keys index, title and content
 * through a Gson TypeAdapter. The per-field adapters are fetched from the Gson instance once in
 * the constructor and reused by write and read. A null title or content is left out on write and
 * comes back as null on read.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.note;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_NoteWidgetAttributes extends $$AutoValue_NoteWidgetAttributes {

    $AutoValue_NoteWidgetAttributes(
            int index, String title, String content) {
        super(index, title, content);
    }

    /**
     * TypeAdapter for Gson to serialize and deserialize NoteWidgetAttributes
     * objects.
     */
    @SuppressWarnings("all")
    public static final class GsonTypeAdapter extends TypeAdapter<NoteWidgetAttributes> {
        private final TypeAdapter<Integer> indexAdapter;

        private final TypeAdapter<String> titleAdapter;

        private final TypeAdapter<String> contentAdapter;

        public GsonTypeAdapter(Gson gson) {
            // Looked up once here rather than on each call; title and content both use Gson's
            // String adapter.
            this.indexAdapter = gson.getAdapter(Integer.class);

            this.titleAdapter = gson.getAdapter(String.class);

            this.contentAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter out, NoteWidgetAttributes object) throws IOException {
                    out.beginObject();

                    out.name("index");
                    // index is a primitive int, so it is always written, boxed for the Integer
                    // adapter.
                    this.indexAdapter.write(out, object.getIndex());

                    // A null title or content is left out of the output instead of being written
                    // as JSON null.
                    if (object.getTitle() != null) {
                        out.name("title");
                        this.titleAdapter.write(out, object.getTitle());
                    }

                    if (object.getContent() != null) {
                        out.name("content");
                        this.contentAdapter.write(out, object.getContent());
                    }

                    out.endObject();
        }

        @Override
        public NoteWidgetAttributes read(JsonReader in) throws IOException {
                    in.beginObject();
                    // These are the defaults when a key is absent: a missing index reads as 0 and
                    // missing strings as null.
                    int index = 0;

                    String title = null;

                    String content = null;

                    while (in.hasNext()) {
                      String _name = in.nextName();
                      // An explicit JSON null is skipped so the default stays, which also keeps a
                      // null index from being unboxed into the int.
                      if (in.peek() == JsonToken.NULL) {
                        in.skipValue();
                        continue;
                      }
                      switch (_name) {
                          case "index":
                                  {
                                  index = indexAdapter.read(in);break;
                          }
                          case "title":
                                  {
                                  title = titleAdapter.read(in);break;
                          }
                          case "content":
                                  {
                                  content = contentAdapter.read(in);break;
                          }
                          // Unknown keys are skipped, so {"index":3,"extra":1,"title":null} reads
                          // as index 3 with a null title and null content.
                          default:{
                              in.skipValue();
                          }
                      }
                    }
                    in.endObject();
                    return new AutoValue_NoteWidgetAttributes(
                        index,
                        title,
                        content);
                }
    }
}
