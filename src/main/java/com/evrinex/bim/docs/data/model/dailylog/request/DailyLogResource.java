/*
 * Daily log API resource whose type is fixed to the daily logs server name. Its status is kept in
 * the inherited attributes under the key "status". Equality and hashing cover type, id and
 * attributes, and fromJson parses through the shared ApiResource Gson setup.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.evrinex.bim.docs.data.model.base.ApiResource;
import com.evrinex.bim.docs.data.model.base.IdentifiedResource;
import com.evrinex.bim.docs.data.model.dailylog.response.IncludedItemType;

public class DailyLogResource extends IdentifiedResource {

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DailyLogResource)) {
            return false;
        }
        DailyLogResource that = (DailyLogResource) o;
        // Two resources are equal when type, id and attributes each match, with null equal only to
        // null.
        return (this.mType == null ? that.mType == null : this.mType.equals(that.mType))
                && (this.mId == null ? that.mId == null : this.mId.equals(that.mId))
                && (this.mAttributes == null ? that.mAttributes == null : this.mAttributes.equals(that.mAttributes));
    }

    @Override
    public int hashCode() {
        // Mixes the same three fields as equals, so equal objects hash alike. Multiplying between
        // the XORs makes field order matter, and int overflow simply wraps.
        int h = 1000003;
        h ^= (mType == null) ? 0 : this.mType.hashCode();
        h *= 1000003;
        h ^= (mId == null) ? 0 : this.mId.hashCode();
        h *= 1000003;
        h ^= (mAttributes == null) ? 0 : this.mAttributes.hashCode();
        return h;
    }

    public static DailyLogResource fromJson(String json) {
        return ApiResource.createGson().fromJson(json, DailyLogResource.class);
    }

    public DailyLogResource(final String id) {
        // The type comes from IncludedItemType.DAILY_LOGS, so every instance built through this
        // constructor carries the daily log type.
        super(id, IncludedItemType.DAILY_LOGS.getServerName());
    }

    // region attributes

    public enum DailyLogAttribute implements ApiResource.AttributeKey {
        STATUS("status");

        private String mKey;

        DailyLogAttribute(String key) {
            mKey = key;
        }

        @Override
        public String value() {
            return mKey;
        }
    }

    /**
     * Checks only whether the status key is present, not what its value is.
     */
    public boolean hasStatus() {
        return hasAttribute(DailyLogAttribute.STATUS);
    }

    public void setStatus(final String status) {
        setString(DailyLogAttribute.STATUS, status);
    }

    public String getStatus() {
        return getString(DailyLogAttribute.STATUS);
    }

    // endregion
}
