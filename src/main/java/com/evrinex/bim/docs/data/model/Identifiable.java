package com.evrinex.bim.docs.data.model;

import android.content.res.Resources;

import androidx.annotation.Nullable;

/**
 * Base model for common fields
 */
public interface Identifiable {

    /**
     * Get the id of this model.
     * @return unique id of entity.
     */
    String getId();

    /**
     * Get the localized name that is displayed to the user.
     * @param resources The resources, may be null.
     * @return the localized display name.
     */
    String getLocalizedName(@Nullable final Resources resources);
}
