/*
 * Turns a JSON error payload from the viewer into a cleaned message and an ErrorCodes value, then
 * passes both to each registered ErrorListener. The numeric code follows the "ErrorCode:" token
 * inside the "message" field and is cut out of the text; if the payload is not valid JSON,
 * listeners get the raw payload and UNKNOWN_FAILURE.
 */
package com.evrinex.lmv.bridge.control;

import com.evrinex.lmv.bridge.model.Observer;

import org.json.JSONObject;

/**
 * <h1>ErrorHandler</h1>
 * <p>
 * Parses error messages from the viewer, extracts the error code and notifies the listeners.
 * </p>
 */
public class ErrorHandler extends Observer<ErrorHandler.ErrorListener> {

  private static String ERROR_CODE_TOKEN = "ErrorCode:";

  public void onError(String message) {

    ErrorCodes errorCode = ErrorCodes.UNKNOWN_FAILURE;
    try {
      JSONObject data = new JSONObject(message);
      String text = data.getString("message");

      int errorCodeIndex = text.indexOf(ERROR_CODE_TOKEN);

      if (errorCodeIndex > -1) {

        int codeLength = -1;
        // For "Load failed ErrorCode:5." the token sits at 12, so the code starts at 22 and the
        // period at 23 ends it; the code is "5" and the text becomes "Load failed ".
        int errorCodeStartIndex = ERROR_CODE_TOKEN.length() + errorCodeIndex;
        int errorCodeIndexEnd = text.indexOf(".", text.indexOf(ERROR_CODE_TOKEN));
        if (errorCodeIndexEnd > -1) {
          codeLength = errorCodeIndexEnd;
        } else {
          codeLength = text.length() - 1;
        }

        String code = text.substring(errorCodeStartIndex, codeLength);
        text = text.substring(0, errorCodeIndex) + text.substring(codeLength + 1);

        try {
          // A number that matches no constant makes fromInt return null, which listeners receive
          // as is; text that is not a number falls back to UNKNOWN_FAILURE.
          errorCode = ErrorCodes.fromInt(Integer.parseInt(code));
        } catch (Exception e) {
          errorCode = ErrorCodes.UNKNOWN_FAILURE;
        }
      }

      // Only replace the raw message once it has been fully parsed
      message = text;
    } catch (Exception e) {
    }

    for (ErrorListener obs : getObservers()) {
      obs.onError(message, errorCode);
    }
  }

  public interface ErrorListener {
    void onError(String message, ErrorCodes errorCode);
  }

  public enum ErrorCodes {

    UNKNOWN_FAILURE(1), BAD_DATA(2), NETWORK_FAILURE(3), NETWORK_ACCESS_DENIED(
        4), NETWORK_FILE_NOT_FOUND(5), NETWORK_SERVER_ERROR(6), NETWORK_UNHANDLED_RESPONSE_CODE(
        7), BROWSER_WEBGL_NOT_SUPPORTED(8), BAD_DATA_NO_VIEWABLE_CONTENT(
        9), BROWSER_WEBGL_DISABLED(10), BAD_DATA_MODEL_IS_EMPTY(11), RTC_ERROR(
        12), UNSUPORTED_FILE_EXTENSION(13), VIEWER_INTERNAL_ERROR(14);

    private int mErrorCode;

    ErrorCodes(int errorCode) {
      mErrorCode = errorCode;
    }

    /**
     * Scans the constants by their numeric value, not their ordinal.
     */
    public static ErrorCodes fromInt(int id) {
      for (ErrorCodes et : values()) {
        if (et.getValue() == id) {
          return et;
        }
      }
      return null;
    }

    public int getValue() {
      return mErrorCode;
    }
  }
}
