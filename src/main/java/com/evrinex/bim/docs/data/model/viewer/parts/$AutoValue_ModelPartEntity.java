/*
 * Implements the ModelPartEntity values with five final fields, null checks for the required id,
 * childIds and level, and equals, hashCode and toString over all five, plus a Builder. The
 * builder, reached through ModelPartEntity.builder or toBuilder, gathers values, checks that the
 * required ones are set and creates the Parcelable AutoValue_ModelPartEntity subclass. The id
 * field backs getPartId and the level field backs getDepth.
 */
package com.evrinex.bim.docs.data.model.viewer.parts;

import androidx.annotation.Nullable;

abstract class $AutoValue_ModelPartEntity extends ModelPartEntity {

    private final Integer id;
    private final String partName;
    private final Integer parentId;
    private final String childIds;
    private final Integer level;

    /**
     * Throws NullPointerException at construction when id, childIds or level is null; partName and
     * parentId may be null.
     */
    $AutoValue_ModelPartEntity(
            Integer id,
            @Nullable String partName,
            @Nullable Integer parentId,
            String childIds,
            Integer level) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.partName = partName;
        this.parentId = parentId;
        if (childIds == null) {
            throw new NullPointerException("Null childIds");
        }
        this.childIds = childIds;
        if (level == null) {
            throw new NullPointerException("Null level");
        }
        this.level = level;
    }

    @Override
    public Integer getPartId() {
        return id;
    }

    @Nullable
    @Override
    public String getPartName() {
        return partName;
    }

    @Nullable
    @Override
    public Integer getParentId() {
        return parentId;
    }

    @Override
    public String getChildIds() {
        return childIds;
    }

    @Override
    public Integer getDepth() {
        return level;
    }

    @Override
    public String toString() {
        return "ModelPartEntity{"
                + "id=" + id + ", "
                + "partName=" + partName + ", "
                + "parentId=" + parentId + ", "
                + "childIds=" + childIds + ", "
                + "level=" + level
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ModelPartEntity) {
            ModelPartEntity that = (ModelPartEntity) o;
            // Compares with any ModelPartEntity through its getters; id, childIds and level are
            // dereferenced directly because the constructor rejected null for them.
            return this.id.equals(that.getPartId())
                    && (this.partName == null ? that.getPartName() == null : this.partName.equals(that.getPartName()))
                    && (this.parentId == null ? that.getParentId() == null : this.parentId.equals(that.getParentId()))
                    && this.childIds.equals(that.getChildIds())
                    && this.level.equals(that.getDepth());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field's hash in declaration order, with the two
        // nullable fields counting 0 when null, so equal entities always hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= (partName == null) ? 0 : partName.hashCode();
        h$ *= 1000003;
        h$ ^= (parentId == null) ? 0 : parentId.hashCode();
        h$ *= 1000003;
        h$ ^= childIds.hashCode();
        h$ *= 1000003;
        h$ ^= level.hashCode();
        return h$;
    }

    @Override
    public Builder toBuilder() {
        // Copies every field into a new builder, so a value can be changed and rebuilt without
        // touching this instance.
        return new Builder(this);
    }

    /**
     * Mutable counterpart of the value; its fields start null until set, and build checks the
     * required ones.
     */
    static final class Builder extends ModelPartEntity.Builder {
        private Integer id;
        private String partName;
        private Integer parentId;
        private String childIds;
        private Integer level;

        Builder() {
        }

        /**
         * Copy constructor used by toBuilder.
         */
        private Builder(ModelPartEntity source) {
            id = source.getPartId();
            partName = source.getPartName();
            parentId = source.getParentId();
            childIds = source.getChildIds();
            level = source.getDepth();
        }

        @Override
        public ModelPartEntity.Builder setPartId(Integer id) {
            // Required setters reject null at once, so the error surfaces at the call rather than
            // later in build.
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        @Override
        public ModelPartEntity.Builder setPartName(String partName) {
            // Nullable properties take null without a check.
            this.partName = partName;
            return this;
        }

        @Override
        public ModelPartEntity.Builder setParentId(Integer parentId) {
            this.parentId = parentId;
            return this;
        }

        @Override
        public ModelPartEntity.Builder setChildIds(String childIds) {
            if (childIds == null) {
                throw new NullPointerException("Null childIds");
            }
            this.childIds = childIds;
            return this;
        }

        @Override
        public ModelPartEntity.Builder setDepth(Integer level) {
            if (level == null) {
                throw new NullPointerException("Null level");
            }
            this.level = level;
            return this;
        }

        @Override
        public ModelPartEntity build() {
            // Gathers the name of every unset required property before failing; for example, a
            // builder with only id set throws "Missing required properties: childIds level".
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.childIds == null) {
                missing += " childIds";
            }
            if (this.level == null) {
                missing += " level";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Creates the Parcelable subclass, so every built entity can be written to a Parcel.
            return new AutoValue_ModelPartEntity(
                    this.id,
                    this.partName,
                    this.parentId,
                    this.childIds,
                    this.level);
        }
    }

}
