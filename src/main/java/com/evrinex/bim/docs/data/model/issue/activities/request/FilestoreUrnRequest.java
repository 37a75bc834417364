package com.evrinex.bim.docs.data.model.issue.activities.request;

/**
 * A request body holding a filestore URN.
 */
public class FilestoreUrnRequest {

    /**
     * The JSON key "filestore_urn" differs from the field name urn.
     */
    @com.google.gson.annotations.SerializedName(value = "filestore_urn")
    public String urn;
}
