/*
 * Defines a model part as an immutable value with an id, an optional name, an optional parent id,
 * a child id string and a depth, usable as a Parcelable and as a NamedLeveledItem. Both builder
 * and toBuilder hand out the $AutoValue_ModelPartEntity builder, and entities sort by part id.
 */
package com.evrinex.bim.docs.data.model.viewer.parts;

import android.content.res.Resources;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.NamedLeveledItem;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ModelPartEntity
        implements Comparable<ModelPartEntity>, Parcelable, NamedLeveledItem {

    /**
     * Creates a new builder for {@link ModelPartEntity}
     *
     * @return new {@link Builder}
     */
    public static Builder builder() {
        return new $AutoValue_ModelPartEntity.Builder();
    }

    public abstract Integer getPartId();

    @Nullable
    public abstract String getPartName();

    @Nullable
    public abstract Integer getParentId();

    public abstract String getChildIds();

    public abstract Integer getDepth();

    public abstract Builder toBuilder();

    @Override
    public int compareTo(@NonNull ModelPartEntity another) {
        // Orders by part id alone, so 3 sorts before 10; build guarantees the id is set.
        return getPartId().compareTo(another.getPartId());
    }

    @Override
    public String getLocalizedName(@Nullable Resources resources) {
        // Ignores the resources and returns the part name, which may be null.
        return getPartName();
    }

    @Override
    public String getId() {
        // The id, description and level give the part id, parent id and depth in NamedLeveledItem
        // form, with the ids turned into strings by AppUtils.integerToString.
        return AppUtils.integerToString(getPartId());
    }

    @Override
    public String getName() {
        return getPartName();
    }

    @Override
    public String getDescription() {
        return AppUtils.integerToString(getParentId());
    }

    @Override
    public int getLevel() {
        // Unboxes depth, which build guarantees is set.
        return getDepth();
    }

    public Boolean isLeaf() {
        // A part counts as a leaf when AppUtils.isNullOrEmpty holds for its child id string.
        return AppUtils.isNullOrEmpty(getChildIds());
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setPartId(Integer id);

        public abstract Builder setPartName(String partName);

        public abstract Builder setParentId(Integer parentId);

        public abstract Builder setChildIds(String childIds);

        public abstract Builder setDepth(Integer depth);

        /**
         * Builds an instance of {@link ModelPartEntity} with parameters
         * configured for this {@link Builder}
         *
         * @return new instance of {@link ModelPartEntity}
         */
        public abstract ModelPartEntity build();
    }
}
