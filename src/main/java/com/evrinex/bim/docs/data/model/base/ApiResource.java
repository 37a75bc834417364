/*
 * Holds a resource's type and a free-form attributes JSON object, read and written through typed
 * accessors keyed by AttributeKey.value(), and turns itself into JSON with a Gson that writes
 * nulls. The getters for arrays, numbers and strings return null both when the key is absent and
 * when it holds JSON null. The setters replace any entry already stored under the same key.
 */
package com.evrinex.bim.docs.data.model.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * A singular representation of "Resource" object, which is a "data" element in API response.
 */
public class ApiResource {
    @SerializedName("type")
    protected String mType;

    @SerializedName("attributes")
    protected JsonObject mAttributes = new JsonObject();


    protected ApiResource(String type) {
        mType = type;
    }

    /**
     * A new Gson is built on each call. serializeNulls keeps attributes set to null in the output
     * as JSON null. Dates use a millisecond pattern with a literal 'Z'.
     */
    protected static Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();
        builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        return builder.create();
    }

    public boolean hasAttribute(AttributeKey key) {
        return mAttributes.has(key.value());
    }

    public com.google.gson.JsonArray getElement(AttributeKey key) {
        JsonElement property = mAttributes.get(key.value());
        // If the element is present but is not an array, Gson's getAsJsonArray throws instead of
        // returning null.
        return (property == null || property.isJsonNull()) ? null : property.getAsJsonArray();
    }

    public Number getNumber(AttributeKey key) {
        JsonElement property = mAttributes.get(key.value());
        return (property == null || property.isJsonNull()) ? null : property.getAsNumber();
    }

    public String getString(AttributeKey key) {
        JsonElement property = mAttributes.get(key.value());
        return (property == null || property.isJsonNull()) ? null : property.getAsString();
    }

    public JsonElement getRawElement(AttributeKey key) {
        // Returns the stored element as is, so a key holding JSON null yields a JsonNull, not
        // null.
        return mAttributes.get(key.value());
    }

    public JsonObject getObject(AttributeKey key) {
        // Expects the key to be present and to hold an object; this getter has no null check.
        return mAttributes.get(key.value()).getAsJsonObject();
    }

    public void setElement(AttributeKey propertyName, JsonElement value) {
        mAttributes.add(propertyName.value(), value);
    }

    public void setNumber(AttributeKey propertyName, Number value) {
        mAttributes.addProperty(propertyName.value(), value);
    }

    public void setString(AttributeKey propertyName, String value) {
        mAttributes.addProperty(propertyName.value(), value);
    }

    public String toJson() {
        // Serializes the whole object, so the output carries "type" and "attributes", plus any
        // serialized fields a subclass adds.
        return createGson().toJson(this);
    }

    @Override
    public String toString() {
        return toJson();
    }

    public interface AttributeKey {
        String value();
    }
}
