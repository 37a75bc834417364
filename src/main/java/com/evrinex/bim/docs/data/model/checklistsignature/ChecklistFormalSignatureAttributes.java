package com.evrinex.bim.docs.data.model.checklistsignature;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.SignatureGraphic;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Model that holds formal signature data.
 */
@AutoValue
public abstract class ChecklistFormalSignatureAttributes implements Parcelable {

  /**
   * Formal signature details; every field may be null.
   */
  @Nullable
  public abstract String getSignedCompany();

  @Nullable
  public abstract String getSignedAt();

  @Nullable
  public abstract String getSignedName();

  @Nullable
  public abstract SignatureGraphic getSignatureGraphic();

  /**
   * Converts this object to its corresponding ContentValues object.
   *
   * @return a ContentValues object representing this object.
   */
  public abstract ContentValues toContentValues();

  /**
   * Gets the builder for this AutoValue class. Used to create a new ChecklistFormalSignatureAttributes
   * object.
   *
   * @return builder instance
   */
  public static ChecklistFormalSignatureAttributes.Builder builder() {
    // Builders come from the generated subclass; all fields are nullable, so build() can be called
    // with none set.
    return new $$$$AutoValue_ChecklistFormalSignatureAttributes.Builder();
  }

  /**
   * Generates a builder which pre-loaded with the same values of this object.
   */
  public abstract ChecklistFormalSignatureAttributes.Builder toBuilder();

  /**
   * Converts a Cursor to an instance of this AutoValue class.
   *
   * @param cursor containing the ChecklistFormalSignatureAttributes object.
   * @return ChecklistFormalSignatureAttributes object representing the row the cursor points at.
   */
  public static ChecklistFormalSignatureAttributes fromCursor(Cursor cursor) {
    // Column mapping lives in the generated class; the cursor must already be on the wanted row.
    return $$$AutoValue_ChecklistFormalSignatureAttributes.fromCursor(cursor);
  }

  /**
   * Get the type adapter to convert between the java model and GSON.
   *
   * @param gson GSON parser module.
   * @return type adapter for the current class.
   */
  public static TypeAdapter<ChecklistFormalSignatureAttributes> typeAdapter(Gson gson) {
    // Register this with Gson so the nested attributes parse through the generated adapter.
    return new $AutoValue_ChecklistFormalSignatureAttributes.GsonTypeAdapter(gson);
  }

  /**
   * A Builder for this AutoValue class. <br/> You can generate a new ChecklistFormalSignatureAttributes
   * Builder from an instance via {@link ChecklistFormalSignatureAttributes#toBuilder()}.<br/>
   * <br/> You can get a new ChecklistFormalSignatureAttributes.Builder via {@link
   * ChecklistFormalSignatureAttributes#builder()}
   */
  public abstract static class Builder {

    /**
     * Sets the signer's company
     *
     * @param signedCompany The signer's company to set
     * @return the builder instance being chained.
     */
    public abstract ChecklistFormalSignatureAttributes.Builder setSignedCompany(String signedCompany);

    /**
     * Sets the signing date
     *
     * @param signedAt The signing date to set
     * @return the builder instance being chained.
     */
    public abstract ChecklistFormalSignatureAttributes.Builder setSignedAt(String signedAt);


    /**
     * Sets the signer's name
     *
     * @param signedName The signer's name to set
     * @return the builder instance being chained.
     */
    public abstract ChecklistFormalSignatureAttributes.Builder setSignedName(String signedName);

    /**
     * Set signature graphic
     *
     * @param graphic The signature graphic
     */
    public abstract ChecklistFormalSignatureAttributes.Builder setSignatureGraphic(SignatureGraphic graphic);

    /**
     * Builds a new ChecklistFormalSignatureAttributes object using the values set to this builder.
     *
     * @return new instance of the ChecklistFormalSignatureAttributes object.
     */
    public abstract ChecklistFormalSignatureAttributes build();
  }
}
