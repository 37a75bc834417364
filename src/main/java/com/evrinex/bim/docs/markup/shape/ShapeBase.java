/*
 * Common base for markup shapes. Each shape holds its own paint, built from the constructor
 * argument, and a one-way marked flag that starts false. Subclasses extend markDirty by calling
 * super and then computing their final geometry.
 */
package com.evrinex.bim.docs.markup.shape;

import android.graphics.Canvas;

import com.evrinex.bim.docs.feature.graphics.SerializablePaint;
import com.evrinex.bim.docs.ui.imagemarkup.view.DrawableImageView;

import java.io.Serializable;

public abstract class ShapeBase implements Serializable {

    public SerializablePaint paint;
    private boolean dirty;

    public ShapeBase(DrawableImageView.Tool tool, SerializablePaint paint) {

        String name = this.getClass().getSimpleName();

        this.dirty = false;

        this.paint = new SerializablePaint(paint);
    }

    public abstract void draw(Canvas canvas);

    public void markDirty() {
        dirty = true;
    }

    public boolean isDirty() {
        return dirty;
    }

}
