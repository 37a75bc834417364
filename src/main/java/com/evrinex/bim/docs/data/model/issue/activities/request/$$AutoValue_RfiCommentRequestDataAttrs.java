/*
 * Implements RfiCommentRequestDataAttrs as an immutable triple of body, createdAt and rfiId, all
 * required strings, with value equality, toString and a Builder. Setters on the Builder store
 * values without checks. build passes them in declaration order to
 * AutoValue_RfiCommentRequestDataAttrs, and this class's constructor rejects the first null it
 * meets. Equality and hashing use all three fields, so two requests differing only in createdAt
 * are different values.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

/**
 * Value fields, equality of RfiCommentRequestDataAttrs.
 */
abstract class $$AutoValue_RfiCommentRequestDataAttrs extends RfiCommentRequestDataAttrs {
    private final String body;
    private final String createdAt;
    private final String rfiId;

    $$AutoValue_RfiCommentRequestDataAttrs(
            String body,
            String createdAt,
            String rfiId) {
        // Checks body, then createdAt, then rfiId, and the first null names the exception. An
        // empty body passes, since only null is rejected.
        if (body == null) {
            throw new NullPointerException("Null body");
        }
        this.body = body;
        if (createdAt == null) {
            throw new NullPointerException("Null createdAt");
        }
        this.createdAt = createdAt;
        if (rfiId == null) {
            throw new NullPointerException("Null rfiId");
        }
        this.rfiId = rfiId;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCreatedAt() {
        return createdAt;
    }

    @Override
    public String getRfiId() {
        return rfiId;
    }

    @Override
    public String toString() {
        // The body text is included in full, so the string grows with the comment length.
        return "RfiCommentRequestDataAttrs{"
                + "body=" + body + ", "
                + "createdAt=" + createdAt + ", "
                + "rfiId=" + rfiId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RfiCommentRequestDataAttrs) {
            RfiCommentRequestDataAttrs that = (RfiCommentRequestDataAttrs) o;
            // All three fields must match, compared in the same order as the constructor checks
            // them; the first mismatch ends the comparison.
            return this.body.equals(that.getBody())
                    && this.createdAt.equals(that.getCreatedAt())
                    && this.rfiId.equals(that.getRfiId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds body, createdAt and rfiId in that order, each step multiplying by 1000003 and then
        // XORing in the field's hash. With int overflow wrapping, the order of the fields affects
        // the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= body.hashCode();
        h$ *= 1000003;
        h$ ^= createdAt.hashCode();
        h$ *= 1000003;
        h$ ^= rfiId.hashCode();
        return h$;
    }

    static final class Builder extends RfiCommentRequestDataAttrs.Builder {
        private String body;
        private String createdAt;
        private String rfiId;

        Builder() {
        }

        /**
         * Private; it copies all three fields of an existing value into a new builder.
         */
        private Builder(RfiCommentRequestDataAttrs source) {
            this.body = source.getBody();
            this.createdAt = source.getCreatedAt();
            this.rfiId = source.getRfiId();
        }

        @Override
        public RfiCommentRequestDataAttrs.Builder setBody(String body) {
            // Stores without checking; a null is rejected only at build, through the constructor.
            this.body = body;
            return this;
        }

        @Override
        public RfiCommentRequestDataAttrs.Builder setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        @Override
        public RfiCommentRequestDataAttrs.Builder setRfiId(String rfiId) {
            this.rfiId = rfiId;
            return this;
        }

        @Override
        public RfiCommentRequestDataAttrs build() {
            // The argument order body, createdAt, rfiId must match the constructor's parameters.
            // All three are strings, so a swap would compile and silently mix fields.
            return new AutoValue_RfiCommentRequestDataAttrs(this.body, this.createdAt, this.rfiId);
        }
    }
}
