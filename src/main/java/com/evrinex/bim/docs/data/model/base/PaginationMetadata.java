/*
 * Immutable AutoValue value pairing an optional pagination page with an optional record_count.
 * Gson reads and writes it only through the generated adapter that typeAdapter returns, which must
 * be registered with the Gson in use.
 */
package com.evrinex.bim.docs.data.model.base;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Wraps the pagination page and the record count of a paginated response.
 */
@AutoValue
public abstract class PaginationMetadata {

    @Nullable
    public abstract PaginationPage getPagination();

    @SerializedName("record_count")
    @Nullable
    public abstract Integer getRecordCount();

    public static TypeAdapter<PaginationMetadata> typeAdapter(Gson gson) {
        return new AutoValue_PaginationMetadata.GsonTypeAdapter(gson);
    }

}
