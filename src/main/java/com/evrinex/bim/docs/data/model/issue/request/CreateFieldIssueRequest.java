/*
 * Wraps one FieldIssueEntity in an immutable AutoValue object with generated equals and hashCode.
 * of builds one and rejects a null entity. typeAdapter returns the generated Gson adapter that
 * reads and writes it as JSON.
 */
package com.evrinex.bim.docs.data.model.issue.request;

import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CreateFieldIssueRequest {
  public abstract FieldIssueEntity getEntity();

  public static CreateFieldIssueRequest of(FieldIssueEntity entity) {
    return new AutoValue_CreateFieldIssueRequest(entity);
  }

  public static TypeAdapter<CreateFieldIssueRequest> typeAdapter(Gson gson) {
    return new AutoValue_CreateFieldIssueRequest.GsonTypeAdapter(gson);
  }
}
