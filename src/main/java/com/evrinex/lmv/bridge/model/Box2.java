package com.evrinex.lmv.bridge.model;

/**
 * A 2D box given by its min and max corners, as the page reports it ({min, max}).
 */
public class Box2 {
    public Vec2 min;

    public Vec2 max;

    public Box2(Vec2 min, Vec2 max) {
        this.min = min;
        this.max = max;
    }

    /**
     * For min (1, 2) and max (4, 6), the width is 3 and the height 4.
     */
    public double getWidth() {
        return max.x - min.x;
    }

    public double getHeight() {
        return max.y - min.y;
    }
}
