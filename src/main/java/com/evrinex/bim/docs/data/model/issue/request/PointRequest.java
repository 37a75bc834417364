/*
 * An IssueRequestBase built from an id and the Point viewer value of IssueType.
 */
package com.evrinex.bim.docs.data.model.issue.request;

import com.evrinex.bim.docs.data.model.container.IssueType;

public class PointRequest extends IssueRequestBase {

  public PointRequest(String id) {
    super(id, IssueType.Point.getViewerValue());
  }
}
