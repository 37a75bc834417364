package com.evrinex.bim.docs.core.network;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds request bodies for raw uploads to object storage.
 */
public final class RequestBodyFactory {

    /**
     * Parsed once. Every upload body carries this content type, whatever the bytes hold.
     */
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private RequestBodyFactory() {
    }

    /** The bytes as a binary body. */
    public static RequestBody fromBytes(byte[] bytes) {
        // The content length is the array's length, so the upload is sent with a known, fixed
        // length.
        return RequestBody.create(OCTET_STREAM, bytes);
    }
}
