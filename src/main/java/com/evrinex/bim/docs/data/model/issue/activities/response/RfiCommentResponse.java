/*
 * Declares the response type for one RFI comment read from "data"; as a CommentResponse it can be
 * handled by the same code that handles IssueCommentResponse.
 */
package com.evrinex.bim.docs.data.model.issue.activities.response;

import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.RfiComment;
import com.evrinex.bim.docs.data.model.issue.response.CommentResponse;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class RfiCommentResponse implements CommentResponse<RfiComment> {

  public static TypeAdapter<RfiCommentResponse> typeAdapter(Gson gson) {
    return new AutoValue_RfiCommentResponse.GsonTypeAdapter(gson);
  }

  @Override
  @SerializedName("data")
  public abstract RfiComment getComment();

  /**
   * Fixed at IssueType.RFI for every instance, independent of the comment held.
   */
  @Override
  public IssueType getPermissionSet() {
    return IssueType.RFI;
  }
}
