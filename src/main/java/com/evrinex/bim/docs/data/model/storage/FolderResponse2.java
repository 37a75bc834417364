/*
 * One page of a folder listing as parsed by Gson: the documents and subfolders it holds, plus a
 * has_next_page flag telling callers whether more pages follow.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class FolderResponse2 {
    public abstract @com.google.gson.annotations.SerializedName("documents") List<FileEntity> getDocuments();
    public abstract @com.google.gson.annotations.SerializedName("folders") List<FolderEntity> getFolders();
    public abstract @com.google.gson.annotations.SerializedName("has_next_page") boolean hasNextPage();

    /**
     * Builds a response from local lists; hasNextPage is fixed to false, so such a value always
     * reads as the last page.
     */
    public static FolderResponse2 create(List<FolderEntity> folders, List<FileEntity> documents) {
        return new AutoValue_FolderResponse(folders, documents, false /*hasNextPage*/);
    }

    /**
     * toBuilder starts from this value's fields, so setFolders then replaces only the folder list
     * and keeps the documents and page flag.
     */
    public abstract Builder toBuilder();

    public static TypeAdapter<FolderResponse2> typeAdapter(Gson gson) {
        return new AutoValue_FolderResponse.GsonTypeAdapter(gson);
    }

    public abstract static class Builder {
        public abstract Builder setFolders(List<FolderEntity> folders);

        public abstract FolderResponse2 build();
    }
}
