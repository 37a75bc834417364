/*
 * Holds one sheet's guid, name, role and order; the constructor takes role before order.
 */
package com.evrinex.lmv.bridge.model;

public class Sheet {
    public String guid;
    public String name;
    public int order;
    public String role;

    public Sheet(String guid, String name, String role, int order) {
        this.guid = guid;
        this.name = name;
        this.order = order;
        this.role = role;
    }
}
