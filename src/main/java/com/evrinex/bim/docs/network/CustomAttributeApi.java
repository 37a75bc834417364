package com.evrinex.bim.docs.network;

import com.evrinex.bim.docs.data.model.issue.response.PaginatedResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit API (Moshi) for the issue custom attributes and the root cause categories of a
 * container. {@code updatedAt} is a range such as {@code "2020-01-01T00:00:00Z..."}, {@code deletedAt}
 * is {@code "null"} or {@code "null,<from>..."}, so that deleted rows are synced too.
 */
public interface CustomAttributeApi {

    @GET("/issues/v2/containers/{containerId}/issue-attribute-definitions")
    Observable<PaginatedResponse> getCustomAttributes(@Path("containerId") String containerId,
                                                      @Query("limit") int limit,
                                                      @Query("offset") int offset,
                                                      @Query("filter[updatedAt]") String updatedAt,
                                                      @Query("filter[deletedAt]") String deletedAt);

    @GET("/issues/v2/containers/{containerId}/issue-attribute-mappings")
    Observable<PaginatedResponse> getCustomAttributeMappings(@Path("containerId") String containerId,
                                                             @Query("limit") int limit,
                                                             @Query("offset") int offset,
                                                             @Query("filter[updatedAt]") String updatedAt,
                                                             @Query("filter[deletedAt]") String deletedAt);

    @GET("/issues/v2/containers/{containerId}/issue-root-cause-categories?include=rootcauses")
    Observable<PaginatedResponse> getRootCauseCategories(@Path("containerId") String containerId,
                                                         @Query("offset") int offset,
                                                         @Query("filter[updatedAt]") String updatedAt,
                                                         @Query("filter[deletedAt]") String deletedAt);

    @GET("/issues/v2/containers/{containerId}/issue-root-cause-mappings")
    Observable<PaginatedResponse> getCustomRootCauseTypeMappings(@Path("containerId") String containerId,
                                                                 @Query("offset") int offset,
                                                                 @Query("filter[updatedAt]") String updatedAt,
                                                                 @Query("filter[deletedAt]") String deletedAt);
}
