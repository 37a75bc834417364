package com.evrinex.bim.docs.data.model.viewer.state;

import androidx.annotation.Nullable;

/**
 * A markup handed to the viewer as JSON after a markup action: the markup, whether the viewer
 * should select it for editing, and the id (path) of the request that produced it.
 */
public class ViewState {

    private final String markupJson;
    private final boolean selected;
    @Nullable
    private final String requestId;

    public ViewState(String markupJson, boolean selected, @Nullable String requestId) {
        this.markupJson = markupJson;
        this.selected = selected;
        this.requestId = requestId;
    }

    public String getJson() {
        return markupJson;
    }

    /**
     * Returns the selected flag given to the constructor.
     */
    public boolean isEditable() {
        return selected;
    }

    @Nullable
    public String getPath() {
        return requestId;
    }
}
