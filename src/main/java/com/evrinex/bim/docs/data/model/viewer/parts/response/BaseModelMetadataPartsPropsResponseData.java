/*
 * Holds the nullable list of part-property entries for a parts-properties response, with value
 * semantics based on that list. getParts() returns the stored reference itself.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import androidx.annotation.Nullable;

import java.util.List;

abstract class BaseModelMetadataPartsPropsResponseData extends ModelMetadataPartsPropsResponseData {
    private final List<PartPropObject> collection;

    BaseModelMetadataPartsPropsResponseData(@Nullable List<PartPropObject> collection) {
        this.collection = collection;
    }

    @Nullable
    @Override
    public List<PartPropObject> getParts() {
        return collection;
    }

    @Override
    public String toString() {
        return "ModelMetadataPartsPropsResponseData{"
                + "collection=" + collection
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ModelMetadataPartsPropsResponseData) {
            ModelMetadataPartsPropsResponseData that = (ModelMetadataPartsPropsResponseData) o;
            // List.equals requires the same elements in the same order, so reordered entries make
            // two values unequal.
            return (this.collection == null ? that.getParts() == null : this.collection.equals(that.getParts()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Example: a null list gives 1000003 ^ 0 = 1000003, while an empty list, whose
        // List.hashCode() is 1, gives 1000003 ^ 1 = 1000002.
        h ^= (collection == null) ? 0 : collection.hashCode();
        return h;
    }
}
