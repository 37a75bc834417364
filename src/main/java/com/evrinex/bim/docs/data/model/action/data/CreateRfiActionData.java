/*
 * Payload for creating an RFI around an RfiEntity; it declares no create factory, only the Gson
 * adapter hook and toJsonString through the shared Gson from AppUtils.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CreateRfiActionData extends BaseCreateIssueActionData<RfiEntity>
        implements ActionData, Parcelable {

    public static TypeAdapter<CreateRfiActionData> typeAdapter(Gson gson) {
        return new $AutoValue_CreateRfiActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils.getGson().toJson(this);
    }

    /**
     * Narrows issue to RfiEntity so the AutoValue subclass and its adapter deal with that concrete
     * type.
     */
    @Override
    @SerializedName("issue")
    public abstract RfiEntity issue();
}
