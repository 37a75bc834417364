/*
 * Holds an RFI comment's attributes as an immutable record of six values: creation time, optional
 * sync and update times, author, body and owning RFI id. The constructor requires createdAt,
 * createdBy, body and rfiId to be non-null. equals and hashCode both cover all six values in the
 * same order.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.Nullable;

/**
 * Value fields, equality of RfiCommentAttributes.
 */
abstract class $$AutoValue_RfiCommentAttributes extends RfiCommentAttributes {
    private final String createdAt;
    @Nullable private final String syncedAt;
    @Nullable private final String updatedAt;
    private final String createdBy;
    private final String body;
    private final String rfiId;

    $$AutoValue_RfiCommentAttributes(
            String createdAt,
            @Nullable String syncedAt,
            @Nullable String updatedAt,
            String createdBy,
            String body,
            String rfiId) {
        // Checks follow parameter order, so the first null among createdAt, createdBy, body and
        // rfiId names the exception.
        if (createdAt == null) {
            throw new NullPointerException("Null createdAt");
        }
        this.createdAt = createdAt;
        this.syncedAt = syncedAt;
        this.updatedAt = updatedAt;
        if (createdBy == null) {
            throw new NullPointerException("Null createdBy");
        }
        this.createdBy = createdBy;
        if (body == null) {
            throw new NullPointerException("Null body");
        }
        this.body = body;
        if (rfiId == null) {
            throw new NullPointerException("Null rfiId");
        }
        this.rfiId = rfiId;
    }

    @Override
    public String getCreatedAt() {
        return createdAt;
    }

    @Nullable
    @Override
    public String getSyncedAt() {
        return syncedAt;
    }

    @Nullable
    @Override
    public String getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public String getCreatedBy() {
        return createdBy;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getRfiId() {
        return rfiId;
    }

    @Override
    public String toString() {
        return "RfiCommentAttributes{"
                + "createdAt=" + createdAt
                + ", syncedAt=" + syncedAt
                + ", updatedAt=" + updatedAt
                + ", createdBy=" + createdBy
                + ", body=" + body
                + ", rfiId=" + rfiId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality holds for any RfiCommentAttributes with matching getter values; two records
        // whose only difference is a null versus a set updatedAt are unequal.
        if (o instanceof RfiCommentAttributes) {
            RfiCommentAttributes that = (RfiCommentAttributes) o;
            return this.createdAt.equals(that.getCreatedAt())
                    && (this.syncedAt == null ? that.getSyncedAt() == null : this.syncedAt.equals(that.getSyncedAt()))
                    && (this.updatedAt == null ? that.getUpdatedAt() == null : this.updatedAt.equals(that.getUpdatedAt()))
                    && this.createdBy.equals(that.getCreatedBy())
                    && this.body.equals(that.getBody())
                    && this.rfiId.equals(that.getRfiId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each of the six values is mixed in by multiplying by 1000003 and XOR-ing its hash, with
        // 0 for a null sync or update time. The order matches equals, so equal records get equal
        // hashes.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= createdAt.hashCode();
        h$ *= 1000003;
        h$ ^= (syncedAt == null) ? 0 : syncedAt.hashCode();
        h$ *= 1000003;
        h$ ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
        h$ *= 1000003;
        h$ ^= createdBy.hashCode();
        h$ *= 1000003;
        h$ ^= body.hashCode();
        h$ *= 1000003;
        h$ ^= rfiId.hashCode();
        return h$;
    }
}
