/*
 * Lists the states an IssueAction can hold and, as a Stateful enum, serves as ViewMode's type
 * parameter. Only OPEN_DOCUMENT and ISSUE_CUSTOM_ATTRIBUTE carry extra data, which IssueAction's
 * factories attach.
 */
package com.evrinex.bim.docs.issue.change;

import com.evrinex.bim.docs.appstate.Stateful;

public enum IssueActionType implements Stateful {
  NONE,
  ASSIGN_TO,
  DUE_DATE,
  POINT_ROLE,
  POINT_TYPE,
  POINT_NOTES,
  POINT_OFFSET_DISTANCE,
  POINT_OFFSET_AZIMUTH,
  POINT_OFFSET_VERTICAL,
  OFFICIAL_RESPONSE,
  TITLE,
  DESCRIPTION,
  LOCATION_DESCRIPTION,
  RESPONSE,
  ISSUE_TYPE,
  OWNER,
  ROOT_CAUSE,
  LBS_LOCATION,
  PHOTO_GALLERY,
  REVIEW_PHOTO,
  /**
   * Open a document.
   */
  OPEN_DOCUMENT,
  /**
   * Custom attribute.
   */
  ISSUE_CUSTOM_ATTRIBUTE
}
