/*
 * Describes the attributes of a checklist item attachment as an immutable value: name, timestamps,
 * authors, upload status and URN references, each bound to a JSON key. Instances come from JSON
 * through the Gson adapter, from a database row through fromCursor, or from a builder, and they go
 * back to the database through toContentValues.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ChecklistItemAttachmentAttributes extends BaseChecklistAttributes {

  public static TypeAdapter<ChecklistItemAttachmentAttributes> typeAdapter(Gson gson) {
    return new AutoValue_ChecklistItemAttachmentAttributes.GsonTypeAdapter(gson);
  }

  @SerializedName("name")
  public abstract String getName();

  @SerializedName("createdAt")
  public abstract String getCreatedAt();

  @SerializedName("createdBy")
  @Nullable
  public abstract String getCreatedBy();

  @SerializedName("updatedAt")
  @Nullable
  public abstract String getUpdatedAt();

  @SerializedName("modifiedBy")
  @Nullable
  public abstract String getModifiedBy();

  @SerializedName("uploadStatus")
  @Nullable
  public abstract String getUploadStatus();

  @SerializedName("urns")
  @Nullable
  public abstract ChecklistItemAttachmentUrl getUrns();

  /**
   * Returns a new, empty Builder implemented by AbstractChecklistItemAttachmentAttributes.
   */
  public static Builder builder() {
    return new AbstractChecklistItemAttachmentAttributes.Builder();
  }

  /**
   * Reads a {@link ChecklistItemAttachmentAttributes} from a database cursor row.
   *
   * @param cursor - the cursor positioned on the row to read
   * @return - the read {@link ChecklistItemAttachmentAttributes}
   */
  public static ChecklistItemAttachmentAttributes fromCursor(Cursor cursor) {
    // The cursor must already be on the wanted row; reading the columns is left to the mapper.
    return ChecklistItemAttachmentAttributesCursorMapper.fromCursor(cursor);
  }

  public abstract Builder toBuilder();

  /**
   * Passes itself as the base builder's type argument, as the entity Builder does, so the base
   * builder can refer to this concrete Builder type.
   */
  public abstract static class Builder extends
      BaseChecklistAttributes
          .ChecklistSectionAttributesBuilder<Builder> {

    public abstract Builder setName(String name);

    public abstract Builder setCreatedAt(String createdAt);

    public abstract Builder setCreatedBy(String createdBy);

    public abstract Builder setUpdatedAt(String updatedAt);

    public abstract Builder setModifiedBy(String modifiedBy);

    public abstract Builder setUploadStatus(String uploadStatus);

    public abstract Builder setUrns(ChecklistItemAttachmentUrl urns);

    public abstract ChecklistItemAttachmentAttributes build();
  }

  /**
   * Produces the column values for writing this object to the database.
   */
  public abstract ContentValues toContentValues();
}
