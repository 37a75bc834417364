/*
 * Backing value class for PartPropObject that holds the id, name and properties wrapper and checks
 * the required id and name when it is built. It defines equality, hashing and a readable string
 * over all three, so entries with matching values are equal.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.google.gson.annotations.SerializedName;

abstract class PartPropObjectValue extends PartPropObject {
    private final Integer objectId;
    private final String name;
    private final JsonElementStringWrapper properties;

    /**
     * Throws NullPointerException naming the field for a null id or name; properties may be null
     * and are stored as given.
     */
    PartPropObjectValue(Integer objectId, String name, @Nullable JsonElementStringWrapper properties) {
        if (objectId == null) {
            throw new NullPointerException("Null objectId");
        }
        this.objectId = objectId;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.properties = properties;
    }

    @Override
    public String getName() {
        return name;
    }

    @SerializedName("objectid")
    @Override
    public Integer getObjectId() {
        return objectId;
    }

    @Nullable
    @Override
    public JsonElementStringWrapper getProperties() {
        return properties;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any PartPropObject through its getters. Null properties match only
        // null, and otherwise the wrapper's own equals decides.
        if (o instanceof PartPropObject) {
            PartPropObject that = (PartPropObject) o;
            return (this.objectId.equals(that.getObjectId()))
                    && (this.name.equals(that.getName()))
                    && (this.properties == null
                    ? that.getProperties() == null
                    : this.properties.equals(that.getProperties()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR fold with int wraparound; for id 5 the first
        // step gives 1000003 ^ 5 = 1000006, and null properties add 0.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.objectId.hashCode();
        h$ *= 1000003;
        h$ ^= this.name.hashCode();
        h$ *= 1000003;
        h$ ^= (this.properties == null) ? 0 : this.properties.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // Labels the output PartPropObject whatever the runtime class, and prints properties
        // through the wrapper's toString.
        return "PartPropObject{"
                + "objectId=" + objectId + ", "
                + "name=" + name + ", "
                + "properties=" + properties
                + "}";
    }
}
