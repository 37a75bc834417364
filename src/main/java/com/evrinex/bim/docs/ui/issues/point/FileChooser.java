package com.evrinex.bim.docs.ui.issues.point;

import timber.log.Timber;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evrinex.bim360.docs.layout.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;


/**
 * Pop-up Dialog style File Chooser dialog with custom UI (list of file names)
 */
public class FileChooser {
    private final Context context;

    private ListView listView;
    private Dialog dialog;

    private File currentDir;
    private FileChooserListener listener;
    private String filterExtension = null;

    public FileChooser(Context context) {
        this.context = context;

        dialog = new Dialog(context, R.style.DialogFiles);
        listView = new ListView(context);
        listView.setOnItemClickListener((parent, view, which, id) -> FileChooser.this
          .onItemClick(parent, view, which, id));
        dialog.setTitle(context.getApplicationContext().getString(R.string.select_file));
        dialog.setContentView(listView);
        dialog.setOnCancelListener(dialog -> {
        });
        dialog.setOnDismissListener(dialog -> {
            FileChooser.this.onDismiss(dialog);
        });

        // Start in the public Documents directory
        loadDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS));
    }

    /**
     * List entries hold display text, so the real name is the part before the first newline.
     */
    private File resolveFile(String name) {
        // Format of list is: fileName\nright-justified-stored date   n-bytes
        name = name.split("\n")[0];
        // Format of parent entry is: "^  <from> <directory name>"
        if (name.startsWith("^ ")) {
            // May return null at a filesystem root, but the "^" entry is only added when a
            // readable parent exists.
            return currentDir.getParentFile();
        } else {
            return new File(currentDir, name);
        }
    }

    private void onItemClick(AdapterView parent, View view, int which, long id) {
        File pick = resolveFile((String)listView.getItemAtPosition(which));
        if (pick.isDirectory()) {
            loadDirectory(pick);
        } else if (listener != null && pick.exists()) {  // you selected a file to load
            dialog.dismiss();
            listener.onFileSelected(pick);
        }
    }

    private void onDismiss(DialogInterface dialog) {
        Timber.i("File Chooser is done");
        // listener must be set before the dialog is dismissed, or this throws.
        listener.onDismissed();
    }

    private void loadDirectory(File newDir) {
        List<String> dirs = new ArrayList<>();
        List<String> files = new ArrayList<>();

        currentDir = newDir;
        if (currentDir.exists() && currentDir.canRead()) {
            // listFiles() can return null even when the directory is readable; that is treated
            // as an empty directory.
            File[] list = currentDir.listFiles();
            if (list == null) list = new File[0];
            for (File file : list) {
                if (!file.canRead()) continue;

                if (file.isDirectory()) {
                    dirs.add(file.getName());
                } else {
                    // The filter is a plain suffix match with no dot check, so "isu" also matches
                    // a name such as "fooisu".
                    if (filterExtension == null || file.getName().toLowerCase().endsWith(filterExtension)) {
                        Date d = new Date(file.lastModified());
                        // Example entry: "plan.isu\n      03-05-2024 02:15 PM   2048 bytes";
                        // resolveFile keeps only the text before the newline.
                        String name = String.format(Locale.US,"%s\n      %s   %d %s", file.getName(),
                          new SimpleDateFormat("MM-dd-yyyy hh:mm a", Locale.US).format(d), file.length(),
                          context.getString(R.string.bytes));
                        files.add(name);
                    }
                }
            }
        } else {
            // A missing directory is created, but the error entry is still shown for this visit.
            newDir.mkdirs();
            String[] fail = new String[]{context.getString(R.string.cant_access)};
            listView.setAdapter(new ArrayAdapter<>(context, R.layout.file_chooser_item, fail));

            return;
        }

        // sort directories and files separately
        TreeSet<String> dirSet = new TreeSet<>(dirs);
        // Sorted by the whole entry text; since each entry starts with the file name, the order
        // follows the names.
        TreeSet<String> fileSet = new TreeSet<>(files);
        dirs = new ArrayList<>(dirSet.size() + fileSet.size());

        if (currentDir.getParentFile() != null && currentDir.getParentFile().canRead()) {
            // Begins with "^ " so resolveFile treats it as the parent; a real file named this way
            // would be taken for the parent too.
            dirs.add("^" + "  " + context.getString(R.string.from_lower) + " " + currentDir.getName());
        }

        // what we do to make it so files come after dirs
        dirs.addAll(dirSet);
        dirs.addAll(fileSet);

        listView.setAdapter(new ArrayAdapter<>(context, R.layout.file_chooser_item, dirs));
    }

    /**
     * Sets the file filter to show only certain files; ie "isu"
     * @param extension file extension without the '.'
     */
    public void setFilter(String extension) {
        // Stored lower-case to match the lower-cased file names; the current directory is
        // reloaded so the filter applies to it.
        filterExtension = extension == null ? null : extension.toLowerCase();
        loadDirectory(currentDir);
    }

    /**
     * Sets the listener that gets called when a file is selected.
     */
    public void setListener(FileChooserListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the dialog to select a file.
     */
    public void show() {
        dialog.show();
    }

    /**
     * Interface for listening to file selections
     */
    public interface FileChooserListener {
        void onFileSelected(File file);
        void onDismissed();
    }
}
