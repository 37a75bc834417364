/*
 * Wraps one DailyLogResource as the data payload of a document through DataWrapper.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.evrinex.bim.docs.data.model.base.DataWrapper;

public class DailyLogDocument extends DataWrapper<DailyLogResource> {
    public DailyLogDocument(DailyLogResource data) {
        super(data);
    }
}
