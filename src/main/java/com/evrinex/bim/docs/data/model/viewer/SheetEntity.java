/*
 * Represents one viewable sheet of a file as an immutable AutoValue that is stored in the sheet
 * table, passed between Android components as a Parcelable and read by Gson. Instances come from
 * the builder, from fromFileEntity when a bubble child of a file is turned into a sheet, or from
 * fromCursor for a database row, and toBuilder copies one for edits. Sheets sort by their order
 * index, and isThreeD tells 3D views from other sheets by role.
 */
package com.evrinex.bim.docs.data.model.viewer;

import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class SheetEntity
        implements Comparable<SheetEntity>, Parcelable, DbEntity {
    /**
     * Role value that marks a 3D view; isThreeD compares getRole against it.
     */
    public static final String SHEET_ROLE_3D = "3d";

    @NonNull
    @Override
    public String tableName() {
        // Database table that rows of this entity belong to, as the DbEntity contract asks.
        return "sheet";
    }

    public abstract String getType();

    public abstract String getUrn();

    /**
     * The viewable's own guid in the manifest (the sheet node's guid): the id the viewer page
     * loads a sheet by and markups are kept under.
     */
    public abstract String getId();

    /** The viewable's name in the manifest, as the sheets panel lists it. */
    @Nullable
    public abstract String getName();

    public abstract String getRole();

    public abstract Integer getFileLatestVersion();

    public abstract String getFileUrn();

    public abstract String getTranslationStatus();

    public abstract String getGuid();

    public abstract String getMime();

    @Nullable
    public abstract String getBubbleUrn();

    @Nullable
    public abstract String getPdfLinksUrn();

    @Nullable
    public abstract String getPdfStringsUrn();

    @Nullable
    public abstract Integer getRevisionNumber();

    @Nullable
    public abstract String getTitle();

    @Nullable
    public abstract Integer getOrder();

    @Nullable
    public abstract String getLeafletZipUrn();

    @Nullable
    public abstract Boolean getIsSheetInNewPdfFormat();

    public abstract Builder toBuilder();

    /**
     * Creates new instance of {@link SheetEntity}
     *
     * @param hostFileEntity - file from which sheet was parsed
     * @param bubbleChild    - bubble child describing the sheet
     * @param thumbnailUrl   - thumbnail of sheet
     * @param path           - path of sheet
     * @return new instance of {@link SheetEntity}
     */
    @NonNull
    public static SheetEntity fromFileEntity(@NonNull FileEntity hostFileEntity,
                                             @NonNull BubbleChild bubbleChild,
                                             @NonNull String version,
                                             @NonNull String versionUrn,
                                             @NonNull String thumbnailUrl,
                                             @NonNull String path,
                                             @Nullable String label,
                                             @Nullable Integer sheetIndex,
                                             boolean visible) {
        // Combines the host file with the bubble child. The file urn and latest version come from
        // the file, and the bubble urn and revision number come from its current version. Role,
        // type, status, guid and name come from the child, whose name fills both title and name.
        // The remaining arguments fill the other fields.
        return SheetEntity.builder()
                .setFileUrn(hostFileEntity.getUrn())
                .setRole(bubbleChild.getRole())
                .setType(bubbleChild.getType())
                .setTitle(bubbleChild.getName())
                .setTranslationStatus(bubbleChild.getStatus())
                .setGuid(bubbleChild.getGuid())
                .setName(bubbleChild.getName())
                .setUrn(version)
                .setMime(versionUrn)
                .setLeafletZipUrn(thumbnailUrl)
                .setIsSheetInNewPdfFormat(visible)
                .setBubbleUrn(hostFileEntity.getCurrentVersion().getBubbleUrn())
                .setFileLatestVersion(hostFileEntity.getLatestVersion())
                .setRevisionNumber(hostFileEntity.getCurrentVersion().getRevisionNumber())
                .setPdfStringsUrn(path)
                .setPdfLinksUrn(label)
                .setOrder(sheetIndex)
                .build();
    }

    /**
     * Adapter from $AutoValue_SheetEntity that Gson uses to read and write this type.
     */
    public static TypeAdapter<SheetEntity> typeAdapter(Gson gson) {
        return new $AutoValue_SheetEntity.GsonTypeAdapter(gson);
    }

    /**
     * Starts a new builder whose setters each return it, so calls chain as in fromFileEntity.
     */
    public static Builder builder() {
        return new $$$$$AutoValue_SheetEntity.Builder();
    }

    @NonNull
    public static SheetEntity fromCursor(@NonNull Cursor cursor) {
        // Delegates to $$$AutoValue_SheetEntity.createFromCursor to turn the cursor's current row
        // into a sheet.
        return $$$AutoValue_SheetEntity.createFromCursor(cursor);
    }

    /**
     * Orders sheets by index. getOrder() is nullable; a sheet without an index sorts last.
     */
    @Override
    public int compareTo(@NonNull SheetEntity another) {
        // When either order is null, Boolean.compare puts the non-null one first because false
        // sorts before true. For example, order 2 against null gives compare(false, true) = -1,
        // and two nulls give 0, so sheets without an index tie.
        if (getOrder() == null || another.getOrder() == null) {
            return Boolean.compare(getOrder() == null, another.getOrder() == null);
        }
        // Both orders are present here, so plain Integer ordering applies: 1 sorts before 3.
        return getOrder().compareTo(another.getOrder());
    }

    public boolean isThreeD() {
        // Calling equals on the constant makes a null role give false instead of throwing.
        return SHEET_ROLE_3D.equals(getRole());
    }

    /**
     * Collects sheet values and builds the immutable sheet; each setter returns the builder for
     * chaining.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setOrder(Integer order);

        public abstract Builder setFileUrn(String fileUrn);

        public abstract Builder setTitle(String title);

        public abstract Builder setRole(String role);

        public abstract Builder setType(String type);

        public abstract Builder setTranslationStatus(String translationStatus);

        public abstract Builder setName(String name);

        public abstract Builder setGuid(String guid);

        public abstract Builder setUrn(String urn);

        public abstract Builder setMime(String mime);

        public abstract Builder setFileLatestVersion(Integer fileLatestVersion);

        public abstract Builder setLeafletZipUrn(String leafletZipUrn);

        public abstract Builder setPdfLinksUrn(String pdfLinksUrn);

        public abstract Builder setIsSheetInNewPdfFormat(Boolean isSheetInNewPdfFormat);

        public abstract Builder setBubbleUrn(String bubbleUrn);

        public abstract Builder setRevisionNumber(Integer revisionNumber);

        public abstract Builder setPdfStringsUrn(String pdfStringsUrn);

        public abstract SheetEntity build();
    }
}
