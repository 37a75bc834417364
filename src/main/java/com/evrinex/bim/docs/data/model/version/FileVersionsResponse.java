/*
 * Response holding a list of file versions; typeAdapter gives Gson the adapter that maps it from a
 * JSON "versions" array.
 */
package com.evrinex.bim.docs.data.model.version;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class FileVersionsResponse {

  public static TypeAdapter<FileVersionsResponse> typeAdapter(Gson gson) {
    return new AutoValue_FileVersionsResponse.GsonTypeAdapter(gson);
  }

  public abstract List<FileVersionEntity> getVersions();

}
