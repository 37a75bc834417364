package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.user.ProjectEntitlementEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Entity for the response of an entitlements request
 */

@AutoValue
public abstract class EntitlementsResponse2 {

    @SerializedName("projects")
    public abstract List<ProjectEntitlementEntity> getProjects();

    public abstract String getId();

    /**
     * Gson uses this factory to build the generated adapter for this type.
     */
    public static TypeAdapter<EntitlementsResponse2> createTypeAdapter(Gson gson) {
        return new AutoValue_EntitlementsResponse.GsonTypeAdapter(gson);
    }
}
