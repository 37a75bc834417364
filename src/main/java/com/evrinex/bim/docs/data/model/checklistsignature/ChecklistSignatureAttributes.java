package com.evrinex.bim.docs.data.model.checklistsignature;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.BaseChecklistAttributes;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * AutoValue Model for checklist signatures.
 */
@AutoValue
public abstract class ChecklistSignatureAttributes extends BaseChecklistAttributes
    implements Parcelable {

  /**
   * Signature record that extends the shared section attributes with who must sign, the signing
   * state, error and formal signature data; every field here is nullable.
   */
  @Nullable
  public abstract String getUpdatedAt();

  /**
   * Boxed Boolean allows three states, so an unknown value stays null rather than false.
   */
  @Nullable
  public abstract Boolean isSigned();

  @Nullable
  public abstract String getRequiredCompany();

  @Nullable
  public abstract Integer getDisplayIndex();

  /**
   * Indexes are boxed and may be null when never set.
   */
  @Nullable
  public abstract Integer getIndex();

  @Nullable
  public abstract Boolean isRequired();

  /**
   * The checklist instance id is a String here, while the batch response carries it as an Integer; callers
   * converting between them must handle that.
   */
  @SerializedName("instanceId")
  @Nullable
  public abstract String getChecklistId();

  /**
   * Parsed through the SignatureError adapter; it stays null when there is no error.
   */
  @SerializedName("error")
  @Nullable
  public abstract SignatureError getError();

  @Nullable
  public abstract String getRequiredName();

  @Nullable
  public abstract String getSubmittedBy();

  @Nullable
  public abstract String getRequiredBy();

  /**
   * Nested object; null when the signature has no formal part.
   */
  @Nullable
  public abstract ChecklistFormalSignatureAttributes getFormalSignature();

  /**
   * Converts this object to its corresponding ContentValues object.
   *
   * @return a ContentValues object representing this object.
   */
  public abstract ContentValues toContentValues();

  /**
   * Gets the builder for this AutoValue class. Used to create a new ChecklistSignatureAttributes
   * object.
   *
   * @return builder instance
   */
  public static Builder builder() {
    // The builder also inherits the section attribute setters through its generic parent.
    return new $$$$AutoValue_ChecklistSignatureAttributes.Builder();
  }

  /**
   * Generates a builder which pre-loaded with the same    values of this object.
   */
  public abstract Builder toBuilder();

  /**
   * Converts a Cursor to an instance of this AutoValue class.
   *
   * @param cursor containing the ChecklistSignatureAttributes object.
   * @return ChecklistSignatureAttributes object representing the row the cursor points at.
   */
  public static ChecklistSignatureAttributes fromCursor(Cursor cursor) {
    // The cursor must point at a row holding these columns.
    return $$$AutoValue_ChecklistSignatureAttributes.fromCursor(cursor);
  }

  /**
   * Get the type adapter to convert between the java model and GSON.
   *
   * @param gson GSON parser module.
   * @return type adapter for the current class.
   */
  public static TypeAdapter<ChecklistSignatureAttributes> typeAdapter(Gson gson) {
    // Needed so lists of signatures in edit responses parse through the generated adapter.
    return new $AutoValue_ChecklistSignatureAttributes.GsonTypeAdapter(gson);
  }

  /**
   * A Builder for this AutoValue class. <br/> You can generate a new ChecklistSignatureAttributes
   * Builder from an instance via {@link ChecklistSignatureAttributes#toBuilder()}.<br/> <br/> You
   * can get a new ChecklistSignatureAttributes.Builder via {@link
   * ChecklistSignatureAttributes#builder()}
   */
  public abstract static class Builder extends
      BaseChecklistAttributes.ChecklistSectionAttributesBuilder<Builder> {

    /**
     * Sets the local id of the signature
     *
     * @param localId The local id of the signature
     * @return the builder instance being chained.
     */
    public abstract Builder setInstanceId(String localId);

    /**
     * Sets the sync status of the object.
     *
     * @param syncStatus The sync status we want to set.
     * @return the builder instance being chained.
     */
    public abstract Builder setSyncStatus(String syncStatus);

    /**
     * Sets the synchronization status of the object.
     *
     * @param synced true if the object has been synchronized, otherwise false
     * @return the builder instance being chained.
     */
    public abstract Builder setSynced(Boolean synced);

    /**
     * Sets the sync counter of the object.
     *
     * @param syncCounter the sync counter we want to set.
     * @return the builder instance being chained.
     */
    public abstract Builder setSyncCounter(Integer syncCounter);

    /**
     * Sets the error counter for the object.
     *
     * @param errorCounter the error counter we want to set.
     * @return the builder instance being chained.
     */
    public abstract Builder setErrorCounter(Integer errorCounter);

    /**
     * Sets if the object is locked
     *
     * @param locked if the object is locked or not
     * @return the builder instance being chained.
     */
    public abstract Builder setLocked(Boolean locked);

    /**
     * Sets the status of the signature.
     *
     * @param status The signature status
     * @return the builder instance being chained.
     */
    public abstract Builder setStatus(String status);

    /**
     * Sets the signature title.
     *
     * @param title the title object to set
     * @return the builder instance being chained.
     */
    public abstract Builder setTitle(String title);

    /**
     * Sets the signature type
     *
     * @param type The signature type to set
     * @return the builder instance being chained.
     */
    public abstract Builder setType(String type);

    /**
     * Sets the checklist container id that the signature belongs to.
     *
     * @param containerId the checklist container id to set.
     * @return the builder instance being chained.
     */
    public abstract Builder setContainerId(String containerId);

    /**
     * Sets formal signature
     *
     * @param formalSignature The formal signature object to set
     */
    public abstract Builder setFormalSignature(ChecklistFormalSignatureAttributes formalSignature);

    /**
     * Builds a new ChecklistSignatureAttributes object using the values set to this builder.
     *
     * @return new instance of the ChecklistSignatureAttributes object.
     */
    public abstract ChecklistSignatureAttributes build();
  }
}
