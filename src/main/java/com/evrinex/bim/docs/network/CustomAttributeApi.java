/*
 * Declares the Retrofit endpoints through which a container's issue attribute and root cause data,
 * and its checklist issue data, are read, and photo uploads are registered. Every path takes the
 * container id as a path segment. The four issue lists are paged by an int offset and share the
 * two filter strings, and only the first two of them also send a limit. Because the paths start
 * with a slash, Retrofit resolves them from the root of the base URL's host, and any path part of
 * the base URL is dropped.
 */
package com.evrinex.bim.docs.network;

import com.evrinex.bim.docs.data.model.base.PaginatedResponseV2;
import com.evrinex.bim.docs.data.model.checklist.response.InstanceIssueDataResponse;
import com.evrinex.bim.docs.data.model.issue.activities.request.PhotoUploadRequest;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionEntity;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeMappingEntity;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.CategoryMapping;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.CategoryWithRootCauses;

import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit API (Moshi) for the issue custom attributes and the root cause categories of a
 * container. {@code updatedAt} is a range such as {@code "2020-01-01T00:00:00Z..."}, {@code deletedAt}
 * is {@code "null"} or {@code "null,<from>..."}, so that deleted rows are synced too.
 */
public interface CustomAttributeApi {

    /**
     * Attribute definitions, one page per call. A null updatedAt or deletedAt leaves that filter
     * out of the URL, since Retrofit skips null query values. limit and offset are ints, so both
     * are always sent, even when zero.
     */
    @GET("/issues/v2/containers/{containerId}/issue-attribute-definitions")
    Observable<PaginatedResponseV2<CustomAttributeDefinitionEntity>> getCustomAttributes(@Path("containerId") String containerId,
                                                      @Query("limit") int limit,
                                                      @Query("offset") int offset,
                                                      @Query("filter[updatedAt]") String updatedAt,
                                                      @Query("filter[deletedAt]") String deletedAt);

    /**
     * Same shape and null handling as the definitions call, for the attribute mappings.
     */
    @GET("/issues/v2/containers/{containerId}/issue-attribute-mappings")
    Observable<PaginatedResponseV2<CustomAttributeMappingEntity>> getCustomAttributeMappings(@Path("containerId") String containerId,
                                                             @Query("limit") int limit,
                                                             @Query("offset") int offset,
                                                             @Query("filter[updatedAt]") String updatedAt,
                                                             @Query("filter[deletedAt]") String deletedAt);

    @GET("/issues/v2/containers/{containerId}/issue-root-cause-categories?include=rootcauses")
    Observable<PaginatedResponseV2<CategoryWithRootCauses>> getRootCauseCategories(@Path("containerId") String containerId,
                                                         @Query("offset") int offset,
                                                         @Query("filter[updatedAt]") String updatedAt,
                                                         @Query("filter[deletedAt]") String deletedAt);

    /**
     * Same paging and filters as the categories call, also without a limit and without the
     * include.
     */
    @GET("/issues/v2/containers/{containerId}/issue-root-cause-mappings")
    Observable<PaginatedResponseV2<CategoryMapping>> getCustomRootCauseTypeMappings(@Path("containerId") String containerId,
                                                                 @Query("offset") int offset,
                                                                 @Query("filter[updatedAt]") String updatedAt,
                                                                 @Query("filter[deletedAt]") String deletedAt);

    /** The issue templates of the items of one checklist instance. */
    @GET("/bim360/checklists/v1/containers/{containerId}/instance_issue_data")
    Observable<InstanceIssueDataResponse> getInstanceIssueData(@Path("containerId") String containerId,
                                                               @Query("filter[instanceId]") String instanceId);

    /** A page of the issue templates of all checklist instances of the container. */
    @GET("/bim360/checklists/v1/containers/{containerId}/instance_issue_data")
    Observable<InstanceIssueDataResponse> getInstanceIssueDataPage(@Path("containerId") String containerId,
                                                                   @Query("page[limit]") int limit,
                                                                   @Query("page[offset]") int offset);

    /** Registers an uploaded photo (its OSS object) as an item of the project's photo folder (US region). */
    @POST("/bim360/photos/v1/containers/{containerId}/uploads")
    Observable<ResponseBody> uploadPhotoUs(@Path("containerId") String containerId,
                                           @Body PhotoUploadRequest request);

    /** The same for the other regions. */
    @POST("/bim360/photos/v1/regions/eu/containers/{containerId}/uploads")
    Observable<ResponseBody> uploadPhoto(@Path("containerId") String containerId,
                                         @Body PhotoUploadRequest request);
}
