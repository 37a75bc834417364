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
     * Sets the id of the checklist instance the signature belongs to.
     *
     * @param checklistId the checklist instance id
     * @return the builder instance being chained.
     */
    public abstract Builder setChecklistId(String checklistId);

    /**
     * Sets the company of the person required to sign.
     *
     * @param requiredCompany the required company
     * @return the builder instance being chained.
     */
    public abstract Builder setRequiredCompany(String requiredCompany);

    /**
     * Sets whether the signature has been given.
     *
     * @param isSigned true if the signature has been given, otherwise false
     * @return the builder instance being chained.
     */
    public abstract Builder setSigned(Boolean isSigned);

    /**
     * Sets the number the signature is shown with.
     *
     * @param displayIndex the display index we want to set.
     * @return the builder instance being chained.
     */
    public abstract Builder setDisplayIndex(Integer displayIndex);

    /**
     * Sets the index the signatures are ordered by.
     *
     * @param index the index we want to set.
     * @return the builder instance being chained.
     */
    public abstract Builder setIndex(Integer index);

    /**
     * Sets if the signature is required
     *
     * @param isRequired if the signature is required or not
     * @return the builder instance being chained.
     */
    public abstract Builder setRequired(Boolean isRequired);

    /**
     * Sets when the signature was last updated.
     *
     * @param updatedAt The update time
     * @return the builder instance being chained.
     */
    public abstract Builder setUpdatedAt(String updatedAt);

    /**
     * Sets the name of the person required to sign.
     *
     * @param requiredName the required name
     * @return the builder instance being chained.
     */
    public abstract Builder setRequiredName(String requiredName);

    /**
     * Sets who submitted the signature.
     *
     * @param submittedBy who submitted the signature
     * @return the builder instance being chained.
     */
    public abstract Builder setSubmittedBy(String submittedBy);

    /**
     * Sets who requires the signature.
     *
     * @param requiredBy who requires the signature
     * @return the builder instance being chained.
     */
    public abstract Builder setRequiredBy(String requiredBy);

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
