package com.evrinex.bim.docs.data.manager.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.g_2;
import com.google.gson.w.a;
import com.google.gson.w.b;
import com.google.gson.w.c;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A customized object type adapter which overrides the default
 * read() method to deserialize JSON numbers to Long, or to Double
 * when they contain a decimal point.
 */
public class CustomizedObjectTypeAdapter extends TypeAdapter<Object> {
    private final TypeAdapter<Object> objectAdapter = new Gson().o(Object.class);

    @Override
    public Object read(a reader) throws IOException {
        // The token is only peeked here; each branch below must consume it, or the reader would
        // stall on the same value.
        final b token = reader.j0();
        switch (token) {
            case BEGIN_ARRAY:
                final List<Object> list = new ArrayList<>();
                reader.a();
                while (reader.y()) {
                    list.add(read(reader));
                }
                reader.o();
                return list;

            case BEGIN_OBJECT:
                // Keeps members in the order they appear in the JSON.
                final Map<String, Object> map = new g_2<>();
                reader.e();
                while (reader.y()) {
                    map.put(reader.a0(), read(reader));
                }
                reader.s();
                return map;

            case STRING:
                return reader.h0();

            case NUMBER:
                // Save the string and do customized conversion.
                final String number = reader.h0();
                // A number without a decimal point becomes a Long, so "3" gives 3L, not the 3.0
                // Double the default object adapter returns. Exponent forms such as "1e5" have no
                // dot and fail Long.parseLong.
                if (number.indexOf('.') != -1) {
                    return Double.parseDouble(number);
                }
                return Long.parseLong(number);
            case BOOLEAN:
                return reader.M();

            case NULL:
                reader.f0();
                return null;

            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Writing is delegated, so output is unchanged from the default Object handling.
     */
    @Override
    public void write(c out, Object value) throws IOException {
        // make it the same as the default Gson i.e. Object data type
        objectAdapter.write(out, value);
    }
}
