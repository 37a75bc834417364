/*
 * Implements IssueCommentRequest as an immutable value that holds one non-null
 * IssueCommentRequestData, with value equality and a Builder. The Builder only collects data, and
 * build hands it to AutoValue_IssueCommentRequest. A null data set on the Builder therefore
 * surfaces as a NullPointerException from this constructor when build runs, not when it is set.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

/**
 * Value fields, equality of IssueCommentRequest.
 */
abstract class $$AutoValue_IssueCommentRequest extends IssueCommentRequest {
    private final IssueCommentRequestData data;

    $$AutoValue_IssueCommentRequest(
            IssueCommentRequestData data) {
        // Rejecting null here lets equals and hashCode dereference data without checks.
        if (data == null) {
            throw new NullPointerException("Null data");
        }
        this.data = data;
    }

    @Override
    public IssueCommentRequestData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "IssueCommentRequest{"
                + "data=" + data
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Tests instanceof on the public abstract type, so any IssueCommentRequest with equal data
        // is equal, whatever its concrete class.
        if (o instanceof IssueCommentRequest) {
            IssueCommentRequest that = (IssueCommentRequest) o;
            return this.data.equals(that.getData());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Gives 1 * 1000003 XOR data.hashCode(); for example, a data hash of 0 yields 1000003.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= data.hashCode();
        return h$;
    }

    static final class Builder extends IssueCommentRequest.Builder {
        private IssueCommentRequestData data;

        Builder() {
        }

        /**
         * Private; it seeds a builder with the data of an existing value.
         */
        private Builder(IssueCommentRequest source) {
            this.data = source.getData();
        }

        @Override
        public IssueCommentRequest.Builder setData(IssueCommentRequestData data) {
            // Does no null check; a null reaches the constructor only when build runs.
            this.data = data;
            return this;
        }

        @Override
        public IssueCommentRequest build() {
            return new AutoValue_IssueCommentRequest(this.data);
        }
    }
}
