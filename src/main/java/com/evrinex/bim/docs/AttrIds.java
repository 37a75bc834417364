/*
 * Four public arrays of fixed int values, one holding three entries and the other three holding
 * one each, shared as constants.
 */
package com.evrinex.bim.docs;

public final class AttrIds {

    public static final int[] styleIds = new int[]{2130968696};
    public static final int[] sizeIds = new int[]{2130969327, 2130969328, 2130969329};
    public static final int[] colorIds = new int[]{2130968799};
    public static final int[] dimenIds = new int[]{2130968815};
}
