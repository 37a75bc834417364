/*
 * An IssueRequestBase built from an id and the FieldIssue viewer value of IssueType. fromJson
 * parses text into this class with the Gson from ApiResource.createGson, and a null or empty
 * string gives null.
 */
package com.evrinex.bim.docs.data.model.issue.request;

import com.evrinex.bim.docs.data.model.base.ApiResource;
import com.evrinex.bim.docs.data.model.container.IssueType;

public class FieldIssueRequest extends IssueRequestBase {

  public FieldIssueRequest(String id) {
    super(id, IssueType.FieldIssue.getViewerValue());
  }

  public static FieldIssueRequest fromJson(String json) {
    return ApiResource.createGson().fromJson(json, FieldIssueRequest.class);
  }
}
