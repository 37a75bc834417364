/*
 * Declares the response type for one issue comment read from "data" and implements
 * CommentResponse, so code written against that interface can treat issue and RFI comments alike.
 */
package com.evrinex.bim.docs.data.model.issue.activities.response;

import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.IssueComment;
import com.evrinex.bim.docs.data.model.issue.response.CommentResponse;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class IssueCommentResponse implements CommentResponse<IssueComment> {

  public static TypeAdapter<IssueCommentResponse> typeAdapter(Gson gson) {
    return new AutoValue_IssueCommentResponse.GsonTypeAdapter(gson);
  }

  @Override
  @SerializedName("data")
  public abstract IssueComment getComment();

  @Override
  public IssueType getPermissionSet() {
    return IssueType.Issue;
  }
}
