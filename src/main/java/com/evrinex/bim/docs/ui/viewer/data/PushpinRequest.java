/*
 * Holds the data for creating a pushpin and turns it into JSON with a new default Gson instance.
 * Field names become the JSON keys, so renaming a field changes the output, and default Gson
 * leaves out fields that are null.
 */
package com.evrinex.bim.docs.ui.viewer.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
* use for pushpin creation data
*/
public class PushpinRequest {
    Position position;
    String status;
    String id;
    String label;
    String type;
    JsonObject viewerState;
    String externalId;

    public PushpinRequest(
            final Position position,
            final String status,
            final String id,
            final String label,
            final String type,
            final JsonObject viewerState,
            final String externalId) {

        this.position = position;
        this.status = status;
        this.id = id;
        this.label = label;
        this.type = type;
        this.viewerState = viewerState;
        this.externalId = externalId;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

}
