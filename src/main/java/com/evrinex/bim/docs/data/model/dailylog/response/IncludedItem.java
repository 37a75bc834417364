package com.evrinex.bim.docs.data.model.dailylog.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.ResourceIdentifier;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;

/**
 * Sideloaded resource from an "included" array; its raw type string chooses how the attributes are
 * read.
 */
@AutoValue
public abstract class IncludedItem extends ResourceIdentifier {

    public static TypeAdapter<IncludedItem> typeAdapter(Gson gson) {
        return new AutoValue_IncludedItem.GsonTypeAdapter(gson);
    }

    /**
     * Maps the raw type to an {@link IncludedItemType}.
     *
     * @return type of the included item, or null if the raw type is not mapped
     */
    @Nullable
    public IncludedItemType getIncludedItemType() {
        // Returns null for type strings that IncludedItemType does not know, so callers must
        // handle unmapped types.
        return IncludedItemType.fromServerName(getType());
    }

    @Nullable
    public abstract DailyLogIncludedItemRelationships getRelationships();

    @Nullable
    public abstract JsonObject getAttributes();

    /** The item's JSON object (read from "attributes") is also its meta. */
    @Nullable
    @Override
    public JsonObject getMeta() {
        return getAttributes();
    }
}
