/*
 * Gives the signature graphic its value behaviour and a mutable builder. Equality and hashing use
 * type then content, treating two nulls as equal. The builder collects both strings through
 * chained setters, and build passes them, type first, to the AutoValue_SignatureGraphic
 * constructor.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

/**
 * Immutable graphic with two nullable strings, its type and its content.
 */
abstract class $$$$AutoValue_SignatureGraphic extends SignatureGraphic {

    private final String type;
    private final String content;

    $$$$AutoValue_SignatureGraphic(
            @Nullable String type,
            @Nullable String content) {
        this.type = type;
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SignatureGraphic) {
            SignatureGraphic that = (SignatureGraphic) o;
            // Both fields must match; each pair is equal when both are null or when String.equals
            // holds, with the other side read through its getters.
            return (this.type == null ? that.getType() == null : this.type.equals(that.getType()))
                    && (this.content == null ? that.getContent() == null : this.content.equals(that.getContent()));
        }
        return false;
    }

    @Nullable
    @Override
    public String getContent() {
        return content;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (type == null) ? 0 : type.hashCode();
        h$ *= 1000003;
        h$ ^= (content == null) ? 0 : content.hashCode();
        return h$;
    }

    @Nullable
    @Override
    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "SignatureGraphic{"
                + "type=" + type + ", "
                + "content=" + content
                + "}";
    }

   static final class Builder extends SignatureGraphic.SignatureGraphicBuilder {
        /**
         * Both start null, so calling build before any setter yields a graphic whose type and
         * content are null.
         */
        private String content;
        private String type;

        @Override
        public SignatureGraphic build() {
            return new AutoValue_SignatureGraphic(
                    this.type,
                    this.content);
        }

        /**
         * Returns this builder so calls can be chained; if a field is set more than once, the last
         * call wins.
         */
        @Override
        public SignatureGraphicBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        @Override
        public SignatureGraphicBuilder setType(String type) {
            this.type = type;
            return this;
        }

        Builder() {
        }

        /**
         * Copies an existing value through its getters.
         */
        private Builder(SignatureGraphic source) {
            this.type = source.getType();
            this.content = source.getContent();
        }

    }

}
