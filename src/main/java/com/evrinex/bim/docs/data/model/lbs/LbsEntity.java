/*
 * Represents one LBS node stored in the "lbs" table. It fulfils the app's naming, leveling,
 * identity and database interfaces by reading from its LbsAttributes, so getAttributes must never
 * return null for those methods to work. Instances are rebuilt from rows with fromCursor and
 * parsed from JSON through typeAdapter. Natural ordering follows the attribute "order" value.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.content.res.Resources;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.Identifiable;
import com.evrinex.bim.docs.data.model.NamedLeveledItem;
import com.evrinex.bim.docs.data.model.base.ColumnMapper;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Object representing incoming LBS response.
 */
@AutoValue
public abstract class LbsEntity implements DbEntity, Parcelable,
        NamedLeveledItem, Comparable<LbsEntity>, Identifiable {

    public abstract String getEntityId();

    @SerializedName(value = "extra_container_id")
    @Nullable
    public abstract String getExtraContainerId();

    @SerializedName(value = "attributes")
    public abstract LbsAttributes getAttributes();

    @Nullable
    public abstract LbsRelationships getRelationships();

    @Override
    public String getDescription() {
        return getAttributes().getDescription();
    }

    @Override
    public String getLocalizedName(@Nullable @SuppressWarnings("unused") Resources resources) {
        // The Resources argument is ignored, so the name is returned as stored and is not
        // localized.
        return getAttributes().getName();
    }

    @Override
    public String getId() {
        return getEntityId();
    }

    @Override
    public int getLevel() {
        // An absent level is reported as -1, because the interface returns a primitive int and
        // cannot return null.
        Integer level = getAttributes().getLevel();
        return level != null ? level : -1;
    }

    public Boolean isLeaf() {
        // May return null when the leaf flag was never set.
        return getAttributes().getLeaf();
    }

    @Override
    public String getName() {
        return getAttributes().getName();
    }

    @Override
    public String tableName() {
        // This table name must match the table used by the cursor mapping in fromCursor.
        return "lbs";
    }

    /**
     * Expose builder for this object.
     *
     * @return builder instance
     */
    public static Builder builder() {
        return new $$$$AutoValue_LbsEntity.Builder();
    }

    public static LbsEntity fromCursor(Cursor cursor) {
        return $$$AutoValue_LbsEntity.createFromCursor(cursor);
    }

    public static TypeAdapter<LbsEntity> typeAdapter(Gson gson) {
        return new $AutoValue_LbsEntity.GsonTypeAdapter(gson);
    }

    public abstract Builder toBuilder();

    @Override
    public int compareTo(@NonNull LbsEntity another) {
        // For example, orders 2 and 5 give a negative result, while 3 against null gives -1, so
        // the ordered entity comes first.
        Integer order = getAttributes().getOrder();
        Integer anotherOrder = another.getAttributes().getOrder();
        // Entities without an order sort after those with one; two unordered entities compare
        // as equal, so they keep their relative position in a stable sort.
        if (order != null && anotherOrder != null) {
            return order.compareTo(anotherOrder);
        }
        return order == null ? (anotherOrder == null ? 0 : 1) : -1;
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setEntityId(String id);

        public abstract Builder setExtraContainerId(String containerId);

        public abstract Builder setAttributes(LbsAttributes attributes);

        public abstract LbsEntity build();
    }

    /**
     * An empty subclass of ColumnMapper, typed to LbsRelationships.
     */
    public static class LbsRelationshipsHolder extends ColumnMapper<LbsRelationships> {

    }

}
