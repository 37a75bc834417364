/*
 * Empty value type whose instances all compare equal, so two lists of attachments are equal
 * whenever they have the same length.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * An attachment of a viewer markup; it carries no fields of its own.
 */
@AutoValue
public abstract class MarkupAttachmentValue {

    public static MarkupAttachmentValue create() {
        return new AutoValue_LmvMarkupAttachment();
    }

    public static TypeAdapter<MarkupAttachmentValue> typeAdapter(Gson gson) {
        return new AutoValue_LmvMarkupAttachment.GsonTypeAdapter(gson);
    }

    /**
     * Any instance equals any other, since there are no fields to compare; hashCode returns the
     * constant 1 to stay consistent with this.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof MarkupAttachmentValue;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "MarkupAttachmentValue{}";
    }
}
