/*
 * Reads and writes the roles response JSON with Gson. read walks the object's members, passes the
 * "roles" array to a list adapter obtained from Gson and builds the response. write emits a single
 * "roles" member.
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

final class AutoValue_RolesResponse extends RolesResponseBase {

    AutoValue_RolesResponse(
            List<RoleEntity> roles) {
        super(roles);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RolesResponse> {
    private final TypeAdapter<List<RoleEntity>> rolesAdapter;

    public GsonTypeAdapter(Gson gson) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson supplies an
        // adapter that parses each array item as a RoleEntity.
        this.rolesAdapter = gson.getAdapter(new TypeToken<List<RoleEntity>>() { });
    }

    @Override
    @SuppressWarnings("unchecked")
    public RolesResponse read(JsonReader reader) throws IOException {
        reader.beginObject();
        List<RoleEntity> roles = null;
        while (reader.hasNext()) {
        String _name = reader.nextName();
        // JSON null values are skipped, so "roles": null leaves the list null, just as an absent
        // member does. In both cases the base constructor then throws NullPointerException("Null
        // roles").
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
        continue;
        }
        switch (_name) {
        case "roles": 
            roles = this.rolesAdapter.read(reader);
            break;
        // Unknown member names are skipped rather than rejected.
        default:
            reader.skipValue();
        }
        }
        reader.endObject();
        return new AutoValue_RolesResponse(roles);
    }

    @Override
    public void write(JsonWriter writer, RolesResponse object) throws IOException {
        writer.beginObject();
        writer.name("roles");
        rolesAdapter.write(writer, object.getRoles());
        writer.endObject();
    }

    }

}
