/*
 * Gson-readable value type for a response whose "data" member is one LaborWidgetItemEntity,
 * alongside the members inherited from PaginatedResponse2; typeAdapter hands Gson the
 * AutoValue-generated adapter that builds it.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import com.evrinex.bim.docs.data.model.base.PaginatedResponse2;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CreateDailyLogLaborItemResponse extends PaginatedResponse2 {

    /**
     * Gson cannot instantiate this abstract class by itself, so reading this response goes through
     * the generated adapter returned here.
     */
    public static TypeAdapter<CreateDailyLogLaborItemResponse> typeAdapter(Gson gson) {
        return new AutoValue_CreateDailyLogLaborItemResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("data")
    public abstract LaborWidgetItemEntity getData();
}
