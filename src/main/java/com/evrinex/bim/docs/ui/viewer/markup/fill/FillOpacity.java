/*
 * Lists the three fill opacities a markup can use, each with a rank for ordering in a selectable
 * list and an alpha fraction from 0.2 up to 1.
 */
package com.evrinex.bim.docs.ui.viewer.markup.fill;

import com.evrinex.bim.docs.util.SelectableItem;

public enum FillOpacity implements SelectableItem.Rankable {
    TRANSPARENT(1, 0.2f),
    TRANSLUCENT(2, 0.5f),
    SOLID(3, 1);

    private final int mIndex;
    private final float mFillOpacity;

    FillOpacity(int index, float fillOpacity){
        this.mIndex = index;
        this.mFillOpacity = fillOpacity;
    }

    @Override
    public int getRank() {
        return mIndex;
    }

    public float getFillOpacity(){
        return mFillOpacity;
    }

    /**
     * Float.toString gives text such as "0.5"; SOLID, built from the int 1, prints as "1.0".
     */
    public String getOpacityText(){
        return Float.toString(mFillOpacity);
    }

}
