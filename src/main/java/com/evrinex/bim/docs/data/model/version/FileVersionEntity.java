package com.evrinex.bim.docs.data.model.version;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class FileVersionEntity implements DbEntity {

  /**
   * Requires the cursor to sit on a row of file_versions; see createFromCursor for the column
   * rules.
   */
  public static FileVersionEntity fromCursor(@NonNull Cursor cursor) {
    return FileVersionEntityCursorBase.createFromCursor(cursor);
  }

  public static TypeAdapter<FileVersionEntity> typeAdapter(Gson gson) {
    return new AutoValue_FileVersionEntity.GsonTypeAdapter(gson);
  }

  /**
   * Returns the unique identifier of a file version.
   */
  @NonNull
  @SerializedName("urn")
  public abstract String getUrn();

  /**
   * Returns the version number of a file.
   */
  @NonNull
  @SerializedName("version_number")
  public abstract Integer getVersionNumber();

  public Integer versionNumber() {
    return getVersionNumber();
  }

  /**
   * Returns the revision number of a file, if any.
   */
  @Nullable
  @SerializedName("revision_number")
  public abstract Integer getRevisionNumber();

  public Integer revisionNumber() {
    return getRevisionNumber();
  }

  /**
   * Returns the unique identifier of a file's lineage.
   */
  @NonNull
  @SerializedName("lineage_urn")
  public abstract String getLineageUrn();

  /**
   * Name of corresponding table in database.
   */
  @NonNull
  @Override
  public String tableName() {
    // Database table that toContentValues rows are written to.
    return "file_versions";
  }
}
