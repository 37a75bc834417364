/*
 * Labor item row stored in daily_log_labor_item. It is read from a cursor, from JSON via Gson, or
 * built with create, and it can be passed around as a Parcelable. create derives the relationships
 * from the labor id, so the two always agree for items made that way. Items sort by their
 * attributes' sortOrder.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.ColumnMapper;
import com.evrinex.bim.docs.data.model.ModelEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class LaborWidgetItemEntity implements ModelEntity, Parcelable, Comparable<LaborWidgetItemEntity> {

    public static LaborWidgetItemEntity fromCursor(Cursor cursor) {
        return $$$AutoValue_LaborWidgetItemEntity.createFromCursor(cursor);
    }

    public abstract String getId();

    @SerializedName("extra_container_id")
    @Nullable
    public abstract String getExtraContainerId();

    @Nullable
    public abstract String getParentId();

    @Nullable
    public abstract String getLaborId();

    @SerializedName("attributes")
    public abstract LaborWidgetItemAttributes getAttributes();

    /**
     * Nullable, though create always fills it from the labor id.
     */
    @Nullable
    public abstract LaborWidgetItemRelationships getRelationships();

    public static LaborWidgetItemEntity create(String id,
                                               String extraContainerId,
                                               String parentId,
                                               String laborId,
                                               LaborWidgetItemAttributes attributes) {
        // The same laborId feeds both the DataTypeId inside the relationship and the plain laborId
        // field.
        LaborRelationship relationship = LaborRelationship.create(laborId);
        LaborWidgetItemRelationships relationships = LaborWidgetItemRelationships.create(relationship);

        return new AutoValue_LaborWidgetItemEntity(id, extraContainerId, parentId, laborId, attributes, relationships);
    }

    @Override
    public String getCode() {
        return getId();
    }

    @Override
    public String getLabel() {
        return "id";
    }

    @Override
    public String tableName() {
        return "daily_log_labor_item";
    }

    @Override
    public int compareTo(@NonNull LaborWidgetItemEntity o) {
        // Sorts ascending by sortOrder. For example, an item at 2 compared with one at 5 yields 2
        // - 5 = -3, so it sorts first. Both items must have non-null attributes.
        return getAttributes().getSortOrder() - o.getAttributes().getSortOrder();
    }

    public static TypeAdapter<LaborWidgetItemEntity> createTypeAdapter(Gson gson) {
        return new $AutoValue_LaborWidgetItemEntity.GsonTypeAdapter(gson);
    }

    /**
     * Column mapper for {@link LaborWidgetItemRelationships}.
     */
    public static class LaborWidgetItemEntityBuilder extends ColumnMapper<LaborWidgetItemRelationships> {
    }
}
