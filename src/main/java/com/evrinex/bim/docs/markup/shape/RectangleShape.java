/*
 * Draws an axis-aligned rectangle spanned by a fixed start corner and a movable end corner. It
 * uses the same marking scheme as ArrowShape: the bounds follow setEnd on each draw until
 * markDirty freezes them.
 */
package com.evrinex.bim.docs.markup.shape;

import android.graphics.Canvas;

import com.evrinex.bim.docs.feature.graphics.SerializablePaint;
import com.evrinex.bim.docs.ui.imagemarkup.view.DrawableImageView;

public class RectangleShape extends ShapeBase {

    private float startX, startY;
    private float endX, endY;
    private float left;
    private float top;
    private float bottom;
    private float right;

    public RectangleShape(
            SerializablePaint paint,
            float startX,
            float startY) {
        super(DrawableImageView.Tool.Rectangle, paint);

        this.endX = this.startX = startX;
        this.endY = this.startY = startY;
    }

    private void updateBounds() {
        // Min and max are taken per axis, so the rectangle comes out right whichever way the drag
        // went. The field named bottom holds the largest x and right holds the largest y, matching
        // the order drawRect expects for its right and bottom arguments.
        left = Math.min(startX, endX);
        top = Math.min(endY, startY);
        bottom = Math.max(startX, endX);
        right = Math.max(endY, startY);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!isDirty()) {
            updateBounds();
        }

        canvas.drawRect(left, top, bottom, right, paint);
    }

    @Override
    public void markDirty() {
        super.markDirty();

        updateBounds();
    }

    public void setEnd(float lastX, float lastY) {
        endX = lastX;
        endY = lastY;
    }
}
