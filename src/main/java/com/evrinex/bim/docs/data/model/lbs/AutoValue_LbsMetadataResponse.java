/*
 * Converts LbsMetadataResponse to and from a JSON object with a "data" member and an "included"
 * list, each element decoded through the LbsEntity adapter. The concrete class extends
 * LbsMetadataResponseBase and only forwards both values to it.
 */
package com.evrinex.bim.docs.data.model.lbs;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_LbsMetadataResponse extends LbsMetadataResponseBase {
   AutoValue_LbsMetadataResponse(LbsMetadataResponseData data, List<LbsEntity> included) {
      super(data, included);
   }

   public static final class GsonTypeAdapter extends TypeAdapter<LbsMetadataResponse> {
      private final TypeAdapter<LbsMetadataResponseData> dataAdapter;
      private final TypeAdapter<List<LbsEntity>> includedAdapter;

      public GsonTypeAdapter(Gson gson) {
         this.dataAdapter = gson.getAdapter(LbsMetadataResponseData.class);
         // The anonymous TypeToken keeps the generic element type, so Gson builds a list adapter
         // that uses the LbsEntity adapter for each element.
         this.includedAdapter = gson.getAdapter(new TypeToken<List<LbsEntity>>() {
         });
      }

      @Override
      public void write(JsonWriter jsonWriter,
                        LbsMetadataResponse object) throws IOException {
         jsonWriter.beginObject();
         // Both keys are written unconditionally, and null values are passed to the adapters as
         // they are.
         jsonWriter.name("data");
         this.dataAdapter.write(jsonWriter, object.data());
         jsonWriter.name("included");
         this.includedAdapter.write(jsonWriter, object.entities());
         jsonWriter.endObject();
      }

      @Override
      public LbsMetadataResponse read(JsonReader jsonReader) throws IOException {
         jsonReader.beginObject();
         LbsMetadataResponseData data = null;
         List<LbsEntity> included = null;
         while (jsonReader.hasNext()) {
            String _name = jsonReader.nextName();
            // An if/else is used here instead of continue, with the same effect: a null value is
            // consumed and the local stays null.
            if (jsonReader.peek() == JsonToken.NULL) {
               jsonReader.skipValue();
            } else {
               switch (_name) {
                  case "data": {
                     data = this.dataAdapter.read(jsonReader);
                     break;
                  }
                  case "included": {
                     included = this.includedAdapter.read(jsonReader);
                     break;
                  }
                  default: {
                     jsonReader.skipValue();
                     break;
                  }
               }
            }
         }
         jsonReader.endObject();
         // Either argument may be null when its key was absent; for example, {"data":{...}} alone
         // gives included as null rather than an empty list.
         return new AutoValue_LbsMetadataResponse(data, included);
      }
   }
}
