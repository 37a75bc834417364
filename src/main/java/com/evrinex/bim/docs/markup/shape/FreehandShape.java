/*
 * Draws a caller-supplied path with this shape's paint. The path object is kept as given, so any
 * later change the caller makes to it shows on the next draw.
 */
package com.evrinex.bim.docs.markup.shape;

import android.graphics.Canvas;

import com.evrinex.bim.docs.feature.graphics.SerializablePaint;
import com.evrinex.bim.docs.feature.graphics.SerializablePath;
import com.evrinex.bim.docs.ui.imagemarkup.view.DrawableImageView;

public class FreehandShape extends ShapeBase {
    private SerializablePath path;

    public FreehandShape(SerializablePaint paint, SerializablePath path) {
        super(DrawableImageView.Tool.Freehand, paint);

        this.path = path;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

}
