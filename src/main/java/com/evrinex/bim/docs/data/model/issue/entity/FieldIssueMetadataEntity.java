/*
 * Shared base for field issue metadata entities such as root causes and types. getId delegates to
 * getEntityId. The display name is derived from the attributes' secondary value, localized when it
 * matches a known template type.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.content.res.Resources;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.Identifiable;
import com.evrinex.bim.docs.data.model.container.TemplateType;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.FieldIssueMetadataAttributes;
import com.google.gson.annotations.SerializedName;

/**
 * Base for field issue metadata such as root causes and types.
 */
public abstract class FieldIssueMetadataEntity implements Parcelable, Identifiable {




    @Override
    public String getId() {
        // Identifiable's id comes from getEntityId, which each subclass supplies.
        return getEntityId();
    }

    abstract public String getEntityId();

    /** The type's or root cause's key and title. */
    public FieldIssueMetadataAttributes getMetadata() {
        // Another name for getAttributes.
        return getAttributes();
    }

    /**
     * JSON key under which the attributes are serialized.
     */
    @SerializedName("attributes")
    public abstract FieldIssueMetadataAttributes getAttributes();

    @Override
    public String getLocalizedName(@Nullable Resources res) {
        // Looks up the secondary value as a TemplateType.
        final TemplateType templateType =
                TemplateType.fromValue(getAttributes().getSecondaryValue());
        // Uses the localized template name only when the value maps to a type and resources are
        // given. Otherwise the raw secondary value is returned, so a null res still yields a name.
        return templateType != null && res != null
                ? templateType.getName(res)
                : getAttributes().getSecondaryValue();
    }
}
