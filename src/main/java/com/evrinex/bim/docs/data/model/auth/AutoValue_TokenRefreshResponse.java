/*
 * Reads and writes a token refresh response as a two-field JSON object through Gson's streaming
 * reader and writer. Reading accepts the keys in any order and ignores explicit nulls and unknown
 * keys. Because the base constructor requires both values, a payload lacking either one fails as
 * it is read.
 */
package com.evrinex.bim.docs.data.model.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * AutoValue implementation of TokenRefreshResponse with its Gson type adapter
 */
final class AutoValue_TokenRefreshResponse extends TokenRefreshResponseBase {

    public static final class GsonTypeAdapter extends TypeAdapter<TokenRefreshResponse> {
        private final TypeAdapter<String> tokenAdapter;
        private final TypeAdapter<Long> tokenExpirationAdapter;

        /**
         * Delegates are looked up once per adapter and reused for every read and write.
         */
        public GsonTypeAdapter(Gson gson) {
            tokenAdapter = gson.getAdapter(String.class);
            tokenExpirationAdapter = gson.getAdapter(Long.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, TokenRefreshResponse oDefault) throws IOException {
            jsonWriter.beginObject();
            jsonWriter.name("token");
            tokenAdapter.write(jsonWriter, oDefault.getToken());
            jsonWriter.name("token_expiration");
            tokenExpirationAdapter.write(jsonWriter, oDefault.getTokenExpiration());
            jsonWriter.endObject();
        }

        @Override
        public TokenRefreshResponse read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String token = null;
            Long tokenExpiration = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // The null is consumed before continuing so the next nextName call lands on a
                // name; the field keeps its null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "token": {
                        token = tokenAdapter.read(jsonReader);
                        break;
                    }
                    case "token_expiration": {
                        tokenExpiration = tokenExpirationAdapter.read(jsonReader);
                        break;
                    }
                    // Unrecognised keys have their value skipped so the loop stays aligned.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // For example, {"token":"x"} alone leaves tokenExpiration null, so this throws
            // NullPointerException with "Null tokenExpiration".
            return new AutoValue_TokenRefreshResponse(token, tokenExpiration);
        }
    }

    AutoValue_TokenRefreshResponse(final String token, final Long tokenExpiration) {
        super(token, tokenExpiration);
    }
}
