package com.evrinex.lmv.bridge.model;

/**
 * Layer represents the layer index, id and name.
 */
public class Layer {

    /**
     * Layer index.
     */
	  public int index;

    /**
     * Layer id.
     */
	  public int id;

    /**
     * Layer name.
     */
	  public String name;

    /**
     * Flag set by the constructor; its meaning is not defined here.
     */
    public boolean isLayer;

    /**
     * Fields are public and mutable; the constructor only copies the arguments.
     */
    public Layer(int index, int id, String name, boolean isLayer){
        this.index = index;
        this.id = id;
        this.name = name;
        this.isLayer = isLayer;
    }
}
