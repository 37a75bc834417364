/*
 * Request channel for precision picks, with one request type whose ordinal serves as the request
 * code.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import com.evrinex.bim.docs.data.model.base.subject.RequestChannel;

public class PrecisionRequest extends RequestChannel<PrecisionItem> {
    public enum RequestType {
        MEASUREMENT_SETTINGS_PRECISION_REQUEST
    }
}
