/*
 * Wraps one IssueEntity in an immutable AutoValue object with generated equals and hashCode. of
 * builds one and rejects a null entity. typeAdapter returns the generated Gson adapter used to
 * read and write it as JSON.
 */
package com.evrinex.bim.docs.data.model.issue.request;

import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CreateIssueRequest {
  public abstract IssueEntity getEntity();

  public static CreateIssueRequest of(IssueEntity entity) {
    return new AutoValue_CreateIssueRequest(entity);
  }

  public static TypeAdapter<CreateIssueRequest> typeAdapter(Gson gson) {
    return new AutoValue_CreateIssueRequest.GsonTypeAdapter(gson);
  }
}
