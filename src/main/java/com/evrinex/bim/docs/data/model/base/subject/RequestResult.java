package com.evrinex.bim.docs.data.model.base.subject;

import java.util.Objects;

/**
 * DataClass Result over {@link RequestChannel} that hold {@link #mRequestCode} to identify which
 * request this result belongs to
 *
 * @param <R> the type of the held value
 */
public class RequestResult<R> {

    private final R mValue;
    /**
     * The code MIN_VALUE is kept for RequestChannel's reset marker, so callers should never use
     * it.
     */
    private final int mRequestCode;

    /**
     * Default constructor
     *
     * @param requestCode to identify the request
     */
    public RequestResult(int requestCode, R value) {
        mValue = value;
        mRequestCode = requestCode;
    }


    public int getRequestCode() {
        return mRequestCode;
    }


    public R getValue() {
        return mValue;
    }

    @Override
    public boolean equals(Object obj) {
        // Null and other types are never equal. The type test ignores the generic parameter, so
        // results with the same code and equal values match whatever R is.
        if (!(obj instanceof RequestResult)) {
            return false;
        }

        RequestResult result = (RequestResult) obj;

        return Objects.equals(result.mValue, mValue) &&
               mRequestCode == result.mRequestCode;
    }

    @Override
    public int hashCode() {
        // Matches equals: a null value adds 0, so the hash is just the code. For example, code 5
        // with a null value hashes to 5.
        return Integer.valueOf(mRequestCode).hashCode() ^ (mValue == null ? 0 : mValue.hashCode());
    }
}
