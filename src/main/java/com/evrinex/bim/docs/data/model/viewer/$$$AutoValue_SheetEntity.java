/*
 * Builds a sheet from the current row of an Android Cursor; apart from that, it only forwards the
 * constructor. Required values are read with getColumnIndexOrThrow, so a missing column throws
 * IllegalArgumentException. Optional values use getColumnIndex and fall back to null when the
 * column is absent or its cell is NULL. The values are then passed to AutoValue_SheetEntity in the
 * same argument order as the base constructor.
 */
package com.evrinex.bim.docs.data.model.viewer;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.adapter.BooleanColumnConverter;

abstract class $$$AutoValue_SheetEntity extends $$$$AutoValue_SheetEntity {

  $$$AutoValue_SheetEntity(
      String fileUrn,
      String urn,
      String guid,
      @Nullable String name,
      String role,
      String type,
      String mime,
      @Nullable String title,
      String translationStatus,
      @Nullable String leafletZipUrn,
      @Nullable Boolean isSheetInNewPdfFormat,
      @Nullable String pdfStringsUrn,
      @Nullable String pdfLinksUrn,
      @Nullable String bubbleUrn,
      Integer fileLatestVersion,
      @Nullable Integer revisionNumber,
      @Nullable Integer order) {
    super(fileUrn, urn, guid, name, role, type, mime, title, translationStatus, leafletZipUrn, isSheetInNewPdfFormat, pdfStringsUrn, pdfLinksUrn, bubbleUrn, fileLatestVersion, revisionNumber, order);
  }

  /**
   * The cursor must already be positioned on a row. This method only reads it and never moves or
   * closes it.
   */
  static AutoValue_SheetEntity createFromCursor(Cursor cursor) {
    // The flag column is read through this converter by name. Missing columns and NULL cells are
    // therefore handled by the converter, not by the index-and-isNull pattern used for the other
    // optional columns.
    BooleanColumnConverter booleanConverter = new BooleanColumnConverter();

    String fileUrn = 
      cursor.getString(cursor.getColumnIndexOrThrow("file_urn"))
    ;
    // Column names do not always match the property names. urn comes from sheet_urn, name from
    // sheet_name, revisionNumber from file_revision_number and order from extra_row_order.
    String urn = 
      cursor.getString(cursor.getColumnIndexOrThrow("sheet_urn"))
    ;
    String guid = 
      cursor.getString(cursor.getColumnIndexOrThrow("guid"))
    ;
    String name;
    int nameIndex = cursor.getColumnIndex("sheet_name");
    // Both checks are needed. -1 means the column is not in the result set, and isNull turns a SQL
    // NULL into a Java null.
    if (nameIndex != -1 && !cursor.isNull(nameIndex)) {
      name = 
        cursor.getString(nameIndex)
      ;
    } else {
      name = null;
    }
    String role = 
      cursor.getString(cursor.getColumnIndexOrThrow("role"))
    ;
    String type = 
      cursor.getString(cursor.getColumnIndexOrThrow("type"))
    ;
    String mime = 
      cursor.getString(cursor.getColumnIndexOrThrow("mime"))
    ;
    String title;
    int titleIndex = cursor.getColumnIndex("title");
    if (titleIndex != -1 && !cursor.isNull(titleIndex)) {
      title = 
        cursor.getString(titleIndex)
      ;
    } else {
      title = null;
    }
    String translationStatus = 
      cursor.getString(cursor.getColumnIndexOrThrow("translation_status"))
    ;
    String leafletZipUrn;
    int leafletZipUrnIndex = cursor.getColumnIndex("leaflet_zip_urn");
    if (leafletZipUrnIndex != -1 && !cursor.isNull(leafletZipUrnIndex)) {
      leafletZipUrn = 
        cursor.getString(leafletZipUrnIndex)
      ;
    } else {
      leafletZipUrn = null;
    }
    Boolean isSheetInNewPdfFormat = 
      booleanConverter.readBoolean(cursor, "isSheetInNewPdfFormat")
    ;
    String pdfStringsUrn;
    int pdfStringsUrnIndex = cursor.getColumnIndex("pdf_strings_urn");
    if (pdfStringsUrnIndex != -1 && !cursor.isNull(pdfStringsUrnIndex)) {
      pdfStringsUrn = 
        cursor.getString(pdfStringsUrnIndex)
      ;
    } else {
      pdfStringsUrn = null;
    }
    String pdfLinksUrn;
    int pdfLinksUrnIndex = cursor.getColumnIndex("pdf_links_urn");
    if (pdfLinksUrnIndex != -1 && !cursor.isNull(pdfLinksUrnIndex)) {
      pdfLinksUrn = 
        cursor.getString(pdfLinksUrnIndex)
      ;
    } else {
      pdfLinksUrn = null;
    }
    String bubbleUrn;
    int bubbleUrnIndex = cursor.getColumnIndex("bubble_urn");
    if (bubbleUrnIndex != -1 && !cursor.isNull(bubbleUrnIndex)) {
      bubbleUrn = 
        cursor.getString(bubbleUrnIndex)
      ;
    } else {
      bubbleUrn = null;
    }
    // getInt returns a primitive that is boxed here, so this value is never null, even when the
    // cell is NULL.
    Integer fileLatestVersion = 
      cursor.getInt(cursor.getColumnIndexOrThrow("file_latest_version"))
    ;
    Integer revisionNumber;
    // Numeric optional values get the same two-step check, so a NULL cell stays null instead of
    // becoming a boxed number.
    int revisionNumberIndex = cursor.getColumnIndex("file_revision_number");
    if (revisionNumberIndex != -1 && !cursor.isNull(revisionNumberIndex)) {
      revisionNumber = 
        cursor.getInt(revisionNumberIndex)
      ;
    } else {
      revisionNumber = null;
    }
    Integer order;
    int orderIndex = cursor.getColumnIndex("extra_row_order");
    if (orderIndex != -1 && !cursor.isNull(orderIndex)) {
      order = 
        cursor.getInt(orderIndex)
      ;
    } else {
      order = null;
    }
    // Arguments must follow the constructor order, because most of them are Strings; swapping two
    // would still compile and silently swap the values.
    return new AutoValue_SheetEntity(
        fileUrn,
        urn,
        guid,
        name,
        role,
        type,
        mime,
        title,
        translationStatus,
        leafletZipUrn,
        isSheetInNewPdfFormat,
        pdfStringsUrn,
        pdfLinksUrn,
        bubbleUrn,
        fileLatestVersion,
        revisionNumber,
        order);
  }

}
