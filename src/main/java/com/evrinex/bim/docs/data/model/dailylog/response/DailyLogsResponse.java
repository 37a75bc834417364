/*
 * Gson-readable page of daily logs: a list of DailyLogEntity under "data" and optional related
 * resources under "included", plus the PaginatedResponse2 members.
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
public abstract class DailyLogsResponse extends PaginatedResponse2 {

    public static TypeAdapter<DailyLogsResponse> typeAdapter(Gson gson) {
        return new AutoValue_DailyLogsResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("data")
    public abstract List<DailyLogEntity> getDailyLogs();

    /**
     * Null when the JSON has no "included" member.
     */
    @SerializedName("included")
    @Nullable
    public abstract List<IncludedItem> getIncludedItems();
}
