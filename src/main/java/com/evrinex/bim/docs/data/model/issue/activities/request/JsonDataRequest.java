package com.evrinex.bim.docs.data.model.issue.activities.request;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * A request whose data field is parsed from a JSON string.
 */
public class JsonDataRequest {
    @com.google.gson.annotations.SerializedName(value = "data")
    public JsonObject data;

    /**
     * Constructs a new {@link JsonDataRequest}
     *
     * @param jsonString the JSON string representing the data
     */
    public JsonDataRequest(String jsonString) {
        // Parsing happens eagerly; a string that is not a JSON object fails here in the
        // constructor, not at send time.
        this.data = new JsonParser().parse(jsonString).getAsJsonObject();
    }
}
