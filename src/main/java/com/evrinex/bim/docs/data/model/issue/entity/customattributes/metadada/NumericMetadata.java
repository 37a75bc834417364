package com.evrinex.bim.docs.data.model.issue.entity.customattributes.metadada;

/**
 * Numeric part of a custom attribute's metadata. The app reads none of its settings; it is kept so
 * that the metadata is stored and sent back whole.
 */
public class NumericMetadata {

    /**
     * There are no fields, so all instances are equal and share one hash code.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof NumericMetadata;
    }

    @Override
    public int hashCode() {
        return NumericMetadata.class.hashCode();
    }
}
