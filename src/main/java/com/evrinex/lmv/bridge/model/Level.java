package com.evrinex.lmv.bridge.model;

/**
 * Level represents a model level with its GUID, name, index and Z bounds.
 */
public class Level {

    /**
     * Level GUID.
     */
    public String guid;

    /**
     * Level name.
     */
    public String name;

    /**
     * Level index.
     */
	  public int index;

    /**
     * Lower bound of the Z-dimension for the level.
     */
    public double zMin;

    /**
     * Upper bound of the Z-dimension for the level.
     */
    public double zMax;

    /**
     * No check that zMin does not exceed zMax; the values are stored as given.
     */
    public Level(String guid, String name, int index, double zMin, double zMax){
        this.guid = guid;
        this.name = name;
        this.index = index;
        this.zMin = zMin;
        this.zMax = zMax;
    }
}
