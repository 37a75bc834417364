/*
 * Immutable value for one page's offset, limit and totals, each of which may be absent. It has an
 * AutoValue Gson adapter and a check for whether records remain past this page.
 */
package com.evrinex.bim.docs.data.model.base;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The "Paginated" data.
 */
@AutoValue
public abstract class PaginationPage {

    @Nullable
    public abstract Integer getOffset();

    @Nullable
    public abstract Integer getLimit();

    @Nullable
    public abstract Integer getTotal();

    @Nullable
    public abstract Integer getTotalResults();

    public static TypeAdapter<PaginationPage> typeAdapter(Gson gson) {
        return new AutoValue_PaginationPage.GsonTypeAdapter(gson);
    }

    public boolean hasMore() {
        Integer totalResult = getTotalResults();
        Integer total = getTotal();
        Integer offset = getOffset();
        Integer limit = getLimit();
        // totalResults is preferred over total, and with neither, 0 is used, so the result is
        // false.
        int totalResults = totalResult != null ? totalResult : (total != null ? total : 0);

        // Example: offset 40, limit 20 and totalResults 75 give 60 < 75, so true. With total 60
        // alone, 60 < 60 gives false. A missing offset or limit always gives false.
        return offset != null && limit != null && (offset + limit) < totalResults;
    }
}
