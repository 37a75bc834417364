/*
 * Draws an arrow from a start point to an end point as one filled polygon whose head size follows
 * the paint's text size. setEnd moves the end, and until markDirty is called each draw rebuilds
 * the path from the current end. markDirty rebuilds it once more, and later draws reuse that final
 * path.
 */
package com.evrinex.bim.docs.markup.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.evrinex.bim.docs.feature.graphics.SerializablePaint;
import com.evrinex.bim.docs.feature.graphics.SerializablePath;
import com.evrinex.bim.docs.ui.imagemarkup.view.DrawableImageView;

public class ArrowShape extends ShapeBase {
    private float startX, startY;
    private float endX, endY;
    private float leftWingX;
    private float leftWingY;
    private float rightWingX;
    private float rightWingY;
    private float baseLeftX;
    private float baseLeftY;
    private float baseRightX;
    private float baseRightY;
    private SerializablePath path;
    private float scale;

    public ArrowShape(
            SerializablePaint paint,
            float startX,
            float startY) {
        super(DrawableImageView.Tool.Arrow, paint);

        // Uses fill plus a width-1 stroke, set on the new paint instance that ShapeBase created,
        // which leaves the argument object untouched.
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setStrokeWidth(1);

        this.endX = this.startX = startX;
        this.endY = this.startY = startY;
    }

    private void updatePath() {
        float dx = endX - startX;
        float dy = endY - startY;
        float l = (float) Math.sqrt(dx * dx + dy * dy);
        // The base corners sit textSize back from the end and textSize out to each side. Example:
        // start (0,0), end (100,0) and text size 10 give scale 0.1, base corners (90,10) and
        // (90,-10), weighted point (93.75,0) and wings (92.5,±3.33), so the shaft tapers from the
        // start to about 6.7 wide at the wings.
        scale = paint.getTextSize() / l;

        // Compute the coordinates of the base of the arrow
        baseRightX = dx * (1 - scale) + dy * scale + startX;
        baseRightY = dy * (1 - scale) - dx * scale + startY;
        baseLeftX = dx * (1 - scale) - dy * scale + startX;
        baseLeftY = dy * (1 - scale) + dx * scale + startY;

        // Weighted point between the base corners and the end point;
        // the wing points lie two thirds of the way from each base corner towards it.
        float x2, y2;
        x2 = (baseLeftX + baseRightX + endX * 1.2f) / 3.2f;
        y2 = (baseLeftY + baseRightY + endY * 1.2f) / 3.2f;

        leftWingX = (baseLeftX + x2 * 2) / 3;
        leftWingY = (baseLeftY + y2 * 2) / 3;
        rightWingX = (baseRightX + x2 * 2) / 3;
        rightWingY = (baseRightY + y2 * 2) / 3;

        path = new SerializablePath();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(startX, startY);
        path.lineTo(leftWingX, leftWingY);
        path.lineTo(baseLeftX, baseLeftY);
        path.lineTo(endX, endY);
        path.lineTo(baseRightX, baseRightY);
        path.lineTo(rightWingX, rightWingY);
        path.lineTo(startX, startY);
        path.close();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!isDirty()) {
            updatePath();
        }

        canvas.drawPath(path, paint);
    }

    @Override
    public void markDirty() {
        super.markDirty();

        updatePath();
    }

    /**
     * Only stores the end; the path follows at the next draw, or not at all once the shape is
     * marked.
     */
    public void setEnd(float lastX, float lastY) {
        endX = lastX;
        endY = lastY;
    }
}
