package com.evrinex.bim.docs.data.model;

/**
 * Local DB entity with a label and a code.
 */
public interface ModelEntity extends DbEntity {
    /**
     * Returns entity display label.
     */
    String getLabel();

    /**
     * Returns entity code value.
     */
    String getCode();
}
