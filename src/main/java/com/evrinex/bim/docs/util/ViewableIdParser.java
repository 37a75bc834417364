package com.evrinex.bim.docs.util;

import java.util.regex.Pattern;

/**
 * This class is responsible for parsing the id provided when rendering a viewable to isolate the
 * viewable id. Use this class to retrieve the primary asset id and secondary geometry id.
 */
public class ViewableIdParser {

  /**
   * Quoted before splitting so it is matched literally, not as a regex.
   */
  private static final String PATTERN = "/";

  private String primaryId;
  private String secondaryId;

  public ViewableIdParser(String id) {
    parse(id);
  }

  /**
   * Returns the primary asset id. This is the first part of id.
   */
  public String getPrimaryId() {
    return primaryId;
  }

  public boolean isValid() {
    return !AppUtils.isNullOrEmpty(primaryId) && !AppUtils.isNullOrEmpty(secondaryId);
  }

  /**
   * Returns the secondary id part. This is the second part of the id.
   */
  public String getSecondaryId() {
    return secondaryId;
  }

  public void parse(String id) {
    String id2 = null;
    // Ids without a colon leave both parts null, so "abc/def" is invalid; a null id throws.
    if (id.contains(":")) {
      final int pos = id.lastIndexOf(':');
      id2 = id.substring(pos + 1);
    }

    String primary = null;
    String secondary = null;

    if (!AppUtils.isNullOrEmpty(id2) && id2.contains("/")) {
      final String[] ids = id2.split(Pattern.quote(PATTERN));
      // Exactly two non-empty parts are needed: "u:a/b" gives a and b, while "u:a/b/c" or "u:/b"
      // gives nulls.
      if (ids.length == 2 && ids[0].length() > 0 && ids[1].length() > 0) {
        primary = ids[0];
        secondary = ids[1];
      }
    }
    // Primary and secondary are set or cleared together, so valid ids always have both parts.
    if (AppUtils.isNullOrEmpty(primary) && AppUtils.isNullOrEmpty(secondary)) {
      primaryId = null;
      secondaryId = null;
    } else {
      primaryId = primary;
      secondaryId = secondary;
    }
  }
}
