/*
 * Keeps a private list of event sinks that is filled once at construction, where the given tracker
 * becomes its single entry.
 */
package com.evrinex.bim.docs.injection;

import com.evrinex.bim.docs.data.local.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsQueue {
    private final List<Object> events = new ArrayList<>();

    /**
     * The resource provider is accepted but not stored. Only the tracker is kept.
     */
    public AnalyticsQueue(ResourceProvider resourceProvider, MixpanelTracker mixpanelTracker) {
        events.add(mixpanelTracker);
    }
}
