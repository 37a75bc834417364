/*
 * Value type for a response body whose "folders" key holds a list of FolderEntity. Its Gson type
 * adapter reads such a body, and ProjectFoldersResponseBase supplies the stored list.
 */
package com.evrinex.bim.docs.data.model.project;

import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class ProjectsFoldersResponse {

  /**
   * @return the folders
   */
  @SerializedName("folders")
  public abstract List<FolderEntity> getFolders();

  /**
   * @return a gson type adapter.
   */
  public static TypeAdapter<ProjectsFoldersResponse> typeAdapter(Gson gson) {
    // Register this adapter with Gson so that the "folders" JSON key maps onto getFolders.
    return new AutoValue_ProjectsFoldersResponse.GsonTypeAdapter(gson);
  }
}
