/*
 * Action payload for a checklist built from a template, holding a container id, a template id and
 * a CreateChecklistAttributes object; create stores the three values as given and toJsonString
 * serializes them through the shared Gson from AppUtils.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.CreateChecklistAttributes;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CreateChecklistFromTemplateActionData implements ActionData, Parcelable {
    @SerializedName("container_id")
    public abstract String containerId();

    public abstract String templateId();

    public abstract CreateChecklistAttributes attributes();

    public static CreateChecklistFromTemplateActionData create(String containerId, String templateId,
                                                               CreateChecklistAttributes attributes) {
        // Arguments go in the same order as the properties are declared above.
        return new AutoValue_CreateChecklistFromTemplateActionData(containerId, templateId, attributes);
    }

    public static TypeAdapter<CreateChecklistFromTemplateActionData> typeAdapter(Gson gson) {
        return new $AutoValue_CreateChecklistFromTemplateActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils.getGson().toJson(this);
    }
}
