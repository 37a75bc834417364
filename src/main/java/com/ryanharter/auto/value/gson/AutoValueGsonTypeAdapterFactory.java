/*
 * Gives Gson one TypeAdapterFactory that routes each of the app's model, request, response and
 * action-data classes to the adapter that class supplies through its own static method. Gson calls
 * create when it needs an adapter for a type. The method reduces the requested type to its raw
 * class and runs a long chain of isAssignableFrom tests in source order. The first test that
 * passes returns that class's adapter, built with the calling Gson. If no test passes, create
 * returns null, and Gson falls through to its other factories. The factory keeps no fields, so one
 * instance can be shared by any number of Gson instances.
 */
package com.ryanharter.auto.value.gson;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.AddAttributeActionData2;
import com.evrinex.bim.docs.data.model.action.data.ClearArchivedChecklistActionData;
import com.evrinex.bim.docs.data.model.action.data.ContainerActionData;
import com.evrinex.bim.docs.data.model.action.data.CreateAttachmentActionData2;
import com.evrinex.bim.docs.data.model.action.data.CreateChecklistFromTemplateActionData;
import com.evrinex.bim.docs.data.model.action.data.CreateChecklistItemAttachmentActionData2;
import com.evrinex.bim.docs.data.model.action.data.CreateFieldIssueActionData;
import com.evrinex.bim.docs.data.model.action.data.CreateIssueActionData;
import com.evrinex.bim.docs.data.model.action.data.CreateIssueCommentActionData;
import com.evrinex.bim.docs.data.model.action.data.CreateMarkupActionData;
import com.evrinex.bim.docs.data.model.action.data.CreatePointActionData;
import com.evrinex.bim.docs.data.model.action.data.CreateRfiActionData;
import com.evrinex.bim.docs.data.model.action.data.DeleteIssueAttachmentActionData2;
import com.evrinex.bim.docs.data.model.action.data.DeleteMarkupActionData2;
import com.evrinex.bim.docs.data.model.action.data.IssueTypeActionData2;
import com.evrinex.bim.docs.data.model.action.data.ProjectContainerActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncCalloutsActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistIssueMetadataActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistListActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistSignatureActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistTemplateActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistTemplateListActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncFileModelPartsActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncIssueActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncIssuesActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncLbsActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncMarkupsActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncProjectUsersActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncSheetModelPartsActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistSectionActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistSectionItemActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistSignatureActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateIssueActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateMarkupActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.CreateDailyLogLaborItemActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.DeleteDailyLogLaborItemActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.SyncDailyLogWidgetActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.SyncDailyLogsActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.UpdateDailyLogActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.UpdateDailyLogLaborItemActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.UpdateDailyLogNoteActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.UpdateDailyLogWeatherActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.UpdateDailyLogWeatherFromProviderActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncMarkupActionData;
import com.evrinex.bim.docs.data.model.auth.LoginResponse;
import com.evrinex.bim.docs.data.model.auth.TokenRefreshResponse;
import com.evrinex.bim.docs.data.model.base.DataTypeId;
import com.evrinex.bim.docs.data.model.base.DataTypeIdContainer;
import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.base.PaginationPage;
import com.evrinex.bim.docs.data.model.base.Relationship;
import com.evrinex.bim.docs.data.model.base.RelationshipList;
import com.evrinex.bim.docs.data.model.callout.CalloutDataEntity;
import com.evrinex.bim.docs.data.model.callout.CalloutEntity;
import com.evrinex.bim.docs.data.model.callout.CalloutResponse;
import com.evrinex.bim.docs.data.model.checklist.ChecklistArchiveIdEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssigneeType;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttributesStatus;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentUrl;
import com.evrinex.bim.docs.data.model.checklist.ChecklistMeta;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemNote;
import com.evrinex.bim.docs.data.model.checklist.SectionItemInstructions;
import com.evrinex.bim.docs.data.model.checklist.SectionItemPossibleAnswer;
import com.evrinex.bim.docs.data.model.checklist.SectionItemPossibleAnswerListResponse;
import com.evrinex.bim.docs.data.model.checklist.SectionItemPossibleAnswerMetadata;
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType;
import com.evrinex.bim.docs.data.model.checklist.SignatureGraphic;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionAssignee;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequest;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequestAttributes;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequestData;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequest;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequestAttributes;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequestData;
import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.CreateChecklistAssignee;
import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.CreateChecklistAssigneeType;
import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.CreateChecklistAttributes;
import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.CreateChecklistData;
import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.CreateChecklistFromTemplateRequest;
import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.CreateChecklistRelationships;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistArchiveIdListResponse2;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistItemIssueCreateResponse2;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistListResponse2;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistPermission;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistPermissionAttributes;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistPermissionResponse;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistRelationships;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistResponse;
import com.evrinex.bim.docs.data.model.checklist.response.EditSectionItemResponse;
import com.evrinex.bim.docs.data.model.checklist.response.EditSectionResponse;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistFormalSignatureAttributes;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureAttributes;
import com.evrinex.bim.docs.data.model.checklistsignature.EditChecklistSignatureBatchResponse;
import com.evrinex.bim.docs.data.model.checklistsignature.EditChecklistSignatureBatchResponseData;
import com.evrinex.bim.docs.data.model.checklistsignature.EditChecklistSignatureBatchResponseDataAttributes;
import com.evrinex.bim.docs.data.model.checklistsignature.EditChecklistSignatureResponseData;
import com.evrinex.bim.docs.data.model.checklistsignature.SignatureError;
import com.evrinex.bim.docs.data.model.checklistsignature.response.ChecklistSignatureListResponse;
import com.evrinex.bim.docs.data.model.checklistsignaturetemplate.ChecklistSignatureTemplateItem;
import com.evrinex.bim.docs.data.model.checklistsignaturetemplate.ChecklistSignatureTemplateSection;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateAttributes;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateEntity;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateHeaderItem;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateMeta;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateSectionItemAttachment;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateSectionItemEntity;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateType;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateTypeRaw;
import com.evrinex.bim.docs.data.model.checklisttemplate.response.ChecklistTemplateListResponse;
import com.evrinex.bim.docs.data.model.checklisttemplate.response.ChecklistTemplateResponse;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateSectionEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttributes;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.evrinex.bim.docs.data.model.dailylog.request.CreateDailyLogLaborItemRequestBody;
import com.evrinex.bim.docs.data.model.dailylog.request.CreateDailyLogRelationships;
import com.evrinex.bim.docs.data.model.dailylog.request.CreateDailyLogRequestBody;
import com.evrinex.bim.docs.data.model.dailylog.request.GetWeatherSamplesAttributes;
import com.evrinex.bim.docs.data.model.dailylog.request.GetWeatherSamplesData;
import com.evrinex.bim.docs.data.model.dailylog.request.GetWeatherSamplesRequestBody;
import com.evrinex.bim.docs.data.model.dailylog.request.UpdateDailyLogLaborItemAttributes;
import com.evrinex.bim.docs.data.model.dailylog.request.UpdateDailyLogLaborItemData;
import com.evrinex.bim.docs.data.model.dailylog.request.UpdateDailyLogLaborItemRequestBody;
import com.evrinex.bim.docs.data.model.dailylog.request.UpdateDailyLogNoteRequestBody;
import com.evrinex.bim.docs.data.model.dailylog.response.CreateDailyLogLaborItemResponse;
import com.evrinex.bim.docs.data.model.dailylog.response.CreateDailyLogResponse;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogIncludedItemRelationships;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogNoteResponse;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogWeatherData;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogWeatherResponse;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogsResponse;
import com.evrinex.bim.docs.data.model.dailylog.response.IncludedItem;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborRelationship;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetAttributes;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemAttributes;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemRelationships;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetAttributes;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetAttributes;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetEntity;
import com.evrinex.bim.docs.data.model.error.BimFieldError;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachmentAttributes;
import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSet;
import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSetAttributes;
import com.evrinex.bim.docs.data.model.issue.activities.IssueComment;
import com.evrinex.bim.docs.data.model.issue.activities.IssueCommentAttributes;
import com.evrinex.bim.docs.data.model.issue.activities.IssueIncludedActivity;
import com.evrinex.bim.docs.data.model.issue.activities.RfiComment;
import com.evrinex.bim.docs.data.model.issue.activities.RfiCommentAttributes;
import com.evrinex.bim.docs.data.model.issue.activities.request.IssueCommentRequest;
import com.evrinex.bim.docs.data.model.issue.activities.request.IssueCommentRequestData;
import com.evrinex.bim.docs.data.model.issue.activities.request.IssueCommentRequestDataAttrs;
import com.evrinex.bim.docs.data.model.issue.activities.request.RfiCommentRequest;
import com.evrinex.bim.docs.data.model.issue.activities.request.RfiCommentRequestData;
import com.evrinex.bim.docs.data.model.issue.activities.request.RfiCommentRequestDataAttrs;
import com.evrinex.bim.docs.data.model.issue.activities.response.IssueAttachmentsResponse;
import com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships;
import com.evrinex.bim.docs.data.model.issue.common.Location;
import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;
import com.evrinex.bim.docs.data.model.issue.common.WorkflowState;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueRootCauseEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.FieldIssueAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.FieldIssueMetadataAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.IssueAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PointAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PushpinAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.RfiAttributes;
import com.evrinex.bim.docs.data.model.issue.request.CreateFieldIssueRequest;
import com.evrinex.bim.docs.data.model.issue.request.CreateIssueRequest;
import com.evrinex.bim.docs.data.model.issue.request.CreatePointRequest;
import com.evrinex.bim.docs.data.model.issue.request.CreateRfiRequest;
import com.evrinex.bim.docs.data.model.issue.response.EntitlementsResponse2;
import com.evrinex.bim.docs.data.model.issue.response.FieldIssueListResponse2;
import com.evrinex.bim.docs.data.model.issue.response.FieldIssueResponse2;
import com.evrinex.bim.docs.data.model.issue.response.FieldIssueRootCausesResponse2;
import com.evrinex.bim.docs.data.model.issue.response.FieldIssueTypesResponse2;
import com.evrinex.bim.docs.data.model.issue.response.IssueTypeAndSubTypeListResponse;
import com.evrinex.bim.docs.data.model.issue.response.PointListResponse;
import com.evrinex.bim.docs.data.model.issue.response.PointResponse;
import com.evrinex.bim.docs.data.model.issue.response.RfiListResponse;
import com.evrinex.bim.docs.data.model.issue.response.RfiResponse;
import com.evrinex.bim.docs.data.model.issue.response.IssueListResponse2;
import com.evrinex.bim.docs.data.model.issue.response.IssueResponse;
import com.evrinex.bim.docs.data.model.issue.response.IssueTypeAndSubTypesResponse;
import com.evrinex.bim.docs.data.model.issue.response.user.QualityIssuePermissionContainer;
import com.evrinex.bim.docs.data.model.issue.response.user.QualityIssuePermissions;
import com.evrinex.bim.docs.data.model.issue.response.user.UserMe;
import com.evrinex.bim.docs.data.model.issue.response.user.UserMeAttributes;
import com.evrinex.bim.docs.data.model.issue.response.user.UserMeResponse;
import com.evrinex.bim.docs.data.model.lbs.LbsAttributes;
import com.evrinex.bim.docs.data.model.lbs.LbsChild;
import com.evrinex.bim.docs.data.model.lbs.LbsChildMetadata;
import com.evrinex.bim.docs.data.model.lbs.LbsChildren;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.lbs.LbsRelationships;
import com.evrinex.bim.docs.data.model.lbs.LbsEntityInsertionOnlyV2;
import com.evrinex.bim.docs.data.model.lbs.LbsMetadataResponse;
import com.evrinex.bim.docs.data.model.lbs.LbsMetadataResponseData;
import com.evrinex.bim.docs.data.model.lbs.LbsV2Response;
import com.evrinex.bim.docs.data.model.markup.MarkupAttributes;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.markup.MarkupTags;
import com.evrinex.bim.docs.data.model.markup.ResourceUrns;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequestAttributesTags;
import com.evrinex.bim.docs.data.model.project.AccountStatus;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.project.ProjectExtraDataEntity;
import com.evrinex.bim.docs.data.model.project.ProjectSyncStatusEntity;
import com.evrinex.bim.docs.data.model.project.ProjectsFoldersResponse;
import com.evrinex.bim.docs.data.model.project.ProjectsResponse;
import com.evrinex.bim.docs.data.model.storage.CurrentVersion;
import com.evrinex.bim.docs.data.model.storage.CurrentVersionCustomAttribute;
import com.evrinex.bim.docs.data.model.storage.FileAdditionalInfoEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.FolderMetadataResponse;
import com.evrinex.bim.docs.data.model.storage.FolderPermission2;
import com.evrinex.bim.docs.data.model.storage.FolderResponse2;
import com.evrinex.bim.docs.data.model.storage.ProjectDocumentsResponse;
import com.evrinex.bim.docs.data.model.user.CompaniesResponse;
import com.evrinex.bim.docs.data.model.user.CompanyEntity;
import com.evrinex.bim.docs.data.model.user.EntitlementServiceEntity;
import com.evrinex.bim.docs.data.model.user.ProjectEntitlementEntity;
import com.evrinex.bim.docs.data.model.user.RoleEntity;
import com.evrinex.bim.docs.data.model.user.RolesResponse;
import com.evrinex.bim.docs.data.model.user.UserCompany;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.data.model.user.UsersResponse;
import com.evrinex.bim.docs.data.model.version.FileVersionEntity;
import com.evrinex.bim.docs.data.model.version.FileVersionsResponse;
import com.evrinex.bim.docs.data.model.viewer.BubbleChild;
import com.evrinex.bim.docs.data.model.viewer.BubblesResponse;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.data.model.viewer.parts.response.ModelMetadataPartsPropsResponse;
import com.evrinex.bim.docs.data.model.viewer.parts.response.ModelMetadataPartsPropsResponseData;
import com.evrinex.bim.docs.data.model.viewer.parts.response.ModelMetadataPartsResponse;
import com.evrinex.bim.docs.data.model.viewer.parts.response.ModelMetadataPartsResponseData;
import com.evrinex.bim.docs.data.model.viewer.parts.response.ModelMetadataResponse;
import com.evrinex.bim.docs.data.model.viewer.parts.response.ModelMetadataResponseData;
import com.evrinex.bim.docs.data.model.viewer.parts.response.ModelMetadataResponseMetadata;
import com.evrinex.bim.docs.data.model.viewer.parts.response.PartObject;
import com.evrinex.bim.docs.data.model.viewer.parts.response.PartPropObject;
import com.evrinex.bim.docs.ui.viewer.data.MarkupToolSvgParams;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Takes effect only once it is registered on a GsonBuilder. Gson then consults it before its own
 * reflective adapter, so every class listed below bypasses reflection entirely. Because it keeps
 * no state between calls, concurrent lookups from different threads cannot interfere through this
 * object.
 */
public class AutoValueGsonTypeAdapterFactory implements TypeAdapterFactory {

  /**
   * Gson caches the adapter returned for each TypeToken. The chain below therefore normally runs
   * once per type per Gson instance, not once per serialization. Every return casts to
   * TypeAdapter<T> without a compile-time check. The isAssignableFrom test just before each cast
   * is the only thing tying T to the adapter's model class.
   */
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // getRawType drops type arguments. TypeToken<List<PartObject>> becomes List.class, which can
    // match none of the checks because List cannot be a subtype of these model classes. Gson's
    // collection handling then asks for PartObject on its own, and that request does match. A side
    // effect is that two parameterizations of the same model class receive the same adapter. The
    // type argument must be non-null, which Gson always ensures.
    Class<? super T> rawType = type.getRawType();
    // isAssignableFrom is true when rawType is the named class itself or any subclass or
    // implementation of it, and false for its supertypes. Example: a request for a concrete
    // subclass of ChecklistSignatureTemplateSection is answered here, but a request for
    // Object.class is not. Checks run strictly top to bottom and the first true one returns. If a
    // listed type were a supertype of one listed further down, the earlier branch would capture
    // the subtype.
    if (ChecklistSignatureTemplateSection.class.isAssignableFrom(rawType)) {
      // The adapter is obtained from the class's own static typeAdapter method. That method
      // receives the same Gson instance that called create, passed along unchanged rather than a
      // fresh one.
      return (TypeAdapter<T>) ChecklistSignatureTemplateSection.typeAdapter(gson);
    }
    // Each branch has the same three parts: a class-literal test, a static call on that same
    // class, and a cast. Copying a branch and changing only one of the two class names still
    // compiles. It pairs the type with the wrong adapter, and the mistake only shows up when Gson
    // uses it, typically as a ClassCastException.
    if (ChecklistSignatureTemplateItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistSignatureTemplateItem.typeAdapter(gson);
    }
    // For unrelated types, position in this chain does not change which adapter a type receives.
    // It only changes how many tests run before the match, and only on the first lookup that Gson
    // has not yet cached.
    if (JsonElementStringWrapper.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) JsonElementStringWrapper.typeAdapter(gson);
    }
    // The viewer response types start here. Removing any branch in this file does not cause a
    // compile error: the type silently falls back to Gson's reflective adapter. For a class Gson
    // cannot instantiate reflectively, such as an abstract one, reading would then fail at
    // runtime.
    if (BubblesResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BubblesResponse.typeAdapter(gson);
    }
    if (ModelMetadataPartsResponseData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ModelMetadataPartsResponseData.typeAdapter(gson);
    }
    // Arrays are not matched by these tests. PartObject[].class is not assignable to PartObject,
    // so it reaches the null return. Gson's array handling then requests the component type, which
    // lands on this branch.
    if (PartObject.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PartObject.typeAdapter(gson);
    }
    if (ModelMetadataPartsPropsResponseData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ModelMetadataPartsPropsResponseData.typeAdapter(gson);
    }
    if (PartPropObject.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PartPropObject.typeAdapter(gson);
    }
    // The response wrapper and the data class tested above are independent entries. Nothing here
    // links them; each is matched only by its own class literal. Moving one relative to the other
    // does not affect the other's adapter.
    if (ModelMetadataPartsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ModelMetadataPartsResponse.typeAdapter(gson);
    }
    if (ModelMetadataResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ModelMetadataResponse.typeAdapter(gson);
    }
    if (ModelMetadataPartsPropsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ModelMetadataPartsPropsResponse.typeAdapter(gson);
    }
    if (ModelMetadataResponseMetadata.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ModelMetadataResponseMetadata.typeAdapter(gson);
    }
    if (ModelMetadataResponseData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ModelMetadataResponseData.typeAdapter(gson);
    }
    // SheetEntity and BubbleChild finish the viewer group. A request for an interface or abstract
    // supertype of either would not reach these branches, because isAssignableFrom only looks
    // downward from the named class.
    if (SheetEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SheetEntity.typeAdapter(gson);
    }
    if (BubbleChild.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BubbleChild.typeAdapter(gson);
    }
    // The checklist template types follow. Each one must appear exactly as imported above. A class
    // that is imported but has no branch here gets Gson's reflective treatment instead of its own
    // adapter.
    if (ChecklistTemplateSectionItemEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistTemplateSectionItemEntity.typeAdapter(gson);
    }
    // ChecklistTemplateTypeRaw and ChecklistTemplateType are separate class literals. Sharing a
    // name prefix has no effect on matching; only the class hierarchy does.
    if (ChecklistTemplateTypeRaw.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistTemplateTypeRaw.typeAdapter(gson);
    }
    if (ChecklistTemplateMeta.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistTemplateMeta.typeAdapter(gson);
    }
    if (ChecklistTemplateType.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistTemplateType.typeAdapter(gson);
    }
    if (ChecklistTemplateAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistTemplateAttributes.typeAdapter(gson);
    }
    if (ChecklistTemplateHeaderItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistTemplateHeaderItem.typeAdapter(gson);
    }
    if (ChecklistTemplateEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistTemplateEntity.typeAdapter(gson);
    }
    if (ChecklistTemplateSectionItemAttachment.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistTemplateSectionItemAttachment.typeAdapter(gson);
    }
    if (ChecklistTemplateSectionEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistTemplateSectionEntity.typeAdapter(gson);
    }
    // List and single-item response wrappers for templates each have their own branch. A request
    // for the list response never consults the single-item branch, and vice versa.
    if (ChecklistTemplateListResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistTemplateListResponse.typeAdapter(gson);
    }
    if (ChecklistTemplateResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistTemplateResponse.typeAdapter(gson);
    }
    // The shared base types start here: pagination, relationships and type-id pairs. Their simple
    // names, such as RelationshipList and Relationship, refer to the base package. Same-named
    // classes from other packages appear further down under their full names.
    if (PaginationMetadata.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PaginationMetadata.typeAdapter(gson);
    }
    if (RelationshipList.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RelationshipList.typeAdapter(gson);
    }
    if (Relationship.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Relationship.typeAdapter(gson);
    }
    // DataTypeId and DataTypeIdContainer are tested as separate classes. If the container were
    // ever made a subclass of DataTypeId, this order would route the container to DataTypeId's
    // adapter. That is because the DataTypeId test comes first and would already match.
    if (DataTypeId.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DataTypeId.typeAdapter(gson);
    }
    if (PaginationPage.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PaginationPage.typeAdapter(gson);
    }
    if (DataTypeIdContainer.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DataTypeIdContainer.typeAdapter(gson);
    }
    // The Lbs types follow. These classes appear only in this block, so their internal order is
    // free to change as long as no two of them are related by inheritance.
    if (LbsMetadataResponseData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LbsMetadataResponseData.typeAdapter(gson);
    }
    if (LbsRelationships.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LbsRelationships.typeAdapter(gson);
    }
    if (LbsChild.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LbsChild.typeAdapter(gson);
    }
    if (LbsChildMetadata.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LbsChildMetadata.typeAdapter(gson);
    }
    if (LbsMetadataResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LbsMetadataResponse.typeAdapter(gson);
    }
    // LbsEntityInsertionOnlyV2 is tested before LbsEntity. If it were a subclass of LbsEntity,
    // this order is what keeps it on its own adapter. Swapping the two branches would then quietly
    // switch it to the parent's adapter.
    if (LbsEntityInsertionOnlyV2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LbsEntityInsertionOnlyV2.typeAdapter(gson);
    }
    if (LbsEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LbsEntity.typeAdapter(gson);
    }
    if (LbsChildren.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LbsChildren.typeAdapter(gson);
    }
    if (LbsV2Response.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LbsV2Response.typeAdapter(gson);
    }
    if (LbsAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LbsAttributes.typeAdapter(gson);
    }
    // The file and folder storage types start here. The examples in these comments assume Gson
    // reaches this factory before its reflective one, which holds once the factory is registered.
    if (FileEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FileEntity.typeAdapter(gson);
    }
    if (FolderResponse2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FolderResponse2.typeAdapter(gson);
    }
    if (CurrentVersion.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CurrentVersion.typeAdapter(gson);
    }
    if (FolderEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FolderEntity.typeAdapter(gson);
    }
    if (ProjectDocumentsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ProjectDocumentsResponse.typeAdapter(gson);
    }
    if (FolderMetadataResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FolderMetadataResponse.typeAdapter(gson);
    }
    if (FileAdditionalInfoEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FileAdditionalInfoEntity.typeAdapter(gson);
    }
    // FolderPermission2 is matched by its own literal. A class with a similar name and no trailing
    // digit would not match this test unless it extends FolderPermission2.
    if (FolderPermission2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FolderPermission2.typeAdapter(gson);
    }
    if (CurrentVersionCustomAttribute.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CurrentVersionCustomAttribute.typeAdapter(gson);
    }
    // FilterDataEntity stands alone between the storage and daily-log groups. Its position affects
    // only lookup order, not the result for it or its neighbours.
    if (FilterDataEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FilterDataEntity.typeAdapter(gson);
    }
    // The daily log types start here and run through the response classes below.
    if (DailyLogAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DailyLogAttributes.typeAdapter(gson);
    }
    if (DailyLogEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DailyLogEntity.typeAdapter(gson);
    }
    // The labor widget classes supply their adapters through createTypeAdapter instead of
    // typeAdapter. Dispatch works exactly as in the other branches; only the static method name
    // differs. Renaming the method on either side means changing the call here too.
    if (LaborWidgetEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LaborWidgetEntity.createTypeAdapter(gson);
    }
    if (LaborWidgetItemRelationships.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LaborWidgetItemRelationships.createTypeAdapter(gson);
    }
    if (LaborWidgetItemEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LaborWidgetItemEntity.createTypeAdapter(gson);
    }
    if (LaborWidgetItemAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LaborWidgetItemAttributes.createTypeAdapter(gson);
    }
    if (LaborRelationship.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LaborRelationship.createTypeAdapter(gson);
    }
    if (LaborWidgetAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LaborWidgetAttributes.createTypeAdapter(gson);
    }
    // The weather and note widgets go back to the typeAdapter name. The static method name must be
    // checked per class, not assumed from its neighbours.
    if (WeatherWidgetEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WeatherWidgetEntity.typeAdapter(gson);
    }
    if (WeatherWidgetAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WeatherWidgetAttributes.typeAdapter(gson);
    }
    if (NoteWidgetAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NoteWidgetAttributes.typeAdapter(gson);
    }
    if (NoteWidgetEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NoteWidgetEntity.typeAdapter(gson);
    }
    // The daily log request bodies follow. These are written as well as read, and Gson uses the
    // same adapter returned here for both directions.
    if (UpdateDailyLogNoteRequestBody.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateDailyLogNoteRequestBody.typeAdapter(gson);
    }
    if (GetWeatherSamplesAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GetWeatherSamplesAttributes.typeAdapter(gson);
    }
    if (GetWeatherSamplesData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GetWeatherSamplesData.typeAdapter(gson);
    }
    if (UpdateDailyLogLaborItemData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateDailyLogLaborItemData.typeAdapter(gson);
    }
    if (CreateDailyLogLaborItemRequestBody.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateDailyLogLaborItemRequestBody.typeAdapter(gson);
    }
    if (CreateDailyLogRequestBody.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateDailyLogRequestBody.typeAdapter(gson);
    }
    if (UpdateDailyLogLaborItemAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateDailyLogLaborItemAttributes.typeAdapter(gson);
    }
    if (GetWeatherSamplesRequestBody.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GetWeatherSamplesRequestBody.typeAdapter(gson);
    }
    if (CreateDailyLogRelationships.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateDailyLogRelationships.typeAdapter(gson);
    }
    // The return is split over two lines only for width. It still casts the
    // UpdateDailyLogLaborItemRequestBody adapter exactly like the other branches.
    if (UpdateDailyLogLaborItemRequestBody.class.isAssignableFrom(rawType)) {
      return
          (TypeAdapter<T>) UpdateDailyLogLaborItemRequestBody.typeAdapter(gson);
    }
    // The daily log response types follow. Their simple names resolve to the imported
    // dailylog.response package.
    if (DailyLogWeatherResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DailyLogWeatherResponse.typeAdapter(gson);
    }
    if (DailyLogIncludedItemRelationships.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DailyLogIncludedItemRelationships.typeAdapter(gson);
    }
    if (CreateDailyLogLaborItemResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateDailyLogLaborItemResponse.typeAdapter(gson);
    }
    if (CreateDailyLogResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateDailyLogResponse.typeAdapter(gson);
    }
    if (DailyLogsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DailyLogsResponse.typeAdapter(gson);
    }
    // This IncludedItem is the dailylog.response class, which is the one imported under the simple
    // name. The checklist response class of the same name is tested further down by its full
    // package name. Each class reaches only its own branch unless one extends the other.
    if (IncludedItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IncludedItem.typeAdapter(gson);
    }
    if (DailyLogNoteResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DailyLogNoteResponse.typeAdapter(gson);
    }
    if (DailyLogWeatherData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DailyLogWeatherData.typeAdapter(gson);
    }
    // The callout response, data and entity types are three separate entries. Requests for a list
    // of callouts reach them one element at a time, through Gson's collection handling.
    if (CalloutResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CalloutResponse.typeAdapter(gson);
    }
    if (CalloutDataEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CalloutDataEntity.typeAdapter(gson);
    }
    if (CalloutEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CalloutEntity.typeAdapter(gson);
    }
    // The checklist core types start here. They are kept apart from the checklist request and
    // response types further down only by package; matching does not depend on that grouping.
    if (ChecklistItemAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistItemAttributes.typeAdapter(gson);
    }
    if (SectionItemInstructions.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SectionItemInstructions.typeAdapter(gson);
    }
    if (SignatureGraphic.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SignatureGraphic.typeAdapter(gson);
    }
    if (ChecklistItemAttachmentUrl.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistItemAttachmentUrl.typeAdapter(gson);
    }
    // ChecklistMeta is matched on its own class literal. Subtypes of it, if any, would also land
    // here and would be written with ChecklistMeta's adapter, not their own.
    if (ChecklistMeta.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistMeta.typeAdapter(gson);
    }
    // ChecklistEntity2 is a distinct class from any other checklist entity. Only it and its
    // subtypes reach this branch.
    if (ChecklistEntity2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistEntity2.typeAdapter(gson);
    }
    if (ChecklistSectionItemNote.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistSectionItemNote.typeAdapter(gson);
    }
    if (SectionItemResponseType.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SectionItemResponseType.typeAdapter(gson);
    }
    // ChecklistAssignee supplies its adapter through createAssigneeAdapter rather than
    // typeAdapter. The branch must keep calling that exact name.
    if (ChecklistAssignee.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistAssignee.createAssigneeAdapter(gson);
    }
    // ChecklistAssigneeType has its own method name as well, createAssigneeTypeAdapter. It is the
    // second of three checklist classes whose adapter method is not called typeAdapter.
    if (ChecklistAssigneeType.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistAssigneeType.createAssigneeTypeAdapter(gson);
    }
    // The edit section and edit section item request types follow. Request wrapper, data and
    // attributes layers are each a separate entry.
    if (EditSectionRequestAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EditSectionRequestAttributes.typeAdapter(gson);
    }
    if (EditSectionRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EditSectionRequest.typeAdapter(gson);
    }
    if (EditSectionAssignee.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EditSectionAssignee.typeAdapter(gson);
    }
    if (EditSectionItemRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EditSectionItemRequest.typeAdapter(gson);
    }
    if (EditSectionRequestData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EditSectionRequestData.typeAdapter(gson);
    }
    if (EditSectionItemRequestData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EditSectionItemRequestData.typeAdapter(gson);
    }
    if (EditSectionItemRequestAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EditSectionItemRequestAttributes.typeAdapter(gson);
    }
    // The create checklist types from the createchecklist package follow. Every layer of that
    // request has its own branch: request, data, attributes, relationships, assignee and assignee
    // type.
    if (CreateChecklistData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateChecklistData.typeAdapter(gson);
    }
    if (CreateChecklistAssignee.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateChecklistAssignee.typeAdapter(gson);
    }
    if (CreateChecklistFromTemplateRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateChecklistFromTemplateRequest.typeAdapter(gson);
    }
    if (CreateChecklistAssigneeType.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateChecklistAssigneeType.typeAdapter(gson);
    }
    if (CreateChecklistAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateChecklistAttributes.typeAdapter(gson);
    }
    if (CreateChecklistRelationships.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateChecklistRelationships.typeAdapter(gson);
    }
    // The section and section item attribute types resume the core checklist package after the
    // request blocks. Their position among the request blocks does not affect matching.
    if (ChecklistSectionAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistSectionAttributes.typeAdapter(gson);
    }
    if (ChecklistSectionItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistSectionItem.typeAdapter(gson);
    }
    // ChecklistArchiveIdEntity is the third checklist class with its own method name,
    // createArchiveIdAdapter. A rename on the model class must be mirrored here, or compilation
    // fails.
    if (ChecklistArchiveIdEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistArchiveIdEntity.createArchiveIdAdapter(gson);
    }
    if (ChecklistSectionEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistSectionEntity.typeAdapter(gson);
    }
    // ChecklistAttributesStatus is tested before ChecklistAttributes. If the status class extended
    // the attributes class, this order is what would keep it on its own adapter.
    if (ChecklistAttributesStatus.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistAttributesStatus.typeAdapter(gson);
    }
    if (ChecklistAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistAttributes.typeAdapter(gson);
    }
    // The possible-answer list response, answer and answer metadata classes are three entries with
    // no ordering dependency between them in this code.
    if (SectionItemPossibleAnswerListResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SectionItemPossibleAnswerListResponse.typeAdapter(gson);
    }
    if (SectionItemPossibleAnswer.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SectionItemPossibleAnswer.typeAdapter(gson);
    }
    if (SectionItemPossibleAnswerMetadata.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SectionItemPossibleAnswerMetadata.typeAdapter(gson);
    }
    // Checklist item attachment entity and attributes are separate types. Each gets only its own
    // adapter.
    if (ChecklistItemAttachmentEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistItemAttachmentEntity.typeAdapter(gson);
    }
    if (ChecklistItemAttachmentAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistItemAttachmentAttributes.typeAdapter(gson);
    }
    // The checklist response package starts here. Several of its classes share simple names with
    // imported classes elsewhere, so they are written out in full below.
    if (ChecklistArchiveIdListResponse2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistArchiveIdListResponse2.typeAdapter(gson);
    }
    if (ChecklistResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistResponse.typeAdapter(gson);
    }
    if (EditSectionItemResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EditSectionItemResponse.typeAdapter(gson);
    }
    // Written with its full package name because RelationshipList from the base package already
    // holds the simple name through an import. Java allows only one single-type import per simple
    // name. The test and the static call must name the same fully qualified class.
    if (com.evrinex.bim.docs.data.model.checklist.response.RelationshipList.class
        .isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.checklist.response
          .RelationshipList.typeAdapter(gson);
    }
    // ChecklistPermission, its response and its attributes are checked as three independent
    // classes. ChecklistPermissionAttributes sits further down the block, which only affects how
    // many tests run before it matches.
    if (ChecklistPermission.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistPermission.typeAdapter(gson);
    }
    if (ChecklistPermissionResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistPermissionResponse.typeAdapter(gson);
    }
    // Fully qualified because IncludedItem is already imported from the dailylog.response package.
    // Dropping the package here would silently point the test at the daily log class instead.
    if (com.evrinex.bim.docs.data.model.checklist.response.IncludedItem.class
        .isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.checklist.response.IncludedItem
          .typeAdapter(gson);
    }
    // Fully qualified for the same reason as RelationshipList above: the simple name Relationship
    // is bound to the base package import.
    if (com.evrinex.bim.docs.data.model.checklist.response.Relationship.class
        .isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.checklist.response
          .Relationship.typeAdapter(gson);
    }
    if (ChecklistItemIssueCreateResponse2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistItemIssueCreateResponse2.typeAdapter(gson);
    }
    if (EditSectionResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EditSectionResponse.typeAdapter(gson);
    }
    if (ChecklistRelationships.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistRelationships.typeAdapter(gson);
    }
    if (ChecklistListResponse2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistListResponse2.typeAdapter(gson);
    }
    if (ChecklistPermissionAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistPermissionAttributes.typeAdapter(gson);
    }
    // The user, company, role and entitlement types start here. Gson reaches each one whether it
    // appears as a top-level response or nested inside another object, because each nested type is
    // requested separately.
    if (CompaniesResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CompaniesResponse.typeAdapter(gson);
    }
    if (ProjectEntitlementEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ProjectEntitlementEntity.typeAdapter(gson);
    }
    // UserEntity and UserCompany are unrelated entries as far as this code shows. A request for
    // one never consults the other's adapter.
    if (UserEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserEntity.typeAdapter(gson);
    }
    if (UserCompany.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserCompany.typeAdapter(gson);
    }
    if (RolesResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RolesResponse.typeAdapter(gson);
    }
    if (CompanyEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CompanyEntity.typeAdapter(gson);
    }
    if (EntitlementServiceEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EntitlementServiceEntity.typeAdapter(gson);
    }
    if (UsersResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UsersResponse.typeAdapter(gson);
    }
    if (RoleEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RoleEntity.typeAdapter(gson);
    }
    // The issue activity types start here: comments, change sets and attachments, for both issues
    // and Rfi records. Each attribute class is listed apart from its owning entity.
    if (RfiCommentAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RfiCommentAttributes.typeAdapter(gson);
    }
    if (IssueChangeSetAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueChangeSetAttributes.typeAdapter(gson);
    }
    if (IssueIncludedActivity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueIncludedActivity.typeAdapter(gson);
    }
    if (IssueAttachment.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueAttachment.typeAdapter(gson);
    }
    if (RfiComment.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RfiComment.typeAdapter(gson);
    }
    if (IssueChangeSet.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueChangeSet.typeAdapter(gson);
    }
    if (IssueCommentAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueCommentAttributes.typeAdapter(gson);
    }
    // The comment request types follow, split into request, data and attrs layers for both issues
    // and Rfi. The attrs classes keep the abbreviated name exactly as declared.
    if (IssueCommentRequestData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueCommentRequestData.typeAdapter(gson);
    }
    if (IssueCommentRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueCommentRequest.typeAdapter(gson);
    }
    if (RfiCommentRequestDataAttrs.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RfiCommentRequestDataAttrs.typeAdapter(gson);
    }
    if (RfiCommentRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RfiCommentRequest.typeAdapter(gson);
    }
    if (IssueCommentRequestDataAttrs.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueCommentRequestDataAttrs.typeAdapter(gson);
    }
    if (RfiCommentRequestData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RfiCommentRequestData.typeAdapter(gson);
    }
    if (IssueAttachmentAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueAttachmentAttributes.typeAdapter(gson);
    }
    // Named by its full package path even though no same-named import is present. The cast is only
    // correct while the test and the static call name the same class.
    if (com.evrinex.bim.docs.data.model.issue.activities.IssueChanges.class
        .isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model
          .issue.activities.IssueChanges.typeAdapter(gson);
    }
    if (IssueComment.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueComment.typeAdapter(gson);
    }
    // IssueAttachmentsResponse is imported by its simple name. The other activity responses just
    // below are written out in full.
    if (IssueAttachmentsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueAttachmentsResponse.typeAdapter(gson);
    }
    // The response-package classes in this and the next two branches are spelled out in full.
    // Changing the package on one side only would leave a test and a call that disagree.
    if (com.evrinex.bim.docs.data.model.issue.activities.response.RfiCommentResponse.class
        .isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.issue.activities.response
          .RfiCommentResponse.typeAdapter(gson);
    }
    if (com.evrinex.bim.docs.data.model.issue.activities.response.IssueCommentResponse.class
        .isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.issue.activities.response
          .IssueCommentResponse.typeAdapter(gson);
    }
    if (com.evrinex.bim.docs.data.model.issue.activities.response.IssueChangeSetsResponse.class
        .isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.issue.activities.response
          .IssueChangeSetsResponse.typeAdapter(gson);
    }
    // The issue common types start here. Location is the imported issue.common class, not any
    // other Location type.
    if (SheetMetadata.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SheetMetadata.typeAdapter(gson);
    }
    if (WorkflowState.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WorkflowState.typeAdapter(gson);
    }
    // Fully qualified because the base package RelationshipList holds the simple name. This is the
    // third RelationshipList class tested in the chain; each is reached only by its own class or
    // its subtypes.
    if (com.evrinex.bim.docs.data.model.issue.common.RelationshipList.class
        .isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.issue.common
          .RelationshipList.typeAdapter(gson);
    }
    // Likewise the third Relationship class in the chain. The issue.common variant must be spelled
    // out so that it is not confused with the base package import.
    if (com.evrinex.bim.docs.data.model.issue.common.Relationship.class
        .isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.issue.common
          .Relationship.typeAdapter(gson);
    }
    // BaseIssueRelationships follows the common relationship classes. Its position after them has
    // no effect unless it extends one of them.
    if (BaseIssueRelationships.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BaseIssueRelationships.typeAdapter(gson);
    }
    if (Location.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Location.typeAdapter(gson);
    }
    // The create-request types for issues, field issues, Rfi and points follow.
    if (CreateIssueRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateIssueRequest.typeAdapter(gson);
    }
    if (CreateFieldIssueRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateFieldIssueRequest.typeAdapter(gson);
    }
    // CreateRfiRequest and CreatePointRequest use createTypeAdapter, while the two issue create
    // requests above use typeAdapter. Each branch must match the method its class actually
    // declares.
    if (CreateRfiRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateRfiRequest.createTypeAdapter(gson);
    }
    if (CreatePointRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreatePointRequest.createTypeAdapter(gson);
    }
    // The issue entity types start here. RfiEntity is tested before IssueEntity. If RfiEntity
    // extended IssueEntity, this order is what would keep Rfi entities on their own adapter.
    if (RfiEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RfiEntity.typeAdapter(gson);
    }
    if (IssueEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueEntity.typeAdapter(gson);
    }
    if (IssueSubTypeEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueSubTypeEntity.typeAdapter(gson);
    }
    if (FieldIssueRootCauseEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FieldIssueRootCauseEntity.typeAdapter(gson);
    }
    if (FieldIssueEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FieldIssueEntity.typeAdapter(gson);
    }
    if (FieldIssueTypeEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FieldIssueTypeEntity.typeAdapter(gson);
    }
    // The attribute classes for field issues, points, pushpins and Rfi all come before
    // IssueAttributes. If any of them extended IssueAttributes, this is the ordering that would
    // keep it on its own adapter.
    if (FieldIssueAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FieldIssueAttributes.typeAdapter(gson);
    }
    if (PointAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PointAttributes.typeAdapter(gson);
    }
    if (PushpinAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PushpinAttributes.typeAdapter(gson);
    }
    if (RfiAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RfiAttributes.typeAdapter(gson);
    }
    if (IssueAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueAttributes.typeAdapter(gson);
    }
    if (FieldIssueMetadataAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FieldIssueMetadataAttributes.typeAdapter(gson);
    }
    if (PointEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PointEntity.typeAdapter(gson);
    }
    if (IssueTypeEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueTypeEntity.typeAdapter(gson);
    }
    // The issue response types mix both factory method names: some call createTypeAdapter, others
    // typeAdapter. Nothing in this file enforces the right one; the compiler does, per class.
    if (IssueTypeAndSubTypeListResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueTypeAndSubTypeListResponse.createTypeAdapter(gson);
    }
    if (FieldIssueRootCausesResponse2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FieldIssueRootCausesResponse2.createTypeAdapter(gson);
    }
    if (PointResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PointResponse.typeAdapter(gson);
    }
    if (FieldIssueListResponse2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FieldIssueListResponse2.createTypeAdapter(gson);
    }
    if (FieldIssueResponse2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FieldIssueResponse2.createTypeAdapter(gson);
    }
    // IssueResponse uses createTypeAdapter, while IssueTypeAndSubTypesResponse just below uses
    // typeAdapter. Each branch follows its own class's method name.
    if (IssueResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueResponse.createTypeAdapter(gson);
    }
    if (IssueTypeAndSubTypesResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueTypeAndSubTypesResponse.typeAdapter(gson);
    }
    // The UserMe group follows: attributes, response, permission container and permissions, then
    // UserMe itself.
    if (UserMeAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserMeAttributes.typeAdapter(gson);
    }
    if (UserMeResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserMeResponse.typeAdapter(gson);
    }
    if (QualityIssuePermissionContainer.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) QualityIssuePermissionContainer.typeAdapter(gson);
    }
    if (QualityIssuePermissions.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) QualityIssuePermissions.typeAdapter(gson);
    }
    // UserMe supplies its adapter through createTypeAdapter, unlike the other classes in its
    // group.
    if (UserMe.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserMe.createTypeAdapter(gson);
    }
    if (FieldIssueTypesResponse2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FieldIssueTypesResponse2.createTypeAdapter(gson);
    }
    if (PointListResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PointListResponse.typeAdapter(gson);
    }
    // EntitlementsResponse2 uses createTypeAdapter. RfiResponse and RfiListResponse just below go
    // back to typeAdapter.
    if (EntitlementsResponse2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EntitlementsResponse2.createTypeAdapter(gson);
    }
    if (RfiResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RfiResponse.typeAdapter(gson);
    }
    if (RfiListResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RfiListResponse.typeAdapter(gson);
    }
    if (IssueListResponse2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueListResponse2.createTypeAdapter(gson);
    }
    // The project types start here: folders response, extra data, projects response, account
    // status, sync status and the project entity.
    if (ProjectsFoldersResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ProjectsFoldersResponse.typeAdapter(gson);
    }
    if (ProjectExtraDataEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ProjectExtraDataEntity.typeAdapter(gson);
    }
    if (ProjectsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ProjectsResponse.typeAdapter(gson);
    }
    // AccountStatus is the only project-package class here that uses createTypeAdapter.
    if (AccountStatus.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AccountStatus.createTypeAdapter(gson);
    }
    if (ProjectSyncStatusEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ProjectSyncStatusEntity.typeAdapter(gson);
    }
    if (ProjectEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ProjectEntity.typeAdapter(gson);
    }
    // File version entity and versions response are the two version-package types. A list of
    // versions inside the response is resolved per element through FileVersionEntity's branch.
    if (FileVersionEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FileVersionEntity.typeAdapter(gson);
    }
    if (FileVersionsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FileVersionsResponse.typeAdapter(gson);
    }
    // The auth responses are near the end of the chain, so their first lookup runs every earlier
    // test first. After that, Gson's cache skips the chain entirely.
    if (TokenRefreshResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TokenRefreshResponse.typeAdapter(gson);
    }
    if (LoginResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LoginResponse.typeAdapter(gson);
    }
    // The action-data types start here. Each concrete data class has its own branch, and
    // ActionEntity is tested only after all of them.
    if (SyncIssuesActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncIssuesActionData.typeAdapter(gson);
    }
    if (SyncLbsActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncLbsActionData.typeAdapter(gson);
    }
    if (UpdateChecklistSignatureActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateChecklistSignatureActionData.typeAdapter(gson);
    }
    if (CreateAttachmentActionData2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateAttachmentActionData2.typeAdapter(gson);
    }
    if (DeleteIssueAttachmentActionData2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DeleteIssueAttachmentActionData2.typeAdapter(gson);
    }
    if (DeleteMarkupActionData2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DeleteMarkupActionData2.typeAdapter(gson);
    }
    // ProjectContainerActionData is tested well before ContainerActionData. If it extends that
    // class, this earlier position is what keeps it on its own adapter.
    if (ProjectContainerActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ProjectContainerActionData.typeAdapter(gson);
    }
    if (SyncChecklistSignatureActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncChecklistSignatureActionData.typeAdapter(gson);
    }
    if (UpdateIssueActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateIssueActionData.typeAdapter(gson);
    }
    if (CreateIssueActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateIssueActionData.typeAdapter(gson);
    }
    if (CreateFieldIssueActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateFieldIssueActionData.typeAdapter(gson);
    }
    if (CreateIssueCommentActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateIssueCommentActionData.typeAdapter(gson);
    }
    if (AddAttributeActionData2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AddAttributeActionData2.typeAdapter(gson);
    }
    // The daily log action-data classes come from the dailylog sub-package and sit in the middle
    // of the general action-data block. Their placement does not change their matching.
    if (UpdateDailyLogLaborItemActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateDailyLogLaborItemActionData.typeAdapter(gson);
    }
    if (SyncDailyLogWidgetActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncDailyLogWidgetActionData.typeAdapter(gson);
    }
    if (CreateDailyLogLaborItemActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateDailyLogLaborItemActionData.typeAdapter(gson);
    }
    if (SyncDailyLogsActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncDailyLogsActionData.typeAdapter(gson);
    }
    if (UpdateDailyLogNoteActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateDailyLogNoteActionData.typeAdapter(gson);
    }
    if (UpdateDailyLogWeatherActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateDailyLogWeatherActionData.typeAdapter(gson);
    }
    if (DeleteDailyLogLaborItemActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DeleteDailyLogLaborItemActionData.typeAdapter(gson);
    }
    if (UpdateDailyLogActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateDailyLogActionData.typeAdapter(gson);
    }
    if (UpdateDailyLogWeatherFromProviderActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateDailyLogWeatherFromProviderActionData.typeAdapter(gson);
    }
    // SyncMarkupActionData is imported last among the action-data classes but tested here. Import
    // order and test order are independent.
    if (SyncMarkupActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncMarkupActionData.typeAdapter(gson);
    }
    if (CreatePointActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreatePointActionData.typeAdapter(gson);
    }
    if (UpdateMarkupActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateMarkupActionData.typeAdapter(gson);
    }
    if (SyncSheetModelPartsActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncSheetModelPartsActionData.typeAdapter(gson);
    }
    // CreateChecklistFromTemplateActionData is matched only by its own class. The create-checklist
    // request types earlier in the chain are separate entries.
    if (CreateChecklistFromTemplateActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateChecklistFromTemplateActionData.typeAdapter(gson);
    }
    if (SyncCalloutsActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncCalloutsActionData.typeAdapter(gson);
    }
    if (SyncChecklistListActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncChecklistListActionData.typeAdapter(gson);
    }
    if (CreateChecklistItemAttachmentActionData2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateChecklistItemAttachmentActionData2.typeAdapter(gson);
    }
    if (SyncChecklistTemplateActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncChecklistTemplateActionData.typeAdapter(gson);
    }
    if (SyncProjectUsersActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncProjectUsersActionData.typeAdapter(gson);
    }
    if (SyncChecklistActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncChecklistActionData.typeAdapter(gson);
    }
    if (SyncMarkupsActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncMarkupsActionData.typeAdapter(gson);
    }
    if (CreateRfiActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateRfiActionData.typeAdapter(gson);
    }
    if (SyncFileModelPartsActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncFileModelPartsActionData.typeAdapter(gson);
    }
    if (UpdateChecklistActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateChecklistActionData.typeAdapter(gson);
    }
    if (SyncChecklistIssueMetadataActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncChecklistIssueMetadataActionData.typeAdapter(gson);
    }
    if (CreateMarkupActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateMarkupActionData.typeAdapter(gson);
    }
    if (SyncIssueActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncIssueActionData.typeAdapter(gson);
    }
    if (IssueTypeActionData2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueTypeActionData2.typeAdapter(gson);
    }
    if (UpdateChecklistSectionItemActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateChecklistSectionItemActionData.typeAdapter(gson);
    }
    // ClearArchivedChecklistActionData and the section action-data types near it are independent
    // entries, as far as the code shows.
    if (ClearArchivedChecklistActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ClearArchivedChecklistActionData.typeAdapter(gson);
    }
    if (UpdateChecklistSectionActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateChecklistSectionActionData.typeAdapter(gson);
    }
    // ContainerActionData is tested after every other action-data class. Any of those that extends
    // it has therefore already been answered by its own earlier branch.
    if (ContainerActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ContainerActionData.typeAdapter(gson);
    }
    if (SyncChecklistTemplateListActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncChecklistTemplateListActionData.typeAdapter(gson);
    }
    // ActionEntity comes last among the action types. Placing it first would capture any listed
    // action-data class that happens to be one of its subtypes.
    if (ActionEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ActionEntity.typeAdapter(gson);
    }
    // MarkupEntity starts the markup types. The markup create and update classes that follow are
    // mostly named by their full package path.
    if (MarkupEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MarkupEntity.typeAdapter(gson);
    }
    // The markup create classes are spelled out in full throughout this block. Each test must name
    // exactly the class whose typeAdapter is called in its body; otherwise Gson would receive an
    // adapter for an unrelated class.
    if (com.evrinex.bim.docs.data.model.markup.create.CreateMarkupResponseEnvelope.class
        .isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.markup.create
          .CreateMarkupResponseEnvelope.typeAdapter(gson);
    }
    if (com.evrinex.bim.docs.data.model.markup.create.OssObjectAttributesValue.class
        .isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.markup.create
          .OssObjectAttributesValue.typeAdapter(gson);
    }
    if (com.evrinex.bim.docs.data.model.markup.create.MarkupAttachmentValue.class
        .isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.markup.create
          .MarkupAttachmentValue.typeAdapter(gson);
    }
    if (com.evrinex.bim.docs.data.model.markup.create.OssObjectResponseDataValue.class
        .isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.markup.create
          .OssObjectResponseDataValue.typeAdapter(gson);
    }
    // Test and call are written on one line each here, but they follow the same rule as the other
    // fully qualified branches: both must name CreateOssObjectRequestEnvelope.
    if (com.evrinex.bim.docs.data.model.markup.create.CreateOssObjectRequestEnvelope.class
        .isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.markup.create.CreateOssObjectRequestEnvelope.typeAdapter(gson);
    }
    if (com.evrinex.bim.docs.data.model.markup.create.MarkupCreateData
        .class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.markup.create.MarkupCreateData
          .typeAdapter(gson);
    }
    if (com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequestBody
        .class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequestBody
          .typeAdapter(gson);
    }
    if (com.evrinex.bim.docs.data.model.markup.create.CreateOssObjectResponseEnvelope
        .class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.markup.create.CreateOssObjectResponseEnvelope
          .typeAdapter(gson);
    }
    if (com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequest2
        .class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequest2
          .typeAdapter(gson);
    }
    // CreateOssObjectRequestData is the data layer inside the OSS object request envelope tested
    // above. The two are still separate entries.
    if (com.evrinex.bim.docs.data.model.markup.create.CreateOssObjectRequestData.class
        .isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.markup.create
          .CreateOssObjectRequestData.typeAdapter(gson);
    }
    // CreateMarkupRequestAttributesTags is imported by its simple name. The other classes in its
    // package are written out in full; both forms refer to the same package.
    if (CreateMarkupRequestAttributesTags.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateMarkupRequestAttributesTags.typeAdapter(gson);
    }
    if (com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequestAttributes2
        .class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequestAttributes2
          .typeAdapter(gson);
    }
    // Classes in the create.old sub-package are different classes from those in create, even where
    // the names differ only by a suffix. Each is matched only by its own literal.
    if (com.evrinex.bim.docs.data.model.markup.create.old.CreateMarkupRequestDataOld
        .class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.markup.create.old.CreateMarkupRequestDataOld
          .typeAdapter(gson);
    }
    // CreateMarkupRequestOld is tested by its full create.old name and returns its own adapter.
    if (com.evrinex.bim.docs.data.model.markup.create.old.CreateMarkupRequestOld.class
        .isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.markup.create.old.CreateMarkupRequestOld
          .typeAdapter(gson);
    }
    if (com.evrinex.bim.docs.data.model.markup.create.old.CreateMarkupRequestOld.class
        .isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.markup.create.old.CreateMarkupRequestOld.typeAdapter(gson);
    }
    // LmvMarkupResourceValue is a markup create class and follows the same pattern. The name is
    // kept exactly as declared.
    if (com.evrinex.bim.docs.data.model.markup.create.LmvMarkupResourceValue
        .class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.markup.create.LmvMarkupResourceValue
          .typeAdapter(gson);
    }
    if (com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequestAttributes2
        .class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequestAttributes2
          .typeAdapter(gson);
    }
    // MarkupAttributes is in the plain markup package, separate from the create and update
    // attribute classes.
    if (MarkupAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MarkupAttributes.typeAdapter(gson);
    }
    if (ResourceUrns.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ResourceUrns.typeAdapter(gson);
    }
    // MarkupsResponse and the later MarkupResponse differ by one letter and are two separate
    // classes. Each test must stay paired with the same class's call.
    if (com.evrinex.bim.docs.data.model.markup.MarkupsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.markup.MarkupsResponse.typeAdapter(gson);
    }
    // The markup update request types follow: request, attributes and data. All are spelled out in
    // full.
    if (com.evrinex.bim.docs.data.model.markup.update.UpdateMarkupRequest.class
        .isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.markup.update.UpdateMarkupRequest.typeAdapter(gson);
    }
    if (com.evrinex.bim.docs.data.model.markup.update.UpdateMarkupRequestAttributes.class
        .isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.markup.update
          .UpdateMarkupRequestAttributes.typeAdapter(gson);
    }
    if (com.evrinex.bim.docs.data.model.markup.update.UpdateMarkupRequestData.class
        .isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.markup.update.UpdateMarkupRequestData.typeAdapter(gson);
    }
    // MarkupResponse is the single-markup counterpart to MarkupsResponse above. It is matched only
    // by its own class.
    if (com.evrinex.bim.docs.data.model.markup.MarkupResponse.class
        .isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.markup.MarkupResponse.typeAdapter(gson);
    }
    // MarkupTags is the plain-package tag type and is separate from
    // CreateMarkupRequestAttributesTags.
    if (MarkupTags.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MarkupTags.typeAdapter(gson);
    }
    // The checklist signature types start here: errors, batch edit responses, signature entity and
    // attributes.
    if (SignatureError.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SignatureError.typeAdapter(gson);
    }
    if (EditChecklistSignatureBatchResponseDataAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EditChecklistSignatureBatchResponseDataAttributes.typeAdapter(gson);
    }
    // ChecklistSignatureEntity is written in full, although no same-named import is present. The
    // test and the call both use that full path.
    if (com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity.class
        .isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.checklistsignature
          .ChecklistSignatureEntity.typeAdapter(gson);
    }
    if (EditChecklistSignatureResponseData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EditChecklistSignatureResponseData.typeAdapter(gson);
    }
    // ChecklistSignatureAttributes and ChecklistFormalSignatureAttributes are independent entries.
    // If the formal class extended the plain one, the plain class's earlier test would take it.
    if (ChecklistSignatureAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistSignatureAttributes.typeAdapter(gson);
    }
    if (EditChecklistSignatureBatchResponseData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EditChecklistSignatureBatchResponseData.typeAdapter(gson);
    }
    if (ChecklistFormalSignatureAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistFormalSignatureAttributes.typeAdapter(gson);
    }
    // EditChecklistSignatureBatchResponse is tested after its own data and attributes classes.
    // Order among them does not change any result unless they are related by inheritance.
    if (EditChecklistSignatureBatchResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EditChecklistSignatureBatchResponse.typeAdapter(gson);
    }
    // ChecklistSignatureListResponse uses createTypeAdapter, unlike the other signature classes.
    if (ChecklistSignatureListResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistSignatureListResponse.createTypeAdapter(gson);
    }
    // BimFieldError is matched like any other model class. Its adapter is used whenever Gson reads
    // or writes this type.
    if (BimFieldError.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BimFieldError.typeAdapter(gson);
    }
    // MarkupToolSvgParams comes from a UI viewer package rather than a data model package. It is
    // still resolved through the same factory and the same Gson.
    if (MarkupToolSvgParams.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MarkupToolSvgParams.typeAdapter(gson);
    }
    // Reached only when no check matched, for example for String, Integer, Object, List or any
    // class not listed. Null tells Gson that this factory declines the type, so Gson tries its
    // remaining factories, ending with its reflective adapter. Throwing here instead would break
    // every type not in the list.
    return null;
  }
}
