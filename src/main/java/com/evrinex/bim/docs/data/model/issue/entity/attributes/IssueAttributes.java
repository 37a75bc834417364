/*
 * Plain issue attributes with no fields beyond the base class. It adds the factories newBuilder,
 * fromCursor and a Gson typeAdapter, plus a cached set of permitted statuses mapped to
 * IssueStatusBasic.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.HashSet;
import java.util.Set;

@AutoValue
public abstract class IssueAttributes extends BaseIssueAttributes {

  /**
   * Null until getPermittedStatusSet first runs, and each instance fills it at most once.
   */
  private Set<IssueStatusBasic> mPermittedStatuses = null;

  public static Builder newBuilder() {
    return new $$$$AutoValue_IssueAttributes.AutoValueBuilder();
  }

  public static IssueAttributes fromCursor(Cursor cursor) {
    return $$$AutoValue_IssueAttributes.createFromCursor(cursor);
  }

  public static TypeAdapter<IssueAttributes> typeAdapter(final Gson gson) {
    return new $AutoValue_IssueAttributes.GsonTypeAdapter(gson);
  }

  @Override
  public abstract Builder toBuilder();

  /**
   * Cached on first call. Unrecognised status strings are skipped, and a null list gives an empty
   * set.
   */
  public Set<IssueStatusBasic> getPermittedStatusSet() {
    if (mPermittedStatuses == null) {
      mPermittedStatuses = new HashSet<>();
      if (getPermittedStatuses() != null) {
        for (String status : getPermittedStatuses()) {
          // A null default means a string with no matching IssueStatusBasic yields null here, and
          // the check below relies on that.
          IssueStatusBasic issueStatus = IssueStatusBasic.fromValueOrDefault(status, null);
          if (issueStatus != null) {
            mPermittedStatuses.add(issueStatus);
          }
        }
      }
    }
    return mPermittedStatuses;
  }

  /**
   * Only narrows build to IssueAttributes. Every setter comes from the base builder, with T bound
   * to this class.
   */
  public static abstract class Builder extends BaseIssueAttributes.Builder<Builder> {

    @Override
    public abstract IssueAttributes build();
  }
}
