/*
 * Wraps one NoteWidgetEntity as an item of type NOTE and exposes the entity and its type to
 * WidgetComparable.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.note;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.dailylog.type.DailyLogWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.WidgetComparable;

public class NoteWidgetItem extends WidgetComparable<NoteWidgetEntity> {

    @NonNull
    private final NoteWidgetEntity mEntity;

    /**
     * The entity is stored as given and is never replaced.
     */
    public NoteWidgetItem(@NonNull NoteWidgetEntity entity) {
        mEntity = entity;
    }

    @NonNull
    @Override
    public DailyLogWidgetType getType() {
        return DailyLogWidgetType.NOTE;
    }

    @NonNull
    @Override
    public NoteWidgetEntity getEntity() {
        return mEntity;
    }
}
