/*
 * Holds six nullable company fields, set once in the constructor, and gives CompanyEntity its
 * accessors, toString, field-by-field equality and a matching hash. The nested Builder gathers
 * values either through its setters or by copying an existing entity in toBuilder. build then
 * passes them to AutoValue_CompanyEntity in the same positional order as this constructor.
 */
package com.evrinex.bim.docs.data.model.user;

import androidx.annotation.Nullable;

/**
 * Value fields, equality of CompanyEntity.
 */
abstract class $$$$AutoValue_CompanyEntity extends CompanyEntity {
    /**
     * Boxed, so null stays distinct from false. equals and hashCode treat null as a value of its
     * own.
     */
    private final Boolean isInherited;
    /**
     * Exposed as getEntityId, not getId. The Builder sets it through setId.
     */
    private final String id;
    private final String name;
    private final String projectId;
    private final String eaCompanyId;
    private final String oxygenId;

    /**
     * No argument is checked, so any of the six may be null.
     */
    $$$$AutoValue_CompanyEntity(
            @Nullable Boolean isInherited,
            @Nullable String id,
            @Nullable String name,
            @Nullable String projectId,
            @Nullable String eaCompanyId,
            @Nullable String oxygenId) {
        this.isInherited = isInherited;
        this.id = id;
        this.name = name;
        this.projectId = projectId;
        this.eaCompanyId = eaCompanyId;
        this.oxygenId = oxygenId;
    }

    @Nullable
    @Override
    public Boolean isInherited() {
        return isInherited;
    }

    @Nullable
    @Override
    public String getEntityId() {
        return id;
    }

    @Nullable
    @Override
    public String getName() {
        return name;
    }

    @Nullable
    @Override
    public String getProjectId() {
        return projectId;
    }

    @Nullable
    @Override
    public String getEaCompanyId() {
        return eaCompanyId;
    }

    @Nullable
    @Override
    public String getOxygenId() {
        return oxygenId;
    }

    @Override
    public String toString() {
        // Prints every field in constructor order, with null fields shown as the text null.
        return "CompanyEntity{"
                + "isInherited=" + isInherited + ", "
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "projectId=" + projectId + ", "
                + "eaCompanyId=" + eaCompanyId + ", "
                + "oxygenId=" + oxygenId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any CompanyEntity and reads the other side through its getters, so this instance
        // equals another CompanyEntity implementation that holds the same six values. Anything
        // that is not a CompanyEntity returns false.
        if (o instanceof CompanyEntity) {
            CompanyEntity that = (CompanyEntity) o;
            // A field pair counts as equal when both are null or when equals agrees. One null and
            // one non-null always differ.
            return (this.isInherited == null ? that.isInherited() == null : this.isInherited.equals(that.isInherited()))
                    && (this.id == null ? that.getEntityId() == null : this.id.equals(that.getEntityId()))
                    && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
                    && (this.projectId == null ? that.getProjectId() == null : this.projectId.equals(that.getProjectId()))
                    && (this.eaCompanyId == null ? that.getEaCompanyId() == null : this.eaCompanyId.equals(that.getEaCompanyId()))
                    && (this.oxygenId == null ? that.getOxygenId() == null : this.oxygenId.equals(that.getOxygenId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field's hash, in declaration order, so the same
        // value placed in a different field changes the result. A null contributes 0, and int
        // overflow simply wraps. Equal entities always share a hash, since both methods use the
        // same six fields.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (isInherited == null) ? 0 : isInherited.hashCode();
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : id.hashCode();
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : name.hashCode();
        h$ *= 1000003;
        h$ ^= (projectId == null) ? 0 : projectId.hashCode();
        h$ *= 1000003;
        h$ ^= (eaCompanyId == null) ? 0 : eaCompanyId.hashCode();
        h$ *= 1000003;
        h$ ^= (oxygenId == null) ? 0 : oxygenId.hashCode();
        return h$;
    }

    @Override
    public CompanyEntity.Builder toBuilder() {
        // Copies the current values into a new Builder. Editing that builder leaves this instance
        // untouched, because its fields are final.
        return new Builder(this);
    }

    static final class Builder extends CompanyEntity.Builder {
        /**
         * Builder fields start as null and none is required, so build on a fresh Builder yields an
         * entity with all six fields null.
         */
        private Boolean isInherited;
        private String id;
        private String name;
        private String projectId;
        private String eaCompanyId;
        private String oxygenId;

        Builder() {
        }

        /**
         * Reads the source through its getters, so any CompanyEntity can seed a builder.
         */
        private Builder(CompanyEntity source) {
            this.isInherited = source.isInherited();
            this.id = source.getEntityId();
            this.name = source.getName();
            this.projectId = source.getProjectId();
            this.eaCompanyId = source.getEaCompanyId();
            this.oxygenId = source.getOxygenId();
        }

        @Override
        public CompanyEntity.Builder setId(String id) {
            this.id = id;
            return this;
        }

        @Override
        public CompanyEntity.Builder setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public CompanyEntity.Builder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        @Override
        public CompanyEntity.Builder setEaCompanyId(String eaCompanyId) {
            this.eaCompanyId = eaCompanyId;
            return this;
        }

        @Override
        public CompanyEntity.Builder setOxygenId(String oxygenId) {
            this.oxygenId = oxygenId;
            return this;
        }

        @Override
        public CompanyEntity.Builder setInherited(Boolean isInherited) {
            this.isInherited = isInherited;
            return this;
        }

        @Override
        public CompanyEntity build() {
            // Arguments must match the constructor order: isInherited, id, name, projectId,
            // eaCompanyId, oxygenId.
            return new AutoValue_CompanyEntity(this.isInherited, this.id, this.name, this.projectId, this.eaCompanyId, this.oxygenId);
        }
    }
}
