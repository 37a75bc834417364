/*
 * Maps file entities, their versions, sheets and markups to paths under the app's files directory,
 * and reads, writes, copies and deletes the files there. Offline paths are built under the viewer
 * root from the unpadded base64url form of the urn followed by the local version. Writes whose
 * path includes outside-supplied names first resolve the target and refuse any path that falls
 * outside the entity's version folder. The async methods wrap the blocking copy in
 * Observable.fromCallable, so the work runs on subscription and on whatever scheduler the caller
 * picks.
 */
package com.evrinex.bim.docs.sync;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.contentprovider.FilesProvider;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DocumentFileUtils;
import com.evrinex.bim.docs.util.SheetUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import rx.Observable;

import timber.log.Timber;

public class OfflineFileStore {

    /**
     * Shared by all instances. When it is true, the next fileFor call returns a path in public
     * Documents and clears the flag, so the redirection affects a single lookup.
     */
    public static boolean useDocumentsDir;

    private final ResourceProvider storage;

    public OfflineFileStore(ResourceProvider storage) {
        this.storage = storage;
    }

    // i.e. DATA/bim360-viewer
    public File rootDir() {
        return new File(storage.getFilesDir(), "/bim360-viewer");
    }

    // i.e. DATA/bim360-viewer/offline
    public File offlineDir() {
        return new File(rootDir(), "offline");
    }

    /**
     * Goes two directory levels up from the path that fileFor returns. While the Documents
     * redirect is set, the result comes from the Documents path and the flag is consumed.
     */
    public File parentDir(final FileEntity file) {
        return fileFor(file).getParentFile().getParentFile();
    }

    // i.e. DATA/bim360-viewer/offline/<ENCODED_URN>/<VERSION>
    public File entityDir(final FileEntity file) {
        return new File(rootDir(), versionFolder(file));
    }

    @NonNull
    public String sheetPath(final FileEntity file, SheetEntity sheet) {
        // The sheet part is only the resource id taken from the sheet urn, appended to the version
        // folder.
        return  versionFolder(file) + "/" + SheetUtils.extractResourceId(sheet.getUrn());
    }

    public String versionFolder(final FileEntity file) {
        // A missing local version is only logged. String concatenation then puts the text null
        // into the path, so every such entity of one urn shares a single folder.
        if (file.getLocalVersion() == null) {
            Timber.e("Null latestDownloadVersion, will create null folder");
        } else {
            Timber.d("File download folder will be for version %d", file.getLocalVersion());
        }
        return offlinePath(file.getUrn()) + "/" + file.getLocalVersion();
    }

    /**
     * The svg and thumbnail names join the markup guid and the sheet string with an underscore, in
     * separate subfolders, so one markup on one sheet maps to one file of each kind.
     */
    private File svgFile(final FileEntity file, final String markupGuid, final String sheetBase64) {
        return new File(rootDir(), versionFolder(file)
            + "/markup/svg/" + markupGuid + "_" + sheetBase64);
    }

    private File thumbnailFile(final FileEntity file, final String markupGuid, final String sheetBase64) {
        return new File(rootDir(), versionFolder(file)
                + "/markup/thumbnail/" + markupGuid + "_" + sheetBase64);
    }

    public boolean hasSvg(final FileEntity file, final String markupGuid, final String sheetBase64) {
        return svgFile(file, markupGuid, sheetBase64).exists();
    }

    public boolean hasThumbnail(final FileEntity file, final String markupGuid, final String sheetBase64) {
        return thumbnailFile(file, markupGuid, sheetBase64).exists();
    }

    public String svgText(final FileEntity file, final String markupGuid, final String sheetBase64) {
        return DocumentFileUtils.readFileText(svgFile(file, markupGuid, sheetBase64));
    }

    public byte[] thumbnailBytes(final FileEntity file, final String markupGuid, final String sheetBase64) {
        return DocumentFileUtils.readFileBytes(thumbnailFile(file, markupGuid, sheetBase64));
    }

    public boolean writeSvg(final FileEntity file, final String markupGuid, final String sheetBase64, final String svg) {
        File target = svgFile(file, markupGuid, sheetBase64);
        // The guid and sheet strings go into the path unchecked, so a value with .. segments could
        // resolve elsewhere. Such targets are refused, and false is returned without writing.
        if (!isInside(entityDir(file), target)) {
            Timber.e("Markup svg path is outside of the file folder: %s", target.getPath());
            return false;
        }
        return DocumentFileUtils.writeFileText(target, svg);
    }

    public boolean writeThumbnail(final FileEntity file, final String markupGuid, final String sheetBase64, final byte[] thumbnail) {
        File target = thumbnailFile(file, markupGuid, sheetBase64);
        if (!isInside(entityDir(file), target)) {
            Timber.e("Markup thumbnail path is outside of the file folder: %s", target.getPath());
            return false;
        }
        return DocumentFileUtils.writeFileBytes(target, thumbnail);
    }

    /**
     * Both paths are made canonical, which resolves .. and links, and the target must then start
     * with the base plus a separator. For example, base /a/off/u/3 accepts /a/off/u/3/markup/x but
     * rejects /a/off/u/30/x, which a bare prefix test would pass. Any IOException counts as
     * outside.
     */
    private static boolean isInside(final File base, final File target) {
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            return targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private String offlinePath(final String urn) {
        return "offline/" + encodeKey(urn);
    }

    public File fileFor(final FileEntity file) {
        if (useDocumentsDir) {
            File publicDocuments = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
            try {
                publicDocuments.mkdirs();
            } catch (Exception e) {
                Timber.e("Failed to make Documents folder: already exists");
            }

            // The Documents folder is used only once, then the flag is reset.
            useDocumentsDir = false;

            File documentFile = new File(publicDocuments, file.getFileName());
            // The file name comes from the entity. A name that climbs out of Documents throws
            // IllegalArgumentException instead of returning a path.
            if (!isInside(publicDocuments, documentFile)) {
                throw new IllegalArgumentException("File name resolves outside of the Documents folder: " + file.getFileName());
            }
            return documentFile;
        }

        // This path uses the latest version, while the version-folder methods use the local
        // version, so the two can point to different versions.
        return FilesProvider.getFileInFolder(storage.getContext(), encodeKey(file.getUrn()), file.getLatestVersion(), file.getFileName());
    }

    public File fileForKey(final String urn, final String filename) {
        return FilesProvider.getFileInFiles(storage.getContext(), encodeKey(urn), filename);
    }

    /**
     * The base64url alphabet has no / or +, and stripping the = padding leaves only characters
     * that are usable in a folder name.
     */
    private String encodeKey(String urn) {
        return AppUtils.encodeBase64Url(urn).replace("=", "");
    }

    /**
     * Removes every version folder of one urn at once.
     */
    public void deleteFile(final String urn) {
        DocumentFileUtils.deleteRecursively(new File(rootDir(), offlinePath(urn)));
    }

    public void deleteOffline() {
        DocumentFileUtils.deleteRecursively(offlineDir());
    }

    public Observable<File> copyFileAsync(Uri uri, FileEntity file) {
        // fromCallable defers the copy until subscription and sends any exception, including a
        // failed stream open, to onError.
        return Observable.fromCallable(() -> {
            return copyToFile(file, uri);
        });
    }

    /**
     * Exceptions are not caught here; they reach the Observable's onError.
     */
    private File copyToFile(FileEntity file, Uri uri) throws Exception {
        File outFile = fileFor(file);
        Timber.d("BEFORE moving: name:%s fileExists:%s fileSize:%s\npath:%s\n", outFile.getName(), outFile.exists(), outFile.length(), outFile.getPath());
        InputStream stream = storage.getContext().getContentResolver().openInputStream(uri);
        DocumentFileUtils.writeStreamToFile(stream, outFile);
        Timber.d("AFTER moving: name:%s fileExists:%s fileSize:%s\npath:%s\n", outFile.getName(), outFile.exists(), outFile.length(), outFile.getPath());
        return outFile;
    }

    public Observable<File> saveFileAsync(Uri uri, FileEntity file, String folder, @Nullable String unique) {
        return Observable.fromCallable(() -> {
            return saveFile(file, folder, uri, unique);
        });
    }

    private File saveFile(FileEntity file, String folder, Uri uri, String unique) throws Exception {
        // Only the part of folder after its colon is used as the relative path under the version
        // folder.
        String path = entityDir(file).getAbsolutePath() + "/" + SheetUtils.extractAfterColon(folder);
        return writeFromUri(uri, file, path, unique);
    }

    public Observable<File> saveZipAsync(Uri uri, FileEntity file, SheetEntity sheet, String folder, @Nullable String unique) {
        return Observable.fromCallable(() -> {
            return saveZipFile(file, folder, sheet, uri, unique);
        });
    }

    private File saveZipFile(FileEntity file, String folder, SheetEntity sheet, Uri uri, String unique) throws Exception {
        final String path;
        // PDFs are stored under the folder name, as in a plain save; other sheets go to a zip
        // named after the sheet resource id.
        if (DocumentFileUtils.isPdf(file)) {
            path = entityDir(file).getAbsolutePath() + "/" + SheetUtils.extractAfterColon(folder);
        } else {
            path = entityDir(file).getAbsolutePath() + "/" + SheetUtils.extractResourceId(sheet.getUrn()) + ".zip";
        }
        return writeFromUri(uri, file, path, unique);
    }

    private File writeFromUri(Uri uri, FileEntity file, String path, @Nullable String unique) {
        // A unique value writes to a side path such as sheet.zip_tmp_abc, keeping this write apart
        // from the file at the final name.
        if (unique != null) {
            path = path + "_tmp_" + unique;
        }
        File outFile = new File(path);
        // Returns null rather than throwing when the path leaves the version folder, so
        // subscribers receive a null item.
        if (!isInside(entityDir(file), outFile)) {
            Timber.e("Unable to move file %s to path %s: outside of the file folder", file.getFileName(), path);
            return null;
        }
        // Parent folders must exist before the stream can be written.
        DocumentFileUtils.ensureParentDirs(outFile);
        Timber.d("BEFORE moving: name:%s fileExists:%s fileSize:%s\npath:%s\n", outFile.getName(), outFile.exists(), outFile.length(), outFile.getPath());
        try {
            InputStream stream = storage.getContext().getContentResolver().openInputStream(uri);
            DocumentFileUtils.writeStreamToFile(stream, outFile);
        } catch (IOException e) {
            Timber.e(e,"Unable to move file %s to path %s", file.getFileName(), path);
            return null;
        }
        Timber.d("AFTER moving: name:%s fileExists:%s fileSize:%s\npath:%s\n", outFile.getName(), outFile.exists(), outFile.length(), outFile.getPath());
        return outFile;
    }

    /**
     * Static, so it runs without an instance. It removes the whole root tree, including offline
     * files and markups.
     */
    public static void clearAll(Context context) {
        Timber.w("clearing all local saved files");
        DocumentFileUtils.deleteRecursively(new File(context.getFilesDir(), "/bim360-viewer"));
    }

}
