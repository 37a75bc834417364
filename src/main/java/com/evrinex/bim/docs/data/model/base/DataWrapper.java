package com.evrinex.bim.docs.data.model.base;

import com.google.gson.annotations.SerializedName;

/**
 * It represents {@link ApiResource}, which is a wrapped "data" element in API response.
 *
 * @param <T> {@link ApiResource} subclass of an actual resource object from the response
 */
public class DataWrapper<T extends ApiResource> {

    /**
     * The payload sits under the JSON key "data"; it may be null if the response has none.
     */
    @SerializedName("data")
    public T mData;

    public DataWrapper(T data) {
        mData = data;
    }
}
