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

/**
 * Immutable sheet record, stored in the "sheet" table and sortable by its index.
 */
@AutoValue
public abstract class SheetEntity
        implements Comparable<SheetEntity>, Parcelable, DbEntity {
    /**
     * Role value that marks a sheet as a 3D view; isThreeD compares against it.
     */
    public static final String SHEET_ROLE_3D = "3d";

    @NonNull
    @Override
    public String tableName() {
        return "sheet";
    }

    public abstract String getFileName();

    public abstract String getGuid();

    /**
     * The viewable's own guid in the manifest (the sheet node's guid): the id the viewer page
     * loads a sheet by and markups are kept under.
     */
    public abstract String getId();

    /** The viewable's name in the manifest, as the sheets panel lists it. */
    @Nullable
    public abstract String getName();

    public abstract String getRole();

    public abstract Integer getPosition();

    public abstract String getViewableId();

    public abstract String getFileUrn();

    public abstract String getSheetNumber();

    public abstract String getPath();

    @Nullable
    public abstract String getVersion();

    @Nullable
    public abstract String getTitle();

    @Nullable
    public abstract String getDescription();

    @Nullable
    public abstract String getRevision();

    @Nullable
    public abstract Integer getNumber();

    @Nullable
    public abstract String getThumbnailUrl();

    @Nullable
    public abstract Integer getIndex();

    @Nullable
    public abstract String getLabel();

    @Nullable
    public abstract Boolean getVisible();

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
        // Each bubble field is copied into the setter named here, so changing the mapping changes
        // what every stored sheet holds. getCurrentVersion() must be non-null on the host file.
        return SheetEntity.builder()
                .setTitle(hostFileEntity.getUrn())
                .setViewableId(bubbleChild.getRole())
                .setFileUrn(bubbleChild.getType())
                .setSheetNumber(bubbleChild.getName())
                .setRole(bubbleChild.getStatus())
                .setDescription(bubbleChild.getGuid())
                .setGuid(bubbleChild.getName())
                .setRevision(version)
                .setVersion(versionUrn)
                .setThumbnailUrl(thumbnailUrl)
                .setVisible(visible)
                .setFileName(hostFileEntity.getCurrentVersion().getBubbleUrn())
                .setNumber(hostFileEntity.getLatestVersion())
                .setPosition(hostFileEntity.getCurrentVersion().getRevisionNumber())
                .setPath(path)
                .setLabel(label)
                .setIndex(sheetIndex)
                .build();
    }

    public static TypeAdapter<SheetEntity> typeAdapter(Gson gson) {
        return new $AutoValue_SheetEntity.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $$$$$AutoValue_SheetEntity.Builder();
    }

    @NonNull
    public static SheetEntity fromCursor(@NonNull Cursor cursor) {
        // Reads one row at the cursor's current position into a new sheet.
        return $$$AutoValue_SheetEntity.createFromCursor(cursor);
    }

    /**
     * Orders sheets by index. getIndex() is nullable, so a sheet without an index throws
     * NullPointerException when sorted.
     */
    @Override
    public int compareTo(@NonNull SheetEntity another) {
        return getIndex().compareTo(another.getIndex());
    }

    /**
     * Null-safe because the constant is the receiver, so a missing role counts as not 3D.
     */
    public boolean isThreeD() {
        return SHEET_ROLE_3D.equals(getRole());
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setIndex(Integer index);

        public abstract Builder setTitle(String title);

        public abstract Builder setSheetNumber(String sheetNumber);

        public abstract Builder setViewableId(String viewableId);

        public abstract Builder setFileUrn(String sheetUrn);

        public abstract Builder setRole(String role);

        public abstract Builder setGuid(String guid);

        public abstract Builder setDescription(String description);

        public abstract Builder setRevision(String revision);

        public abstract Builder setVersion(String version);

        public abstract Builder setNumber(Integer number);

        public abstract Builder setThumbnailUrl(String thumbnailUrl);

        public abstract Builder setLabel(String label);

        public abstract Builder setVisible(Boolean visible);

        public abstract Builder setFileName(String fileName);

        public abstract Builder setPosition(Integer position);

        public abstract Builder setPath(String path);

        public abstract SheetEntity build();
    }
}
