/*
 * Holds a viewport's guid together with its 2D bounding box.
 */
package com.evrinex.lmv.bridge.model;

public class Viewport {
    public String guid;

    public Box2 bounds;

    public Viewport(String guid, Box2 bounds) {
        this.guid = guid;
        this.bounds = bounds;
    }

}
