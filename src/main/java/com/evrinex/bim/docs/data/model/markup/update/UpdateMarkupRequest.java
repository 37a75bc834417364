package com.evrinex.bim.docs.data.model.markup.update;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * {@code UpdateMarkupRequest} is the body of the markup update request.
 *
 * Example:
 * <pre>{@code
 * {
 *  "data": {
 *    "type": "markups",
 *    "id": "",
 *    "attributes": {
 *      "status": "published",
 *      "description": "This text is editable",
 *      "tags": ["tag1", "tag2"],
 *    }
 *  }
 * }
 * }</pre>
 */
@AutoValue
public abstract class UpdateMarkupRequest {
    /**
     * Registered through Gson so that the request serializes as {"data": ...}.
     */
    public static TypeAdapter<UpdateMarkupRequest> typeAdapter(Gson gson) {
        return new AutoValue_UpdateMarkupRequest.GsonTypeAdapter(gson);
    }

    /**
     * Throws NullPointerException if data is null.
     */
    public static UpdateMarkupRequest create(UpdateMarkupRequestData data) {
        return new AutoValue_UpdateMarkupRequest(data);
    }

    /**
     * The markup data that will be included in the API request.
     *
     * @return the data
     */
    public abstract UpdateMarkupRequestData getData();
}
