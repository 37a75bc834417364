/*
 * Wraps one WeatherResource as the data payload of a document through DataWrapper.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.evrinex.bim.docs.data.model.base.DataWrapper;

public class WeatherDocument extends DataWrapper<WeatherResource> {
    public WeatherDocument(WeatherResource data) {
        super(data);
    }
}
