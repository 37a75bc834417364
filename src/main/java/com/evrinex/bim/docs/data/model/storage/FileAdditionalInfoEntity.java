/*
 * Immutable value holding extra per-file data: the file URN, an optional view time and a project
 * id. Gson reads and writes it through the generated type adapter under the snake_case keys
 * declared below. As a ModelEntity it reports the file URN as its label, "file_urn" as its code
 * and a fixed table name.
 */
package com.evrinex.bim.docs.data.model.storage;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class FileAdditionalInfoEntity implements com.evrinex.bim.docs.data.model.ModelEntity {

    public static TypeAdapter<FileAdditionalInfoEntity> typeAdapter(Gson gson) {
        return new AutoValue_FileAdditionalInfoEntity.GsonTypeAdapter(gson);
    }

    public static Builder newBuilder() {
        return new FileAdditionalInfo.Builder();
    }

    /**
     * The label is the same value stored under the "file_urn" key that getCode names.
     */
    @Override public String getLabel() {
        return getFileUrn();
    }

    @Override
    public String getCode() {
        return "file_urn";
    }

    @Override
    public String tableName() {
        return "file_additional_info_table";
    }

    @com.google.gson.annotations.SerializedName("file_urn")
    public abstract String getFileUrn();

    @com.google.gson.annotations.SerializedName("extra_view_time")
    @Nullable
    public abstract Long getViewTime();

    @com.google.gson.annotations.SerializedName("project_id")
    public abstract String getProjectId();

    public abstract static class Builder {

        public abstract Builder setFileUrn(String fileUrn);

        public abstract Builder setViewTime(Long viewTime);

        public abstract Builder setProjectId(String projectId);

        public abstract FileAdditionalInfoEntity build();
    }
}
