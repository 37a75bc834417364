/*
 * Immutable action payload that names a markup inside a container. create builds it from the
 * container id and then the markup id. typeAdapter gives Gson the adapter that reads and writes
 * it, with the markup id under the JSON key markup_id.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class SyncMarkupActionData extends ContainerActionData2 implements ActionData {

    @SerializedName("markup_id") public abstract String getMarkupId();

    public static SyncMarkupActionData create(String containerID, String markupID) {
        return new AutoValue_SyncMarkupActionData(containerID, markupID);
    }

    public static TypeAdapter<SyncMarkupActionData> typeAdapter(Gson gson) {
        return new AutoValue_SyncMarkupActionData.GsonTypeAdapter(gson);
    }
}
