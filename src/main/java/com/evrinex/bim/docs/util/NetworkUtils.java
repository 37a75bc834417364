package com.evrinex.bim.docs.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import app.logging.Logger;

import retrofit2.adapter.rxjava.HttpException;

public class NetworkUtils {

  /**
   * Parse a string of url parameters into a map of <k,v> param pairs.
   *
   * @param queryStr string of url parameters, e.g. param1=value1&param2=value2
   * @return params query strings split into a map of <k1,v1> <k2,v2> pairs
   */
  @Nullable
  public static Map<String, String> parseParameters(@Nullable String queryStr) {

    if (AppUtils.isNullOrEmpty(queryStr)) {
      Logger.warn("Attempted to extract parameters from empty string: %s", queryStr);
      return null;
    }
    return splitParameters(queryStr);
  }

  /**
   * Cut the given {@link String} into parameters, split at & And split once more at the first =.
   * Add everything to a map of key/value pairs.
   *
   * @param queryStr string of url parameters, e.g. param1=value1&param2=value2.
   * @return map of parameter pairs.
   */
  private static Map<String, String> splitParameters(final String queryStr) {
    // Split on "&" drops trailing empty pieces, so "a=1&&b=2&" yields two entries; later duplicate
    // keys overwrite earlier ones while keeping first insertion order.
    final String[] params = queryStr.split("&");
    final Map<String, String> paramMap = new LinkedHashMap<>();

    for (String param : params) {
      final int position = param.indexOf('=');
      // Pieces without "=" or starting with "=" are skipped, so "=x" and "flag" add nothing, while
      // "k=" maps k to an empty string.
      if (position > 0) {
        final String key = param.substring(0, position);
        // Only the first "=" separates, so "a=b=c" maps a to "b=c".
        final String value = param.substring(position + 1);
        paramMap.put(key, value);
      }
    }
    return paramMap;
  }


  /**
   * Extact a query string from a full URL.
   *
   * @param url a full url, e.g. https://host.example/resource?query1=value&query2=value
   * @return the query parameter string (or null if there were none)
   */
  @Nullable
  /**
   * URL-decodes the text (UTF-8), for instance the parameters of the sign-in redirect.
   */
  public static String decode(String text) {
    try {
      return java.net.URLDecoder.decode(text, "UTF-8");
    } catch (java.io.UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }

  public static String extractQueryString(@Nullable String url) {

    String result = null;
    if (AppUtils.isNullOrEmpty(url)) {
      Logger.warn("Attempted to extract url parameters from empty url: %s", url);
    } else {
      // Everything after a second "?" is lost: "h?a=1?b=2" returns "a=1", and "h?" returns null
      // because split drops the trailing empty part.
      final String[] parts = url.split("\\?");
      if (parts.length > 1) {
        result = parts[1];
      } else {
        Logger.warn("Attempted to extract url parameters from url without parameters: %s", url);
      }
    }
    return result;
  }

  /**
   * Checks that a Throwable instance is a retrofit2.HtpException with the specified HTTP status
   * code
   *
   * @param e the throwable instance
   * @return true if Throwable is a HttpException and the http status code is equals to code.
   */
  public static boolean isHttpStatus(Throwable e, int code) {
    // Only the rxjava1 retrofit adapter's HttpException is recognised; other HTTP error types
    // return false.
    return e instanceof HttpException && ((HttpException) e).code() == code;
  }


  /**
   * Returns null when the reference has no recognisable extension or the extension has no known
   * MIME type.
   */
  public static String getMimeType(String reference) {
    String type = null;
    String extension = MimeTypeMap.getFileExtensionFromUrl(reference);
    if (extension != null) {
      MimeTypeMap mime = MimeTypeMap.getSingleton();
      type = mime.getMimeTypeFromExtension(extension);
    }
    return type;
  }

  /**
   * Checks that device has an active network connection.
   * @param context Context to check for netwok state.
   * @return true when the active network is connected or connecting, false otherwise.
   */
  public static boolean isNetworkConnected(Context context) {
    final ConnectivityManager cm =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    // No active network yields null, which counts as not connected.
    final NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
  }

  public static boolean isWifiConnected(Context context) {
    final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    // getAllNetworks needs API 21; older devices fall back to the deprecated getAllNetworkInfo.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      final Network[] networks = cm.getAllNetworks();
      if (networks != null) {
        for (Network network : networks) {
          final NetworkInfo networkInfo = cm.getNetworkInfo(network);
          // Any connected Wi-Fi network counts, even when it is not the active default network.
          if (networkInfo != null
              && networkInfo.getType() == ConnectivityManager.TYPE_WIFI
              && networkInfo.isConnected()) {
            return true;
          }
        }
      }
    } else {
      final NetworkInfo[] networks = cm.getAllNetworkInfo();
      if (networks != null) {
        for (NetworkInfo networkInfo : networks) {
          if (networkInfo != null
              && networkInfo.getType() == ConnectivityManager.TYPE_WIFI
              && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * The host that the connectivity ping reaches: a setting (system property {@code app.ping.host}),
   * this machine unless set, so that no run pings a fixed outside address.
   */
  public static String pingHost = System.getProperty("app.ping.host", "127.0.0.1");

  public static boolean canPingGoogle() {
    int exitValue = -1;
    final Runtime runtime = Runtime.getRuntime();
    try {
      // Blocks the calling thread until ping exits, so keep this off the main thread; a missing
      // binary or interruption leaves exitValue at -1, giving false.
      Process process = runtime.exec("/system/bin/ping -c 1 " + pingHost);
      exitValue = process.waitFor();
      Logger.debug("Ping (Google) exitValue: %d", exitValue);
    } catch (InterruptedException | IOException e) {
      Logger.debug("Ignoring ping exception: %s", e.getMessage());
    }
    // Ping exits with 0 only when a reply arrived.
    return exitValue == 0;
  }
}
