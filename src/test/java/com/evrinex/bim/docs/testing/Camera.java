package com.evrinex.bim.docs.testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** The camera app's side of a capture request that the app under test started. */
public final class Camera {

    private Camera() {
    }

    /**
     * Takes the capture request the activity started, writes a picture where its EXTRA_OUTPUT points
     * (file_paths.xml: "files" is the files dir) and returns RESULT_OK, as the camera app does.
     * Written as a file because Robolectric's ParcelFileDescriptor needs java.io opened on Java 17.
     */
    public static File takePhoto(Activity activity) throws Exception {
        Intent[] camera = new Intent[1];
        // The 30 s allows the app's background work to finish before it launches the capture.
        Await.until(() -> (camera[0] = shadowOf(activity).getNextStartedActivity()) != null, 30000);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera[0].getAction());
        Uri target = camera[0].getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Maps the content URI path into the files dir, e.g. "/files/photos/a.jpg" becomes
        // filesDir/photos/a.jpg.
        File photo = new File(activity.getFilesDir(), target.getPath().replaceFirst("^/files/", ""));
        try (OutputStream out = new FileOutputStream(photo)) {
            // A small 40 by 30 picture, encoded as JPEG at quality 90.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // No result data: the picture is the file at EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(camera[0], Activity.RESULT_OK, null);
        return photo;
    }
}
