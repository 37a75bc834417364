/*
 * Seven nullable role fields, set in the constructor, with accessors, toString, equality and a
 * hash all derived from them. The Builder can change only isInherited. A Builder from toBuilder
 * carries the other six values over, while one made with the no-argument constructor leaves them
 * null at build.
 */
package com.evrinex.bim.docs.data.model.user;

import androidx.annotation.Nullable;

/**
 * Value fields, equality of RoleEntity.
 */
abstract class $$$$AutoValue_RoleEntity extends RoleEntity {
    /**
     * Boxed, so a missing inherited flag stays null instead of turning into false, and equality
     * keeps the two apart.
     */
    private final Boolean isInherited;
    private final String id;
    private final String name;
    private final String projectId;
    private final String eaRoleId;
    private final String oxygenId;
    /**
     * Status text is stored exactly as given; no value is checked against a fixed set.
     */
    private final String status;

    $$$$AutoValue_RoleEntity(
            @Nullable Boolean isInherited,
            @Nullable String id,
            @Nullable String name,
            @Nullable String projectId,
            @Nullable String eaRoleId,
            @Nullable String oxygenId,
            @Nullable String status) {
        this.isInherited = isInherited;
        this.id = id;
        this.name = name;
        this.projectId = projectId;
        this.eaRoleId = eaRoleId;
        this.oxygenId = oxygenId;
        this.status = status;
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
    public String getEaRoleId() {
        return eaRoleId;
    }

    @Nullable
    @Override
    public String getOxygenId() {
        return oxygenId;
    }

    @Nullable
    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "RoleEntity{"
                + "isInherited=" + isInherited + ", "
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "projectId=" + projectId + ", "
                + "eaRoleId=" + eaRoleId + ", "
                + "oxygenId=" + oxygenId + ", "
                + "status=" + status
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RoleEntity) {
            // Compares against any RoleEntity through its getters, field by field, with both-null
            // counting as equal. All seven fields, status included, must agree.
            RoleEntity that = (RoleEntity) o;
            return (this.isInherited == null ? that.isInherited() == null : this.isInherited.equals(that.isInherited()))
                    && (this.id == null ? that.getEntityId() == null : this.id.equals(that.getEntityId()))
                    && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
                    && (this.projectId == null ? that.getProjectId() == null : this.projectId.equals(that.getProjectId()))
                    && (this.eaRoleId == null ? that.getEaRoleId() == null : this.eaRoleId.equals(that.getEaRoleId()))
                    && (this.oxygenId == null ? that.getOxygenId() == null : this.oxygenId.equals(that.getOxygenId()))
                    && (this.status == null ? that.getStatus() == null : this.status.equals(that.getStatus()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Seven rounds of multiplying by 1000003 and XORing a field's hash, null counting as 0.
        // This matches equals, which uses the same seven fields.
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
        h$ ^= (eaRoleId == null) ? 0 : eaRoleId.hashCode();
        h$ *= 1000003;
        h$ ^= (oxygenId == null) ? 0 : oxygenId.hashCode();
        h$ *= 1000003;
        h$ ^= (status == null) ? 0 : status.hashCode();
        return h$;
    }

    @Override
    public RoleEntity.Builder toBuilder() {
        // toBuilder is the way to get a role that keeps id, name, status and the rest while
        // changing isInherited.
        return new Builder(this);
    }

    static final class Builder extends RoleEntity.Builder {
        private Boolean isInherited;
        private String id;
        private String name;
        private String projectId;
        private String eaRoleId;
        private String oxygenId;
        private String status;

        Builder() {
        }

        /**
         * Reads the source through its getters, so any RoleEntity can seed the builder.
         */
        private Builder(RoleEntity source) {
            this.isInherited = source.isInherited();
            this.id = source.getEntityId();
            this.name = source.getName();
            this.projectId = source.getProjectId();
            this.eaRoleId = source.getEaRoleId();
            this.oxygenId = source.getOxygenId();
            this.status = source.getStatus();
        }

        /**
         * The only setter on this Builder. It returns the same Builder so calls can chain.
         */
        @Override
        public RoleEntity.Builder setInherited(Boolean isInherited) {
            this.isInherited = isInherited;
            return this;
        }

        @Override
        public RoleEntity build() {
            // Arguments must match the constructor order, with isInherited first and status last.
            return new AutoValue_RoleEntity(this.isInherited, this.id, this.name, this.projectId, this.eaRoleId, this.oxygenId, this.status);
        }
    }
}
