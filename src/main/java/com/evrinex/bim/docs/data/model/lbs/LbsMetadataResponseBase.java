/*
 * Holds the result of an LBS metadata request: the primary data object and the list of included
 * entities. Both are required and rejected when null. The list is exposed as entities() but is
 * labelled "included" in toString. Equality and hashing cover both values and accept any
 * LbsMetadataResponse.
 */
package com.evrinex.bim.docs.data.model.lbs;

import java.util.List;
import java.util.Objects;

abstract class LbsMetadataResponseBase extends LbsMetadataResponse {

    private final LbsMetadataResponseData data;
    private final List<LbsEntity> included;

    LbsMetadataResponseBase(LbsMetadataResponseData data, List<LbsEntity> included) {
        Objects.requireNonNull(data, "Null data");
        this.data = data;
        Objects.requireNonNull(included, "Null included");
        // The list is stored as given, so list equality and hashing depend on that list's own
        // contents and order.
        this.included = included;
    }

    @Override
    public LbsMetadataResponseData data() {
        return data;
    }

    @Override
    public List<LbsEntity> entities() {
        return included;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LbsMetadataResponse) {
            LbsMetadataResponse that = (LbsMetadataResponse) o;
            // Equality requires equal lists, so the same entities in a different order are not
            // equal.
            return this.data.equals(that.data())
                    && this.included.equals(that.entities());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= data.hashCode();
        h *= 1000003;
        h ^= included.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "LbsMetadataResponse{"
                + "data=" + data + ", "
                + "included=" + included
                + "}";
    }
}
