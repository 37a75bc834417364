/*
 * Holds a parts-properties response as two nullable final fields and gives it value semantics.
 * equals() compares against any ModelMetadataPartsPropsResponse through its getters, so another
 * implementation with equal status and data is equal to this one.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import androidx.annotation.Nullable;

abstract class BaseModelMetadataPartsPropsResponse extends ModelMetadataPartsPropsResponse {
    /**
     * Returned by getMessage(); toString() and the JSON key use the field name.
     */
    private final String result;
    private final ModelMetadataPartsPropsResponseData data;

    BaseModelMetadataPartsPropsResponse(@Nullable String result, @Nullable ModelMetadataPartsPropsResponseData data) {
        this.result = result;
        this.data = data;
    }

    @Nullable
    @Override
    public ModelMetadataPartsPropsResponseData getData() {
        return data;
    }

    @Nullable
    @Override
    public String getMessage() {
        return result;
    }

    @Override
    public String toString() {
        return "ModelMetadataPartsPropsResponse{"
                + "result=" + result + ", "
                + "data=" + data
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ModelMetadataPartsPropsResponse) {
            ModelMetadataPartsPropsResponse that = (ModelMetadataPartsPropsResponse) o;
            // Each side is null-aware: two nulls match, and a null on only one side fails.
            return (this.result == null ? that.getMessage() == null : this.result.equals(that.getMessage()))
                    && (this.data == null ? that.getData() == null : this.data.equals(that.getData()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Worked example with both fields null: 1 * 1000003 = 1000003, XOR 0 leaves it, then
        // 1000003 * 1000003 overflows int to -721379959, and XOR 0 leaves -721379959.
        int h = 1;
        h *= 1000003;
        h ^= (result == null) ? 0 : result.hashCode();
        h *= 1000003;
        h ^= (data == null) ? 0 : data.hashCode();
        return h;
    }
}
