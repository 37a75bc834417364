/*
 * Holds the required "type" string and metadata list of a model metadata response, returned by
 * getVersion() and getMetadataList(), with value semantics. Both are checked in the constructor,
 * so equals() and hashCode() call them directly.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import java.util.List;

abstract class BaseModelMetadataResponseData extends ModelMetadataResponseData {
    private final String type;
    private final List<ModelMetadataResponseMetadata> metadata;

    /**
     * type is checked before metadata, so when both are null the message is "Null type". The list
     * reference is stored as given, so changes made later through the caller's list show through
     * getMetadataList().
     */
    BaseModelMetadataResponseData(String type, List<ModelMetadataResponseMetadata> metadata) {
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (metadata == null) {
            throw new NullPointerException("Null metadata");
        }
        this.metadata = metadata;
    }

    @Override
    public List<ModelMetadataResponseMetadata> getMetadataList() {
        return metadata;
    }

    @Override
    public String getVersion() {
        return type;
    }

    @Override
    public String toString() {
        return "ModelMetadataResponseData{"
                + "type=" + type + ", "
                + "metadata=" + metadata
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ModelMetadataResponseData) {
            ModelMetadataResponseData that = (ModelMetadataResponseData) o;
            // The metadata comparison is List.equals, which depends on entry order.
            return (this.type.equals(that.getVersion()))
                    && (this.metadata.equals(that.getMetadataList()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Same scheme as the other values: multiply by 1000003, then XOR in the field hash, once
        // per field in declaration order.
        h ^= type.hashCode();
        h *= 1000003;
        h ^= metadata.hashCode();
        return h;
    }
}
