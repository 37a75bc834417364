/*
 * Turns a PhotoSource choice into a single photo File. It first checks the runtime permission;
 * when Android says a rationale is due, it shows a dialog and waits for the answer before
 * requesting, and reads the grant from the host's permission-result stream. Once granted, it
 * launches the camera or the gallery, waits on ActivityResultSubject for the result with the
 * matching request code, writes the image rotated to its recorded orientation into the app's
 * photos folder, and emits that file. On denial, cancel or a missing file it emits null instead.
 * requestPhoto takes only the first value.
 */
package com.evrinex.bim.docs.ui.photos;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evrinex.bim.docs.data.contentprovider.FilesProvider;
import com.evrinex.bim.docs.ui.base.ActivityResultSubject;
import com.evrinex.bim.docs.ui.base.PairDataSource;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim.docs.util.MimeTypes;
import com.evrinex.bim.docs.util.Triple;
import com.evrinex.bim360.docs.layout.R;

import java.io.File;

import rx.Observable;
import rx.subjects.PublishSubject;

import timber.log.Timber;

/**
 * Requests permissions and handles gallery/camera picker activity
 * results.
 */
public class PhotoSourcePicker {


    private final PairDataSource baseHost;
    /**
     * Carries the user's answer to the rationale dialog: true for OK, false for don't allow.
     */
    private final PublishSubject<Boolean> resultSubject = PublishSubject.create();
    private final ActivityResultSubject activityResultSource;
    /**
     * Kept so that a dialog still open from an earlier request can be dismissed before a new one
     * is shown.
     */
    private Dialog permissionDialog;

    public PhotoSourcePicker(PairDataSource baseHost, ActivityResultSubject activityResultSource) {
        this.baseHost = baseHost;
        this.activityResultSource = activityResultSource;
    }

    private void startCameraIntent(File photoFile, Activity activity) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT, the camera app writes the full image to this content URI instead of
        // returning it in the result intent.
        Uri contentUri = FilesProvider.getUriForFile(activity, photoFile);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        activity.startActivityForResult(cameraIntent, PhotoSource.CAMERA.getRequestCode());
    }

    private void startGalleryIntent(Activity activity) {
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getContentIntent.setType("image/*");

        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setType("image/*");

        // Offers ACTION_GET_CONTENT apps, with ACTION_PICK gallery apps added as extra choices;
        // both are limited to images.
        Intent chooserIntent = Intent.createChooser(getContentIntent, activity.getString(R.string.issue_select_gallery));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { pickIntent });
        activity.startActivityForResult(chooserIntent, PhotoSource.GALLERY.getRequestCode());
    }

    private Observable<Boolean> requestPermission(PhotoSource photoSource, Activity activity) {
        // Results are matched on the request code and the first grant entry only. For example,
        // CAMERA with code 1 and grants [PERMISSION_GRANTED] yields true; a result with any other
        // code yields false.
        ActivityCompat.requestPermissions(activity, new String[]{ photoSource.getPermission() }, photoSource.getRequestCode());

        return baseHost.asObservable()
            .map(result -> {
                int requestCode = (Integer) result.first;
                int[] grantResults = (int[]) result.second;
                return requestCode == photoSource.getRequestCode()
                    && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            });
    }

    private Observable<Boolean> requestPermissionAfterRationale(PhotoSource photoSource, Activity activity) {
        showRationale(photoSource, activity);
        // Each answer to the dialog is mapped: OK leads to the real permission request, don't
        // allow to an immediate false.
        return resultSubject.switchMap(responded -> requestIfGranted(photoSource, activity, responded));
    }

    private static String buildFileName(Context context, Uri dataUri) {
        // The default for the camera path, which passes no URI. For a gallery URI, the resolver's
        // reported type replaces it whenever the lookup doesn't throw.
        String mimeType = "image/jpeg";

        if (dataUri != null) {
            try {
                mimeType = context.getContentResolver().getType(dataUri);
            } catch (Throwable t) {
                Timber.w("Failed to get mime type for: %s", dataUri);
            }
        }
        String extension = MimeTypes.getExtension(mimeType);
        // The name is "photo_", then the current time in milliseconds, then the extension for the
        // MIME type; the timestamp is the only part that varies.
        return "photo_" + System.currentTimeMillis() + "." + extension;
    }

    private static File createPhotoFile(Context context, String filename) {
        return FilesProvider.getFileInFiles(context, "photos", filename);
    }

    private Observable<File> cameraResult(Activity activity) {
        String fileName = buildFileName(activity, null);
        // The target file is chosen before the camera launches, so the same File can be checked
        // when the result arrives.
        File file = createPhotoFile(activity, fileName);
        startCameraIntent(file, activity);
        return activityResultSource.observe()
            .filter(result -> result != null)
            .filter(result -> ((Integer) result.first).intValue() == PhotoSource.CAMERA.getRequestCode())
            .map(result -> onCameraResult(file, activity, result));
    }

    private Observable<File> galleryResult(Activity activity) {
        startGalleryIntent(activity);
        return activityResultSource.observe()
            .filter(result -> result != null)
            .filter(result -> ((Integer) result.first).intValue() == PhotoSource.GALLERY.getRequestCode())
            .map(result -> onGalleryResult(activity, result));
    }

    private Observable<Boolean> requestIfGranted(PhotoSource photoSource, Activity activity, Boolean responded) {
        if (responded) {
            return requestPermission(photoSource, activity);
        }
        return Observable.just(false);
    }

    private Observable<File> handleSourceResult(PhotoSource photoSource, Activity activity, Boolean granted) {
        if (!granted) {
            Timber.w("Permission %s denied by the user", photoSource.getPermission());
            // A denied permission ends the flow with a null file, not an error.
            return Observable.just(null);
        }

        switch (photoSource) {
            case GALLERY:
                return galleryResult(activity);
            case CAMERA:
                return cameraResult(activity);
            default:
                return Observable.just(null);
        }
    }

    private File onCameraResult(File photoFile, Activity activity, Triple result) {
        // Resets the shared result subject to null, which the null filters in cameraResult and
        // galleryResult skip.
        activityResultSource.setValue(null);
        int resultCode = (Integer) result.second;

        if (resultCode == Activity.RESULT_OK) {
            Uri uri = Uri.fromFile(photoFile);
            // The orientation is read from the saved file's EXIF data and the file is rotated by
            // that amount. If rotation runs out of memory, the unrotated file is kept.
            int photoOrientation = AppUtils.getExifRotation(activity, uri, photoFile.getPath());
            try {
                AppUtils.rotateImageFile(activity, photoFile, uri, photoOrientation);
            } catch (OutOfMemoryError e) {
                Timber.d("Image rotation out of memory. Skipping rotation");
            }

            // The existence check covers a camera that reported OK without writing the file.
            boolean nullOrMissing = photoFile == null || !photoFile.exists();
            return nullOrMissing ? null : photoFile;
        } else {
            return null;
        }
    }

    private File onGalleryResult(Activity activity, Triple result) {
        activityResultSource.setValue(null);
        int resultCode = (Integer) result.second;
        // The third element is the result intent, whose data URI points at the picked image.
        Intent intent = (Intent) result.third;

        File checkedFiles = null;
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = intent.getData();
            String fileName = buildFileName(activity, uri);
            File photoFile = createPhotoFile(activity, fileName);
            // Ensure the photo has proper orientation and is saved on our storage.
            int photoOrientation = AppUtils.getImageOrientation(activity, uri);
            AppUtils.rotateImageFile(activity, photoFile, uri, photoOrientation);

            checkedFiles = photoFile;
            // Null when the write left no file behind, so callers get null rather than a File that
            // doesn't exist.
            checkedFiles = checkedFiles == null || !checkedFiles.exists() ? null : photoFile;
        }
        return checkedFiles;
    }

    private void onRationaleDenied(DialogInterface dialogInterface, int which) {
        resultSubject.onNext(false);
    }

    private void onRationaleAccepted(DialogInterface dialogInterface, int which) {
        resultSubject.onNext(true);
    }

    private Observable<Boolean> checkPermission(PhotoSource photoSource, Activity activity) {
        // If the permission is already granted, the picker starts at once, with no dialog and no
        // request.
        int access = ContextCompat.checkSelfPermission(activity, photoSource.getPermission());

        if (access != PackageManager.PERMISSION_GRANTED) {
            // Android asks for a rationale after an earlier refusal; in that case the dialog comes
            // before the request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, photoSource.getPermission())) {
                return requestPermissionAfterRationale(photoSource, activity);
            } else {
                return requestPermission(photoSource, activity);
            }
        }
        return Observable.just(true);
    }

    private void showRationale(PhotoSource photoSource, Activity activity) {
        // Closes a dialog from an earlier call so that only one rationale is on screen.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }

        int title;
        int message;

        // Any source other than GALLERY uses the camera texts.
        if (photoSource == PhotoSource.GALLERY) {
            title = R.string.gallery_permission_rationale_title;
            message = R.string.gallery_permission_rationale;
        } else {
            title = R.string.camera_permission_rationale_title;
            message = R.string.camera_permission_rationale;
        }

        permissionDialog = DialogUtils.createAlertDialog(
            activity,
            title,
            message,
            R.string.ok,
            R.string.dont_allow,
            this::onRationaleAccepted,
            this::onRationaleDenied
        );
        permissionDialog.show();
    }

    public Observable<File> requestPhoto(PhotoSource photoSource, Activity activity) {
        // switchMap drops a picker started for an earlier permission value when a newer value
        // arrives, and first() ends the whole chain after one file or one null.
        return checkPermission(photoSource, activity)
            .switchMap(permissionGranted -> handleSourceResult(photoSource, activity, permissionGranted))
            .first();
    }
}
