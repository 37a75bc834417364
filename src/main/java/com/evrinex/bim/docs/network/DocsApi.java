/*
 * Declares the Retrofit service interface that maps each server call the app makes to an HTTP
 * request, grouped into location, issue, field issue, checklist, markup, model derivative, daily
 * log and entitlement endpoints. Every method returns an RxJava 1 Observable, so with Retrofit's
 * RxJava adapter the request runs when subscribed and the parsed body, or a wrapped Response, is
 * emitted. Every path starts with a slash, so Retrofit resolves it against the host of the base
 * URL and drops any path the base URL carries. Most calls put the project id into the containerId
 * path segment. Query parts written into an annotation URL go out on every call, while @Query
 * parameters are appended after them and left out when their value is null. Most write calls under
 * the issues and RFI paths set the JSON:API media type through @Headers, while checklist and daily
 * log calls leave the content type to the body converter.
 */
package com.evrinex.bim.docs.network;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemJsonWrapper;
import com.evrinex.bim.docs.data.model.checklist.request.EditChecklistRequest;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequest;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequest;
import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.CreateChecklistFromTemplateRequest;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistArchiveIdListResponse2;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistListResponse2;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistResponse;
import com.evrinex.bim.docs.data.model.checklist.response.EditSectionItemResponse;
import com.evrinex.bim.docs.data.model.checklist.response.EditSectionResponse;
import com.evrinex.bim.docs.data.model.checklistsignature.EditChecklistSignatureBatchResponse;
import com.evrinex.bim.docs.data.model.checklistsignature.InstanceSignaturesBatchWrapper;
import com.evrinex.bim.docs.data.model.checklistsignature.response.ChecklistSignatureListResponse;
import com.evrinex.bim.docs.data.model.checklisttemplate.response.ChecklistTemplateListResponse;
import com.evrinex.bim.docs.data.model.checklisttemplate.response.ChecklistTemplateResponse;
import com.evrinex.bim.docs.data.model.dailylog.request.CreateDailyLogLaborItemRequestBody;
import com.evrinex.bim.docs.data.model.dailylog.request.CreateDailyLogRequestBody;
import com.evrinex.bim.docs.data.model.dailylog.request.GetWeatherSamplesRequestBody;
import com.evrinex.bim.docs.data.model.dailylog.request.UpdateDailyLogLaborItemRequestBody;
import com.evrinex.bim.docs.data.model.dailylog.request.UpdateDailyLogNoteRequestBody;
import com.evrinex.bim.docs.data.model.dailylog.request.DailyLogDocument;
import com.evrinex.bim.docs.data.model.dailylog.request.WeatherDocument;
import com.evrinex.bim.docs.data.model.dailylog.response.CreateDailyLogLaborItemResponse;
import com.evrinex.bim.docs.data.model.dailylog.response.CreateDailyLogResponse;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogNoteResponse;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogWeatherResponse;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogsResponse;
import com.evrinex.bim.docs.data.model.issue.activities.request.IssueCommentRequest;
import com.evrinex.bim.docs.data.model.issue.activities.request.JsonDataRequest;
import com.evrinex.bim.docs.data.model.issue.activities.request.RfiCommentRequest;
import com.evrinex.bim.docs.data.model.issue.activities.response.IssueAttachmentWrapper;
import com.evrinex.bim.docs.data.model.issue.activities.response.IssueCommentResponse;
import com.evrinex.bim.docs.data.model.issue.activities.response.RfiCommentResponse;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionEntity;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeMappingEntity;
import com.evrinex.bim.docs.data.model.issue.request.CreateFieldIssueRequest;
import com.evrinex.bim.docs.data.model.issue.request.CreateIssueRequest;
import com.evrinex.bim.docs.data.model.issue.request.IssueRequestWrapper;
import com.evrinex.bim.docs.data.model.issue.response.EntitlementsResponse2;
import com.evrinex.bim.docs.data.model.issue.response.FieldIssueListResponse2;
import com.evrinex.bim.docs.data.model.issue.response.FieldIssueResponse2;
import com.evrinex.bim.docs.data.model.issue.response.FieldIssueRootCausesResponse2;
import com.evrinex.bim.docs.data.model.issue.response.IssueListResponse2;
import com.evrinex.bim.docs.data.model.issue.response.IssueResponse;
import com.evrinex.bim.docs.data.model.issue.response.IssueTypeAndSubTypeListResponse;
import com.evrinex.bim.docs.data.model.issue.response.IssueTypeAndSubTypesResponse;
import com.evrinex.bim.docs.data.model.issue.response.RfiListResponse;
import com.evrinex.bim.docs.data.model.issue.response.RfiResponse;
import com.evrinex.bim.docs.data.model.issue.response.user.UserMeResponse;
import com.evrinex.bim.docs.data.model.lbs.LbsMetadataResponse;
import com.evrinex.bim.docs.data.model.lbs.LbsV2Response;
import com.evrinex.bim.docs.data.model.markup.MarkupResponse;
import com.evrinex.bim.docs.data.model.markup.MarkupsResponse;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequest2;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupResponseEnvelope;
import com.evrinex.bim.docs.data.model.markup.create.CreateOssObjectRequestEnvelope;
import com.evrinex.bim.docs.data.model.markup.create.CreateOssObjectResponseEnvelope;
import com.evrinex.bim.docs.data.model.markup.create.MarkupCreateData;
import com.evrinex.bim.docs.data.model.markup.update.UpdateMarkupRequest;

import java.util.List;

import rx.Observable;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit Api for BIM360DM.
 */
public interface DocsApi {

    ///////////////////////////////////////////
    /// Location APIs
    ////////////////////////////////////////////

    @GET("/locations-api/v1/containers/{containerId}/trees/default?client=fng&node_format=flat")
    Observable<LbsMetadataResponse> getLocationTree(@Path("containerId") String projectId);

    /**
     * Pages location nodes with plain limit and offset query names rather than the page[...] form
     * the issue calls use; both are int, so they are always sent and can never be left out the way
     * a null string is.
     */
    @GET("/bim360/locations/v2/containers/{containerId}/trees/default/nodes")
    Observable<LbsV2Response> listLocationNodes(@Path("containerId") String projectId,
                                         @Query("limit") int limit,
                                         @Query("offset") int offset);

    ///////////////////////////////////////////
    /// Issue APIs
    ////////////////////////////////////////////
    @Headers("Content-Type: application/vnd.api+json")
    @POST("/issues/v1/containers/{containerId}/issues")
    Observable<IssueResponse> createIssue(@Path("containerId") String projectId,
                                   @Body CreateIssueRequest request);

    /**
     * Fetches one fixed page: limit 100 and offset 0 are written into the URL, so this call cannot
     * reach later pages. The target_urn, updatedAt and include values are optional; passing null
     * for any of them drops that parameter from the request.
     */
    @GET("/issues/v1/containers/{containerId}/issues?page[limit]=100&page[offset]=0")
    Observable<IssueListResponse2> listIssuesFiltered(@Path("containerId") String projectId,
                                               @Query("filter[target_urn]") String containerUrn,
                                               @Query("filter[updatedAt]") String createdAfter,
                                               @Query("include") String include);

    /**
     * Newest first through the fixed sort=-created_at; paging comes from the caller, e.g. limit 50
     * with offset 100 requests the third page of 50 when the page size stays the same.
     */
    @GET("/issues/v1/containers/{containerId}/issues?sort=-created_at")
    Observable<IssueListResponse2> listIssues(@Path("containerId") String projectId,
                                       @Query("page[limit]") int limit,
                                       @Query("page[offset]") int offset,
                                       @Query("include") String include);

    /**
     * include names the related resources to embed, and null leaves it out; projectId and issueId
     * must be non-null, because Retrofit rejects a null path value with an
     * IllegalArgumentException.
     */
    @GET("/issues/v1/containers/{containerId}/issues/{issueId}")
    Observable<IssueResponse> getIssue(@Path("containerId") String projectId,
                                @Path("issueId") String issueId,
                                @Query("include") String include);

    @Headers("Content-Type: application/vnd.api+json")
    @PATCH("/issues/v1/containers/{containerId}/issues/{issueId}")
    Observable<IssueResponse> updateIssue(@Path("containerId") String projectId,
                                   @Path("issueId") String issueId,
                                   @Body IssueRequestWrapper request);

    /**
     * The path carries no issue id, so anything that ties the new attachment to an issue has to be
     * in the JsonDataRequest body.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("/issues/v1/containers/{containerId}/attachments")
    Observable<IssueAttachmentWrapper> createIssueAttachment(@Path("containerId") String projectId,
                                                      @Body JsonDataRequest request);

    /**
     * Returns the raw Response, so a non-2xx status arrives as a value carrying its code instead
     * of as an error from the Observable; callers must check isSuccessful themselves.
     */
    @DELETE("/issues/v1/containers/{containerId}/attachments/{attachmentId}")
    Observable<Response<String>> deleteIssueAttachment(@Path("containerId") String projectId,
                                                @Path("attachmentId") String attachmentId);

    /**
     * Takes a prebuilt okhttp RequestBody, which Retrofit sends without running the converter, so
     * the caller must write valid JSON itself; the subtypes include is fixed in the URL, and the
     * Response wrapper keeps HTTP errors as values.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("/issues/v2/containers/{containerId}/issue-types?include=subtypes")
    Observable<Response<IssueTypeAndSubTypesResponse>> createIssueType(@Path("containerId") String projectId,
                                                                @Body RequestBody request);

    /**
     * Posts to the container-level comments path, so the IssueCommentRequest body has to identify
     * the issue because the URL does not.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("/issues/v1/containers/{containerId}/comments")
    Observable<IssueCommentResponse> createIssueComment(@Path("containerId") String projectId,
                                                 @Body IssueCommentRequest request);

    /**
     * Reads one RFI from the RFI v1 paths; include behaves as in getIssue.
     */
    @GET("/bim360/rfis/v1/containers/{containerId}/rfis/{rfiId}")
    Observable<RfiResponse> getRfi(@Path("containerId") String projectId,
                            @Path("rfiId") String rfiId,
                            @Query("include") String include);

    /**
     * Works like createIssueComment, but on the RFI comments path and with its own request and
     * response types.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("/bim360/rfis/v1/containers/{containerId}/comments")
    Observable<RfiCommentResponse> createRfiComment(@Path("containerId") String projectId,
                                             @Body RfiCommentRequest commentRequest);

    /**
     * Voided RFIs are always included through the fixed filter; unlike listRfisSorted, the URL
     * sets no sort order, and a non-null containerUrn narrows the results by target_urn.
     */
    @GET("/bim360/rfis/v1/containers/{containerId}/rfis?filter[include_voided]=true")
    Observable<RfiListResponse> listRfis(@Path("containerId") String projectId,
                                  @Query("page[limit]") int limit,
                                  @Query("page[offset]") int offset,
                                  @Query("filter[target_urn]") String containerUrn,
                                  @Query("include") String include);

    /**
     * Uses the same voided filter as listRfis, adds a newest-first sort and takes no target_urn
     * parameter.
     */
    @GET("/bim360/rfis/v1/containers/{containerId}/rfis?sort=-created_at&filter[include_voided]=true")
    Observable<RfiListResponse> listRfisSorted(@Path("containerId") String projectId,
                                        @Query("page[limit]") int limit,
                                        @Query("page[offset]") int offset,
                                        @Query("include") String include);

    /**
     * Fetches the profile of the current user, scoped to the given container on the issues path.
     */
    @GET("/issues/v1/containers/{containerId}/users/me")
    Observable<UserMeResponse> getCurrentUser(@Path("containerId") String projectId);

    /**
     * Creates a custom attribute definition on the v2 issues path from a raw RequestBody; the
     * Response wrapper lets callers read the status and error body when the call fails.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("/issues/v2/containers/{containerId}/issue-attribute-definitions")
    Observable<Response<CustomAttributeDefinitionEntity>> createIssueAttributeDefinition(@Path("containerId") String projectId,
                                                                                  @Body RequestBody request);

    /**
     * Sends a raw body with PUT and reads back a list of mappings inside a Response wrapper, so
     * non-2xx results are not Observable errors.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @PUT("/issues/v2/containers/{containerId}/issue-attribute-mappings")
    Observable<Response<List<CustomAttributeMappingEntity>>> updateIssueAttributeMappings(@Path("containerId") String projectId,
                                                                                   @Body RequestBody request);

    /**
     * Pages issue types with their subtypes embedded through the fixed include; limit and offset
     * use the plain names, and updatedAt is dropped when createdAfter is null.
     */
    @GET("/issues/v2/containers/{containerId}/issue-types/?include=subtypes")
    Observable<IssueTypeAndSubTypeListResponse> listIssueTypes(@Path("containerId") String projectId,
                                                        @Query("limit") int limit,
                                                        @Query("offset") int offset,
                                                        @Query("filter[updatedAt]") String createdAfter);

    ///////////////////////////////////////////
    /// Field Issue APIs
    ////////////////////////////////////////////
    @GET("/issues/v1/containers/{containerId}/quality-issues?")
    Observable<FieldIssueListResponse2> listQualityIssuesSynced(@Path("containerId") String projectId,
                                                         @Query("page[limit]") int limit,
                                                         @Query("page[offset]") int offset,
                                                         @Query("filter[target_urn]") String containerUrn,
                                                         @Query("filter[synced_after]") String syncedAfter,
                                                         @Query("include") String include);

    /**
     * Newest-first quality issues with caller paging and no URN filters.
     */
    @GET("/issues/v1/containers/{containerId}/quality-issues?sort=-created_at")
    Observable<FieldIssueListResponse2> listQualityIssues(@Path("containerId") String projectId,
                                                   @Query("page[limit]") int limit,
                                                   @Query("page[offset]") int offset,
                                                   @Query("include") String include);

    /**
     * Filters by one quality_urns string that the caller builds from every URN it wants; no paging
     * parameters are sent with this call.
     */
    @GET("/issues/v1/containers/{containerId}/quality-issues?sort=-created_at")
    Observable<FieldIssueListResponse2> listQualityIssuesByUrns(@Path("containerId") String projectId,
                                                         @Query("filter[quality_urns]") String qualityIssueUrns,
                                                         @Query("include") String include);

    /**
     * Fetches a single quality issue, with an optional include.
     */
    @GET("/issues/v1/containers/{containerId}/quality-issues/{issueId}")
    Observable<FieldIssueResponse2> getQualityIssue(@Path("containerId") String projectId,
                                             @Path("issueId") String issueId,
                                             @Query("include") String include);

    /**
     * Shares IssueRequestWrapper with updateIssue, but targets the quality-issues path and parses
     * a FieldIssueResponse2.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @PATCH("/issues/v1/containers/{containerId}/quality-issues/{issueId}")
    Observable<FieldIssueResponse2> updateQualityIssue(@Path("containerId") String projectId,
                                                @Path("issueId") String issueId,
                                                @Body IssueRequestWrapper body);

    /**
     * Unlike createIssue, takes a CreateFieldIssueRequest and returns the field issue response
     * type.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("/issues/v1/containers/{containerId}/quality-issues")
    Observable<FieldIssueResponse2> createQualityIssue(@Path("containerId") String projectId,
                                                @Body CreateFieldIssueRequest request);

    /**
     * Fetches the container's root causes in one call, with no paging or include parameters.
     */
    @GET("/issues/v1/containers/{containerId}/root-causes")
    Observable<FieldIssueRootCausesResponse2> listRootCauses(@Path("containerId") String projectId);

    ///////////////////////////////////////////
    /// Checklist APIs
    ////////////////////////////////////////////
    @GET("/bim360/checklists/v1/containers/{containerId}/instances?fields[instances]=id&queryFilter[deletedAt]=!null")
    Observable<ChecklistArchiveIdListResponse2> listDeletedChecklistInstanceIds(@Path("containerId") String projectId,
                                                                         @Query("page[limit]") int limit,
                                                                         @Query("page[offset]") int offset);

    /**
     * Embeds sections, their items, item attachments and supplemental attachments in one response
     * sorted by title, so each instance on a page arrives as a full tree; the caller supplies
     * page[limit] and page[offset].
     */
    @GET("/bim360/checklists/v1/containers/{containerId}/instances?include=sections,sections.items,sections.items.attachments,sections.items.supplementalAttachments&sort=title")
    Observable<ChecklistListResponse2> listChecklistInstances(@Path("containerId") String projectId,
                                                       @Query("page[limit]") int limit,
                                                       @Query("page[offset]") int offset);

    /**
     * Uses the same include set as listChecklistInstances, so one fetched instance has the same
     * shape as an instance from the list.
     */
    @GET("/bim360/checklists/v1/containers/{containerId}/instances/{instanceId}?include=sections,sections.items,sections.items.attachments,sections.items.supplementalAttachments")
    Observable<ChecklistResponse> getChecklistInstance(@Path("containerId") String projectId,
                                                @Path("instanceId") String instanceId);

    /**
     * Includes only sections and items, so the new instance's attachments are not embedded in this
     * response; getChecklistInstance returns the fuller shape.
     */
    @POST("/bim360/checklists/v1/containers/{containerId}/instances?include=sections,sections.items")
    Observable<ChecklistResponse> createChecklistFromTemplate(@Path("containerId") String projectId,
                                                       @Body CreateChecklistFromTemplateRequest data);

    /**
     * Uses the same narrower include as creation; no explicit Content-Type header is set, so the
     * converter's media type is used for the EditChecklistRequest body.
     */
    @PATCH("/bim360/checklists/v1/containers/{containerId}/instances/{instanceId}?include=sections,sections.items")
    Observable<ChecklistResponse> updateChecklistInstance(@Path("containerId") String projectId,
                                                   @Path("instanceId") String instanceId,
                                                   @Body EditChecklistRequest body);

    /**
     * Edits one section by its own id; the instance id is not part of the path.
     */
    @PATCH("/bim360/checklists/v1/containers/{containerId}/instance_sections/{sectionId}")
    Observable<EditSectionResponse> updateChecklistSection(@Path("containerId") String projectId,
                                                    @Path("sectionId") String sectionId,
                                                    @Body EditSectionRequest body);

    /**
     * The argument named sectionId fills the sectionItemId path segment. forceCreateIssue is a
     * primitive boolean, so it is always sent as true or false and never left out.
     */
    @PATCH("/bim360/checklists/v1/containers/{containerId}/instance_items/{sectionItemId}")
    Observable<EditSectionItemResponse> updateChecklistInstanceItem(@Path("containerId") String projectId,
                                                             @Path("sectionItemId") String sectionId,
                                                             @Query("forceCreateIssue")boolean forceCreateIssue,
                                                             @Body EditSectionItemRequest body);

    /**
     * The body is a free-form Gson JsonObject that the caller assembles; the response wraps the
     * section item.
     */
    @POST("/bim360/checklists/v1/containers/{containerId}/instance_item_attachments")
    Observable<ChecklistSectionItemJsonWrapper> createChecklistItemAttachment(@Path("containerId") String projectId,
                                                                       @Body JsonObject body);

    /**
     * Patches an existing item attachment by id with a JsonObject the caller builds; the response
     * wrapper is the same one creation returns.
     */
    @PATCH("/bim360/checklists/v1/containers/{containerId}/instance_item_attachments/{attachmentId}")
    Observable<ChecklistSectionItemJsonWrapper> updateChecklistItemAttachment(@Path("containerId") String projectId,
                                                                       @Path("attachmentId") String attachmentId,
                                                                       @Body JsonObject body);

    /**
     * Signs a checklist in a batch request.
     */
    @POST("/bim360/checklists/v1/containers/{containerId}/instance_signatures_batch")
    Observable<EditChecklistSignatureBatchResponse> updateChecklistSignatures(@Path("containerId") String projectId,
                                                                       @Query("forceUpdate") boolean forceUpdate,
                                                                       @Body InstanceSignaturesBatchWrapper request);

    /**
     * Lists the signatures of a checklist instance.
     */
    @GET("/bim360/checklists/v1/containers/{containerId}/instance_signatures")
    Observable<ChecklistSignatureListResponse> listChecklistSignatures(@Path("containerId") String projectId,
                                                                @Query("filter[instanceId]") String instanceId,
                                                                @Query("page[limit]") int limit,
                                                                @Query("page[offset]") int offset);

    /**
     * Lists templates sorted by title, with paging from the caller; the queryFilter on
     * meta.totalItems is fixed in the URL and goes out on every call.
     */
    @GET("/bim360/checklists/v1/containers/{containerId}/templates?sort=title&queryFilter[meta.totalItems]=1...600")
    Observable<ChecklistTemplateListResponse> listChecklistTemplates(@Path("containerId") String projectId,
                                                              @Query("page[limit]") int limit,
                                                              @Query("page[offset]") int offset);

    /**
     * Fetches one template by id, with no include parameters.
     */
    @GET("/bim360/checklists/v1/containers/{containerId}/templates/{templateId}")
    Observable<ChecklistTemplateResponse> getChecklistTemplate(@Path("containerId") String projectId,
                                                        @Path("templateId") String templateId);

    ///////////////////////////////////////////
    /// Markup APIs
    ///////////////////////////////////////////
    @Headers("Content-Type: application/vnd.api+json")
    @POST("/issues/v1/containers/{containerId}/oss_objects")
    Observable<CreateOssObjectResponseEnvelope> createMarkupOssObject(@Path("containerId") String projectId,
                                                               @Body CreateOssObjectRequestEnvelope request);

    /**
     * Uploads raw bytes with PUT to the bucket and object named in the path; the text/plain header
     * overrides whatever media type the RequestBody carries, and the reply is parsed as
     * MarkupCreateData.
     */
    @Headers("Content-Type: text/plain")
    @PUT("/oss/v2/buckets/{bucketKey}/objects/{objectId}")
    Observable<MarkupCreateData> uploadOssObject(@Path("bucketKey") String bucketId,
                                          @Path("objectId") String objectId,
                                          @Body RequestBody bytes);

    /**
     * Creates a markup from a CreateMarkupRequest2, sent with the JSON:API media type.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("/issues/v1/containers/{containerId}/markups")
    Observable<CreateMarkupResponseEnvelope> createMarkup(@Path("containerId") String projectId,
                                                   @Body CreateMarkupRequest2 request);

    /**
     * Reads one markup by id.
     */
    @GET("/issues/v1/containers/{containerId}/markups/{markupId}")
    Observable<MarkupResponse> getMarkup(@Path("containerId") String projectId,
                                  @Path("markupId") String markupId);

    /**
     * Lists newest-first markups for the container, narrowed by target_urn when containerUrn is
     * non-null and paged by the caller.
     */
    @GET("/issues/v1/containers/{containerId}/markups?sort=-created_at")
    Observable<MarkupsResponse> listMarkups(@Path("containerId") String projectId,
                                     @Query("filter[target_urn]") String containerUrn,
                                     @Query("page[limit]") int limit,
                                     @Query("page[offset]") int offset);

    /**
     * PATCH parses the same CreateMarkupResponseEnvelope that createMarkup returns, so one code
     * path can handle the results of both.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @PATCH("/issues/v1/containers/{containerId}/markups/{markupId}")
    Observable<CreateMarkupResponseEnvelope> updateMarkup(@Path("containerId") String projectId,
                                                   @Path("markupId") String markupId,
                                                   @Body UpdateMarkupRequest body);

    /**
     * Returns the raw Response like deleteIssueAttachment, so failures come back as status codes,
     * not as Observable errors.
     */
    @DELETE("/issues/v1/containers/{containerId}/markups/{markupId}")
    Observable<Response<String>> deleteMarkup(@Path("containerId") String projectId,
                                       @Path("markupId") String markupId);

    /**
     * Fetches a derivative manifest for a region and URN; Retrofit percent-encodes the URN path
     * value, and the guid query is dropped when null.
     */
    @GET("/derivativeservice/v2/regions/{region}/manifest/{urn}")
    Observable<JsonElementStringWrapper> getDerivativeManifest(@Path("region") String region,
                                                        @Path("urn") String containerUrn,
                                                        @Query("guid") String guid);

    /**
     * derivativeurn is marked encoded, so Retrofit appends it unchanged and the caller must pass a
     * URN that is already percent-encoded; path is encoded as usual, and package=true is fixed in
     * the URL.
     */
    @GET("/derivativeservice/v2/regions/{region}/viewing/{path}?package=true")
    Observable<JsonElementStringWrapper> getDerivativeViewingPackage(@Path("region") String region,
                                                              @Path("path") String path,
                                                              @Query(value = "derivativeurn", encoded = true) String containerUrn);

    @GET("/derivativeservice/v2/regions/{region}/manifest/{urn}")
    Observable<JsonElementStringWrapper> getDerivativeManifestWithScopes(@Header("x-ads-acm-scopes") String scopes,
                                                                  @Header("x-ads-acm-check-groups") String groups,
                                                                  @Path("region") String region,
                                                                  @Path("urn") String containerUrn,
                                                                  @Query("guid") String guid);

    ///////////////////////////////////////////
    /// Dailylog APIs
    ///////////////////////////////////////////
    @POST("/dailylogs/v1/containers/{containerId}/daily_logs")
    Observable<CreateDailyLogResponse> createDailyLog(@Path("containerId") String projectId,
                                               @Body CreateDailyLogRequestBody body);

    /**
     * PATCHes a daily log by id; the response type matches createDailyLog.
     */
    @PATCH("/dailylogs/v1/containers/{containerId}/daily_logs/{dailyLogId}")
    Observable<CreateDailyLogResponse> updateDailyLog(@Path("containerId") String projectId,
                                               @Path("dailyLogId") String id,
                                               @Body DailyLogDocument body);

    /**
     * Patches a single note by its own id, not through a daily log path.
     */
    @PATCH("/dailylogs/v1/containers/{containerId}/notes/{noteId}")
    Observable<DailyLogNoteResponse> updateDailyLogNote(@Path("containerId") String projectId,
                                                 @Path("noteId") String id,
                                                 @Body UpdateDailyLogNoteRequestBody body);

    /**
     * Lists the daily logs that match the date filter; a null date drops the filter parameter.
     */
    @GET("/dailylogs/v1/containers/{containerId}/daily_logs")
    Observable<DailyLogsResponse> listDailyLogs(@Path("containerId") String projectId,
                                         @Query("queryFilter[date]") String date);

    /**
     * Calls the same endpoint as listDailyLogs plus an include that names related resources to
     * embed; with a null relationships value it sends exactly what listDailyLogs sends.
     */
    @GET("/dailylogs/v1/containers/{containerId}/daily_logs")
    Observable<DailyLogsResponse> listDailyLogsWithDetails(@Path("containerId") String projectId,
                                                    @Query("queryFilter[date]") String date,
                                                    @Query("include") String relationships);

    /**
     * Asks for weather samples with a POST body rather than with GET query parameters.
     */
    @POST("/dailylogs/v1/containers/{containerId}/weather_samples")
    Observable<DailyLogWeatherResponse> requestWeatherSamples(@Path("containerId") String projectId,
                                                       @Body GetWeatherSamplesRequestBody body);

    /**
     * Patches the weather log identified by widgetId; it returns the same response type as
     * requestWeatherSamples.
     */
    @PATCH("/dailylogs/v1/containers/{containerId}/weather_logs/{widgetId}")
    Observable<DailyLogWeatherResponse> updateWeatherLog(@Path("containerId") String projectId,
                                                  @Path("widgetId") String widgetId,
                                                  @Body WeatherDocument body);

    /**
     * Creates a labor item from its request body.
     */
    @POST("/dailylogs/v1/containers/{containerId}/labor_items")
    Observable<CreateDailyLogLaborItemResponse> createDailyLogLaborItem(@Path("containerId") String projectId,
                                                                 @Body CreateDailyLogLaborItemRequestBody body);

    /**
     * Patches a labor item by id; the reply is parsed into the same response type as creation.
     */
    @PATCH("/dailylogs/v1/containers/{containerId}/labor_items/{itemId}")
    Observable<CreateDailyLogLaborItemResponse> updateDailyLogLaborItem(@Path("containerId") String projectId,
                                                                 @Path("itemId") String itemId,
                                                                 @Body UpdateDailyLogLaborItemRequestBody body);

    /**
     * The Object return type means callers only learn whether the delete completed or failed; a
     * non-2xx status surfaces as an Observable error.
     */
    @DELETE("/dailylogs/v1/containers/{containerId}/labor_items/{itemId}")
    Observable<Object> deleteDailyLogLaborItem(@Path("containerId") String projectId,
                                        @Path("itemId") String itemId);

    ///////////////////////////////////////////
    /// Entitlement APIs
    ////////////////////////////////////////////
    @GET("/ea-api/v1/regions/eu/project_entitlements")
    Observable<EntitlementsResponse2> listEuProjectEntitlements(@Header("x-user-id") String userId,
                                                         @Query("limit") int limit,
                                                         @Query("offset") int offset,
                                                         @Query("service_category") String serviceCategory);

    /**
     * Non-EU counterpart of listEuProjectEntitlements, with the same paging and service_category
     * parameters; the user id goes in the x-user-id header, not in the path.
     */
    @GET("/ea-api/v1/project_entitlements")
    Observable<EntitlementsResponse2> listProjectEntitlements(@Header("x-user-id") String userId,
                                                       @Query("limit") int limit,
                                                       @Query("offset") int offset,
                                                       @Query("service_category") String serviceCategory);
}
