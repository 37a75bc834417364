package com.evrinex.bim.docs.data.model.issue.request;

import com.evrinex.bim.docs.data.model.base.DataWrapper;

/**
 * Wraps an issue request as the "data" of the JSON:API document sent to the server.
 */
public class IssueRequestWrapper extends DataWrapper<IssueRequestBase> {
    /**
     * Hands the request straight to DataWrapper and adds no fields of its own.
     */
    public IssueRequestWrapper(IssueRequestBase data) {
        super(data);
    }
}
