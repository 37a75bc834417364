/*
 * Reads and writes the users response JSON with Gson. read walks the object's members, passes the
 * "users" array to a list adapter obtained from Gson and builds the response. write emits a single
 * "users" member.
 */
package com.evrinex.bim.docs.data.model.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_UsersResponse extends UsersResponseBase {

    AutoValue_UsersResponse(
            List<UserEntity> users) {
        super(users);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UsersResponse> {
    private final TypeAdapter<List<UserEntity>> usersAdapter;

    public GsonTypeAdapter(Gson gson) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson supplies an
        // adapter that parses each array item as a UserEntity.
        this.usersAdapter = gson.getAdapter(new TypeToken<List<UserEntity>>() { });
    }

    @Override
    @SuppressWarnings("unchecked")
    public UsersResponse read(JsonReader reader) throws IOException {
        reader.beginObject();
        List<UserEntity> users = null;
        while (reader.hasNext()) {
        String _name = reader.nextName();
        // JSON null values are skipped, so "users": null leaves the list null, just as an absent
        // member does. In both cases the base constructor then throws NullPointerException("Null
        // users").
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
        continue;
        }
        switch (_name) {
        case "users": 
            users = this.usersAdapter.read(reader);
            break;
        // Unknown member names are skipped rather than rejected.
        default:
            reader.skipValue();
        }
        }
        reader.endObject();
        return new AutoValue_UsersResponse(users);
    }

    @Override
    public void write(JsonWriter writer, UsersResponse object) throws IOException {
        writer.beginObject();
        writer.name("users");
        usersAdapter.write(writer, object.getUsers());
        writer.endObject();
    }

    }

}
