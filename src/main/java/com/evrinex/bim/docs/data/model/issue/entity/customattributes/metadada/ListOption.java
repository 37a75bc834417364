/*
 * Value object for one list option: its id and its display text. getValue and getLabel return the
 * same text.
 */
package com.evrinex.bim.docs.data.model.issue.entity.customattributes.metadada;

import java.util.Objects;

/**
 * One option of a list custom attribute: its id and the text shown for it.
 */
public class ListOption {

    private String id;
    private String value;

    public ListOption() {
    }

    public ListOption(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return value;
    }

    /**
     * Two options are equal when both id and text match, with null counted equal to null; hashCode
     * uses the same two fields.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ListOption)) {
            return false;
        }
        ListOption other = (ListOption) o;
        return Objects.equals(id, other.id) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, value);
    }
}
