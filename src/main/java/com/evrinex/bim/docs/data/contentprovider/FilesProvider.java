/*
 * Serves app files through a FileProvider and offers static helpers that create, share and open
 * files kept under a files/ folder of internal storage. onCreate reads the provider's authority
 * from manifest meta-data into a static field, and every content URI these helpers build uses that
 * field. The share helpers build an ACTION_SEND intent with a content URI, grant read access to it
 * and show a chooser, with an alert when no app can take it. shareLogs first dumps the logcat into
 * a gzip file in files/logs. openFile starts a viewer when one matches, and otherwise tells the
 * user why it could not.
 */
package com.evrinex.bim.docs.data.contentprovider;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim.docs.util.DocumentFileUtils;
import com.evrinex.bim360.docs.layout.R;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

import timber.log.Timber;

@SuppressFBWarnings(
        value = "DM_DEFAULT_ENCODING",
        justification = "TODO")
public class FilesProvider extends BaseFileProvider {
    /**
     * Set in onCreate from the manifest meta-data and stays null until then; getUriForFile passes
     * it straight to FileProvider, so no URI can be built before the provider is created.
     */
    private static String authority;

    /**
     * Gives us a file for a given folder and id inside the files folder.
     *
     * @param context    the context
     * @param folder     the folder
     * @param id         the id
     * @param filename   the filename
     * @return the File associated with that combination.
     */
    public static File getFileInFolder(Context context, String folder, int id, String filename) {
        // Example: folder "photos", id 7 and filename "a.jpg" give <files
        // dir>/files/photos/7/a.jpg, with the id as its own subfolder; the result is null when the
        // folder can't be created.
        String folderName = "files/" + folder + "/" + id;
        return getFileAt(context, folderName, filename);
    }

    /**
     * Gives us a file for a given folder inside the files folder.
     *
     * @param context    the context
     * @param folder     the folder
     * @param filename   the filename
     * @return the File associated with that combination.
     */
    public static File getFileInFiles(Context context, String folder, String filename) {
        // Example: folder "logs" and filename "x.gz" give <files dir>/files/logs/x.gz; the result
        // is null when the folder can't be created.
        String folderName = "files/" + folder;
        return getFileAt(context, folderName, filename);
    }

    /**
     * Gets file at a location.
     *
     * @param context    the context
     * @param folderName the folder name
     * @param filename   the filename
     * @return the file an the filename
     */
    private static File getFileAt(Context context, String folderName, String filename) {
        // Resolved under Context.getFilesDir(), the app's private internal storage.
        File rootFolder = new File(context.getFilesDir(), folderName);
        // create the folder and its parent
        if (!rootFolder.exists()) {
            // mkdirs also creates missing parents. On failure null is returned, so callers of both
            // public helpers must handle null.
            boolean mkdirs = rootFolder.mkdirs();
            if (!mkdirs) {
                Timber.e("Failed creating folder");
                return null;
            }
        }
        // Only the folder is created here; the file itself is left to whoever writes it.
        return new File(rootFolder, filename);
    }

    /**
     * Clears all local files saved in the files folder
     *
     * @param context the context
     */
    public static void clearLocalFiles(Context context) {
        Timber.w("clearing all local saved files");

        // Targets the same files/ root that getFileAt builds paths under, so every file placed by
        // the helpers above, logs included, goes with it.
        File filesDir = new File(context.getFilesDir(), "files/");
        DocumentFileUtils.deleteRecursively(filesDir);
    }

    /**
     * Writes the logcat to the given file.
     *
     * @param file the file to store the log
     */
    private static void writeLogcat(File file) {
        // If the gzip stream can't be opened, the error is logged and nothing is written.
        GZIPOutputStream stream = null;
        InputStreamReader in = null;

        try {
            stream = new GZIPOutputStream(new FileOutputStream(file));
        } catch (IOException e) {
            Timber.e("Error on logs: %s", e.toString());
        }

        if (stream != null) {
            try {
                // -d dumps the current log buffer and exits, so the read loop reaches end of
                // stream. -v time adds timestamps, and *:W keeps warnings and above from every
                // tag.
                Process process = Runtime.getRuntime().exec("logcat -d -v time *:W");
                in = new InputStreamReader(process.getInputStream());

                final int BUFFER_SIZE = 2048;
                char[] buffer = new char[BUFFER_SIZE];
                int len;
                // Each chunk of up to 2048 chars is re-encoded as UTF-8 before compression, so a
                // full chunk can write more than 2048 bytes.
                while ((len = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
                    byte[] bytes = new String(buffer, 0, len).getBytes(StandardCharsets.UTF_8);
                    stream.write(bytes, 0, bytes.length);
                }
                in.close();
                // Closing the gzip stream writes its trailer; the file is not a complete gzip
                // archive until then.
                stream.close();
            } catch (IOException e) {
                // in case of IOException on the process, we must close the streams
                try {
                    stream.close();
                } catch (IOException e2) {
                    Timber.e("exception:%s", e2.toString());
                }

                // in is still null when exec itself threw.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e2) {
                        Timber.e("exception:%s", e2.toString());
                    }
                }

                Timber.e("Error on logs: %s", e.toString());
            }
        }
    }

    /**
     * Returns the text after the last dot: "plan.v2.pdf" gives "pdf", "README" gives null, and
     * "notes." gives an empty string.
     */
    private static String getFileExtension(File file) {
        String name = file.getName();
        String ext = null;
        if (name != null && name.contains(".")) {
            ext = name.substring(name.lastIndexOf('.') + 1);
        }
        return ext;
    }

    /**
     * Needs onCreate to have set the authority, and the file must lie under a path that the
     * provider's XML paths configuration exposes.
     */
    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, authority, file);
    }

    /**
     * Send an email with a csv file attached
     *
     * @param context   the context
     * @param csvFile   the csv file to attach
     */
    public static void shareCsv(Context context, File csvFile) {
        // The attachment is the file's content URI, and the body and subject come from string
        // resources.
        Timber.i("sent csv to:%s", csvFile);

        // prepare intent
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("vnd.android.cursor.dir/email");
        emailIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.attached_csv));
        emailIntent.putExtra(Intent.EXTRA_STREAM, getUriForFile(context, csvFile));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.csv_attached));
        // Lets the receiving app read the content URI; without the grant it could not open the
        // attachment.
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.send_file)));
        } catch (ActivityNotFoundException ex) {
            // Without this catch, having no app that can handle the chooser intent would throw out
            // of this method.
            RobotPointController.showAlert(context, R.string.email_not_supported, Toast.LENGTH_LONG);
        }
    }

    /**
     * Send an email with a report file attached
     *
     * @param context   the context
     * @param reportFile   the reportFile to read from
     */
    public static void shareReport(Context context, File reportFile) {
        Timber.i("sent report to:%s", reportFile);

        // The email body is a heading made from the formatted angle tolerance and coordinates,
        // followed by the report's lines. The file itself is also attached unchanged.
        StringBuilder content = new StringBuilder();
        FileInputStream fIn = null;
        try {
            fIn = new FileInputStream(reportFile);
        } catch (FileNotFoundException e) {
            Timber.e("exception:%s", e.toString());
            fIn = null;
        }

        // A missing file ends the method before any intent is built, so nothing is sent.
        if (fIn == null) {
            Timber.e("file not found:%s", reportFile);
            return;
        }

        try {
            InputStreamReader isr = new InputStreamReader(fIn);
            BufferedReader buffreader = new BufferedReader(isr);
            String line;

            content.append(context.getString(R.string.report_heading, RobotPointController.formatDistance(RobotPointController.angleTolerance2), RobotPointController.formatCoordinates()));
            while ((line = buffreader.readLine()) != null) {
                // Example: the line "P1,10.5,3.2" appears in the body as "P1 10.5 3.2".
                String replacedLine = line.replace(",", " ");
                content.append(replacedLine).append(System.getProperty("line.separator"));
            }
        } catch (Exception e) {
            // A read error shows a failure message, but the email is still prepared with the body
            // read so far.
            Timber.e("exception:%s", e.toString());
            RobotPointController.showMessageRes(context, R.string.task_failed);
        }

        try {
            fIn.close();
        } catch (IOException e) {
            Timber.e("exception:%s", e.toString());
        }

        // prepare intent
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("vnd.android.cursor.dir/email");
        emailIntent.putExtra(Intent.EXTRA_TEXT, content.toString());
        emailIntent.putExtra(Intent.EXTRA_STREAM, getUriForFile(context, reportFile));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.attached_deviation));
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.send_file)));
        } catch (ActivityNotFoundException ex) {
            RobotPointController.showAlert(context, R.string.email_not_supported, Toast.LENGTH_LONG);
        }
    }

    /**
     * Send an email to support with the app log attached
     *
     * @param context   the context
     * @param appName   the app name
     * @param version   the app version
     */
    public static void shareLogs(Context context, String appName, String version) {
        // write logcat to file
        File logFile = getFileInFiles(context, "logs", "BIM360-Layout-" + appName + "-" + version + "-log.txt.gzip");
        // The file name joins appName and version under files/logs. Each call overwrites the
        // earlier log for the same name and version, and the dump is written before its URI is
        // attached.
        writeLogcat(logFile);
        Timber.i("sent logs to:%s", logFile);

        // prepare intent
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("vnd.android.cursor.dir/email");
        String to[] = {"support@layout-app.example"};
        // Pre-fills the support recipient and a prompt asking the user to describe the problem.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Please describe, including the model of robot and any details that may help:");
        emailIntent.putExtra(Intent.EXTRA_STREAM, getUriForFile(context, logFile));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for BIM360 Layout android app");
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.send_email)));
        } catch (ActivityNotFoundException ex) {
            RobotPointController.showAlert(context, R.string.email_not_supported, Toast.LENGTH_LONG);
        }
    }

    public static boolean openFile(Context context, final File uploadedFile) {
        Timber.d("Sending file: %s", uploadedFile.getName());

        // The MIME type comes from the extension alone; an unknown extension gives a null type.
        final String extension = getFileExtension(uploadedFile);
        final String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Timber.d("File mime type: %s", mimeType);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // NEW_DOCUMENT opens the viewer as its own document task, and the read grant lets that
        // viewer read the content URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(getUriForFile(context, uploadedFile), mimeType);

        // Checks for a matching viewer first, so startActivity is only called when one exists;
        // this path alone returns true.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
            return true;
        }

        // For PDFs a dialog offers a store search when the Play Store is installed, or a plain
        // notice when it is not; other types get a toast. All of these return false.
        if ("pdf".equals(extension)) {
            if (AppUtils.isPlayStoreInstalled(context)) {
                DialogUtils.buildAlertDialog(context,
                        R.string.no_default_app_dialog_title,
                        R.string.no_default_app_playstore_redirect_dialog_message,
                        R.string.open_google_play,
                        R.string.got_it,
                        true,
                        (dialog, which) -> AppUtils.openUrl(context, "https://play.google.com/store/search?q=pdf"),
                        (dialog, which) -> dialog.dismiss())
                        .show();
            } else {
                DialogUtils.showConfirmDialog(context,
                        R.string.no_default_app_dialog_title,
                        R.string.no_default_app_dialog_message,
                        R.string.got_it)
                        .show();
            }
        } else {
            Toast.makeText(context, R.string.file_not_supported, Toast.LENGTH_LONG).show();
        }
        return false;
    }

    @Override
    public boolean onCreate() {
        // super.onCreate runs first. readAuthority then looks up this provider's own class name in
        // the manifest, so a subclass reads its own entry.
        final boolean create = super.onCreate();

        authority = readAuthority(getContext());
        Timber.d("FilesProvider authority: %s", authority);
        return create;
    }
}
