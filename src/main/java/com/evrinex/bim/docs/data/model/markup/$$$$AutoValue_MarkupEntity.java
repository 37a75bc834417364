/*
 * Holds a markup entity's id, its attributes and two optional extra strings as immutable fields,
 * with value-based equality, hashing and a text form. Gson maps the attribute getter and the two
 * extra getters to the JSON names in their SerializedName annotations. The nested Builder collects
 * the same four values. It starts either empty or as a copy of an existing entity made by
 * toBuilder. build checks the two required values and constructs AutoValue_MarkupEntity.
 */
package com.evrinex.bim.docs.data.model.markup;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$$$AutoValue_MarkupEntity extends MarkupEntity {

    private final String id;
    private final MarkupAttributes attrs;
    private final String tmpLocalId;
    private final String syncStatus;

    /**
     * id and attrs are required and rejected here with a NullPointerException naming the field, id
     * checked first; tmpLocalId and syncStatus may be null and are stored as given.
     */
    $$$$AutoValue_MarkupEntity(String id, MarkupAttributes attrs, @Nullable String tmpLocalId, @Nullable String syncStatus) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (attrs == null) {
            throw new NullPointerException("Null attrs");
        }
        this.attrs = attrs;
        this.tmpLocalId = tmpLocalId;
        this.syncStatus = syncStatus;
    }

    @Override
    public String getId() {
        return id;
    }

    @SerializedName("attributes")
    @Override
    public MarkupAttributes getAttributes() {
        return attrs;
    }

    @SerializedName("extra_tmp_local_id")
    @Nullable
    @Override
    public String getExtraTmpLocalId() {
        return tmpLocalId;
    }

    @SerializedName("extra_sync_status")
    @Nullable
    @Override
    public String getExtraSyncStatus() {
        return syncStatus;
    }

    @Override
    public String toString() {
        return "MarkupEntity{"
                + "id=" + id + ", "
                + "attrs=" + attrs + ", "
                + "tmpLocalId=" + tmpLocalId + ", "
                + "syncStatus=" + syncStatus
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        // Compares against any MarkupEntity through its getters rather than its fields, so a
        // different implementation holding equal values is equal; each optional field matches when
        // both sides are null.
        if (o == this) {
            return true;
        }
        if (o instanceof MarkupEntity) {
            MarkupEntity that = (MarkupEntity) o;
            return this.id.equals(that.getId())
                    && this.attrs.equals(that.getAttributes())
                    && (this.tmpLocalId == null ? that.getExtraTmpLocalId() == null : this.tmpLocalId.equals(that.getExtraTmpLocalId()))
                    && (this.syncStatus == null ? that.getExtraSyncStatus() == null : this.syncStatus.equals(that.getExtraSyncStatus()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in a fixed order, multiplying by 1000003 and then XOR-ing in each hash,
        // with a null optional field adding 0. The int arithmetic wraps on overflow without error.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= attrs.hashCode();
        h$ *= 1000003;
        h$ ^= (tmpLocalId == null) ? 0 : tmpLocalId.hashCode();
        h$ *= 1000003;
        h$ ^= (syncStatus == null) ? 0 : syncStatus.hashCode();
        return h$;
    }

    @Override
    public MarkupEntityBuilder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends MarkupEntityBuilder {
        private String id;
        private MarkupAttributes attrs;
        private String tmpLocalId;
        private String syncStatus;
        Builder() {
        }
        /**
         * Copies all four values from source, so a toBuilder caller only needs to set the fields
         * it wants to change.
         */
        private Builder(MarkupEntity source) {
            this.id = source.getId();
            this.attrs = source.getAttributes();
            this.tmpLocalId = source.getExtraTmpLocalId();
            this.syncStatus = source.getExtraSyncStatus();
        }
        @Override
        public MarkupEntityBuilder setId(String id) {
            // Required setters fail at once on null instead of leaving the gap for build to
            // report.
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }
        @Override
        public MarkupEntityBuilder setAttributes(MarkupAttributes attrs) {
            if (attrs == null) {
                throw new NullPointerException("Null attrs");
            }
            this.attrs = attrs;
            return this;
        }
        @Override
        public MarkupEntityBuilder setExtraTmpLocalId(String tmpLocalId) {
            this.tmpLocalId = tmpLocalId;
            return this;
        }
        @Override
        public MarkupEntityBuilder setExtraSyncStatus(String syncStatus) {
            this.syncStatus = syncStatus;
            return this;
        }
        @Override
        public MarkupEntity build() {
            // Collects every unset required field before failing, so both gaps show in one
            // message; build on a fresh Builder with neither setId nor setAttributes called throws
            // "Missing required properties: id attrs".
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.attrs == null) {
                missing += " attrs";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_MarkupEntity(
                    this.id,
                    this.attrs,
                    this.tmpLocalId,
                    this.syncStatus);
        }
    }

}
