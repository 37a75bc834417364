package com.evrinex.bim.docs.appstate;

/**
 * Marker interface for stateful classes.
 */
public interface Stateful {

}
