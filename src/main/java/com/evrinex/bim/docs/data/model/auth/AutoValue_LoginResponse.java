/*
 * Converts login responses to and from JSON with Gson's streaming API, writing six fixed
 * snake_case names and reading them back in any order. The reader collects each field into a
 * local, skips JSON nulls and unknown names, then builds the object. The base class rejects any
 * field still null, so a response missing a field fails while it is parsed rather than later.
 */
package com.evrinex.bim.docs.data.model.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LoginResponse extends LoginResponseBase {
    public static final class GsonTypeAdapter extends TypeAdapter<LoginResponse> {
        private final TypeAdapter<String> accessTokenAdapter;
        private final TypeAdapter<Long> createdAtAdapter;
        private final TypeAdapter<Long> expiresInAdapter;
        private final TypeAdapter<String> mobileEnvAdapter;
        private final TypeAdapter<String> refreshTokenAdapter;
        private final TypeAdapter<String> tokenTypeAdapter;

        /**
         * Each field gets its own delegate, fetched once from the given Gson instance, so any
         * String or Long adapter registered on that Gson applies to these fields too.
         */
        public GsonTypeAdapter(Gson gson) {
            accessTokenAdapter = gson.getAdapter(String.class);
            createdAtAdapter = gson.getAdapter(Long.class);
            expiresInAdapter = gson.getAdapter(Long.class);
            mobileEnvAdapter = gson.getAdapter(String.class);
            refreshTokenAdapter = gson.getAdapter(String.class);
            tokenTypeAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, LoginResponse oDefault) throws IOException {
            // Names are written in a fixed order that matches the keys the reader below accepts,
            // so output from write can be read back by read.
            jsonWriter.beginObject();
            jsonWriter.name("access_token");
            accessTokenAdapter.write(jsonWriter, oDefault.getAccessToken());
            jsonWriter.name("created_at");
            createdAtAdapter.write(jsonWriter, oDefault.getCreatedAt());
            jsonWriter.name("expires_in");
            expiresInAdapter.write(jsonWriter, oDefault.getExpiresIn());
            jsonWriter.name("mobile_env");
            mobileEnvAdapter.write(jsonWriter, oDefault.getMobileEnv());
            jsonWriter.name("refresh_token");
            refreshTokenAdapter.write(jsonWriter, oDefault.getRefreshToken());
            jsonWriter.name("token_type");
            tokenTypeAdapter.write(jsonWriter, oDefault.getTokenType());
            jsonWriter.endObject();
        }

        @Override
        public LoginResponse read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String accessToken = null;
            Long createdAt = null;
            Long expiresIn = null;
            String mobileEnv = null;
            String refreshToken = null;
            String tokenType = null;

            // Keys may arrive in any order; every name read must be followed by exactly one value
            // consumed, by a delegate read or by skipValue, or the reader falls out of step with
            // the stream.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit JSON null is consumed and the local stays null, so {"access_token":
                // null} ends the same as leaving the key out.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                } else {
                    switch (_name) {
                        case "access_token":
                            accessToken = accessTokenAdapter.read(jsonReader);
                            break;
                        case "created_at":
                            createdAt = createdAtAdapter.read(jsonReader);
                            break;
                        case "expires_in":
                            expiresIn = expiresInAdapter.read(jsonReader);
                            break;
                        case "mobile_env":
                            mobileEnv = mobileEnvAdapter.read(jsonReader);
                            break;
                        case "refresh_token":
                            refreshToken = refreshTokenAdapter.read(jsonReader);
                            break;
                        case "token_type":
                            tokenType = tokenTypeAdapter.read(jsonReader);
                            break;
                        // Keys this type does not know are consumed and ignored, so extra fields
                        // in the payload do not break parsing.
                        default:
                            jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // If any of the six keys was absent or null, the base constructor throws
            // NullPointerException naming the first missing field.
            return new AutoValue_LoginResponse(accessToken, createdAt, expiresIn, mobileEnv, refreshToken, tokenType);
        }
    }

    AutoValue_LoginResponse(final String accessToken, final Long createdAt, final Long expiresIn, final String mobileEnv, final String refreshToken, final String tokenType) {
        super(accessToken, createdAt, expiresIn, mobileEnv, refreshToken, tokenType);
    }
}
