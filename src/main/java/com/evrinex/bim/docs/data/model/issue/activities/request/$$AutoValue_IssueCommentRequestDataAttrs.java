/*
 * Implements IssueCommentRequestDataAttrs as an immutable triple of body, createdAt and issueId,
 * all required strings, with value equality, toString and a Builder. Setters on the Builder store
 * values without checks. build passes them in declaration order to
 * AutoValue_IssueCommentRequestDataAttrs, and this class's constructor rejects the first null it
 * meets. Equality and hashing use all three fields, so two requests differing only in createdAt
 * are different values.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

/**
 * Value fields, equality of IssueCommentRequestDataAttrs.
 */
abstract class $$AutoValue_IssueCommentRequestDataAttrs extends IssueCommentRequestDataAttrs {
    private final String body;
    private final String createdAt;
    private final String issueId;

    $$AutoValue_IssueCommentRequestDataAttrs(
            String body,
            String createdAt,
            String issueId) {
        // Checks body, then createdAt, then issueId, and the first null names the exception. An
        // empty body passes, since only null is rejected.
        if (body == null) {
            throw new NullPointerException("Null body");
        }
        this.body = body;
        if (createdAt == null) {
            throw new NullPointerException("Null createdAt");
        }
        this.createdAt = createdAt;
        if (issueId == null) {
            throw new NullPointerException("Null issueId");
        }
        this.issueId = issueId;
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
    public String getIssueId() {
        return issueId;
    }

    @Override
    public String toString() {
        // The body text is included in full, so the string grows with the comment length.
        return "IssueCommentRequestDataAttrs{"
                + "body=" + body + ", "
                + "createdAt=" + createdAt + ", "
                + "issueId=" + issueId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof IssueCommentRequestDataAttrs) {
            IssueCommentRequestDataAttrs that = (IssueCommentRequestDataAttrs) o;
            // All three fields must match, compared in the same order as the constructor checks
            // them; the first mismatch ends the comparison.
            return this.body.equals(that.getBody())
                    && this.createdAt.equals(that.getCreatedAt())
                    && this.issueId.equals(that.getIssueId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds body, createdAt and issueId in that order, each step multiplying by 1000003 and
        // then XORing in the field's hash. With int overflow wrapping, the order of the fields
        // affects the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= body.hashCode();
        h$ *= 1000003;
        h$ ^= createdAt.hashCode();
        h$ *= 1000003;
        h$ ^= issueId.hashCode();
        return h$;
    }

    static final class Builder extends IssueCommentRequestDataAttrs.Builder {
        private String body;
        private String createdAt;
        private String issueId;

        Builder() {
        }

        /**
         * Private; it copies all three fields of an existing value into a new builder.
         */
        private Builder(IssueCommentRequestDataAttrs source) {
            this.body = source.getBody();
            this.createdAt = source.getCreatedAt();
            this.issueId = source.getIssueId();
        }

        @Override
        public IssueCommentRequestDataAttrs.Builder setBody(String body) {
            // Stores without checking; a null is rejected only at build, through the constructor.
            this.body = body;
            return this;
        }

        @Override
        public IssueCommentRequestDataAttrs.Builder setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        @Override
        public IssueCommentRequestDataAttrs.Builder setIssueId(String issueId) {
            this.issueId = issueId;
            return this;
        }

        @Override
        public IssueCommentRequestDataAttrs build() {
            // The argument order body, createdAt, issueId must match the constructor's parameters.
            // All three are strings, so a swap would compile and silently mix fields.
            return new AutoValue_IssueCommentRequestDataAttrs(this.body, this.createdAt, this.issueId);
        }
    }
}
