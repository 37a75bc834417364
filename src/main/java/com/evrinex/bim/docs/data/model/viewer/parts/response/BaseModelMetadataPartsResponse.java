/*
 * Holds a parts listing response as a nullable status string and a nullable data block, with value
 * semantics. equals() checks any ModelMetadataPartsResponse through getMessage() and getData(), so
 * implementations can be compared with each other.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import androidx.annotation.Nullable;

abstract class BaseModelMetadataPartsResponse extends ModelMetadataPartsResponse {
    /**
     * Served by getMessage() and labelled "result" in toString().
     */
    private final String result;
    private final ModelMetadataPartsResponseData data;

    BaseModelMetadataPartsResponse(@Nullable String result, @Nullable ModelMetadataPartsResponseData data) {
        this.result = result;
        this.data = data;
    }

    @Nullable
    @Override
    public ModelMetadataPartsResponseData getData() {
        return data;
    }

    @Nullable
    @Override
    public String getMessage() {
        return result;
    }

    @Override
    public String toString() {
        return "ModelMetadataPartsResponse{"
                + "result=" + result + ", "
                + "data=" + data
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ModelMetadataPartsResponse) {
            ModelMetadataPartsResponse that = (ModelMetadataPartsResponse) o;
            // Null on both sides counts as equal; null on one side only does not.
            return (this.result == null ? that.getMessage() == null : this.result.equals(that.getMessage()))
                    && (this.data == null ? that.getData() == null : this.data.equals(that.getData()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and then XORing its hash, with 0 for
        // null, so field order changes the result.
        int h = 1;
        h *= 1000003;
        h ^= (result == null) ? 0 : result.hashCode();
        h *= 1000003;
        h ^= (data == null) ? 0 : data.hashCode();
        return h;
    }
}
