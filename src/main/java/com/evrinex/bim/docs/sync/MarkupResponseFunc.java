/*
 * Rx mapping step that turns a string Response into the markup captured at construction. It first
 * hands the response, markup, project id and action to MarkupSyncManager.recordDeletion.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;

import rx.functions.Func1;

import retrofit2.Response;

/**
 * Function class that takes a {@link Response}, passes it to the manager and returns the markup.
 *
 */
public final class MarkupResponseFunc
    implements Func1<Response<String>, MarkupEntity> {

  public final MarkupSyncManager syncManager;
  public final MarkupEntity markup;
  public final String projectId;
  public final ActionEntity action;

  public MarkupResponseFunc(MarkupSyncManager syncManager, MarkupEntity markup, String projectId,
                            ActionEntity action) {
    this.syncManager = syncManager;
    this.markup = markup;
    this.projectId = projectId;
    this.action = action;
  }

  @Override
  public MarkupEntity call(Response<String> response) {
    // The same markup reference is returned whatever the response holds; the response is only
    // acted on inside recordDeletion.
    syncManager.recordDeletion(markup, projectId, action, response);
    return markup;
  }
}
