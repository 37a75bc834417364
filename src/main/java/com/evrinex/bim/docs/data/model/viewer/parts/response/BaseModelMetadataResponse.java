/*
 * Holds the required data object of a model metadata response and gives it value semantics.
 * Because the constructor rejects null, equals() and hashCode() call data's methods without null
 * checks.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

abstract class BaseModelMetadataResponse extends ModelMetadataResponse {
    private final ModelMetadataResponseData data;

    BaseModelMetadataResponse(ModelMetadataResponseData data) {
        if (data == null) {
            throw new NullPointerException("Null data");
        }
        this.data = data;
    }

    @Override
    public ModelMetadataResponseData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ModelMetadataResponse{"
                + "data=" + data
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ModelMetadataResponse) {
            ModelMetadataResponse that = (ModelMetadataResponse) o;
            // that.getData() may be null for some other implementation; the equality result then
            // rests on data.equals(null).
            return (this.data.equals(that.getData()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Safe from a NullPointerException only because the constructor never stores null.
        h ^= data.hashCode();
        return h;
    }
}
