/*
 * Holds a checklist signature update: container id, checklist id, a request string, a signature id
 * and a force flag. create builds the AutoValue instance directly, while toBuilder with its
 * Builder lets a caller copy an existing instance and change only the force flag.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class UpdateChecklistSignatureActionData implements ActionData {

    public static UpdateChecklistSignatureActionData create(String containerId,
                                                            String checklistId,
                                                            String request,
                                                            String signatureId,
                                                            boolean force) {
        // force arrives as a primitive boolean and is boxed into the Boolean property, so an
        // instance from create always holds a non-null force.
        return new AutoValue_UpdateChecklistSignatureActionData(containerId, checklistId, request, signatureId, force);
    }

    public static TypeAdapter<UpdateChecklistSignatureActionData> typeAdapter(Gson gson) {
        return new AutoValue_UpdateChecklistSignatureActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils.getGson().toJson(this);
    }

    @SerializedName("container_id")
    public abstract String getContainerId();

    @SerializedName("checklist_id")
    public abstract String getChecklistId();

    @SerializedName("request")
    public abstract String getRequest();

    @SerializedName("signature_id")
    public abstract String getSignatureId();

    @SerializedName("force")
    public abstract Boolean getForce();

    /**
     * For example data.toBuilder().setForce(true).build() returns a new instance with the other
     * four values kept and force set to true, leaving data itself unchanged.
     */
    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setForce(Boolean force);

        public abstract UpdateChecklistSignatureActionData build();
    }

    /* The names the checklist sync reads. */
    public String containerId() {
        return getContainerId();
    }

    public String checklistId() {
        return getChecklistId();
    }

    public String signatureId() {
        return getSignatureId();
    }

    /**
     * Returns the boxed flag as stored; unboxing it fails only if setForce was given null.
     */
    public Boolean forceUpdate() {
        return getForce();
    }
}
