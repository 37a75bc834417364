/*
 * Carries a sheet, its file URN and an optional fileUrnBase64 string for a sync of that sheet's
 * model parts, and writes them as JSON through the Gson from AppUtils.getGson().
 */
package com.evrinex.bim.docs.data.model.action.data;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Syncs the model parts of a sheet
 **/
@AutoValue
public abstract class SyncSheetModelPartsActionData implements ActionData {

    /**
     * This class is not Parcelable, and like the other non-Parcelable classes here its adapter is
     * reached on AutoValue_SyncSheetModelPartsActionData rather than on a $AutoValue_ class.
     */
    public static TypeAdapter<SyncSheetModelPartsActionData> typeAdapter(Gson gson) {
        return new AutoValue_SyncSheetModelPartsActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils.getGson().toJson(this);
    }

    /**
     * Sheet entity whose model parts are synced.
     */
    @SerializedName("sheetEntity")
    public abstract SheetEntity getSheetEntity();

    @SerializedName("fileUrn")
    public abstract String getFileUrn();

    @SerializedName("fileUrnBase64")
    @Nullable
    public abstract String getFileUrnBase64();
}
