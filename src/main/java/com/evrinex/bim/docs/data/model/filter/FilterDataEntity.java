package com.evrinex.bim.docs.data.model.filter;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * The filter data entity
 */
@AutoValue
public abstract class FilterDataEntity implements DbEntity, Parcelable {

    /**
     * These column names double as JSON keys and Parcel field names; renaming one changes the
     * database, JSON and cached data together.
     */
    public static final String COL_FILTER_LIST_TYPE_ID = "filter_list_type_id";
    public static final String COL_TYPE_ID = "filter_type_id";
    public static final String COL_VALUE = "filter_type_value";
    public static final String COL_URN = "urn";
    public static final String MAIN_TABLE_NAME = "document_filters";

    /**
     * Gets the filter list type
     *
     * @return the list type
     */
    public FilterListType getFilterListType() {
        // An unknown id falls back to ISSUE rather than returning null; see
        // FilterListType.fromValue.
        return FilterListType.fromValue(getListTypeId());
    }

    /**
     * Gets the filter type
     *
     * @return the filter type
     */
    public FilterType getFilterType() {
        // An unknown id falls back to STATUS. Note that SCHEDULE_DATE shares the "due_date" id, so
        // this returns DUE_DATE for it.
        return FilterType.fromValue(getTypeId());
    }

    /**
     * Gets the filter list type id
     *
     * @return the type
     */
    @SerializedName(COL_FILTER_LIST_TYPE_ID)
    public abstract String getListTypeId();

    /**
     * Gets the filter type id
     *
     * @return the type
     */
    @SerializedName(COL_TYPE_ID)
    public abstract String getTypeId();

    /**
     * Gets the value
     *
     * @return the value
     */
    @SerializedName(COL_VALUE)
    @Nullable
    public abstract String getValue();

    /**
     * Gets the URN
     *
     * @return the URN
     */
    @SerializedName(COL_URN)
    @Nullable
    public abstract String getUrn();

    @Override
    public String tableName() {
        return MAIN_TABLE_NAME;
    }

    @Override
    public abstract ContentValues toContentValues();

    public static FilterDataEntity fromCursor(Cursor cursor) {
        return $$$AutoValue_FilterDataEntity.createFromCursor(cursor);
    }

    /**
     * Creates a filter data entity
     *
     * @param listType The list type id
     * @param type     The type id
     * @param value    The value
     * @param urn      The URN
     * @return new instance
     */
    public static FilterDataEntity create(String listType,
            String type,
            String value,
            String urn) {
        // Throws NullPointerException if listType or type is null.
        return new AutoValue_FilterDataEntity(listType, type, value, urn);
    }

    /**
     * Creates the Gson type adapter for this entity.
     *
     * @param gson the gson object
     * @return a new TypeAdapter<FilterDataEntity>
     */
    public static TypeAdapter<FilterDataEntity> typeAdapter(Gson gson) {
        return new $AutoValue_FilterDataEntity.GsonTypeAdapter(gson);
    }
}
