/*
 * Draws multi-line text as lines appended with addLine, each baseline lineSpacing below the
 * previous one, starting at y.
 */
package com.evrinex.bim.docs.markup.shape;

import android.graphics.Canvas;

import com.evrinex.bim.docs.feature.graphics.SerializablePaint;
import com.evrinex.bim.docs.ui.imagemarkup.view.DrawableImageView;

import java.util.ArrayList;

public class TextShape extends ShapeBase {

    private ArrayList<String> lines = new ArrayList<>();
    private float x;
    private float y;
    private float lineSpacing;

    public TextShape(SerializablePaint paint, float x, float y) {
        super(DrawableImageView.Tool.Text, paint);

        this.x = x;
        this.y = y;
    }

    @Override
    public void draw(Canvas canvas) {
        // Spacing defaults to 0, so until setLineSpacing is called every line is drawn on the same
        // baseline. With spacing 20, three lines sit at y, y+20 and y+40.
        for (int n = 0; n < lines.size(); n += 1) {
            canvas.drawText(lines.get(n), x, y + n * lineSpacing, paint);
        }
    }

    public void addLine(String text) {
        lines.add(text);
    }

    public void setLineSpacing(float spacing) {
        lineSpacing = spacing;
    }
}
