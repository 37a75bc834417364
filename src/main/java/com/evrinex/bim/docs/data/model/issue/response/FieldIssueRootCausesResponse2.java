package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueRootCauseEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * Data entity providing the list of issue root causes
 */

@AutoValue
public abstract class FieldIssueRootCausesResponse2 {

    /**
     * No serialized name is set, so the JSON key follows the adapter's default naming.
     */
    public abstract List<FieldIssueRootCauseEntity> getRootCauses();

    /**
     * Gson uses this factory to build the generated adapter for this type.
     */
    public static TypeAdapter<FieldIssueRootCausesResponse2> createTypeAdapter(Gson gson) {
        return new AutoValue_FieldIssueRootCausesResponse.GsonTypeAdapter(gson);
    }
}
