/*
 * Value type for a response body whose "projects" key holds a list of ProjectEntity. Its Gson type
 * adapter parses the body into an instance backed by ProjectsResponseBase.
 */
package com.evrinex.bim.docs.data.model.project;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class ProjectsResponse {

  /**
   * @return the projects
   */
  @SerializedName("projects")
  public abstract List<ProjectEntity> getProjects();

  /**
   * @return a gson type adapter.
   */
  public static TypeAdapter<ProjectsResponse> typeAdapter(Gson gson) {
        return new AutoValue_ProjectsResponse.GsonTypeAdapter(gson);
    }
}
