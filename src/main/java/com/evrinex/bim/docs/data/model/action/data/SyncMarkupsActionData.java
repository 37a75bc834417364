/*
 * Describes a markup sync for one file in a container, with a nullable pull-to-refresh flag and a
 * sync-data flag; create passes the container id first, followed by the file URN and the two flags
 * in declaration order.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class SyncMarkupsActionData extends ContainerActionData2 implements Parcelable {

    public static SyncMarkupsActionData create(String containerId,
                                               String fileUrn,
                                               Boolean isPullToRefresh,
                                               Boolean syncData) {
        return new AutoValue_SyncMarkupsActionData(
                containerId,
                fileUrn,
                isPullToRefresh,
                syncData);
    }

    public static TypeAdapter<SyncMarkupsActionData> typeAdapter(Gson gson) {
        return new $AutoValue_SyncMarkupsActionData.GsonTypeAdapter(gson);
    }

    @SerializedName("file_urn")
    public abstract String getFileUrn();

    @SerializedName("isPullToRefresh")
    @Nullable
    public abstract Boolean getPullToRefresh();

    @SerializedName("sync_data")
    public abstract Boolean getSyncData();
}
