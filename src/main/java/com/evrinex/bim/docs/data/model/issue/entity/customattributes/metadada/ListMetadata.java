package com.evrinex.bim.docs.data.model.issue.entity.customattributes.metadada;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Options of a list custom attribute. An attribute's value holds the id of the chosen option.
 */
public class ListMetadata {

    /**
     * Null when built with the no-argument constructor; the getters return an empty list instead.
     */
    private List<ListOption> options;

    public ListMetadata() {
    }

    public ListMetadata(List<ListOption> options) {
        this.options = options;
    }

    public List<ListOption> getValues() {
        return options == null ? Collections.emptyList() : options;
    }

    public List<ListOption> getItems() {
        return getValues();
    }

    /**
     * Label of the option with the given id, or null when no option has it.
     */
    @Nullable
    public String getLabel(String optionId) {
        for (ListOption option : getValues()) {
            // The first option with this id wins. A null optionId matches no option.
            if (option.getId().equals(optionId)) {
                return option.getValue();
            }
        }
        return null;
    }

    @Nullable
    public String getOptionValue(String optionId) {
        return getLabel(optionId);
    }

    @Override
    public boolean equals(Object o) {
        // A null option list and an empty one compare equal, because both go through getValues().
        return o instanceof ListMetadata && getValues().equals(((ListMetadata) o).getValues());
    }

    @Override
    public int hashCode() {
        return getValues().hashCode();
    }
}
