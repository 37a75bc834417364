package com.evrinex.bim.docs.util;

import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;

/**
 * Helper class for converting mime-types to file extensions and vise versa using the
 * {@link MimeTypeMap}.
 */
public class MimeTypes {

  /**
   * Convert a type/* mime-type to a file extension.
   *
   * @param mimeType the mime-type to be converted
   * @return the file extension or null if the file extension cannot be derived
   */
  @Nullable
  public static String getExtension(@Nullable String mimeType) {
    return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
  }

  /**
   * Convert a file extension to a type/* mime-type.
   *
   * @param extension the file extension to be converted
   * @return a type/* mime-type (i.e. image/jpeg) or null if the type cannot be derived
   */
  @Nullable
  public static String getMimeType(@Nullable String extension) {
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
  }
}
