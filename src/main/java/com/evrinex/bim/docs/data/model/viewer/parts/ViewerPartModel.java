/*
 * Holds one level's guid, name, index and height range as immutable values. Sorting uses the index
 * alone, while equality and hashing use all five fields.
 */
package com.evrinex.bim.docs.data.model.viewer.parts;

import androidx.annotation.NonNull;

/**
 * A level (floor) of a 3D model, as the viewer reports it: its guid, name, index and the height
 * range it spans. The index identifies the level in lists and orders them.
 */
public class ViewerPartModel implements Comparable<ViewerPartModel> {

    private final String guid;
    private final String name;
    private final int index;
    private final double zMin;
    private final double zMax;

    public ViewerPartModel(String guid, String name, int index, double zMin, double zMax) {
        this.guid = guid;
        this.name = name;
        this.index = index;
        this.zMin = zMin;
        this.zMax = zMax;
    }

    public String getGuid() {
        return guid;
    }

    public String getName() {
        return name;
    }

    /** The level's id in lists and selections: its index. */
    public int getId() {
        return index;
    }

    public int getIndex() {
        return index;
    }

    public double getZMin() {
        return zMin;
    }

    public double getZMax() {
        return zMax;
    }

    @Override
    public int compareTo(@NonNull ViewerPartModel other) {
        // Orders by index alone, e.g. index 1 before index 3; two levels with the same index
        // compare as 0 even when their names differ, while equals still tells them apart.
        return Integer.compare(index, other.index);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ViewerPartModel)) {
            return false;
        }
        ViewerPartModel that = (ViewerPartModel) o;
        // Double.compare is used rather than ==, so two NaN heights count as equal and 0.0 and
        // -0.0 do not, in step with Double.hashCode.
        return index == that.index
                && Double.compare(zMin, that.zMin) == 0
                && Double.compare(zMax, that.zMax) == 0
                && (guid == null ? that.guid == null : guid.equals(that.guid))
                && (name == null ? that.name == null : name.equals(that.name));
    }

    @Override
    public int hashCode() {
        // Each field is folded in with factor 31; for index 2, null guid and name and both heights
        // 0.0 the steps give 2, 62, 1922, 59582 and 1847042.
        int h = index;
        h = 31 * h + (guid == null ? 0 : guid.hashCode());
        h = 31 * h + (name == null ? 0 : name.hashCode());
        h = 31 * h + Double.valueOf(zMin).hashCode();
        h = 31 * h + Double.valueOf(zMax).hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "ViewerPartModel{guid=" + guid + ", name=" + name + ", index=" + index + ", zMin=" + zMin
                + ", zMax=" + zMax + "}";
    }
}
