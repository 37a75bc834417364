package com.evrinex.bim.docs.util

import android.app.Application
import android.app.DownloadManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
import androidx.annotation.CheckResult
import com.evrinex.bim.docs.data.local.GeoRegionStore
import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore
import com.evrinex.bim.docs.data.model.ServiceRegion
import com.evrinex.bim.docs.data.model.storage.FileEntity
import com.evrinex.bim.docs.data.model.storage.FolderEntity
import com.evrinex.bim.docs.sync.ProjectManager
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import com.squareup.moshi.Moshi
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import timber.log.Timber
import rx.Observable
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.SocketException
import java.net.URLEncoder

object DocUtils :AppUtils() {

    //region Constants
    private const val CHUNK_SIZE_MAX = 20
    //endregion

    //region General utilities
    @JvmStatic
    fun createMoshi(): Moshi = Moshi.Builder().build()
    //endregion

    @JvmStatic
    fun getProjectIdOrSelected(fileEntity: FileEntity, projectDataManager: ProjectManager):Observable<String> {
        // A file without a project id falls back to the selected project, taking only the first
        // emitted id.
        return if (fileEntity.projectId == null)
            projectDataManager.selectedProjectId.first()
        else
            Observable.just(fileEntity.projectId)
    }

    /**
     * Installs a global RxJava error handler which ignores IO and interruption errors
     * and forwards likely bugs to the uncaught exception handler of the current thread.
     */
    @JvmStatic
    fun setupRxErrorHandler() {
        // Replaces any global RxJava error handler installed before.
        RxJavaPlugins.setErrorHandler { globalThrowable ->
            var cause: Throwable? = globalThrowable
            // Only UndeliverableException is unwrapped, and only one level; other wrappers are
            // checked as they are.
            if (globalThrowable is UndeliverableException) {
                // As UndeliverableException is a wrapper, get the cause of it to get the "real" exception
                cause = globalThrowable.cause
            }
            // These are treated as expected network or IO failures once the stream has ended, so
            // they are logged and dropped.
            if (cause is IOException || cause is SocketException) {
                Timber.d("IOException or SocketException ignored globally")
                return@setErrorHandler
            }
            if (cause is InterruptedException) {
                Timber.d("InterruptedException ignored globally")
                return@setErrorHandler
            }
            // Likely programming errors are handed to the current thread's uncaught-exception
            // handler, which usually crashes the app.
            if (cause is NullPointerException || cause is IllegalArgumentException) {
                Thread.currentThread().uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), cause)
                return@setErrorHandler
            }
            if (cause is IllegalStateException) {
                Thread.currentThread().uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), cause)
                return@setErrorHandler
            }
            // Anything else is logged along with the original throwable, still wrapped.
            Timber.w(globalThrowable, "Undeliverable exception received, not sure what to do")
        }
    }

    //region Collection utilities

    /**
     * Convenience method for mapping a [List] of [FileEntity] to a
     * [Map] of [String], [FileEntity] with file urn as the key.
     *
     * @param files the list of models to be mapped
     * @return a map of the models keyed by their urn property
     */
    @CheckResult
    @JvmStatic
    fun mapFilesByUrn(files: List<FileEntity>): Map<String, FileEntity> {
        // With duplicate urns the later entity wins. The map is presized to the list length.
        val fileMap = HashMap<String, FileEntity>(files.size)
        for (entity in files) {
            fileMap[entity.urn] = entity
        }
        return fileMap
    }

    /**
     * Convenience method for mapping a [List] of [FolderEntity] to a
     * [Map] of [String], [FolderEntity] with folder urn as the key.
     *
     * @param folders the list of models to be mapped
     * @return a map of the models keyed by their urn property
     */
    @CheckResult
    @JvmStatic
    fun mapFoldersByUrn(folders: List<FolderEntity>): Map<String, FolderEntity> {
        val fileMap = HashMap<String, FolderEntity>(folders.size)
        for (entity in folders) {
            fileMap[entity.urn] = entity
        }
        return fileMap
    }

    @JvmStatic
    fun compareVersionStrings(left: String, right: String): Int {
        return VersionString(left).compareTo(VersionString(right))
    }


    /**
     * Deletes the provided file records in chunks so that they are removed in a batch
     * from the database.
     *
     * @param fileUrns file urns to delete
     */
    @JvmStatic
    fun deleteFileRecords(databaseHelper: DatabaseHelper,fileUrns: List<String>) {
        // Deletes in batches of at most 20 urns, e.g. 45 urns become calls of 20, 20 and 5. An
        // empty list makes no calls.
        val partitions = fileUrns.chunked(CHUNK_SIZE_MAX)
        for (partition in partitions) {
            databaseHelper.deleteFilesByUrns(partition)
        }
    }

    /**
     * Removes the given downloads from the download manager in chunks of 20
     *
     * @param downloadIds the list of longs to delete from the device
     */
    private fun removeDownloads(downloadManager:DownloadManager,downloadIds: List<Long>) {
        if (downloadIds.isNotEmpty()) {
            val downloadIdsPartitions = downloadIds.chunked(CHUNK_SIZE_MAX)
            for (partition in downloadIdsPartitions) {
                // Spreads each batch into DownloadManager.remove's vararg long parameter.
                downloadManager.remove(*partition.toLongArray())
            }
        }
    }

    //endregion

    @JvmStatic
    fun renderSvgToImageView(image: String?, imageView: ImageView) {
        // A null or empty string leaves the ImageView unchanged.
        if (image == null || image.isEmpty()) {
            return
        }
        try {
            val svg = SVG.getFromString(image)
            // A width of -1 means the SVG has no width, so nothing is rendered. The sizes round
            // up, e.g. 10.2 x 4.5 gives an 11 x 5 bitmap.
            if (svg.documentWidth != -1f) {
                val bitmap = Bitmap.createBitmap(
                        Math.ceil(svg.documentWidth.toDouble()).toInt(),
                        Math.ceil(svg.documentHeight.toDouble()).toInt(),
                        Bitmap.Config.ARGB_8888
                )

                val canvas = Canvas(bitmap)
                // Clears to fully transparent (alpha 0) before the SVG is drawn.
                canvas.drawARGB(0, 0xFF, 0xFF, 0xFF)
                svg.renderToCanvas(canvas)
                // Load it into the UI
                imageView.setImageBitmap(bitmap)
            }
        } catch (e: SVGParseException) {
            // A parse or IO failure only prints the stack trace and keeps the view's previous
            // image.
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    /**
     * Compare 2 lists of [StatusAction] to decide if the original source list is equivalent
     * to the other source list. Both lists must be non-empty, and the titles of their first
     * items must not differ when both are present.
     *
     * @param originalSourceList the original List of available actions for the
     * first markup
     * @param otherSourceList    the new List of actions to match
     * @return true if the source lists match, false otherwise
     */
    @JvmStatic
    fun <T : BaseIssueEntity<*>> isSameSourceType(originalSourceList: List<T>, otherSourceList: List<T>): Boolean {
        // Two empty lists still count as different sources.
        val originalIsEmpty = AppUtils.isEmptyCollection(originalSourceList)
        val otherIsEmpty = AppUtils.isEmptyCollection(otherSourceList)
        // Shortcut out, no 0 length sources should be present
        if (originalIsEmpty || otherIsEmpty) {
            return false
        }
        val originalTitle = originalSourceList[0].getTitle()
        val otherTitle = otherSourceList[0].getTitle()
        // Titles are only compared when both are present
        return originalTitle == null || otherTitle == null || originalTitle == otherTitle
    }

    //region Utility functions

    fun disposeQuietly(vararg disposableCollection: Disposable) {
        for (disposable in disposableCollection) {
            dispose(disposable)
        }
    }

    fun disposeEach(vararg disposableCollection: Disposable) = disposeQuietly(*disposableCollection)

    @JvmStatic
    fun longToInt(value: Long): Int {
        return longToIntExact(value, false)
    }

    @JvmStatic
    fun longToIntExact(value: Long, checkOverFlow: Boolean): Int {
        val result = value.toInt()
        // Narrowing keeps the low 32 bits, e.g. 2^32 + 5 becomes 5. An exception is thrown only
        // when checkOverFlow is true and the value changed.
        if (checkOverFlow && result.toLong() != value) {
            throw ArithmeticException("integer overflow")
        }
        return result
    }

    //region Check utilities
    @JvmStatic
    fun isNotNull(`object`: Any?): Boolean {
        return `object` != null
    }
    /**
     * Null check but also taking into account the specificity of the API with the 'null' and 'undefined' being
     * able to be reported.
     */
    @JvmStatic
    fun isNullOrUndefined(str: String?):Boolean {
        // The literal texts "null" and "undefined" count as null, in any letter case.
        return str == null || str.equals("null", ignoreCase = true) || str.equals(
            "undefined",
            ignoreCase = true
        )
    }

    private fun isHexDigit(ch: Char): Boolean {
        return ch in 'A'..'F' || ch in 'a'..'f' || ch in '0'..'9'
    }



    /**
     * use this method to encode urls
     *
     * @param urlString the url to encode
     * @return the encoded url, or the given string if it cannot be encoded
     */
    @JvmStatic
    fun urlEncode(urlString: String?): String? {
        // Null passes through as null. This is form encoding, so a space becomes "+" and "/"
        // becomes "%2F".
        if (urlString == null) return null;
        try {
            return URLEncoder.encode(urlString, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            Timber.e(e, "Failed to encode URL %s", urlString)
            return urlString
        }

    }

    /**
     * Prefixes the url with "http://" when it starts with neither "https://" nor "http://"
     *
     * @param url the url to check
     * @return the url with a scheme
     */
    @JvmStatic
    fun ensureHttpScheme(url: String): String {
        return if (!url.startsWith("https://") && !url.startsWith("http://")) "http://" + url else url
    }

    /**
     * remove all invalid % character from a string
     *
     * @param s the string to filter
     * @return the filtered string
     */
    @JvmStatic
    fun escapeInvalidPercent(s: String): String {
        val length = s.length
        var nChanged = 0
        // Strings over 500 characters start the buffer at half their length, and it grows when
        // needed.
        val nSize = if (length > 500) length / 2 else length
        val buffer = StringBuffer(nSize)

        var i = 0
        while (i < length) {
            val c = s[i]
            when (c) {

                '+' -> {
                    buffer.append("%2B")
                    nChanged++
                }

                '%' -> {
                    // check next characters
                    if (i + 2 < length) {
                        val c1 = s[i + 1]
                        val c2 = s[i + 2]


                        if (isHexDigit(c1) && isHexDigit(c2)) {
                            buffer.append(c)
                            i++
                            continue  // to next iteration
                        } else {
                            // escape the % character
                            buffer.append("%25")
                            nChanged++
                        }
                    } else {
                        // escape the % character
                        buffer.append("%25")
                        nChanged++
                    }
                }
                else -> buffer.append(c)
            }// else append as-is

            i++
        }
        // With no changes the original instance is returned.
        return if (nChanged == 0) s else buffer.toString()
    }

    /**
     * Extract extension pattern from urn
     *
     * @param rootFolderUrn folder urn for file extension pattern extraction
     * @return file extension pattern string
     */
    /** A LIKE pattern for the folder path and every path below it. */
    @JvmStatic
    fun toPathLikePattern(folderPath: String): String = "$folderPath%"

    /** A LIKE pattern for any text that contains the given one. */
    @JvmStatic
    fun toLikePattern(text: String): String = "%$text%"

    @JvmStatic
    fun extractFileExtensionPattern(rootFolderUrn: String): String {
        // With no '.', lastIndexOf gives -1 and the whole urn is used. For example "a.rvt" becomes
        // "%rvt%", a SQL LIKE pattern.
        val lastIndexOf = rootFolderUrn.lastIndexOf(".")
        val extensionPattern = "%" + rootFolderUrn.substring(lastIndexOf + 1) + "%"
        return extensionPattern
    }

    //endregion

    @JvmStatic
    fun isNonEmeaOrPrefEnabled(appPreferencesProvider: AppSettingsStore, geoRegionProvider: GeoRegionStore):Boolean{
        val isNonEmeaRegion=ServiceRegion.EMEA !=geoRegionProvider.getGeoRegion()
        val isFieldInEmeaEnabled =appPreferencesProvider.isFieldInEmeaEnabled()
       return isNonEmeaRegion || isFieldInEmeaEnabled
    }
    /**
     * Retrieves the system property indicated by specified key.
     *
     * @param key the name of the system property
     * @return the string value of the system property, or null if
     * there is no property with that key.
     */
    @JvmStatic
    fun getSystemProperty(key: String): String? {
        var value: String? = null
        try {
            value = System.getProperty(key)
            // A missing property is logged and null is returned. An empty value is returned as it
            // is.
            if (isNullOrEmpty(value)) {
                Timber.d("No existing property in device")
            }
        } catch (e: Exception) {
            Timber.e(e, "Cannot extract property form device")
            value = null
        }

        return value
    }

    /*
       Retrieves application package's hash.
    * @return application package's hash.
    */
    @JvmStatic
    fun getPackageHash(application: Application): String {
        // String.hashCode can be negative, so the result may begin with "-".
        return (application.packageName.hashCode()).toString()
    }
    /**
     * Method that deletes all the downloads and actively downloaded files with the given file URN
     *
     * @param downloadIds List of files to delete from internal storage
     * @param fileUrn     Final file to delete from the file as record
     */
    @JvmStatic
    fun deleteDownloadAndRecord(downloadManager: DownloadManager, databaseHelper: DatabaseHelper,downloadIds: List<Long>, fileUrn: String) {
        // The download records are removed before the file record.
        if (downloadIds.isNotEmpty()) {
            removeDownloads(downloadManager,downloadIds)
        }
        // Remove the file record
        databaseHelper.deleteFileByUrn(fileUrn)
    }

    /**
     * Deletes all given downloads and file records in batches
     *
     * @param downloadIds List of files to delete from internal storage
     * @param fileUrns    urns of the file records to delete
     */
    @JvmStatic
    fun deleteDownloadsAndFiles(downloadManager: DownloadManager, databaseHelper: DatabaseHelper,downloadIds: List<Long>, fileUrns: List<String>) {
        removeDownloads(downloadManager,downloadIds)
        deleteFileRecords(databaseHelper,fileUrns)
    }
    /**
     * Disposes the [Disposable] instance, if not null, not disposed.
     *
     * @param disposable the [Disposable] to act on
     */
    @JvmStatic
    fun disposeIfActive(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose()
        }
    }

    @JvmStatic
    fun dispose(disposable: Disposable?) {
        disposeIfActive(disposable)
    }
    //endregion
}
