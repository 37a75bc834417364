/*
 * Holds a pair of required strings, the one returned by getUrn and a screen-capture string, as an
 * immutable value with equality, hashing and a text form. Gson maps getScreenCapture to the JSON
 * name screencapture. The nested Builder sets both values and rejects null in each setter. Its
 * build constructs AutoValue_ResourceUrns once both are present.
 */
package com.evrinex.bim.docs.data.model.markup;

import com.google.gson.annotations.SerializedName;

abstract class $$$$AutoValue_ResourceUrns extends ResourceUrns {

    private final String svg;
    private final String screenCapture;

    /**
     * Both values are required; a null throws NullPointerException naming that field, with svg
     * checked first.
     */
    $$$$AutoValue_ResourceUrns(String svg, String screenCapture) {
        if (svg == null) {
            throw new NullPointerException("Null svg");
        }
        this.svg = svg;
        if (screenCapture == null) {
            throw new NullPointerException("Null screenCapture");
        }
        this.screenCapture = screenCapture;
    }

    @Override
    public String getUrn() {
        return svg;
    }

    @SerializedName("screencapture")
    @Override
    public String getScreenCapture() {
        return screenCapture;
    }

    @Override
    public String toString() {
        return "ResourceUrns{"
                + "svg=" + svg + ", "
                + "screenCapture=" + screenCapture
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ResourceUrns) {
            ResourceUrns that = (ResourceUrns) o;
            // Both fields are non-null after construction, so they are compared directly with no
            // null guards; the other side is read through its getters.
            return this.svg.equals(that.getUrn())
                    && this.screenCapture.equals(that.getScreenCapture());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Neither field can be null, so both hashes are folded in with no null case.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= svg.hashCode();
        h$ *= 1000003;
        h$ ^= screenCapture.hashCode();
        return h$;
    }

    static final class Builder extends ResourceUrnsBuilder {
        private String svg;
        private String screenCapture;
        Builder() {
        }
        @Override
        public ResourceUrnsBuilder setUrn(String svg) {
            if (svg == null) {
                throw new NullPointerException("Null svg");
            }
            this.svg = svg;
            return this;
        }
        @Override
        public ResourceUrnsBuilder setScreenCapture(String screenCapture) {
            if (screenCapture == null) {
                throw new NullPointerException("Null screenCapture");
            }
            this.screenCapture = screenCapture;
            return this;
        }
        @Override
        public ResourceUrns build() {
            // Since the setters already reject null, this only catches a setter never called;
            // calling neither gives "Missing required properties: svg screenCapture".
            String missing = "";
            if (this.svg == null) {
                missing += " svg";
            }
            if (this.screenCapture == null) {
                missing += " screenCapture";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_ResourceUrns(
                    this.svg,
                    this.screenCapture);
        }
    }

}
