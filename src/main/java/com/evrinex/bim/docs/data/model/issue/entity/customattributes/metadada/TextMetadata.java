package com.evrinex.bim.docs.data.model.issue.entity.customattributes.metadada;

/**
 * Text part of a custom attribute's metadata. The app reads none of its settings; it is kept so
 * that the metadata is stored and sent back whole.
 */
public class TextMetadata {

    /**
     * There are no fields, so all instances are equal and share one hash code.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof TextMetadata;
    }

    @Override
    public int hashCode() {
        return TextMetadata.class.hashCode();
    }
}
