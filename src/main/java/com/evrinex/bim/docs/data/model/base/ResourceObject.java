/*
 * Holds an id, a type and an attributes JSON object, and writes them as JSON with one of two app
 * Gson instances chosen per object. Equality and hashing use those three serialized fields only,
 * so two objects of any subclasses are equal when they match.
 */
package com.evrinex.bim.docs.data.model.base;

import com.evrinex.bim.docs.util.AppUtils;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class ResourceObject {
    @SerializedName("id")
    private String mId;

    @SerializedName("type")
    private String mType;

    @SerializedName("attributes")
    protected JsonObject mAttributes = new JsonObject();

    /**
     * transient keeps this flag out of the JSON. When a subclass sets it false, toJson uses
     * AppUtils.getGsonDefault instead of getGsonSerializer.
     */
    protected transient boolean mSerializeNulls = true;

    protected ResourceObject(String id, String type) {
        mId = id;
        mType = type;
    }

    /**
     * Writes a {@code ResourceObject} to its JSON representation.
     *
     * @see AppUtils#getGsonSerializer()
     */
    public String toJson() {
        return (mSerializeNulls ? AppUtils.getGsonSerializer() : AppUtils.getGsonDefault()).toJson(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof ResourceObject) {
            ResourceObject that = (ResourceObject) o;
            // Attributes are compared with JsonObject.equals, which compares contents.
            // mSerializeNulls plays no part in equality.
            return (this.mType == null ? that.mType == null : this.mType.equals(that.mType))
                    && (this.mId == null ? that.mId == null : this.mId.equals(that.mId))
                    && (this.mAttributes == null ? that.mAttributes == null : this.mAttributes.equals(that.mAttributes));
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003 and XOR scheme over type, id and attributes, matching
        // the fields that equals checks.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (mType == null) ? 0 : this.mType.hashCode();
        h$ *= 1000003;
        h$ ^= (mId == null) ? 0 : this.mId.hashCode();
        h$ *= 1000003;
        h$ ^= (mAttributes == null) ? 0 : this.mAttributes.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // Returns the serialized JSON, so logs show the same form that is sent.
        return toJson();
    }
}
