package com.evrinex.bim.docs.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import timber.log.Timber;

public class BitmapUtils {

  /**
   * Computes a power-of-two sample size for decoding an image of the bounds stored in
   * {@code options} down towards the requested dimensions.
   */
  public static int calculateInSampleSize(
      BitmapFactory.Options options, int targetWidth, int targetHeight) {
    final int height = options.outHeight;
    final int width = options.outWidth;
    int inSampleSize = 1;

    // When the image already fits within both targets, the sample size stays 1 and no downsampling
    // happens.
    if (height > targetHeight || width > targetWidth) {

      // Halving first keeps both decoded sides at or above the target. For a 4000x3000 image with
      // an 816x612 target, the halves are 2000x1500, 2000/2 >= 816 and 1500/2 >= 612 pass, 2000/4
      // fails, so the result is 2.
      final int halfHeight = height / 2;
      final int halfWidth = width / 2;

      // Calculate the largest inSampleSize value that is a power of 2 and keeps both
      // height and width larger than the requested height and width.
      while ((halfHeight / inSampleSize) >= targetHeight
          && (halfWidth / inSampleSize) >= targetWidth) {
        inSampleSize *= 2;
      }
    }

    return inSampleSize;
  }

  /**
   * Decodes a bitmap from a file resizing it to obey memory constraints
   *
   * @param file   The file to decode
   * @param reqWidth The width we request to scale the image to
   * @param reqHeight The height we request to scale the image to
   * @return A {@link Bitmap} that has been decoded and resized to obey memory constraints
   */
  public static Bitmap decodeSampledFile(
      File file, int reqWidth, int reqHeight) {
    return decodeSampledPath(file.getAbsolutePath(), reqWidth, reqHeight);
  }

  /**
   * Downsample a higher quality image to fit within some given dimensions provided it's out of
   * bounds.
   *
   * @param path The path to the image to resize
   * @param reqWidth The width we request to scale the image to
   * @param reqHeight The height we request to scale the image to
   * @return A {@link Bitmap} that has been decoded and resized to obey memory constraints
   */
  public static Bitmap decodeSampledPath(
      String path, int reqWidth, int reqHeight) {
    final BitmapFactory.Options options = new BitmapFactory.Options();

    // The first pass reads only the dimensions into options and allocates no pixels; a later
    // sample-size calculation needs outWidth and outHeight to be filled.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    // Calculate inSampleSize
    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

    // Decode bitmap with inSampleSize set
    options.inJustDecodeBounds = false;
    return BitmapFactory.decodeFile(path, options);
  }
  /**
   * Scale and compress a bitmap to encode as a jpeg. Note that this will replace the file on disk.
   *
   * @param file The source file to scale and compress into a jpeg at the same location
   * @param reqWidth The requested width for scaling
   * @param reqHeight The requested height for scaling
   * @param quality The quality for jpeg compression, in 0-100. Invalid inputs will default to 100.
   */
  public static void scaleAndCompress(
      @Nullable File file, int reqWidth, int reqHeight, int quality) {
    if (file == null) {
      return;
    }

    // Out-of-range values are logged and clamped to 100 rather than rejected.
    if (quality > 100 || quality < 0) {
      Timber.e("Invalid quality parameter for scaling image, "
          + "quality should be in 0-100 but is %s. Defaulting to 100.", quality);
      quality = 100;
    }

    Bitmap bitmap = decodeSampledFile(file, reqWidth, reqHeight);
    // The file could not be decoded as an image
    if (bitmap == null) {
      return;
    }
    // Overwrites the source file in place, so the original image bytes are lost even if the write
    // later fails.
    writeJpegToFile(file, quality, bitmap);
  }

  /**
   * Scale and compress a bitmap to encode as a jpeg with default dimensions and quality.
   *
   * @param file The source file to scale and compress into a jpeg at the same location.
   */
  public static void scaleAndCompressDefault(@Nullable File file) {
    scaleAndCompress(file, 816, 612, 80);
  }

  private static void writeJpegToFile(
      @NonNull File destinationFile, int quality, @NonNull Bitmap bitmap) {
    OutputStream outputStream = null;
    try {
      outputStream = new BufferedOutputStream(new FileOutputStream(destinationFile));
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
    } catch (FileNotFoundException e) {
      Timber.e(e, "File not found when writing bitmap to file");
    } finally {
      // Flush and close run even when the compress call fails; a missing file leaves the stream
      // null and nothing to close.
      if (outputStream != null) {
        try {
          outputStream.flush();
          outputStream.close();
        } catch (IOException e) {
          Timber.e(e, "Failed to flush and close output stream");
        }
      }
    }
  }
}
