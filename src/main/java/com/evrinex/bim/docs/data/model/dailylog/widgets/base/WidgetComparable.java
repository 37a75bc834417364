/*
 * Wraps a widget entity together with its widget type so that mixed widgets can be sorted in one
 * list.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.base;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.dailylog.type.DailyLogWidgetType;

public abstract class WidgetComparable<T extends BaseDailyLogWidgetEntity>
        implements Comparable<WidgetComparable> {

    @NonNull
    public abstract DailyLogWidgetType getType();

    @NonNull
    public abstract T getEntity();

    /**
     * Delegates to the wrapped entities, so the order follows the attribute index and ignores
     * getType.
     */
    @Override
    public int compareTo(@NonNull WidgetComparable comparable) {
        return this.getEntity().compareTo(comparable.getEntity());
    }
}
