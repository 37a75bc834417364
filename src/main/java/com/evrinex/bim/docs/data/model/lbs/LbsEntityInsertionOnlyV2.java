package com.evrinex.bim.docs.data.model.lbs;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Lbs entity v2 version to be used only for inserting LBS records and not for generic use for all API calls.
 */
@AutoValue
public abstract class LbsEntityInsertionOnlyV2 implements DbEntity {

    /**
     * Required on every record; the builder and Gson adapter reject a null id, unlike the nullable
     * fields below.
     */
    public abstract String entityId();
    @Nullable public abstract String code();

    @Nullable public abstract String name();
    @Nullable @SerializedName("changeStatus") public abstract String changeStatus();
    @Nullable @SerializedName("changeTime") public abstract String changeTime();
    @Nullable public abstract Boolean isLeaf();

    @Nullable public abstract Integer level();
    @Nullable public abstract String description();
    @Nullable @SerializedName("type") public abstract String nodeType();
    @Nullable @SerializedName("order") public abstract Integer order();
    /**
     * Serialized under a snake_case key, while the other renamed fields keep camelCase.
     */
    @Nullable @SerializedName("extra_container_id") public abstract String extraContainerId();

    @SerializedName("parentId")
    @Nullable public abstract String parentId();

    public String getId() {
        return entityId();
    }

    @Nullable
    public String getParentId() {
        return parentId();
    }

    /**
     * Creates the Gson type adapter for this class.
     *
     * @param gson The json parser.
     * @return The type adapter for LbsEntityInsertionOnlyV2.
     */
    public static TypeAdapter<LbsEntityInsertionOnlyV2> typeAdapter(final Gson gson) {
        // The AutoValue-generated adapter honours the SerializedName keys above, so renaming an
        // accessor does not change the JSON name.
        return new AutoValue_LbsEntityInsertionOnlyV2.GsonTypeAdapter(gson);
    }

    @Override
    public String tableName() {
        // Records are written to the same "lbs" table that other LBS entities use.
        return "lbs";
    }

    public abstract Builder toBuilder();

    /**
     * Builder for changing the container, level and leaf flag.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract LbsEntityInsertionOnlyV2 build();

        public abstract Builder setExtraContainerId(String containerId);

        public abstract Builder setLevel(Integer level);

        public abstract Builder setIsLeaf(Boolean isLeaf);

        /* The names LbsSyncManager uses. */
        public Builder containerId(String containerId) {
            return setExtraContainerId(containerId);
        }

        public Builder isLeaf(Boolean isLeaf) {
            return setIsLeaf(isLeaf);
        }

        public Builder depth(Integer depth) {
            return setLevel(depth);
        }
    }
}
