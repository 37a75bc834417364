package com.evrinex.bim.docs.ui.viewer.markup.contextualmenu;

import com.evrinex.lmv.bridge.model.Vec2;

/**
 * Screen rectangle of a selected markup or layer as the viewer page sends it:
 * {"topLeft": {x, y}, "bottomRight": {x, y}}; read with Moshi.
 */
public class LmvMarkupSelectionBoundingBox {
    /**
     * Set by Moshi; either field stays null if its key is missing from the JSON.
     */
    private Vec2 topLeft;

    private Vec2 bottomRight;

    public Vec2 getTopLeft() {
        return topLeft;
    }

    public Vec2 getBottomRight() {
        return bottomRight;
    }
}
