/*
 * Gson-readable wrapper for a folder metadata reply. The folder itself sits nested under the
 * "attributes" key and is read through the generated type adapter as a FolderEntity.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class FolderMetadataResponse {

    public abstract @com.google.gson.annotations.SerializedName("attributes")
    FolderEntity getAttributes();

    public static TypeAdapter<FolderMetadataResponse> typeAdapter(Gson gson) {
        return new AutoValue_FolderMetadataResponse.GsonTypeAdapter(gson);
    }
}
