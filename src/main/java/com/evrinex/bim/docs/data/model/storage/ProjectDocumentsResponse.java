/*
 * Gson-readable response listing a project's documents under the "project_documents" key. It is
 * parsed through the generated type adapter.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class ProjectDocumentsResponse {

    /**
     * List of documents associated with the specified project.
     */
    public abstract @com.google.gson.annotations.SerializedName("project_documents") List<FileEntity> getDocuments();

    public static TypeAdapter<ProjectDocumentsResponse> typeAdapter(Gson gson) {
        return new AutoValue_ProjectDocumentsResponse.GsonTypeAdapter(gson);
    }
}
