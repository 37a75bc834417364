/*
 * Implements IssueCommentRequestData as an immutable pair of a type string and an
 * IssueCommentRequestDataAttrs, both required, with value equality and a Builder. The Builder
 * stores whatever it is given, and build passes the two fields, type then attributes, to
 * AutoValue_IssueCommentRequestData. Any null is reported only then, by this constructor.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

/**
 * Value fields, equality of IssueCommentRequestData.
 */
abstract class $$AutoValue_IssueCommentRequestData extends IssueCommentRequestData {
    private final String type;
    private final IssueCommentRequestDataAttrs attributes;

    $$AutoValue_IssueCommentRequestData(
            String type,
            IssueCommentRequestDataAttrs attributes) {
        // type is checked before attributes, so when both are null the exception message names
        // type. An empty string passes, since only null is rejected.
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (attributes == null) {
            throw new NullPointerException("Null attributes");
        }
        this.attributes = attributes;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public IssueCommentRequestDataAttrs getAttributes() {
        return attributes;
    }

    @Override
    public String toString() {
        return "IssueCommentRequestData{"
                + "type=" + type + ", "
                + "attributes=" + attributes
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof IssueCommentRequestData) {
            IssueCommentRequestData that = (IssueCommentRequestData) o;
            // Compares type first and stops on a mismatch before comparing the attributes.
            return this.type.equals(that.getType())
                    && this.attributes.equals(that.getAttributes());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Expands to h = ((1000003 ^ type.hashCode()) * 1000003) ^ attributes.hashCode(), with int
        // overflow wrapping around, so the order of the two fields affects the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= type.hashCode();
        h$ *= 1000003;
        h$ ^= attributes.hashCode();
        return h$;
    }

    static final class Builder extends IssueCommentRequestData.Builder {
        private String type;
        private IssueCommentRequestDataAttrs attributes;

        Builder() {
        }

        /**
         * Private; it copies both fields of an existing value into a new builder.
         */
        private Builder(IssueCommentRequestData source) {
            this.type = source.getType();
            this.attributes = source.getAttributes();
        }

        @Override
        public IssueCommentRequestData.Builder setType(String type) {
            this.type = type;
            return this;
        }

        @Override
        public IssueCommentRequestData.Builder setAttributes(IssueCommentRequestDataAttrs attributes) {
            // Stores without checking; a null attributes fails later, in the constructor, when
            // build runs.
            this.attributes = attributes;
            return this;
        }

        @Override
        public IssueCommentRequestData build() {
            // Passes the fields in declaration order, type then attributes.
            return new AutoValue_IssueCommentRequestData(this.type, this.attributes);
        }
    }
}
