package com.evrinex.bim.docs.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evrinex.bim.docs.data.model.Identifiable;
import com.evrinex.bim.docs.data.model.NamedLeveledItem;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.error.ActionException;
import com.evrinex.bim.docs.data.model.checklist.SectionItemInstructions;
import com.evrinex.bim.docs.di.component.ComponentInjector;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.TopFragmentActivity;
import com.evrinex.bim.docs.ui.launcher.LauncherActivity;
import com.evrinex.bim360.docs.layout.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.ryanharter.auto.value.gson.AutoValueGsonTypeAdapterFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class AppUtils {

  /**
   * Keeps at most one fractional digit, so "2.25" formats as "2.2" under the default half-even
   * rounding and "3.0" as "3".
   */
  private static final DecimalFormat decimalFormat = new DecimalFormat("#.#");

  private static final Observable.Transformer ioMainTransformer =
      (Observable.Transformer<Object, Object>) observable -> observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

  private static final Observable.Transformer ioTransformer =
      (Observable.Transformer<Object, Object>) observable -> observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.schedulers.Schedulers.io());

  /**
   * Stays false until checkTablet has run at least once; isTablet reads only this cached value.
   */
  private static boolean tablet;

  /**
   * Mutable global counter changed by incrementSubscriptions and unsubscribeQuietly, with no
   * synchronization.
   */
  public static int subscriptionCount;

  /**
   * Returns a GSON object with the AutoValue type adapter factory and the server date format.
   */
  public static Gson getGson() {
    GsonBuilder gsonBuilder = createGsonBuilder();
    return gsonBuilder.create();
  }

  /**
   * Returns a GSON object with the server date format only, with f() applied to the builder
   */
  public static Gson getGsonSerializer() {
    GsonBuilder gsonSerializer = createGsonWithDate();
    gsonSerializer.serializeNulls();
    return gsonSerializer.create();
  }

  /**
   * Returns a GSON object with the server date format only
   */
  public static Gson getGsonDefault() {
    return createGsonWithDate().create();
  }

  /**
   * Returns a GSON object with the AutoValue type adapter factory and the server date format, with
   * f() applied to the builder
   */
  public static Gson getGsonWithNaming() {
    GsonBuilder gsonBuilder = createGsonBuilder();
    gsonBuilder.serializeNulls();
    return gsonBuilder.create();
  }

  private static GsonBuilder createGsonWithDate() {
    GsonBuilder gsonBuilder = new GsonBuilder();
    // The 'Z' is a quoted literal, so the pattern does not parse or write a zone offset.
    gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    return gsonBuilder;
  }

  private static GsonBuilder createGsonBuilder() {
    GsonBuilder gsonBuilder = new GsonBuilder();
    gsonBuilder.registerTypeAdapterFactory(new AutoValueGsonTypeAdapterFactory());
    gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    gsonBuilder.setLenient();
    return gsonBuilder;
  }

  /**
   * Rotates the image at the given uri and saves it as a jpeg
   *
   * @param context - to read in the jpeg image
   * @param exifFile - file the rotated jpeg is written to
   * @param jpegUri - uri to read in the jpeg image from
   * @param angle - rotation angle
   */
  public static void rotateImageFile(Context context, File exifFile, Uri jpegUri, int angle) {
    Bitmap bitmap;

    try {
      bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), jpegUri);
    } catch (IOException e) {
      Timber.e(e, "Unable to rotate image - can't get bitmap");
      return;
    }
    rotateAndSave(bitmap, exifFile, jpegUri, angle, 1.0f);
  }

  /**
   * Rotates and scales the bitmap and saves it as a jpeg, halving the scale while out of memory
   *
   * @param bitmap - bitmap to rotate
   * @param exifFile - file the rotated jpeg is written to
   * @param jpegUri - uri the jpeg image was read from
   * @param angle - rotation angle
   * @param scale - amount to scale bitmap before saving
   */
  private static void rotateAndSave(Bitmap bitmap, File exifFile, Uri jpegUri, int angle, float scale) {
    try {
      // The original bitmap is kept, so every retry rotates from the full-size source and not from
      // a shrunk copy.
      saveBitmapAsJpeg(exifFile, rotateBitmap(bitmap, angle, scale));
    } catch (OutOfMemoryError error) {
      // Scale halves 1, 0.5, 0.25, 0.125, 0.0625; after the attempt at 0.0625 no further retry is
      // made.
      if (scale > 0.1f) {
        rotateAndSave(bitmap, exifFile, jpegUri, angle, scale / 2);
      }
      // Logged at every recursion level that hits out of memory, including levels whose retry then
      // succeeded.
      Timber.e(error, "Unable to rotate image - out of memory");
    }
  }

  /**
   * Returns a bitmap rotated by the input degrees
   *
   * @return Bitmap
   * @param source - bitmap to rotate
   * @param angle - of rotation
   * @param scale - to apply
   */
  private static Bitmap rotateBitmap(Bitmap source, float angle, float scale) {
    Matrix matrix = new Matrix();
    if (scale != 1.0f) {
      matrix.postScale(scale, scale);
    }
    matrix.postRotate(angle);
    // The filter flag smooths the pixels when the matrix scales or rotates.
    return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
  }

  /**
   * Returns the rotation in degrees from the EXIF orientation of the image file
   *
   * @return - degrees the picture should be rotated - 90, 180, 270 or 0
   * @param filePath - path to the image saved on disk
   */
  public static int getExifRotation(Context context, Uri orientationUri, String filePath) {
    // Stays 0 when reading fails, and 0 falls through to the default case, giving no rotation.
    int orientation = 0;

    try {
      File exifFile = new File(filePath);
      ExifInterface exif = new ExifInterface(exifFile.getAbsolutePath());

      orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
    } catch (Exception e) {
      Timber.e(e, "Unable to get image orientation for camera image");
    }

    // Flip and transpose orientations also fall to the default and return 0.
    switch (orientation) {
      case ExifInterface.ORIENTATION_ROTATE_180:
        return 180;
      case ExifInterface.ORIENTATION_ROTATE_90:
        return 90;
      case ExifInterface.ORIENTATION_ROTATE_270:
        return 270;
      default:
        return 0;
    }
  }

  /**
   * Returns the orientation stored for the image in the media store
   *
   * @return - the orientation column, or 0 if there is not exactly one row
   * @param context - to query the content resolver
   * @param orientationUri - uri to read in the orientation of the image from
   */
  public static int getImageOrientation(Context context, Uri orientationUri) {
    int orientation = 0;
    final Cursor ret = context.getContentResolver().query(orientationUri, new String[] {
        MediaStore.Images.ImageColumns.ORIENTATION }, null, null, null);
    try {
      // An empty result or several rows both leave the orientation at 0.
      if (ret != null && ret.getCount() == 1) {
        ret.moveToFirst();
        orientation = ret.getInt(0);
      }
    } finally {
      if (ret != null) {
        ret.close();
      }
    }
    return orientation;
  }

  public static ComponentInjector getAppComponent(Context context) {
    // Unwraps only one ContextWrapper level; a deeper wrap or a context that is not a wrapper
    // throws ClassCastException.
    if (!(context instanceof TopFragmentActivity)) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    TopFragmentActivity injector = (TopFragmentActivity) context;
    return injector.getActivityComponent();
  }

  /**
   * Returns the items of the input as a String separated by the delimiter
   *
   * @return delimiter separated string
   */
  public static String join(String delimiter, Iterable<?> collection) {
    StringBuilder builder = new StringBuilder();
    // Empty before the first item, so the delimiter goes between items only; an empty iterable
    // gives "".
    String delim = "";
    for (Object item : collection) {
      builder.append(delim);
      // A null item throws NullPointerException.
      builder.append(item.toString());
      delim = delimiter;
    }
    return builder.toString();
  }

  /**
   * Returns the input list of lists as a list of comma-separated strings
   *
   * @return list of comma-separated strings
   */
  @Nullable
  public static List<String> joinAll(@Nullable List<List<String>> listOfStrings) {
    if (listOfStrings == null) {
      return null;
    }

    List<String> joinedString = new ArrayList<>();
    for (List<String> string : listOfStrings) {
      joinedString.add(joinComma(string));
    }
    return joinedString;
  }

  /**
   * Splits the input comma separated string into individual strings in a list
   *
   * @return list of comma-separated strings
   */
  @Nullable
  public static List<String> splitCommaList(@Nullable String commaList) {
    if (commaList == null) {
      return null;
    }

    // Whitespace around commas is removed, but not at the ends of the string; "a , b" gives ["a",
    // "b"]. The list has a fixed size.
    return Arrays.asList(commaList.split("\\s*,\\s*"));
  }

  /**
   * Returns the input list as a comma-separated string
   *
   * @return comma separated string
   */
  @Nullable
  public static String joinComma(@Nullable List<String> list) {
    if (list == null) {
      return null;
    }

    return TextUtils.join(",", list);
  }

  /**
   * Generates a UUID and encodes it with encodeBase64Url
   *
   * @return encoded uuid
   */
  public static String generateEncodedUuid() {
    return encodeBase64Url(UUID.randomUUID().toString());
  }

  /**
   * Returns the text of spannedText with the range from spanStart to spanEnd replaced by text
   */
  @NonNull
  public static String replaceSpan(CharSequence text, Spanned spannedText, int spanStart,
                                   int spanEnd) {

    // spanStart and spanEnd index into spannedText, not into the replacement text.
    final StringBuffer buffer = new StringBuffer(spannedText.toString());
    buffer.replace(spanStart, spanEnd, text.toString());
    return buffer.toString();
  }

  /**
   * Tests if a View is ellipsized
   *
   * @return true if the last line has ellipsis characters indicating the text is longer than
   * TextView is tall
   */
  public static boolean isEllipsized(@NonNull TextView textView) {
    Layout layout = textView.getLayout();
    if (layout == null) {
      return false;
    }
    int lines = layout.getLineCount();
    // Only the last laid-out line is checked, because that is where end-of-text ellipsizing
    // appears.
    return lines > 0 && layout.getEllipsisCount(lines - 1) > 0;
  }

  public static boolean isLandscape(Context context) {
    return context.getResources().getBoolean(R.bool.is_landscape);
  }

  /**
   * Returns true when the device is in portrait orientation
   */
  public static boolean isPortrait(Context context) {
    return context.getResources().getConfiguration().orientation
        == Configuration.ORIENTATION_PORTRAIT;
  }


  /**
   * Returns the tablet setting stored by the checkTablet(context) method
   */
  public static boolean isTablet() {
    return tablet;
  }

  /**
   * Sets the tablet boolean from R.bool.is_tablet and returns it
   */
  public static boolean checkTablet(Context context) {
    tablet = context.getResources().getBoolean(R.bool.is_tablet);
    // Returns the value it just cached.
    return AppUtils.isTablet();
  }

  /**
   * When provided a bitmap, compresses it as a jpeg at quality 100 to the jpegFile given. Function
   * will return null when unsuccessful
   *
   * @return File jpegFile
   */
  public static File saveBitmapAsJpeg(File jpegFile, Bitmap bitmap) {
    FileOutputStream os = null;
    try {
      os = new FileOutputStream(jpegFile);
      // The result of compress is not checked, so the file is returned even when compression wrote
      // nothing.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
      return jpegFile;
    } catch (IOException e) {
      Timber.e(e, "unable to write bitmap to JPG file");
      return null;
    } finally {
      if (os != null) {
        try {
          // Runs on the success path and the failure path alike, after the return value has been
          // chosen.
          os.flush();
          os.close();
        } catch (IOException e) {
          Timber.w(e, "unable to close bitmap to JPG file");
        }
      }
    }
  }

  /**
   * Returns whether a data representation of an image is base64 encoded.
   */
  private static boolean isBase64Image(String data) {
    // endOfHeader > 0 requires at least one character before the comma, as in
    // "data:image/png;base64,...".
    int endOfHeader = data.indexOf(',');
    final boolean hasHeader = endOfHeader > 0;
    return hasHeader && data.substring(0, endOfHeader).endsWith(";base64") && data
        .startsWith("data:image/");
  }

  /**
   * Returns the byte array if a dataUri is in a valid format and a base64 encoded image
   *
   * @return byte[] of image or null if it doesn't fit the data URI format
   */
  public static byte[] decodeDataUri(String data) {
    // Only the part after the first comma is decoded; Base64.decode throws
    // IllegalArgumentException when that payload is malformed.
    return isBase64Image(data) ? Base64.decode(data.substring(data.indexOf(',') + 1), Base64.DEFAULT) : null;
  }

  /**
   * Checks to see if the string is a valid integer
   *
   * @return true if string will parse as an integer
   */
  private static boolean isInteger(String value) {
    if (isNullOrEmpty(value)) {
      return false;
    }
    try {
      // The value is parsed here only to check it; parseIntOrZero parses it a second time.
      Timber.d("Integer parsed: %d", Integer.parseInt(value));
    } catch (NumberFormatException e) {
      return false;
    }
    return true;
  }

  /**
   * Returns an Integer parsed from a string, returning zero if error or null
   *
   * @return int integerString
   */
  public static Integer parseIntOrZero(String integerString) {
    // Values outside the int range fail isInteger and give 0.
    return AppUtils.isInteger(integerString) ? Integer.parseInt(integerString) : 0;
  }

  /**
   * Returns string with double backslashes doubled, or "{}" when null or empty
   *
   * @return string with escaped backslashes
   */
  public static String escapeBackslashes(@Nullable String propString) {
    if (isNullOrEmpty(propString)) {
      return "{}";
    }
    // Only pairs of backslashes are doubled, so "\\\\" becomes four backslash pairs; a single
    // backslash stays as it is.
    return propString.replace("\\\\", "\\\\\\\\");
  }

  /**
   * Checks to see if a string contains a number
   */
  public static boolean isNumeric(String value) {
    Pattern patternFloat = Pattern.compile("[+-]?([0-9]*[.])?[0-9]+");
    // Uses find, so the check passes when a number appears anywhere in the string: "abc1" is
    // numeric. A null value throws.
    return patternFloat.matcher(value).find();
  }

  /**
   * Returns the parsed number formatted with at most one decimal place.
   *
   * @return Formatted String
   */
  public static String formatFloat(String value) {
    // Throws NumberFormatException for text that is not a number; check it first with isNumeric or
    // catch the exception.
    return decimalFormat.format(Float.parseFloat(value));
  }

  /**
   * Returns the string base64 encoded as UTF-8, with '/' replaced by '_'
   *
   * @return encoded string, null if string is null or empty
   */
  public static String encodeBase64Url(String url) {
    try {
      if (isNullOrEmpty(url)) {
        return null;
      }
      byte[] utf8Bytes = url.getBytes("UTF-8");
      // Uses the standard alphabet, so '+' and '=' padding stay in the output; only '/' is
      // changed.
      String encodedBase64 = Base64.encodeToString(utf8Bytes, Base64.NO_WRAP);

      return encodedBase64.replace('/', '_');
    } catch (UnsupportedEncodingException ex) {
      Timber.e(ex, "Failed at url.getBytes(), not UTF-8 url.");
      return null;
    }
  }

  /**
   * Decodes a string made by encodeBase64Url
   *
   * @return decoded string or null if input string is null, empty or not valid base64
   */
  public static String decodeBase64Url(String input) {
    try {
      if (isNullOrEmpty(input)) {
        return null;
      }
      // Reverses only the '/' to '_' swap done by encodeBase64Url.
      String decoded = input.replace('_', '/');
      byte[] urlBytes = Base64.decode(decoded,
          Base64.NO_WRAP);
      return new String(urlBytes, "UTF-8");
    } catch (UnsupportedEncodingException ex) {
      Timber.e(ex, "Failed at url.getBytes(), not UTF-8 url.");
      return null;
    } catch (IllegalArgumentException ex) {
      Timber.e(ex, "Failed to convert %s", input);
      return null;
    }
  }

  /**
   * Returns byte array from UTF-8 string encoding: {@link String#getBytes}
   *
   * @return byte array
   */
  public static byte[] getUtf8Bytes(String content) {
    try {
      return content.getBytes("UTF-8");
    } catch (UnsupportedEncodingException ex) {
      Timber.e(ex, "Failed at str.getBytes(), not UTF-8 str.");
      return null;
    }
  }

  public static boolean isEqualOrBothEmpty(String s1, String s2) {
    // A null and an empty string count as equal; otherwise the comparison is case-sensitive.
    return isNullOrEmpty(s1) && isNullOrEmpty(s2) || s1 != null && s1.equals(s2);
  }

  /**
   * Checks to see if a string is null or empty
   *
   * @return true if string is null or empty
   */
  public static boolean isNullOrEmpty(@Nullable String str) {
    return str == null || str.isEmpty();
  }

  /**
   * Checks to see if a collection is null or empty
   *
   * @return true if collection is null or empty
   */
  public static boolean isEmptyCollection(@Nullable Collection<?> collection) {
    return collection == null || collection.isEmpty();
  }

  /**
   * Returns the string with the quotes normalized and then escaped
   *
   * @return string with standard ascii quotes, escaped
   */
  public static String normalizeQuotes(String originalString) {
    String unicodeChar;
    int j;

    unicodeChar = "“”„";
    // The counts 3 and 4 must match the lengths of the character strings above.
    for (j = 0; j < 3; j++) {
      originalString = originalString.replace(unicodeChar.charAt(j), '\"');
    }

    unicodeChar = "‘’`´";
    for (j = 0; j < 4; j++) {
      originalString = originalString.replace(unicodeChar.charAt(j), '\'');
    }

    return escapeString(originalString);
  }

  /**
   * Returns the string with backslashes, quotes and line breaks escaped
   *
   * @return escaped string
   */
  public static String escapeString(String propString) {
    // replaceAll takes regex replacements, so every backslash is doubled in the Java literal once
    // more; this step must run first, or it would double the backslashes added by the steps below.
    propString = propString.replaceAll("\\\\", "\\\\\\\\");
    propString = propString.replaceAll("\"", "\\\\\\\"");
    propString = propString.replaceAll("'", "\\\\\\'");
    // A line break becomes a backslash followed by the original line break, not the letter n.
    propString = propString.replaceAll("\n", "\\\\\\\n");
    propString = propString.replaceAll("\r", "\\\\\\\r");
    return propString;
  }

  /**
   * Unsubscribes a single subscription and if it a null it fails quietly :)
   */
  public static void unsubscribeQuietly(@Nullable Subscription subscription) {
    // Decrements the counter only for live subscriptions, so repeat calls do not count the same
    // one twice.
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
      subscriptionCount--;
    }
  }

  /**
   * Unsubscribes a list of subscriptions and if they are null it fails quietly :)
   */
  public static void unsubscribeAll(@Nullable Collection<Subscription> subscriptions) {
    if (subscriptions != null) {
      for (Subscription subscription : subscriptions) {
        unsubscribeQuietly(subscription);
      }
    }
  }

  /**
   * Unsubscribes multiple subscriptions and fails quietly
   *
   * @see #unsubscribeQuietly(Subscription)
   */
  public static void unsubscribeEach(@Nullable Subscription... subscriptions) {
    if (subscriptions != null) {
      for (Subscription subscription : subscriptions) {
        unsubscribeQuietly(subscription);
      }
    }
  }

  public static void setVisibleOrGone(boolean visible, @Nullable View... views) {
    if (visible) {
      setVisible(views);
    } else {
      setGone(views);
    }
  }

  public static void setVisibleOrInvisible(boolean visible, @Nullable View... view) {
    if (visible) {
      setVisible(view);
    } else {
      setInvisible(view);
    }
  }

  public static void setGone(@Nullable View... views) {
    if (views != null) {
      for (View view : views) {
        if (view != null) {
          view.setVisibility(View.GONE);
        }
      }
    }
  }

  public static void setInvisible(@Nullable View... view) {
    if (view != null) {
      for (View v : view) {
        if (v != null) {
          v.setVisibility(View.INVISIBLE);
        }
      }
    }
  }

  public static void setVisible(@Nullable View... view) {
    if (view != null) {
      for (View v : view) {
        if (v != null) {
          v.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  public static void restartToLauncher(Activity activity) {
    activity.startActivity(LauncherActivity.createIntent(activity));
    activity.finish();
  }

  /**
   * Performs a linear interpolation between two integer x-values with respective y-values, like
   * slope of the line then applied to point
   */
  public static int interpolate(int minX, int maxX, double value, int maxRequest) {
    // For example minX 10, maxX 20, value 5, maxRequest 10 gives 15. The result is truncated
    // toward zero, and a maxRequest of 0 gives infinity or NaN before the int cast.
    return minX + (int) ((maxX - minX) * (value / maxRequest));
  }

  /**
   * Returns a transformer that sets the subscribe scheduler and an Android observe scheduler
   *
   * @return composed transformer
   */
  public static <T> Observable.Transformer<T, T> getIoMainTransformer() {
    return ioMainTransformer;
  }

  /**
   * Returns a transformer that subscribes and observes on the same scheduler
   *
   * @return composed transformer
   */
  public static <T> Observable.Transformer<T, T> getIoTransformer() {
    return ioTransformer;
  }

  /** Same as {@link #getIoMainTransformer()}. */
  public static <T> Observable.Transformer<T, T> ioMainTransformer() {
    return ioMainTransformer;
  }

  /** Same as {@link #getIoMainTransformer()}: work on io, results on the main thread. */
  public static <T> Observable.Transformer<T, T> applySchedulers() {
    return ioMainTransformer;
  }

  /** Same as {@link #getIoMainTransformer()}. */
  public static <T> Observable.Transformer<T, T> uiScheduler() {
    return ioMainTransformer;
  }

  /** Same as {@link #getIoMainTransformer()}. */
  public static <T> Observable.Transformer<T, T> workScheduler() {
    return ioMainTransformer;
  }

  /** Same as {@link #getIoTransformer()}. */
  public static <T> Observable.Transformer<T, T> ioTransformer() {
    return ioTransformer;
  }

  /** Delivers the results on the main thread, leaving the subscribe scheduler as it is. */
  public static <T> Observable.Transformer<T, T> mainThreadTransformer() {
    return observable -> observable.observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Throws when not called on the main thread.
   */
  public static void checkMainThread() {
    if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
      throw new IllegalStateException("Must be called from the main thread, was " + Thread.currentThread().getName());
    }
  }

  /** Same as {@link #checkMainThread()}. */
  public static void checkThread() {
    checkMainThread();
  }

  /** Counts a subscription made, as {@link #incrementSubscriptions()}. */
  public static void init() {
    incrementSubscriptions();
  }

  public static boolean isEmpty(@Nullable CharSequence text) {
    return text == null || text.length() == 0;
  }

  public static boolean isEmpty(@Nullable Collection<?> collection) {
    return isEmptyCollection(collection);
  }

  public static boolean isEmptyList(@Nullable Collection<?> collection) {
    return isEmptyCollection(collection);
  }

  /** True for null, empty or white space only. */
  public static boolean isBlank(@Nullable String str) {
    return str == null || str.trim().isEmpty();
  }

  public static int safeUnbox(@Nullable Integer i) {
    return unboxInt(i);
  }

  public static boolean isTextEllipsized(@NonNull TextView textView) {
    return isEllipsized(textView);
  }

  public static void show(@Nullable View... views) {
    setVisible(views);
  }

  public static void showViews(@Nullable View... views) {
    setVisible(views);
  }

  public static void hide(@Nullable View... views) {
    setGone(views);
  }

  public static void hideViews(@Nullable View... views) {
    setGone(views);
  }

  public static void disableViews(@Nullable View... views) {
    if (views != null) {
      for (View view : views) {
        if (view != null) {
          view.setEnabled(false);
        }
      }
    }
  }

  public static void unsubscribeAll(@Nullable Subscription... subscriptions) {
    unsubscribeEach(subscriptions);
  }

  /** Same as {@link #escapeString(String)}. */
  public static String escape(String propString) {
    return escapeString(propString);
  }

  /** JSON text made safe to pass in a script string, "{}" when there is none. */
  public static String escapeJson(@Nullable String json) {
    return isNullOrEmpty(json) ? "{}" : escapeString(json);
  }

  /** The value escaped and put in double quotes. */
  public static String quoteString(String value) {
    return "\"" + escapeString(value) + "\"";
  }

  /** Decodes base64 text (a data URI's payload too); null when it is empty or not base64. */
  @Nullable
  public static byte[] decodeBase64(@Nullable String data) {
    if (isNullOrEmpty(data)) {
      return null;
    }
    try {
      return Base64.decode(data.substring(data.indexOf(',') + 1), Base64.DEFAULT);
    } catch (IllegalArgumentException e) {
      Timber.e(e, "Not base64");
      return null;
    }
  }

  /** Parses a JSON array of strings; null for null text. */
  @Nullable
  public static List<String> toStringList(@Nullable String json) {
    if (json == null) {
      return null;
    }
    String[] items = getGson().fromJson(json, String[].class);
    return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
  }

  /** Items that are not ids (null or empty) and are left out of id lists. */
  public static boolean isSpecialItem(@Nullable String uid) {
    return isBlank(uid);
  }

  /** The viewer's part id for a database id. */
  public static String toPartId(int dbId) {
    return String.valueOf(dbId);
  }

  public static boolean isPlayStoreInstalled(Context context) {
    return checkPlayStore(context);
  }

  public static boolean isPhoneLayout(Context context) {
    return !checkTablet(context);
  }

  public static boolean isLargeScreen(Resources resources) {
    return resources.getBoolean(R.bool.is_tablet);
  }

  public static boolean checkPlayStore(Context context) {
    PackageManager pm = context.getPackageManager();
    boolean app_installed;
    try {
      pm.getPackageInfo("com.android.vending", 0);
      app_installed = true;
    } catch (PackageManager.NameNotFoundException e) {
      app_installed = false;
    }
    return app_installed;
  }

  /**
   * Opens the url with an ACTION_VIEW intent
   */
  public static void openUrl(Context context, String url) {
    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }

  public static void incrementSubscriptions() {
    AppUtils.subscriptionCount++;
  }

  /**
   * Returns true or false depending on whether it's null or false
   *
   * @return true if it's not null and is true
   */
  public static boolean isTrue(@Nullable Boolean bool) {
    return bool != null && bool;
  }

  /**
   * Tries to handle back press for an Activity
   *
   * @param clazz Child fragment to handle the backpress
   * @return True if the fragment has handled back and false if not found or can't handle
   */
  public static boolean handleActivityFragment(
      @NonNull FragmentActivity activity, @NonNull Class<?> clazz, boolean feedback) {
    return handleFragmentByTag(activity.getSupportFragmentManager(), clazz.getName(), feedback);
  }

  /**
   * Tries to handle back press for a child fragment
   *
   * @param containerId Id of the child fragment to handle the backpress
   * @return True if the fragment has handled back and false if not found or can't handle
   */
  public static boolean handleChildFragmentById(
      @NonNull Fragment parentFragment, @IdRes int containerId, boolean feedback) {
    Fragment fragmentInContainer =
        parentFragment.getChildFragmentManager().findFragmentById(containerId);

    return handleFragment(fragmentInContainer, feedback);
  }

  /**
   * Tries to handle back press for a child fragment
   *
   * @param clazz Child fragment to handle the backpress
   * @return True if the fragment has handled back and false if not found or can't handle
   */
  public static boolean handleChildFragmentByClass(
      @NonNull Fragment parentFragment, @NonNull Class<?> clazz, boolean feedback) {
    FragmentManager manager = parentFragment.getChildFragmentManager();

    return handleManagerFragmentByClass(manager, clazz, feedback);
  }

  /**
   * Tries to handle back press for a child fragment from the manager
   *
   * @param manager Fragment manager for a fragment to handle the backpress
   * @return True if the fragment has handled back and false if not found or can't handle
   */
  private static boolean handleManagerFragmentByClass(
      @NonNull FragmentManager manager, @NonNull Class<?> clazz, boolean feedback) {
    return handleFragmentByTag(manager, clazz.getName(), feedback);
  }

  /**
   * Tries to handle back press for a fragment by tag
   *
   * @param tag tag of the fragment to handle the backpress
   * @return True if the fragment has handled back and false if not found or can't handle
   */
  private static boolean handleFragmentByTag(
      @NonNull FragmentManager manager, @NonNull String tag, boolean feedback) {
    return handleFragment(manager.findFragmentByTag(tag), feedback);
  }

  /**
   * Tries to handle back press for a fragment
   *
   * @param fragmentInContainer Fragment to handle the backpress
   * @return True if the fragment has handled back and false if cant be found
   */
  public static boolean handleFragment(
      @Nullable Fragment fragmentInContainer, boolean showFeedback) {
    return fragmentInContainer instanceof BackPressHandler
        && ((BackPressHandler) fragmentInContainer).handleBackPress(showFeedback);
  }

  public static double roundHalfUp(double d) {
    // Values below 0.5, including negatives, are returned unchanged.
    if (d < 0.5) {
      return d;
    }

    d -= 0.5;
    // Casts through int, so values above Integer.MAX_VALUE are clamped. For example 2.7 becomes
    // 2.2, then 2, then 2.5, which rounds down to the nearest half.
    long i = (int) d;
    return (double) i + 0.5;
  }

  public static <T extends Identifiable> Comparator<T> comparatorByName(Resources resources) {
    // A null localized name throws NullPointerException.
    return (o1, o2) -> o1.getLocalizedName(resources).compareTo(o2.getLocalizedName(resources));
  }

  public static String readAssetFile(Resources res, String assetFilePath) {
    String currentLine;
    StringBuilder content = new StringBuilder();
    BufferedReader br = null;
    try {
      br =
          new BufferedReader(new InputStreamReader(
              res.getAssets().open(assetFilePath), Charset.defaultCharset()));
      while ((currentLine = br.readLine()) != null) {
        // readLine drops line breaks, so the lines are joined with no separator.
        content.append(currentLine);
      }
      return content.toString();
    } catch (IOException e) {
      Timber.e("Error Reading %s %s: ", assetFilePath, e.getMessage());
    } finally {
      if (br != null) {
        try {
          br.close();
        } catch (IOException e) {
          Timber.e("Error Reading %s %s: ", assetFilePath, e.getMessage());
        }
      }
    }
    // Reached only after an IOException.
    return null;
  }

  public static List<Integer> indexesOf(String sourceText, String substring) {
    if (isNullOrEmpty(sourceText) || isNullOrEmpty(substring)) {
      return null;
    }
    List<Integer> indexes = new ArrayList<>();
    int index = sourceText.indexOf(substring);
    while (index >= 0) {
      indexes.add(index);
      // Searching resumes after the match, so matches never overlap: "aaaa" with "aa" gives [0,
      // 2].
      index = sourceText.indexOf(substring, index + substring.length());
    }
    return indexes;
  }

  public static com.google.gson.JsonElement toJsonObject(Object o) {
    return JsonParser.parseString(getGson().toJson(o));
  }

  public static int unboxInt(Integer i) {
    return i == null ? 0 : i;
  }

  @Nullable
  public static String doubleToString(Double d) {
    return d != null ? Double.toString(d) : null;
  }

  public static String integerToString(Integer integer) {
    return integer != null ? integer.toString() : "";
  }

  @Nullable
  public static <T extends NamedLeveledItem> String joinNames(List<T> namedItems) {
    if (namedItems != null && namedItems.size() > 0) {
      List<String> titles = new ArrayList<>();
      for (T namedItem : namedItems) {
        titles.add(namedItem.getName());
      }
      return TextUtils.join(" > ", titles);
    }
    return null;
  }

  public static boolean isUnknownHostError(Throwable throwable) {
    // Looks only one cause deep.
    return throwable instanceof UnknownHostException || throwable.getCause() instanceof UnknownHostException;
  }

  public static Observable<ActionEntity> ignoreOfflineError(Throwable throwable) {
    if (throwable instanceof ActionException
        && ((ActionException) throwable).getErrorType() == ActionException.ActionErrorType.OFFLINE) {
      Timber.i("Action 'Offline' error, ignoring.");
      // Emits a single null item instead of an error, so subscribers must accept a null
      // ActionEntity.
      return Observable.just(null);
    }
    return Observable.error(throwable);
  }

  @Nullable
  public static String getSingleInstructionText(List<SectionItemInstructions> instructions) {
    // Null when there is no instruction or more than one.
    return (instructions == null || instructions.size() != 1) ? null : instructions.get(0).getTitle();
  }
}
