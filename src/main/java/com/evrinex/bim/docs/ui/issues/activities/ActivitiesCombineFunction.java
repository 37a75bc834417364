/*
 * Packs the six values emitted by the presenter's combineLatest (the activity list and five flags)
 * into one Tuple, so they travel down a single Rx chain. It is stateless, so the one shared
 * instance is reused by every load.
 */
package com.evrinex.bim.docs.ui.issues.activities;

import java.util.List;
import java.util.Map;

import com.evrinex.bim.docs.data.model.issue.activities.IssueActivityBase;
import com.evrinex.bim.docs.util.Tuple;

import rx.functions.Func6;

public final class ActivitiesCombineFunction
    implements Func6<
        List<IssueActivityBase>,
        Boolean,
        Boolean,
        Boolean,
        Boolean,
        Boolean,
        Tuple<
            List<IssueActivityBase>,
            Boolean,
            Boolean,
            Boolean,
            Boolean,
            Boolean,
            Map<String, String>, Object, Object, Object>
        > {
  /**
   * Shared stateless instance, passed straight to Observable.combineLatest by
   * BaseIssueActivitiesPresenter.
   */
  public static final ActivitiesCombineFunction instance = new ActivitiesCombineFunction();

  /**
   * Private so that the shared instance is the only one.
   */
  private ActivitiesCombineFunction() {

  }

  @Override
  public Tuple<
      List<IssueActivityBase>,
      Boolean,
      Boolean,
      Boolean,
      Boolean,
      Boolean,
      Map<String, String>, Object, Object, Object>
  call(
      final List<IssueActivityBase> activities,
      final Boolean atLeastOnAssigneeLoaded,
      final Boolean canDeleteAttachments,
      final Boolean canEditAttachments,
      final Boolean canEditComments,
      final Boolean canDeleteComments) {

    // Only the first six slots are supplied here; withFieldIssueChangeSets later builds a new
    // Tuple that adds the root cause map as the seventh value.
    return new Tuple<>(
        activities,
        atLeastOnAssigneeLoaded,
        canDeleteAttachments,
        canEditAttachments,
        canEditComments,
        canDeleteComments
    );
  }
}
