/*
 * Mutable toggle state for one item kind; callers change its public fields directly.
 */
package com.evrinex.bim.docs.data.model.filter;

public class FilterItem {

    public enum ItemType {
        Markup,
        Rfi,
        Point,
        FieldIssue
    }

    public enum ItemSource {
        Auto,
        Manual
    }

    public ItemType type;
    public boolean isOn;
    public ItemSource source;
    public boolean isEnabled;

    public FilterItem(ItemType type, boolean isOn) {
        this.type = type;
        this.isOn = isOn;
        // New items always start as Auto and disabled, whatever isOn is.
        this.source = ItemSource.Auto;
        this.isEnabled = false;
    }

}
