package com.evrinex.bim.docs.ui.viewer.data;

/**
 * A pushpin's 3D position in model coordinates, sent to the viewer as {x, y, z}.
 */
public class Position {
    /**
     * Boxed, so any coordinate may be null.
     */
    Double x;
    Double y;
    Double z;

    public Position(Double x, Double y, Double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
