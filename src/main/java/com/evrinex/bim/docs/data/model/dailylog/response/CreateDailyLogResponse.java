/*
 * Gson-readable value type for a response carrying one DailyLogEntity under "data" and any related
 * resources under "included", plus the PaginatedResponse2 members; the adapter from typeAdapter
 * does the reading.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginatedResponse2;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class CreateDailyLogResponse extends PaginatedResponse2 {

    public static TypeAdapter<CreateDailyLogResponse> typeAdapter(Gson gson) {
        return new AutoValue_CreateDailyLogResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("data")
    public abstract DailyLogEntity getData();

    /**
     * May be null when the JSON has no "included" member, so callers must check before iterating.
     */
    @SerializedName("included")
    @Nullable
    public abstract List<IncludedItem> getIncludedItems();
}
