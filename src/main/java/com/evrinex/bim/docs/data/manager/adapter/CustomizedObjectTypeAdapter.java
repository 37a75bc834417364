package com.evrinex.bim.docs.data.manager.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A customized object type adapter which overrides the default
 * read() method to deserialize JSON numbers to Long, or to Double
 * when they contain a decimal point or an exponent.
 */
public class CustomizedObjectTypeAdapter extends TypeAdapter<Object> {
    private final TypeAdapter<Object> objectAdapter = new Gson().getAdapter(Object.class);

    @Override
    public Object read(JsonReader reader) throws IOException {
        // The token is only peeked here; each branch below must consume it, or the reader would
        // stall on the same value.
        final JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_ARRAY:
                final List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(read(reader));
                }
                reader.endArray();
                return list;

            case BEGIN_OBJECT:
                // Keeps members in the order they appear in the JSON.
                final Map<String, Object> map = new LinkedTreeMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), read(reader));
                }
                reader.endObject();
                return map;

            case STRING:
                return reader.nextString();

            case NUMBER:
                // Save the string and do customized conversion.
                final String number = reader.nextString();
                // A number without a decimal point or exponent becomes a Long, so "3" gives 3L, not
                // the 3.0 Double the default object adapter returns. Exponent forms such as "1e5"
                // become a Double.
                if (number.indexOf('.') != -1 || number.indexOf('e') != -1 || number.indexOf('E') != -1) {
                    return Double.parseDouble(number);
                }
                return Long.parseLong(number);
            case BOOLEAN:
                return reader.nextBoolean();

            case NULL:
                reader.nextNull();
                return null;

            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Writing is delegated, so output is unchanged from the default Object handling.
     */
    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // make it the same as the default Gson i.e. Object data type
        objectAdapter.write(out, value);
    }
}
