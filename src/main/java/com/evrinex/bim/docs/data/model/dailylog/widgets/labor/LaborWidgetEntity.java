/*
 * Entity for a labor widget stored in the daily_log_labor table. It is built from a cursor row,
 * from JSON via Gson, or through create. Its attributes are typed as LaborWidgetAttributes and its
 * widget type is always LABOR. toBuilder returns a builder for making modified copies.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.dailylog.type.DailyLogWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class LaborWidgetEntity extends BaseDailyLogWidgetEntity {

    public static LaborWidgetEntity fromCursor(Cursor cursor) {
        return $$$AutoValue_LaborWidgetEntity.createFromCursor(cursor);
    }


    public static LaborWidgetEntity create(
            String id,
            String dailyLogId,
            String projectId,
            LaborWidgetAttributes attributes,
            SyncStatus syncStatus,
            Integer sortOrder) {
        // syncStatus is stored as its getValue() result, so a null syncStatus throws
        // NullPointerException here. The generated constructor takes attributes last, after
        // sortOrder, unlike the parameter order of create.
        return new AutoValue_LaborWidgetEntity(id,
                dailyLogId,
                projectId,
                syncStatus.getValue(),
                sortOrder,
                attributes);
    }

    /**
     * @return table name to store this widget
     */
    @Override
    public String tableName() {
        return "daily_log_labor";
    }

    /**
     * @return get attributes for this widget
     */
    @Override
    @SerializedName("attributes")
    public abstract LaborWidgetAttributes getAttributes();

    public static TypeAdapter<LaborWidgetEntity> createTypeAdapter(Gson gson) {
        return new $AutoValue_LaborWidgetEntity.GsonTypeAdapter(gson);
    }

    /**
     * Binds the shared Builder to this entity type and its attribute type, so build returns a
     * LaborWidgetEntity.
     */
    public static abstract class LaborWidgetEntityBuilder extends Builder<LaborWidgetEntityBuilder, LaborWidgetAttributes> {
        public abstract LaborWidgetEntity build();
    }

    /**
     * @return get widget type for this widget
     */
    @Override
    public DailyLogWidgetType getWidgetType() {
        return DailyLogWidgetType.LABOR;
    }

    public abstract LaborWidgetEntityBuilder toBuilder();
}
