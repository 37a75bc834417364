/*
 * An IssueRequestBase built from an id and the Issue viewer value of IssueType. fromJson parses
 * text with the Gson from ApiResource.createGson, and a null or empty string gives null.
 */
package com.evrinex.bim.docs.data.model.issue.request;

import com.evrinex.bim.docs.data.model.base.ApiResource;
import com.evrinex.bim.docs.data.model.container.IssueType;

public class IssueRequest extends IssueRequestBase {

  public IssueRequest(String id) {
    super(id, IssueType.Issue.getViewerValue());
  }

  public static IssueRequest fromJson(String json) {
    return ApiResource.createGson().fromJson(json, IssueRequest.class);
  }
}
