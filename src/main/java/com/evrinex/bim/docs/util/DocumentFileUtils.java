/*
 * Static helpers for documents on disk and for their metadata. They delete files and folders,
 * unzip archives, read and write files, get extensions to sort documents into image, PDF or CAD,
 * merge offline-sync records into FileEntity copies, and build the JSON document list for a
 * viewer. No mutable state is shared; the only shared values are the two read-only extension
 * lists. The file writers and unzip call ensureParentDirs before opening output, and the text
 * read/write methods are UTF-8 wrappers over the byte versions. Most failures are logged and
 * returned as false or null, but deleteLocalFile and writeStreamToFile throw IOException and
 * saveResponseBody throws IllegalStateException.
 */
package com.evrinex.bim.docs.util;

import android.webkit.MimeTypeMap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.storage.CurrentVersion;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordMap;
import com.evrinex.bim.docs.data.model.storage.set.BimSet;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;

import timber.log.Timber;

import okhttp3.ResponseBody;

public class DocumentFileUtils {

  /**
   * Lowercase entries; isCadFile lowercases the extension before the lookup, so "Tower.RVT" still
   * matches.
   */
  private static final List<String> CAD_EXTENSIONS = Arrays.asList("dwf", "dwfx", "rvt");
  /**
   * Lowercase entries; isImageFile lowercases before the lookup, but isImageExtension compares the
   * text as given.
   */
  private static final List<String> IMAGE_EXTENSIONS = Collections.unmodifiableList(Arrays.asList("jpg", "png", "jpeg"));

  /**
   * Sets proper storage info for a file.
   */
  public static FileEntity withOfflineRecord(FileEntity fileEntity, OfflineFilesRecordEntity offlineRecordEntity) {
    // The values are copied into a new builder copy, so the input entity is left unchanged.
    if (offlineRecordEntity != null) {
      return fileEntity.toBuilder()
          .setSyncState(offlineRecordEntity.getSyncStatus())
          .setVersionNumber(offlineRecordEntity.getOverallProgress())
          .setOfflineCopy(offlineRecordEntity.isSynced())
          .setLatestVersion(offlineRecordEntity.getDownloadProgress())
          .build();
    }

    // With no record, the offline fields are reset explicitly, so stale sync state on the input
    // entity does not carry over.
    return fileEntity.toBuilder()
        .setSyncState(SyncStatus.NOT_SYNCED)
        .setVersionNumber(0)
        .setOfflineCopy(false)
        .setLatestVersion(null)
        .build();
  }

  /**
   * A null URL is a no-op.
   */
  public static void deleteLocalFile(String fileUrl) throws IOException {
    if (fileUrl != null) {
      try {
        // Expects a file: URL such as file:/data/a.pdf; new File(URI) rejects other schemes with
        // an unchecked exception, which the last catch wraps.
        final URI path = new URL(fileUrl).toURI();
        File file = new File(path);
        Timber.d("deleting local file %s", file.getAbsolutePath());
        // A file that is already gone is not an error; only a failed delete of an existing file
        // throws.
        if (file.exists()) {
          boolean deleted = file.delete();
          if (!deleted) {
            throw new IOException("Failed to delete file " + file.getAbsolutePath());
          }
        }
      } catch (IOException ioe) {
        // Rethrown as is, so the delete-failure IOException is not wrapped again by the generic
        // catch below.
        throw ioe;
      } catch (Exception e) {
        // Malformed URL, URI syntax and scheme errors all become one IOException type for callers.
        throw new IOException("Failed to delete file " + fileUrl, e);
      }

    }
  }

  /**
   * Deletes a folder with all its content from the disk.
   */
  public static void deleteRecursively(File folder) {
    // Depth first: children are removed before their folder, because File.delete fails on a
    // non-empty directory. Results of delete are ignored.
    if (folder.exists()) {
      String[] children = folder.list();
      for (String child : children) {
        File childFolder = new File(folder.getPath(), child);
        if (childFolder.isDirectory()) {
          deleteRecursively(childFolder);
        }
        childFolder.delete();
      }

      folder.delete();
    }
  }

  /**
   * Unzips the file into the same folder the zip file is in.
   */
  public static boolean unzip(File file) {
    // Starts true and becomes false on the first failure; every early return still runs the
    // finally block that closes streams and the zip.
    boolean result = true;
    ZipFile zipFile = null;
    InputStream in = null;
    OutputStream out = null;

    try {
      zipFile = new ZipFile(file);

      // Extracts next to the archive into a folder named after it without its last extension, e.g.
      // /x/model.zip into /x/model/. The name needs a dot, since lastIndexOf returning -1 makes
      // substring throw.
      final File unzippedDirectory = new File(file.getParentFile(), file.getName().substring(0, file.getName().lastIndexOf('.')));
      final Enumeration<? extends ZipEntry> entries = zipFile.entries();

      Timber.d("Extracting files from: %s", file.getName());

      while (entries.hasMoreElements()) {
        final ZipEntry entry = entries.nextElement();
        if (entry.isDirectory()) {
          File dir = new File(unzippedDirectory, entry.getName());
          // The exists check comes first because mkdirs returns false for a folder that is already
          // there.
          if (!dir.exists()) if (!dir.mkdirs()) {
            result = false;
            return result;  // Returns early in case we cannot create the folder
          }
        } else {
          // Entry names can hold subpaths, e.g. "a/b.txt" maps to /x/model/a/b.txt.
          final File toFile = new File(unzippedDirectory, entry.getName());
          // Entries must not be extracted outside of the target folder
          if (!isInsideDirectory(unzippedDirectory, toFile)) {
            // Canonical paths resolve "..", so an entry such as "../b.txt" resolves outside the
            // folder and stops extraction.
            result = false;
            return result;
          }
          // Files can be listed without a directory entry before them, so their parents are
          // created here.
          if (!ensureParentDirs(toFile)) {
            result = false;
            return result;  // Returns early in case we cannot create parent folders
          }
          // Open and copy the contents
          in = zipFile.getInputStream(entry);
          out = new FileOutputStream(toFile);
          byte[] buffer = new byte[1024];
          int read;
          // read returns -1 at end of entry; data is copied in 1 KB chunks.
          while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
          }
          out.close();

          in.close();
          // Clearing the references after closing keeps the finally block from closing them a
          // second time.
          out = null;
          in = null;
        }
      }
    } catch (IOException e) {
      // Files already extracted before the error stay on disk.
      Timber.e(e, "Error while reading extracting zip for file: %s", file.getName());
      result = false;
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (IOException e) {
          Timber.e(e, "Could not close input stream: %s", file.getName());
          // Ignore
        }
      }
      if (out != null) {
        try {
          out.close();
        } catch (IOException e) {
          Timber.e(e, "Could not close output stream: %s", file.getName());
          // Ignore
        }
      }

      if (zipFile != null) {
        try {
          zipFile.close();
        } catch (IOException e) {
          Timber.e(e, "Could not close zip file: %s", file.getName());
          // Ignore
        }
      }
    }

    return result;
  }

  private static boolean isInsideDirectory(File directory, File target) throws IOException {
    // The appended separator stops a sibling such as /x/model2 from passing as inside /x/model;
    // the folder itself does not count as inside. getCanonicalPath may throw, which unzip treats
    // as failure.
    return target.getCanonicalPath().startsWith(directory.getCanonicalPath() + File.separator);
  }

  /**
   * Returns the file extension for a given {@link FileEntity}. Returns {@code null} if the file
   * does not have an extension.
   */
  @Nullable
  public static String getFileExtension(@Nullable FileEntity file) {
    // A null entity gives null.
    return file != null ? getExtension(file.getFileName()) : null;
  }

  /**
   * Returns the file extension for a given file name. Returns {@code null} if the file does not have
   * an extension.
   */
  @Nullable
  public static String getExtension(@Nullable String name) {
    // No dot means no extension.
    if (name == null || !name.contains(".")) {
      return null;
    }

    int extIdx = name.lastIndexOf('.');
    // Returns the text after the last dot with case kept: "plan.v2.PDF" gives "PDF", and "a."
    // gives an empty string.
    return name.substring(Math.min(name.length(), extIdx + 1));
  }

  public static String getFormattedExtension(@NonNull String urlFormat, @NonNull FileEntity file) {
    // Stays null when there is no storage URN or the parser rejects it.
    String extension = null;
    if (file.getCurrentVersion().getStorageUrn() != null) {
      final ViewableIdParser helper = new ViewableIdParser(file.getCurrentVersion().getStorageUrn());
      if (helper.isValid()) {
        // urlFormat must take the primary and secondary IDs as its two arguments; Locale.ENGLISH
        // keeps number formatting stable across device locales.
        final String url = String.format(Locale.ENGLISH, urlFormat, helper.getPrimaryId(), helper.getSecondaryId());
        // The extension comes from the built URL, not from the file name.
        extension = MimeTypeMap.getFileExtensionFromUrl(url);
      }
    }

    return extension;
  }

  public static String getExtensionFromUrl(String fileUrl) {
    // Android's parser returns an empty string rather than null when the URL has no extension.
    return MimeTypeMap.getFileExtensionFromUrl(fileUrl);
  }

  public static String toUrlString(File file) {
    // Gives a file: URL string, the form deleteLocalFile parses back; null only if conversion
    // fails.
    final URI uri = file.toURI();

    try {
      return uri.toURL().toString();
    } catch (MalformedURLException e) {
      Timber.w("Got malformed url: %s", uri);
    }

    return null;
  }

  public static FileEntity createDocumentEntity(String urn, String name) {
    // Builds a minimal entity: URN, a current version of type DOCUMENT with the given name, and
    // local version 0.
    return FileEntity.builder()
        .setUrn(urn)
        .setCurrentVersion(CurrentVersion.builder()
                .setEntityType("DOCUMENT")
                .setName(name)
                .build()
        )
        .setLocalVersion(0)
        .build();
  }

  public static Set<BimSet> parseBimSets(FileEntity file, Moshi moshi) {
    // Sets are stored as a raw JSON array string on the current version.
    String setsRaw = file.getCurrentVersion().getSets();

    // A HashSet, so sets that are equal by BimSet.equals collapse into one; the result is never
    // null.
    Set<BimSet> result = new HashSet<>();

    if (!AppUtils.isEmpty(setsRaw)) {
      // A parameterized type is needed because List<BimSet>.class cannot express the element type.
      Type bimSets = Types.newParameterizedType(List.class, BimSet.class);
      JsonAdapter<List<BimSet>> adapter = moshi.adapter(bimSets);
      try {
        List<BimSet> sets = adapter.fromJson(setsRaw);
        if (sets != null) {
          result.addAll(sets);
        }
      } catch (IOException e) {
        // On an I/O parse error the empty set is returned and only logged.
        Timber.e("Failed to parse sets for %s", file.getName());
      }
    }

    return result;
  }

  public static boolean isImageExtension(String extension) {
    return IMAGE_EXTENSIONS.contains(extension);
  }

  public static boolean isPdf(FileEntity file) {
    // Case-sensitive: a file named "A.PDF" is not treated as PDF here.
    return "pdf".equals(getFileExtension(file));
  }

  public static boolean isImageFile(@NonNull String fileName, String fileUrl) {
    // The name's extension is tried first; the URL is used only when the name has none.
    String extension = getExtension(fileName);
    if (AppUtils.isEmpty(extension)) {
      extension = getExtensionFromUrl(fileUrl);
    }

    // Lowercased before the lookup, so "photo.JPG" counts as an image.
    return !AppUtils.isEmpty(extension) && IMAGE_EXTENSIONS.contains(extension.toLowerCase());
  }

  public static boolean isCadFile(String fileName) {
    if (fileName == null) {
      return false;
    }

    String extension = getExtension(fileName);
    if (extension != null) {
      extension = extension.toLowerCase(Locale.ENGLISH);
    }
    if (!AppUtils.isEmpty(extension)) {
      extension = extension.toLowerCase();
    }

    // A name with no extension leaves null, which the list never contains, so the result is false.
    return CAD_EXTENSIONS.contains(extension);
  }

  public static boolean canShowSheet(FileEntity selected, SheetEntity sheet) {
    // Both must be non-null; a PDF also needs a non-blank sheet URN, while other types need
    // nothing more.
    return selected != null && sheet != null && (!isPdf(selected) || !AppUtils.isBlank(sheet.getUrn()));
  }

  public static boolean writeStreamToFile(InputStream inputStream, File file) throws IOException {
    // try-with-resources closes the source, and with it the input stream, even on the early false
    // return.
    try (BufferedSource source = Okio.buffer(Okio.source(inputStream))) {
      // Parent folders are created only for a file that does not exist yet.
      if (!file.exists() && !ensureParentDirs(file)) {
        Timber.e("Unable to create file, path: %s", file.getAbsolutePath());
        return false;
      }

      // Okio.sink(File) replaces any existing content instead of appending.
      try (Sink sink = Okio.buffer(Okio.sink(file))) {
        source.readAll(sink);
      }
    }

    return true;
  }

  /**
   * Returns a json string describing the selected document and the given documents.
   */
  public static String buildDocumentListJson(FileEntity selectedDocument, List<FileEntity> docs) {
    // Output shape: {"currentDocument": ..., "documentList": [...]}.
    final JsonObject documentListCad = new JsonObject();
    final String currentDocumentUrn = selectedDocument.getName();
    final String currentDocumentUrnNonNull = currentDocumentUrn == null ? "" : currentDocumentUrn;
    // The first space-separated word of the selected name, e.g. "A-101 Floor Plan" gives "A-101";
    // a null name gives "".
    final String currentDoc = currentDocumentUrnNonNull.split(" ", 2)[0];
    documentListCad.add("currentDocument", new JsonPrimitive(currentDoc));

    final JsonArray docListCad = new JsonArray();
    for (FileEntity doc : docs) {
      // The selected document is left out only when it is a plan file; otherwise it stays in the
      // list.
      if (selectedDocument.getUrn().equals(doc.getUrn()) && selectedDocument.isPlanFile()) {
        continue;
      }

      final JsonObject currentDocCad = new JsonObject();

      currentDocCad.add("documentUrn", new JsonPrimitive(doc.getUrn()));
      String bubbleUrn = doc.getCurrentVersion().getBubbleUrn();
      if (AppUtils.isEmpty(bubbleUrn)) {
        // Empty values are written as "", so every entry always carries a bubbleUrn key.
        bubbleUrn = ""; // default
      }
      currentDocCad.add("bubbleUrn", new JsonPrimitive(bubbleUrn));
      if (DocumentFileUtils.isPdf(doc)) {
        // fileName is added only for PDFs.
        currentDocCad.add("fileName", new JsonPrimitive(doc.getFileName()));
      }

      if (doc.isPlanFile()) {
        String sheetName = doc.getName();
        if (sheetName == null) {
          sheetName = "";
        }

        String sheetNumber = sheetName;
        // Parse the sheet name and retrieve the sheet number
        // Locates the sheet number, which could be anywhere in the string passed.
        for (String s : sheetName.split(" ")) {
          // Takes the first word of at least 3 characters that holds a digit: "Level 2 A-201 Plan"
          // skips "2" as too short and picks "A-201". With no such word the whole name stays.
          if (s.length() >= 3 && s.matches(".*\\d+.*")) {
            sheetNumber = s;
            break;
          }
        }
        // Turns CRLF, lone CR, or LF followed by whitespace into one space before trimming.
        sheetNumber = sheetNumber.replaceAll("\\r\\n|\\r|\\n\\s+", " ");
        currentDocCad.add("sheetNumber", new JsonPrimitive(sheetNumber.trim()));

        String viewableGuid = doc.getViewableGuid();
        if (AppUtils.isEmpty(viewableGuid)) viewableGuid = "";

        String pageNumber = doc.getCurrentVersion().getBubbleViewableOrder();
        if (AppUtils.isEmpty(pageNumber)) pageNumber = "";

        currentDocCad.add("sheetName", new JsonPrimitive(sheetName));
        currentDocCad.add("viewableGuid", new JsonPrimitive(viewableGuid));
        // pageNumber, taken from the bubble viewable order, is sent only for PDF plan files.
        if (DocumentFileUtils.isPdf(doc)) {
          currentDocCad.add("pageNumber", new JsonPrimitive(pageNumber));
        }
      }

      docListCad.add(currentDocCad);
    }

    documentListCad.add("documentList", docListCad);

    final Gson gson = new Gson();
    final String documentListCadString = gson.toJson(documentListCad);
    // The Gson output is passed through AppUtils.escape before it is returned.
    return AppUtils.escape(documentListCadString);
  }

  /**
   * Reads the file contents (bytes) into a byte array.
   *
   * @param file   File to read.
   * @return Byte array with the file contents or {@code null} if any errors occur.
   */
  public static byte[] readFileBytes(File file) {
    BufferedSource source = null;
    try {
      // The whole file is loaded into memory; a missing file throws FileNotFoundException, an
      // IOException, so it gives null.
      source = Okio.buffer(Okio.source(new FileInputStream(file)));
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      source.readAll(Okio.sink(buffer));
      return buffer.toByteArray();
    } catch (IOException e) {
      Timber.e(e, "Can't read file, path: %s", file.getAbsolutePath());
    } finally {
      // A close failure is only logged; bytes already read are still returned.
      if (source != null) {
        try {
          source.close();
        } catch (IOException e) {
          Timber.e(e, "Can't close file after reading, path: %s", file.getAbsolutePath());
        }
      }
    }

    return null;
  }

  /**
   * Reads file contents as a string.
   */
  public static String readFileText(File file) {
    final byte[] bytes = readFileBytes(file);
    // A null from the read passes through; bytes are decoded as UTF-8.
    return bytes == null ? null : new String(bytes, Charset.forName("UTF-8"));
  }

  /**
   * Saves an array of bytes into the destination file.
   *
   * @param file        Destination file to write into.
   * @param fileContent All the data to be written.
   * @return {@code true} if the data was written.
   */
  public static boolean writeFileBytes(File file, byte[] fileContent) {
    BufferedSink outputStream = null;
    try {
      // Parent folders are created only for a new file; an existing file is overwritten.
      if (!file.exists() && !ensureParentDirs(file)) {
        Timber.e("Unable to create file, path: %s", file.getAbsolutePath());
        return false;
      }

      outputStream = Okio.buffer(Okio.sink(file));
      outputStream.write(fileContent);
    } catch (FileNotFoundException e) {
      Timber.e(e, "Can't save file, path: %s", file.getAbsolutePath());
      return false;
    } catch (IOException e) {
      Timber.e(e, "Can't save file, path: %s", file.getAbsolutePath());
      return false;
    } finally {
      if (outputStream != null) {
        try {
          outputStream.close();
        } catch (IOException e) {
          Timber.e(e, "Can't close file after saving file, path: %s", file.getAbsolutePath());
        }
      }
    }

    return true;
  }

  public static boolean saveResponseBody(ResponseBody body, File dstFile) {
    // Writes to "tmp$<name>" in the destination folder first, so the destination is replaced only
    // after the full download.
    File tempFile = new File(dstFile.getParentFile(), "tmp$" + dstFile.getName());

    BufferedSource source = body.source();

    BufferedSink sink = null;
    try {
      sink = Okio.buffer(Okio.sink(tempFile));
      sink.writeAll(source);
    } catch (IOException e) {
      // I/O errors leave as unchecked exceptions, after the finally block has closed the sink and
      // the body.
      throw new IllegalStateException(e);
    } finally {
      if (sink != null) {
        try {
          sink.close();
        } catch (IOException e) {
          Timber.e(e, "Can't close file after saving file, path: %s", tempFile.getAbsolutePath());
        }
      }
      // The body is closed on every path, success or error.
      body.close();
    }

    tempFile.renameTo(dstFile);
    return true;
  }

  /**
   * Saves a string contents into the destination file, as UTF-8.
   *
   * @param file            Destination file to write into.
   * @param stringToBeSaved Data to be written.
   * @return {@code true} if the data was written.
   */
  public static boolean writeFileText(File file, String stringToBeSaved) {
    // A null string throws NullPointerException from getBytes.
    return writeFileBytes(file, stringToBeSaved.getBytes(Charset.forName("UTF-8")));
  }

  @CheckResult
  public static FileEntity withViewableGuid(FileEntity fileEntity, String viewableGuid) {
    // Returns a changed copy; the input is untouched, which is why the result must be used, as
    // CheckResult flags.
    return fileEntity.toBuilder()
        .setCurrentVersion(fileEntity.getCurrentVersion()
            .toBuilder()
            .setBubbleViewableGuid(viewableGuid)
            .build())
        .build();
  }

  public static boolean ensureParentDirs(File file) {
    final File parentDir = file.getParentFile();
    // True if the parent exists or was created. The file must have a parent path, since
    // getParentFile returns null for a bare name.
    return parentDir.exists() || parentDir.mkdirs();
  }

  @NonNull
  public static List<FileEntity> applyOfflineRecords(List<FileEntity> fileEntities, OfflineFilesRecordMap offlineFiles) {
    // Order is kept and null entries are dropped; records are looked up by file id, and a missing
    // record leads to the reset branch of withOfflineRecord.
    List<FileEntity> result = new ArrayList<>();
    for (FileEntity fileEntity : fileEntities) {
      if (fileEntity != null) {
        result.add(DocumentFileUtils.withOfflineRecord(fileEntity, offlineFiles.get(fileEntity.getId())));
      }
    }
    return result;
  }

  /**
   * A PDF carries no drawing units, so measuring on it needs a calibration first; CAD sheets
   * bring their own scale.
   */
  public static boolean requiresCalibration(@Nullable FileEntity file) {
    // Null gives false.
    return file != null && isPdf(file);
  }
}
