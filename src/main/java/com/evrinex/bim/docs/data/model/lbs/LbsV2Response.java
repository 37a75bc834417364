/*
 * Holds one page of an LBS listing: the pagination metadata plus the entities on that page.
 */
package com.evrinex.bim.docs.data.model.lbs;

import com.evrinex.bim.docs.data.model.base.PaginationPage;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class LbsV2Response {

    public abstract PaginationPage metadata();

    /**
     * The entities use the insertion-only type, whose tableName() names the lbs table.
     */
    public abstract List<LbsEntityInsertionOnlyV2> entities();

    public static TypeAdapter<LbsV2Response> typeAdapter(final Gson gson) {
        return new AutoValue_LbsV2Response.GsonTypeAdapter(gson);
    }
}
