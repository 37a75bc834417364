/*
 * Backing value class for PartObject that stores the three properties and checks the two required
 * ones when it is built. It defines equality, hashing and a readable string over them, so nodes
 * with the same id, name and child list are equal.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class PartObjectValue extends PartObject {
    private final Integer objectId;
    private final String name;
    private final List<PartObject> objects;

    /**
     * Throws NullPointerException naming the field for a null id or name; the child list may be
     * null and is kept by reference.
     */
    PartObjectValue(Integer objectId, String name, @Nullable List<PartObject> objects) {
        if (objectId == null) {
            throw new NullPointerException("Null objectId");
        }
        this.objectId = objectId;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.objects = objects;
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
    public List<PartObject> getObjects() {
        return objects;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PartObject) {
            PartObject that = (PartObject) o;
            // Accepts any PartObject. A null child list equals only a null list, never an empty
            // one, and lists compare element by element in order, recursing into nested nodes.
            return (this.objectId.equals(that.getObjectId()))
                    && (this.name.equals(that.getName()))
                    && (this.objects == null ? that.getObjects() == null : this.objects.equals(that.getObjects()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and then XORs in each field, wrapping on int overflow; for id 2
        // the first step gives 1000003 ^ 2 = 1000001, and a null list adds 0.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.objectId.hashCode();
        h$ *= 1000003;
        h$ ^= this.name.hashCode();
        h$ *= 1000003;
        h$ ^= (this.objects == null) ? 0 : this.objects.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "PartObject{"
                + "objectId=" + objectId + ", "
                + "name=" + name + ", "
                + "objects=" + objects
                + "}";
    }
}
