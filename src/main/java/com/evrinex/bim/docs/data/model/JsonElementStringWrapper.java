package com.evrinex.bim.docs.data.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;

/**
 * Convert a json element to String.
 * If the json is a primitive, then get it's String value,
 * Else, convert the json to String.
 */
@AutoValue
public abstract class JsonElementStringWrapper implements Parcelable {
    public static Builder builder() {
        // The builder produces AutoValue_JsonElementStringWrapper, the same class as of().
        return new $$$$AutoValue_JsonElementStringWrapper.Builder();
    }

    public abstract static class Builder {

        public abstract Builder setValue(final String value);

        public abstract JsonElementStringWrapper build();
    }

    /**
     * Get the String value.
     */
    @Nullable
    public abstract String getValue();

    /** The wrapped JSON text. */
    public String getJson() {
        return getValue();
    }

    /**
     * Returns a new wrapper with the value set.
     *
     * @param value the String value.
     */
    public static JsonElementStringWrapper of(final String value) {
        return new AutoValue_JsonElementStringWrapper(value);
    }

    /**
     * Convert a json element to String.
     * If the json is a primitive, then get it's String value,
     * Else, convert the json to String.
     */
    public static TypeAdapter<JsonElementStringWrapper> typeAdapter(final Gson gson) {
        return new GsonTypeAdapter(gson);
    }

    /**
     * This adapter shadows the generated one and accepts any JSON element, not only an object with
     * a "value" member.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<JsonElementStringWrapper> {
        private final TypeAdapter<JsonElement> mJsonElementAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.mJsonElementAdapter = gson.getAdapter(JsonElement.class);
        }

        @Override
        public JsonElementStringWrapper read(com.google.gson.stream.JsonReader in) throws IOException {
            // The whole element is read first, so arrays and objects are consumed fully before
            // conversion.
            final JsonElement jsonElement = mJsonElementAdapter.read(in);
            // Primitives give their plain text, so the string "abc" stays abc without quotes and
            // the number 5 becomes "5"; arrays and objects are kept as compact JSON text.
            final String stringValue = jsonElement.isJsonPrimitive()
                    ? jsonElement.getAsString()
                    : jsonElement.toString();
            return JsonElementStringWrapper.of(stringValue);
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter out, JsonElementStringWrapper value) throws IOException {
            final JsonParser converter = new JsonParser();
            // The stored string is parsed back as JSON, so JSON text written as objects or arrays
            // comes out as structure rather than a quoted string.
            if (value == null || value.getValue() == null) {
                out.nullValue();
                return;
            }
            try {
                mJsonElementAdapter.write(out, converter.parse(value.getValue()));
            } catch (JsonParseException e) {
                // Text that is not JSON, such as "two words", is written as a plain string.
                out.value(value.getValue());
            }
        }
    }
}
