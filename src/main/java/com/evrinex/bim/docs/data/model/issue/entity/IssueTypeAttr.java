/*
 * Shared base for issue types and sub-types that maps the JSON keys id, title, isActive and
 * orderIndex and adapts them to the Identifiable and ModelEntity contracts. The builder base is
 * generic in its own subtype, so chained setters return the concrete builder.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.content.res.Resources;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.Identifiable;
import com.evrinex.bim.docs.data.model.ModelEntity;
import com.google.gson.annotations.SerializedName;

public abstract class IssueTypeAttr implements ModelEntity, Parcelable, Identifiable {
    @SerializedName("id")
    public abstract String getIdentifier();

    @SerializedName("title")
    public abstract String getTitle();

    @SerializedName("isActive")
    public abstract boolean isActive();

    @SerializedName("orderIndex")
    public abstract int getOrderIndex();

    public abstract static class IssueTypeAttrBuilder<T extends IssueTypeAttrBuilder> {
        public abstract T setId(String id);

        public abstract T setTitle(String title);

        public abstract T setActive(boolean active);

        public abstract T setOrderIndex(int orderIndex);
    }

    @Override public String getLabel() {
        return "id";
    }

    /**
     * Resources are ignored and the stored title is returned as is, including when res is null.
     */
    @Override public String getLocalizedName(@Nullable Resources res) {
        return getTitle();
    }

    @Override public String getId() {
        return getIdentifier();
    }

    @Override public String getCode() {
        return getIdentifier();
    }
}
