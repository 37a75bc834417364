/*
 * Holds the nullable list of part entries for a parts listing, with equality and hashing based on
 * that list. getObjects() returns the stored reference itself.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import androidx.annotation.Nullable;

import java.util.List;

abstract class BaseModelMetadataPartsResponseData extends ModelMetadataPartsResponseData {
    private final List<PartObject> objects;

    BaseModelMetadataPartsResponseData(@Nullable List<PartObject> objects) {
        this.objects = objects;
    }

    @Nullable
    @Override
    public List<PartObject> getObjects() {
        return objects;
    }

    @Override
    public String toString() {
        return "ModelMetadataPartsResponseData{"
                + "objects=" + objects
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ModelMetadataPartsResponseData) {
            ModelMetadataPartsResponseData that = (ModelMetadataPartsResponseData) o;
            // List.equals compares element by element in order, so nested parts must match at
            // every level.
            return (this.objects == null ? that.getObjects() == null : this.objects.equals(that.getObjects()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // With a null list the result is 1000003; an empty list gives 1000002, because an empty
        // list's hashCode() is 1.
        h ^= (objects == null) ? 0 : objects.hashCode();
        return h;
    }
}
