/*
 * Declares one object download path three times, and the return type picks the decoding: text via
 * String, raw bytes via byte[], or an unbuffered ResponseBody stream.
 */
package com.evrinex.bim.docs.network;

import rx.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

public interface OssApi {

    @GET("/oss/v2/buckets/{bucketId}/objects/{objectId}")
    Observable<String> getObject(@Path("bucketId") String bucketId,
                                 @Path("objectId") String objectId);


    @GET("/oss/v2/buckets/{bucketId}/objects/{objectId}")
    @Streaming
    Observable<ResponseBody> downloadObjectStream(@Path("bucketId") String bucketId,
                                                  @Path("objectId") String objectId);

    @GET("/oss/v2/buckets/{bucketId}/objects/{objectId}")
    Observable<byte[]> getObjectBytes(@Path("bucketId") String bucketId,
                                      @Path("objectId") String objectId);

}
