/*
 * Holds one pushpin's type, location, external id, attributes version and viewer state as an
 * immutable value, in which location is the one property that must be present. Both the
 * constructor and the nested builder's build step enforce that rule. equals and hashCode cover all
 * five fields, so equal values hash alike. toBuilder and the builder's setter let a caller derive
 * a changed copy while the original stays as it was.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.issue.common.Location;
import com.google.gson.annotations.SerializedName;

abstract class $$$$AutoValue_PushpinAttributes extends PushpinAttributes {
    
    @Nullable
    private final String pushpinType;
    
    /**
     * Not nullable: the constructor throws NullPointerException on null, and equals and hashCode
     * call methods on this field without a null check.
     */
    private final Location location;
    
    @Nullable
    private final String pushpinExternalId;
    
    @Nullable
    private final Integer pushpinAttributesVersion;
    
    @Nullable
    private final JsonElementStringWrapper pushpinViewerState;
    
    $$$$AutoValue_PushpinAttributes(
            @Nullable String pushpinType,
            Location location,
            @Nullable String pushpinExternalId,
            @Nullable Integer pushpinAttributesVersion,
            @Nullable JsonElementStringWrapper pushpinViewerState) {
        this.pushpinType = pushpinType;
        if (location == null) {
            throw new NullPointerException("Null location");
        }
        this.location = location;
        this.pushpinExternalId = pushpinExternalId;
        this.pushpinAttributesVersion = pushpinAttributesVersion;
        this.pushpinViewerState = pushpinViewerState;
    }
    
    /**
     * Each getter carries a Gson SerializedName giving its JSON key, for example viewer_state for
     * the viewer state, and returns the stored field as it is.
     */
    @SerializedName("type")
    @Nullable
    @Override
    public String getType() {
        return pushpinType;
    }
    
    @SerializedName("location")
    @Override
    public Location getLocation() {
        return location;
    }
    
    @SerializedName("external_id")
    @Nullable
    @Override
    public String getExternalId() {
        return pushpinExternalId;
    }
    
    @SerializedName("attributes_version")
    @Nullable
    @Override
    public Integer getAttributesVersion() {
        return pushpinAttributesVersion;
    }
    
    @SerializedName("viewer_state")
    @Nullable
    @Override
    public JsonElementStringWrapper getViewerState() {
        return pushpinViewerState;
    }
    
    @Override
    public String toString() {
        return "PushpinAttributes{"
                + "pushpinType=" + pushpinType + ", "
                + "location=" + location + ", "
                + "pushpinExternalId=" + pushpinExternalId + ", "
                + "pushpinAttributesVersion=" + pushpinAttributesVersion + ", "
                + "pushpinViewerState=" + pushpinViewerState
                + "}";
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The check is against the PushpinAttributes type, and it reads the other side through its
        // getters. A value can therefore equal any PushpinAttributes implementation with the same
        // five properties, and two nullable fields match when both are null.
        if (obj instanceof PushpinAttributes) {
            PushpinAttributes that = (PushpinAttributes) obj;
            return (this.pushpinType == null ? that.getType() == null : this.pushpinType.equals(that.getType()))
                    && this.location.equals(that.getLocation())
                    && (this.pushpinExternalId == null ? that.getExternalId() == null : this.pushpinExternalId.equals(that.getExternalId()))
                    && (this.pushpinAttributesVersion == null ? that.getAttributesVersion() == null : this.pushpinAttributesVersion.equals(that.getAttributesVersion()))
                    && (this.pushpinViewerState == null ? that.getViewerState() == null : this.pushpinViewerState.equals(that.getViewerState()));
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Each field is folded in by multiplying the running value by 1000003 and XOR-ing in the
        // field's hash, or 0 for null. For example, the first step turns 1 into 1000003 before the
        // type's hash is mixed in. int overflow wraps as Java defines.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (pushpinType == null) ? 0 : this.pushpinType.hashCode();
        h$ *= 1000003;
        h$ ^= this.location.hashCode();
        h$ *= 1000003;
        h$ ^= (pushpinExternalId == null) ? 0 : this.pushpinExternalId.hashCode();
        h$ *= 1000003;
        h$ ^= (pushpinAttributesVersion == null) ? 0 : this.pushpinAttributesVersion.hashCode();
        h$ *= 1000003;
        h$ ^= (pushpinViewerState == null) ? 0 : this.pushpinViewerState.hashCode();
        return h$;
    }
    
    @Override
    public PushpinAttributes.Builder toBuilder() {
        // Returns a builder preloaded with this value's fields, so setting one property and
        // building gives a modified copy.
        return new Builder(this);
    }
    
    static final class Builder extends PushpinAttributes.Builder {
        private String pushpinType;
        private Location location;
        private String pushpinExternalId;
        private Integer pushpinAttributesVersion;
        private JsonElementStringWrapper pushpinViewerState;
        Builder() {
        }
        /**
         * Copies through the source's getters, so any PushpinAttributes implementation can seed a
         * builder.
         */
        private Builder(PushpinAttributes source) {
            this.pushpinType = source.getType();
            this.location = source.getLocation();
            this.pushpinExternalId = source.getExternalId();
            this.pushpinAttributesVersion = source.getAttributesVersion();
            this.pushpinViewerState = source.getViewerState();
        }
        @Override
        public PushpinAttributes build() {
            // missing collects the names of absent required properties. An unset location makes
            // build throw IllegalStateException with the text "Missing required properties:
            // location", before the constructor's NullPointerException could occur.
            String missing = "";
            if (this.location == null) {
                missing += " location";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_PushpinAttributes(
                    this.pushpinType,
                    this.location,
                    this.pushpinExternalId,
                    this.pushpinAttributesVersion,
                    this.pushpinViewerState);
        }
        @Override
        public PushpinAttributes.Builder setAttributesVersion(Integer attributesVersion) {
            // Returns this so calls can be chained; null is accepted.
            this.pushpinAttributesVersion = attributesVersion;
            return this;
        }
    }
}
