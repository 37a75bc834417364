package com.evrinex.bim.docs.ui.issues.point;

/**
 * One resection shot of the robot: the point aimed at, the measured angles and slope distance,
 * and the horizontal and vertical deltas against the mean station, with whether it is used.
 */
public class PointItem {

    public String name;
    public double hzAngle;
    public double vAngle;
    public double slopeDist;
    public double deltaH;
    public double deltaZ;
    public boolean selected;

    /**
     * Sets every field at once, so a reused item keeps nothing from the previous shot.
     */
    public void setShot(String name, double hzAngle, double vAngle, double slopeDist,
                        double deltaH, double deltaZ, boolean selected) {
        this.name = name;
        this.hzAngle = hzAngle;
        this.vAngle = vAngle;
        this.slopeDist = slopeDist;
        this.deltaH = deltaH;
        this.deltaZ = deltaZ;
        this.selected = selected;
    }

    /**
     * Lists that print items through toString show just the point name.
     */
    @Override
    public String toString() {
        return name;
    }
}
