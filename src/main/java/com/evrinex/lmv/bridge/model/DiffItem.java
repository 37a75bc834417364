package com.evrinex.lmv.bridge.model;

/**
 * The root class for an item in the diff between two models.
 */
public class DiffItem {
    /**
     * The type of the change.
     */
    public enum DiffItemType {
        /**
         * toString returns the lowercase string, so it can be compared with a string type field.
         */
        ADDED ("added"),
        REMOVED ("removed"),
        MODIFIED ("modified");

        private String type;

        DiffItemType(String itemType) {
            type = itemType;
        }

        @Override
        public String toString() {
            return type;
        }
    }

    /**
     * When type is DiffItemType.MODIFIED then modification is defined as:
     */
    public enum Modification {
        /**
         * Values are powers of two, so they can be combined as bit flags: attribute plus geometry
         * change gives 1 | 4 = 5.
         */
        ATTRIBUTE_CHANGE(1),
        TRANSFORM_CHANGE(2),
        GEOMETRY_CHANGE(4);

        /**
         * Kept private with no getter, so the bit value cannot be read from outside the enum.
         */
        private final int status;
        Modification(int value) {
            status = value;
        }
    }

    /**
     * The index of the item in the result list.
     */
    public int index;
    /**
     * The name of the item.
     */
    public String name;
    /**
     * The category name.
     */
    public String categoryName;
    /**
     * Old value of attribute.
     */
    public Integer a;
    /**
     * New value of attribute.
     */
    public Integer b;
    /**
     * Modification status.
     */
    public Integer modification;
    /**
     * Type of diff item.
     */
    public String type;

    /**
     * DiffItem constructor.
     *
     * @param iindex Item index.
     * @param iname Item name.
     * @param icategoryName Category name.
     * @param ibeforeValue The value before the change.
     * @param iafterValue The value after the change.
     * @param imodification The modification type.
     * @param itype The type of diff item.
     */
    public DiffItem(int iindex, String iname, String icategoryName, Integer ibeforeValue, Integer iafterValue, Integer imodification, String itype){
        // No validation: any field may be null, including the boxed before/after values.
        index = iindex;
        name = iname;
        categoryName = icategoryName;
        a = ibeforeValue;
        b = iafterValue;
        // Stored as a plain Integer rather than a Modification, so it may hold a combination of
        // flags.
        modification = imodification;
        // Free text, not a DiffItemType; compare it with DiffItemType.toString() values.
        type = itype;
    }
}
