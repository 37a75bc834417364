/*
 * Retrofit endpoints for projects, folders, documents, versions, users, companies, roles and file
 * store URNs, each emitted as an RxJava Observable. Paths with a leading slash resolve from the
 * host root and discard any path in the base URL, while the two without one resolve relative to
 * that path. Fixed query parameters written into a path are kept and merged with any @Query
 * values.
 */
package com.evrinex.bim.docs.network;

import com.evrinex.bim.docs.data.model.callout.CalloutResponse;
import com.evrinex.bim.docs.data.model.issue.activities.request.FileNameRequest;
import com.evrinex.bim.docs.data.model.issue.activities.request.FilestoreUrnRequest;
import com.evrinex.bim.docs.data.model.project.ProjectsFoldersResponse;
import com.evrinex.bim.docs.data.model.project.ProjectsResponse;
import com.evrinex.bim.docs.data.model.storage.FolderMetadataResponse;
import com.evrinex.bim.docs.data.model.storage.FolderPermission2;
import com.evrinex.bim.docs.data.model.storage.FolderResponse2;
import com.evrinex.bim.docs.data.model.storage.ProjectDocumentsResponse;
import com.evrinex.bim.docs.data.model.user.CompaniesResponse;
import com.evrinex.bim.docs.data.model.user.RolesResponse;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.data.model.user.UsersResponse;
import com.evrinex.bim.docs.data.model.version.FileVersionsResponse;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit API for Accessing Project data.
 */
public interface ProjectApi {

    /**
     * sort=true is part of the path string, so every call sends it.
     */
    @GET("/api/v1/projects?sort=true")
    Observable<ProjectsResponse> getProjects();

    @GET("/api/v1/projects/{projectId}/folders/{urn}/contents")
    Observable<FolderResponse2> getFolderContents(@Path("projectId") String projectGuid,
                                                  @Path("urn") String folderUrn,
                                                  @Query("offset") String offset,
                                                  @Query("limit") String limit,
                                                  @Query("entity_types") String types);

    @GET("/api/v1/projects/{projectId}/folders/{urn}/get_permission")
    Observable<FolderPermission2> getFolderPermission(@Path("projectId") String forgeProjectId,
                                                      @Path("urn") String folderUrn);

    /**
     * With no leading slash, this path resolves relative to the base URL's path, and the trailing
     * slash is kept.
     */
    @GET("api/v1/users/current/")
    Observable<UserEntity> getCurrentUser();


    /**
     * The {documentUrn} placeholder is filled from itemId, and Retrofit URL-encodes each path
     * value.
     */
    @GET("/api/v1/projects/{projectId}/folders/{folderUrn}/documents/{documentUrn}/versions")
    Observable<FileVersionsResponse> getVersions(@Path("projectId") String projectGuid,
                                                 @Path("folderUrn") String folderUrn,
                                                 @Path("documentUrn") String itemId);

    @GET("/api/v1/projects/{projectId}/folders/{urn}")
    Observable<FolderMetadataResponse> getFolder(@Path("projectId")String projectId,
                                                 @Path("urn") String folderUrn);

    @GET("/api/v1/projects/{projectId}/folders")
    Observable<ProjectsFoldersResponse> getFolders(@Path("projectId") String projectGuid);

    /**
     * Only the attributes in the dm_calloutlink category are requested.
     */
    @GET("/api/v1/projects/{projectId}/folders/{folderUrn}/documents/{documentUrn}/attributes?category=dm_calloutlink")
    Observable<CalloutResponse> getCalloutLinks(@Path("projectId") String projectGuid,
                                                @Path("folderUrn") String folderUrn,
                                                @Path("documentUrn") String itemId);

    /**
     * All URNs travel in the single document_urns value the caller passes.
     */
    @GET("/api/v1/projects/{projectId}/documents")
    Observable<ProjectDocumentsResponse> getDocuments(@Path("projectId") String projectGuid,
                                                      @Query("document_urns") String urnsIds);

    @GET("/api/v1/projects/{projectId}/users/")
    Observable<UsersResponse> getProjectUsers(@Path("projectId") String projectGuid);

    /**
     * Like getCurrentUser, this path has no leading slash.
     */
    @GET("api/v1/projects/{projectId}/companies/")
    Observable<CompaniesResponse> getCompanies(@Path("projectId") String projectGuid);

    @GET("/api/v1/projects/{projectId}/roles/")
    Observable<RolesResponse> getRoles(@Path("projectId") String projectGuid);

    /**
     * The request body is serialized by the service's converter factory, and the reply is parsed
     * as FilestoreUrnRequest.
     */
    @POST("/api/v1/filestore_urns")
    Observable<FilestoreUrnRequest> createFileStoreUrns(@Body FileNameRequest fileNameRequest);
}
