/*
 * Concrete value holder for IncludedItem that stores the id and the raw type string, both
 * required, plus optional JSON attributes and relationships. IncludedItem builds
 * getIncludedItemType and getMeta on top of getType and getAttributes, so these stored values feed
 * both. equals, hashCode and toString cover all four fields, with null allowed only for attributes
 * and relationships.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

import java.util.Objects;

abstract class IncludedItemValue extends IncludedItem {
    private final String id;
    private final String typeRaw;
    private final JsonObject attributes;
    private final DailyLogIncludedItemRelationships relationships;

    IncludedItemValue(String id, String typeRaw, @Nullable JsonObject attributes,
            @Nullable DailyLogIncludedItemRelationships relationships) {
        // A missing id or type fails at construction with "Null id" or "Null typeRaw", before any
        // field after it is set.
        Objects.requireNonNull(id, "Null id");
        this.id = id;
        Objects.requireNonNull(typeRaw, "Null typeRaw");
        this.typeRaw = typeRaw;
        // Stored as given; the JsonObject is shared with the caller, so changes to it alter this
        // item, its equality and its hash.
        this.attributes = attributes;
        this.relationships = relationships;
    }

    @Override
    @Nullable
    public JsonObject getAttributes() {
        return attributes;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * The raw server type string is stored unchanged; unknown values are kept here and only
     * getIncludedItemType maps them.
     */
    @SerializedName("type")
    @Override
    public String getType() {
        return typeRaw;
    }

    @Override
    @Nullable
    public DailyLogIncludedItemRelationships getRelationships() {
        return relationships;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof IncludedItem) {
            IncludedItem that = (IncludedItem) o;
            // Compares the raw type string, so two items with the same unmapped type can be equal
            // even though getIncludedItemType gives null for both.
            return id.equals(that.getId())
                    && typeRaw.equals(that.getType())
                    && (attributes == null ? that.getAttributes() == null : attributes.equals(that.getAttributes()))
                    && (relationships == null
                            ? that.getRelationships() == null
                            : relationships.equals(that.getRelationships()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= typeRaw.hashCode();
        h *= 1000003;
        // Fields are mixed in the order id, typeRaw, attributes, relationships, each step
        // multiplying by 1000003 before the XOR; a null field adds 0.
        h ^= (attributes == null) ? 0 : attributes.hashCode();
        h *= 1000003;
        h ^= (relationships == null) ? 0 : relationships.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Prints the full attributes JSON, which can make the output long.
        return "IncludedItem{id=" + id + ", typeRaw=" + typeRaw + ", attributes=" + attributes + ", relationships="
                + relationships + "}";
    }
}
