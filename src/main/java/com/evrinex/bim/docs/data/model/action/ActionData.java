package com.evrinex.bim.docs.data.model.action;

/**
 * The payload of an {@link ActionEntity}: each action type has its own data class, stored in the
 * action's data column as the JSON that {@link #toJsonString()} writes.
 */
public interface ActionData {

    /**
     * Must return JSON that the matching data class can parse back through getData.
     */
    String toJsonString();
}
