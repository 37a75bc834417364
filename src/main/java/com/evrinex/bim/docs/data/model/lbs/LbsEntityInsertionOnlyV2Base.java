/*
 * Passes all twelve entity values unchanged to LbsEntityInsertionOnlyBase. The argument order must
 * match that constructor, because several adjacent parameters share the String or Integer type.
 */
package com.evrinex.bim.docs.data.model.lbs;

abstract class LbsEntityInsertionOnlyV2Base extends LbsEntityInsertionOnlyBase {

    LbsEntityInsertionOnlyV2Base(String id, String containerId, String name, String description,
            String nodeType, String parentId, Integer order, Integer level, Boolean isLeaf,
            String code, String changeStatus, String changeTime) {
        super(id, containerId, name, description, nodeType, parentId, order, level, isLeaf, code,
                changeStatus, changeTime);
    }
}
