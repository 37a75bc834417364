/*
 * Implements RfiCommentRequestData as an immutable pair of a type string and an
 * RfiCommentRequestDataAttrs, both required, with value equality and a Builder. The Builder stores
 * whatever it is given, and build passes the two fields, type then attributes, to
 * AutoValue_RfiCommentRequestData. Any null is reported only then, by this constructor.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

/**
 * Value fields, equality of RfiCommentRequestData.
 */
abstract class $$AutoValue_RfiCommentRequestData extends RfiCommentRequestData {
    private final String type;
    private final RfiCommentRequestDataAttrs attributes;

    $$AutoValue_RfiCommentRequestData(
            String type,
            RfiCommentRequestDataAttrs attributes) {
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
    public RfiCommentRequestDataAttrs getAttributes() {
        return attributes;
    }

    @Override
    public String toString() {
        return "RfiCommentRequestData{"
                + "type=" + type + ", "
                + "attributes=" + attributes
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RfiCommentRequestData) {
            RfiCommentRequestData that = (RfiCommentRequestData) o;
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

    static final class Builder extends RfiCommentRequestData.Builder {
        private String type;
        private RfiCommentRequestDataAttrs attributes;

        Builder() {
        }

        /**
         * Private; it copies both fields of an existing value into a new builder.
         */
        private Builder(RfiCommentRequestData source) {
            this.type = source.getType();
            this.attributes = source.getAttributes();
        }

        @Override
        public RfiCommentRequestData.Builder setType(String type) {
            this.type = type;
            return this;
        }

        @Override
        public RfiCommentRequestData.Builder setAttributes(RfiCommentRequestDataAttrs attributes) {
            // Stores without checking; a null attributes fails later, in the constructor, when
            // build runs.
            this.attributes = attributes;
            return this;
        }

        @Override
        public RfiCommentRequestData build() {
            // Passes the fields in declaration order, type then attributes.
            return new AutoValue_RfiCommentRequestData(this.type, this.attributes);
        }
    }
}
