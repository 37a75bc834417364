/*
 * Builds queued ActionEntity objects for markup work. Each method packs its arguments into a
 * matching action data object, serialises it with toJsonString, and wraps the JSON with an
 * ActionType and a SyncTrigger. Create, update and delete use SyncTrigger.UPDATE, and the
 * single-markup sync uses IMMEDIATE_SYNC. The multi-markup sync chooses between IMMEDIATE_SYNC and
 * SYNC from its fetch flag.
 */
package com.evrinex.bim.docs.sync;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.CreateMarkupActionData;
import com.evrinex.bim.docs.data.model.action.data.DeleteMarkupActionData2;
import com.evrinex.bim.docs.data.model.action.data.SyncMarkupActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncMarkupsActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateMarkupActionData;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.action.enums.SyncTrigger;

/**
 * Factory for MARKUP based actions. Centralises creation of these actions.
 *
 */
public class MarkupActionFactory {

  public static ActionEntity createMarkup(String projectId, String versionUrn, String instanceId,
                                          String viewable, String documentName, String markupId,
                                          String markupJson, String thumbnailPath, String markupType) {
    // The data object takes its arguments in its own order: markupType goes third, right after
    // versionUrn, even though it is the last parameter of this method.
    String data = CreateMarkupActionData.create(projectId, versionUrn, markupType, instanceId, viewable,
        documentName, markupId, markupJson, thumbnailPath).toJsonString();
    return ActionEntity.create(ActionType.CREATE_MARKUP, data, SyncTrigger.UPDATE);
  }

  public static ActionEntity updateMarkup(String projectId, String versionUrn, @Nullable Integer revision,
                                          String markupId, String markupStatus, String issueId, String keyFrame,
                                          String file, String metadata, String versionId,
                                          String annotationsFile, String filename) {
    // revision may be null and is forwarded as is; versionId and annotationsFile are placed ahead
    // of markupStatus to follow the create signature.
    String data = UpdateMarkupActionData.create(projectId, versionUrn, markupId, versionId, annotationsFile,
        markupStatus, issueId, keyFrame, file, revision, metadata, filename).toJsonString();
    return ActionEntity.create(ActionType.UPDATE_MARKUP, data, SyncTrigger.UPDATE);
  }

  public static ActionEntity deleteMarkup(String projectId, String versionUrn, String documentId) {
    String data = DeleteMarkupActionData2.create(projectId, versionUrn, documentId).toJsonString();
    return ActionEntity.create(ActionType.DELETE_MARKUP, data, SyncTrigger.UPDATE);
  }

  public static ActionEntity syncMarkups(String projectId, String versionUrn, Boolean fetch, String url,
                                         boolean flag) {
    String data = SyncMarkupsActionData.create(projectId, versionUrn, fetch, flag).toJsonString();
    // url is passed to ActionEntity.create and is not stored in the JSON. fetch is a boxed
    // Boolean, so !fetch unboxes it and a null value throws NullPointerException. false gives
    // IMMEDIATE_SYNC, true gives SYNC.
    return !fetch ? ActionEntity.create(ActionType.SYNC_MARKUPS, data, SyncTrigger.IMMEDIATE_SYNC, url) :
        ActionEntity.create(ActionType.SYNC_MARKUPS, data, SyncTrigger.SYNC, url);
  }

  public static ActionEntity syncMarkup(String projectId, String documentId) {
    String data = SyncMarkupActionData.create(projectId, documentId).toJsonString();
    return ActionEntity.create(ActionType.SYNC_MARKUP, data, SyncTrigger.IMMEDIATE_SYNC);
  }
}
