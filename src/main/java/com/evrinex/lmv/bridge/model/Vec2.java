package com.evrinex.lmv.bridge.model;

/**
 * A 2D point in the viewer's coordinates, as the page reports it ({x, y}).
 */
public class Vec2 {
    /**
     * Fields and getters read the same values, and both fields stay mutable.
     */
    public double x;

    public double y;

    public Vec2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
