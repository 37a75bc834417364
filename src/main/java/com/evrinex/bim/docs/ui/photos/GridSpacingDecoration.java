/*
 * A RecyclerView decoration that pads every item by the same pixel amount on all four sides.
 */
package com.evrinex.bim.docs.ui.photos;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The offsets of neighbouring items add up. With a spacing of 8 px, two cells end up 16 px
        // apart, but only 8 px from the outer edges.
        outRect.left   = spacing;
        outRect.top    = spacing;
        outRect.right  = spacing;
        outRect.bottom = spacing;
    }
}
