/*
 * Stores the twelve properties of an LBS entity as immutable fields, of which only id is required.
 * Accessors carry the Gson member names, including "type", "order", "parentId" and
 * "extra_container_id". equals and hashCode cover every field, so instances work as set members
 * and map keys. The nested Builder either starts empty or copies an existing entity through
 * toBuilder, then produces an AutoValue_LbsEntityInsertionOnlyV2. That product has the same fields
 * and the same equality rules.
 */
package com.evrinex.bim.docs.data.model.lbs;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

abstract class LbsEntityInsertionOnlyBase extends LbsEntityInsertionOnlyV2 {

    private final String id;
    private final String containerId;
    private final String name;
    private final String description;
    private final String nodeType;
    private final String parentId;
    private final Integer order;
    private final Integer level;
    private final Boolean isLeaf;
    private final String code;
    private final String changeStatus;
    private final String changeTime;

    LbsEntityInsertionOnlyBase(String id, @Nullable String containerId, @Nullable String name,
            @Nullable String description, @Nullable String nodeType, @Nullable String parentId,
            @Nullable Integer order, @Nullable Integer level, @Nullable Boolean isLeaf,
            @Nullable String code, @Nullable String changeStatus, @Nullable String changeTime) {
        // A null id fails here with a NullPointerException whose message is "Null id", so every
        // built instance has an id.
        Objects.requireNonNull(id, "Null id");
        this.id = id;
        this.containerId = containerId;
        this.name = name;
        this.description = description;
        this.nodeType = nodeType;
        this.parentId = parentId;
        this.order = order;
        this.level = level;
        this.isLeaf = isLeaf;
        this.code = code;
        this.changeStatus = changeStatus;
        this.changeTime = changeTime;
    }

    @Override
    public String entityId() {
        return id;
    }

    @Override
    @SerializedName(value = "changeStatus")
    @Nullable
    public String changeStatus() {
        return changeStatus;
    }

    @Override
    @SerializedName(value = "changeTime")
    @Nullable
    public String changeTime() {
        return changeTime;
    }

    @Override
    @Nullable
    public String code() {
        return code;
    }

    @Override
    @SerializedName(value = "extra_container_id")
    @Nullable
    public String extraContainerId() {
        return containerId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any LbsEntityInsertionOnlyV2 and compares it through its accessors. A
        // field that is null on both sides counts as equal, while null against a value does not.
        if (o instanceof LbsEntityInsertionOnlyV2) {
            LbsEntityInsertionOnlyV2 that = (LbsEntityInsertionOnlyV2) o;
            return this.id.equals(that.entityId())
                    && (this.containerId == null ? that.extraContainerId() == null : this.containerId.equals(that.extraContainerId()))
                    && (this.name == null ? that.name() == null : this.name.equals(that.name()))
                    && (this.description == null ? that.description() == null : this.description.equals(that.description()))
                    && (this.nodeType == null ? that.nodeType() == null : this.nodeType.equals(that.nodeType()))
                    && (this.parentId == null ? that.parentId() == null : this.parentId.equals(that.parentId()))
                    && (this.order == null ? that.order() == null : this.order.equals(that.order()))
                    && (this.level == null ? that.level() == null : this.level.equals(that.level()))
                    && (this.isLeaf == null ? that.isLeaf() == null : this.isLeaf.equals(that.isLeaf()))
                    && (this.code == null ? that.code() == null : this.code.equals(that.code()))
                    && (this.changeStatus == null ? that.changeStatus() == null : this.changeStatus.equals(that.changeStatus()))
                    && (this.changeTime == null ? that.changeTime() == null : this.changeTime.equals(that.changeTime()));
        }
        return false;
    }

    @Override
    @Nullable
    public String description() {
        return description;
    }

    @Override
    @Nullable
    public Boolean isLeaf() {
        return isLeaf;
    }

    @Override
    @Nullable
    public Integer level() {
        return level;
    }

    @Override
    public int hashCode() {
        // Starting from 1, each field multiplies the running value by 1000003 and then XORs in
        // that field's hash, with null counting as 0. For example, if the id hash is 1, the first
        // step gives 1000003 ^ 1 = 1000002. Overflow wraps silently in int arithmetic. The fields
        // are the same ones equals compares, so equal objects always produce the same hash.
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (containerId == null) ? 0 : containerId.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (nodeType == null) ? 0 : nodeType.hashCode();
        h *= 1000003;
        h ^= (parentId == null) ? 0 : parentId.hashCode();
        h *= 1000003;
        h ^= (order == null) ? 0 : order.hashCode();
        h *= 1000003;
        h ^= (level == null) ? 0 : level.hashCode();
        h *= 1000003;
        h ^= (isLeaf == null) ? 0 : isLeaf.hashCode();
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        h *= 1000003;
        h ^= (changeStatus == null) ? 0 : changeStatus.hashCode();
        h *= 1000003;
        h ^= (changeTime == null) ? 0 : changeTime.hashCode();
        // Reordering the steps above changes every hash value. That is harmless in memory, but any
        // stored hashes would no longer match.
        return h;
    }

    @Override
    @Nullable
    public String name() {
        return name;
    }

    @Override
    @SerializedName(value = "type")
    @Nullable
    public String nodeType() {
        // The node type is read from and written to the JSON member "type".
        return nodeType;
    }

    @Override
    @SerializedName(value = "order")
    @Nullable
    public Integer order() {
        return order;
    }

    @Override
    @SerializedName(value = "parentId")
    @Nullable
    public String parentId() {
        return parentId;
    }

    @Override
    public LbsEntityInsertionOnlyV2.Builder toBuilder() {
        // The copy constructor carries over all twelve fields, so a builder made here rebuilds an
        // equal object unless something is changed.
        return new Builder(this);
    }

    @Override
    public String toString() {
        // The output names the class as LbsEntityInsertionOnlyV2 and lists every field, with null
        // fields printed as "null".
        return "LbsEntityInsertionOnlyV2{"
                + "id=" + id + ", "
                + "containerId=" + containerId + ", "
                + "name=" + name + ", "
                + "description=" + description + ", "
                + "nodeType=" + nodeType + ", "
                + "parentId=" + parentId + ", "
                + "order=" + order + ", "
                + "level=" + level + ", "
                + "isLeaf=" + isLeaf + ", "
                + "code=" + code + ", "
                + "changeStatus=" + changeStatus + ", "
                + "changeTime=" + changeTime
                + "}";
    }

    /**
     * A mutable builder whose fields start null. Only id is checked when build runs.
     */
    static final class Builder extends LbsEntityInsertionOnlyV2.Builder {
        private String id;
        private String containerId;
        private String name;
        private String description;
        private String nodeType;
        private String parentId;
        private Integer order;
        private Integer level;
        private Boolean isLeaf;
        private String code;
        private String changeStatus;
        private String changeTime;

        Builder() {
        }

        /**
         * Reads the source entity through its accessors, so any LbsEntityInsertionOnlyV2 can serve
         * as the template.
         */
        private Builder(LbsEntityInsertionOnlyV2 source) {
            this.id = source.entityId();
            this.containerId = source.extraContainerId();
            this.name = source.name();
            this.description = source.description();
            this.nodeType = source.nodeType();
            this.parentId = source.parentId();
            this.order = source.order();
            this.level = source.level();
            this.isLeaf = source.isLeaf();
            this.code = source.code();
            this.changeStatus = source.changeStatus();
            this.changeTime = source.changeTime();
        }

        @Override
        public LbsEntityInsertionOnlyV2 build() {
            // The names of missing properties are gathered into one message. For example, an unset
            // id produces "Missing required properties: id".
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The twelve constructor arguments must stay in this exact order, because the
            // constructor takes positional parameters of repeated types.
            return new AutoValue_LbsEntityInsertionOnlyV2(this.id, this.containerId, this.name,
                    this.description, this.nodeType, this.parentId, this.order, this.level,
                    this.isLeaf, this.code, this.changeStatus, this.changeTime);
        }

        @Override
        public LbsEntityInsertionOnlyV2.Builder setExtraContainerId(String containerId) {
            // Each setter returns this so that calls can be chained before build.
            this.containerId = containerId;
            return this;
        }

        @Override
        public LbsEntityInsertionOnlyV2.Builder setIsLeaf(Boolean isLeaf) {
            this.isLeaf = isLeaf;
            return this;
        }

        @Override
        public LbsEntityInsertionOnlyV2.Builder setLevel(Integer level) {
            this.level = level;
            return this;
        }
    }
}
