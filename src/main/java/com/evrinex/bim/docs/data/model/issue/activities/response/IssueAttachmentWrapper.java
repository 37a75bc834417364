/*
 * Holds one attachment that Gson maps to and from the JSON key "data" through the public
 * attachment field.
 */
package com.evrinex.bim.docs.data.model.issue.activities.response;

import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.google.gson.annotations.SerializedName;

public class IssueAttachmentWrapper {

  @SerializedName("data")
  public IssueAttachment attachment;

}
