/*
 * Selectable list entry pairing a PrecisionLevel with its display text.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import com.evrinex.bim.docs.ui.base.selectablelist.SelectableEntityItem;

public class PrecisionItem extends SelectableEntityItem<PrecisionLevel> {
    public PrecisionItem(PrecisionLevel precisionLevel, String text) {
        super(precisionLevel, text);
    }
}
