/*
 * Holds the result of creating an issue from a checklist item: a status telling whether creation
 * succeeded, was not relevant or failed, and the resulting issue. Either value may be null.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.response.FieldIssueResponse2;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ChecklistItemIssueCreateResponse2 {
  /**
   * Each constant stores the same string as its name in mValue.
   */
  public enum CreateStatus {
    SUCCESS("SUCCESS"),
    NOT_RELEVANT("NOT_RELEVANT"),
    FAIL("FAIL");

    private final String mValue;

    CreateStatus(String value) {
      mValue = value;
    }
  }

  /**
   * Null when the response carries no status.
   */
  @Nullable
  public abstract CreateStatus getStatus();

  @Nullable
  public abstract FieldIssueResponse2 getIssueResult();

  public static TypeAdapter<ChecklistItemIssueCreateResponse2> typeAdapter(Gson gson) {
    return new AutoValue_ChecklistItemIssueCreateResponse.GsonTypeAdapter(gson);
  }
}
