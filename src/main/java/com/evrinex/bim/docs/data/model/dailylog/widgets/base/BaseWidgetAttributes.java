/*
 * Attributes contract shared by widgets: a sort index, a deprecated optional title and a
 * ContentValues form, all parcelable.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.base;

import android.content.ContentValues;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public abstract class BaseWidgetAttributes implements Parcelable {

    public abstract int getIndex();

    @Nullable
    @Deprecated
    public abstract String getTitle();

    public abstract ContentValues getContentValues();
}
