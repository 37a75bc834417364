/*
 * Each array maps an enum constant's ordinal to a case number, with 0 for any constant not listed.
 * Tables 0 and 3 hold the same MenuType mapping, Layer to 1 and Markup to 2. Table 1 maps
 * FlowState STARTED to 1 and CLOSED to 2. Table 2 maps PUBLISH, ARCHIVE, DELETE, DUPLICATE and
 * EDIT to 1 through 5. For example, looking up MenuType.Markup in table 0 gives 2. Each array is
 * sized by values().length, so indexing by any ordinal stays in range.
 */
package com.evrinex.bim.docs.ui.viewer.markup.contextualmenu;

import com.evrinex.bim.MarkupStatusAction;

/**
 * Ordinal lookup tables for switches over the selection type, flow status and markup action enums.
 */
public final class ContextualMenuSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[BoundingBoxFlowStateManager.MenuType.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;

    static {
        // These two constants are captured once and reused to fill table 3 with the same values as
        // table 0.
        BoundingBoxFlowStateManager.MenuType layer = BoundingBoxFlowStateManager.MenuType.Layer;
        $EnumSwitchMapping$0[layer.ordinal()] = 1;
        BoundingBoxFlowStateManager.MenuType markup = BoundingBoxFlowStateManager.MenuType.Markup;
        $EnumSwitchMapping$0[markup.ordinal()] = 2;
        $EnumSwitchMapping$1 = new int[BoundingBoxFlowStateManager.FlowState.values().length];
        $EnumSwitchMapping$1[BoundingBoxFlowStateManager.FlowState.STARTED.ordinal()] = 1;
        $EnumSwitchMapping$1[BoundingBoxFlowStateManager.FlowState.CLOSED.ordinal()] = 2;
        $EnumSwitchMapping$2 = new int[MarkupStatusAction.values().length];
        $EnumSwitchMapping$2[MarkupStatusAction.PUBLISH.ordinal()] = 1;
        $EnumSwitchMapping$2[MarkupStatusAction.ARCHIVE.ordinal()] = 2;
        $EnumSwitchMapping$2[MarkupStatusAction.DELETE.ordinal()] = 3;
        $EnumSwitchMapping$2[MarkupStatusAction.DUPLICATE.ordinal()] = 4;
        $EnumSwitchMapping$2[MarkupStatusAction.EDIT.ordinal()] = 5;
        $EnumSwitchMapping$3 = new int[BoundingBoxFlowStateManager.MenuType.values().length];
        $EnumSwitchMapping$3[layer.ordinal()] = 1;
        $EnumSwitchMapping$3[markup.ordinal()] = 2;
    }
}
