/*
 * Implements RfiCommentRequest as an immutable value that holds one non-null
 * RfiCommentRequestData, with value equality and a Builder. The Builder only collects data, and
 * build hands it to AutoValue_RfiCommentRequest. A null data set on the Builder therefore fails
 * with a NullPointerException from this constructor when build runs, not when it is set.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

/**
 * Value fields, equality of RfiCommentRequest.
 */
abstract class $$AutoValue_RfiCommentRequest extends RfiCommentRequest {
    private final RfiCommentRequestData data;

    $$AutoValue_RfiCommentRequest(
            RfiCommentRequestData data) {
        // Rejecting null here lets equals and hashCode dereference data without checks.
        if (data == null) {
            throw new NullPointerException("Null data");
        }
        this.data = data;
    }

    @Override
    public RfiCommentRequestData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "RfiCommentRequest{"
                + "data=" + data
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Tests instanceof on the public abstract type, so any RfiCommentRequest with equal data
        // is equal, whatever its concrete class.
        if (o instanceof RfiCommentRequest) {
            RfiCommentRequest that = (RfiCommentRequest) o;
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

    static final class Builder extends RfiCommentRequest.Builder {
        private RfiCommentRequestData data;

        Builder() {
        }

        /**
         * Private; it seeds a builder with the data of an existing value.
         */
        private Builder(RfiCommentRequest source) {
            this.data = source.getData();
        }

        @Override
        public RfiCommentRequest.Builder setData(RfiCommentRequestData data) {
            // Does no null check; a null reaches the constructor only when build runs.
            this.data = data;
            return this;
        }

        @Override
        public RfiCommentRequest build() {
            return new AutoValue_RfiCommentRequest(this.data);
        }
    }
}
