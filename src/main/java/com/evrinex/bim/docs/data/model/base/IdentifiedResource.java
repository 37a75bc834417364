/*
 * Adds a mutable string id, serialized as "id", to ApiResource. The one-argument constructor
 * leaves the type null, and ApiResource's Gson still writes that null out.
 */
package com.evrinex.bim.docs.data.model.base;

import com.google.gson.annotations.SerializedName;

public class IdentifiedResource extends ApiResource {
    @SerializedName("id")
    protected String mId;

    protected IdentifiedResource(String id, String type) {
        super(type);
        mId = id;
    }

    protected IdentifiedResource(String id) {
        this(id, null);
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }
}
