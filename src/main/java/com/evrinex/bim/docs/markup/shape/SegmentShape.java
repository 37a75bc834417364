/*
 * Draws a measured segment: the line, a short perpendicular tick at each end, and an optional
 * centered label with a gap cut in the line around it. setText and markDirty both run layoutLabel,
 * which orders the ends, recomputes the ticks and places the gap, and draw then uses those values.
 * Before marking, a shape without text recomputes its ticks on every draw, and the label text is
 * drawn only after marking.
 */
package com.evrinex.bim.docs.markup.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.evrinex.bim.docs.feature.graphics.SerializablePaint;
import com.evrinex.bim.docs.ui.imagemarkup.view.DrawableImageView;

public class SegmentShape extends ShapeBase {
    protected float labelX1;
    protected float labelY1;
    protected float labelX2;
    protected float labelY2;
    private float startX, startY;
    private float endX, endY;
    private String text = "";
    private SerializablePaint textPaint;
    private float textX = 0;
    private float textY = 0;
    private float tickX1;
    private float tickX2;
    private float tickX3;
    private float tickX4;
    private float tickY1;
    private float tickY2;
    private float tickY3;
    private float tickY4;
    private float scale;
    private SerializablePaint tickPaint;

    public SegmentShape(
            SerializablePaint paint,
            float startX,
            float startY) {
        super(DrawableImageView.Tool.Segment, paint);

        this.endX = this.startX = startX;
        this.endY = this.startY = startY;

        this.paint.setStrokeWidth(paint.getStrokeWidth() * 0.7f);

        tickPaint = new SerializablePaint(paint);
        tickPaint.setStrokeWidth(paint.getStrokeWidth() * 0.5f);

        textPaint = new SerializablePaint(paint);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void layoutLabel() {
        // Swaps the ends so startY never exceeds endY, making start the upper point on screen; the
        // getters return the swapped values afterwards.
        if (endY < startY) {
            float tmp = endX;
            endX = startX;
            startX = tmp;

            tmp = endY;
            endY = startY;
            startY = tmp;
        }

        computeTicks();

        textX = (startX + endX) / 2;
        textY = (startY + endY) / 2;

        float height, width;
        height = paint.getTextSize();
        width = textPaint.measureText(text);

        // Compute the label's y coordinate so that it ends up in the upper half
        labelY1 = (endY + startY - height) / 2;

        // Compute the slope of the segment
        float slope = (endX - startX) / (endY - startY);

        // Compute the label's X1 coordinate
        labelX1 = startX / startY * labelY1;

        float halfTextSize = paint.getTextSize() / 2;

        // This branch is taken when start is at least 1.5 text heights above the midpoint. The gap
        // then runs from 1.5 heights above the midpoint to 0.5 below it, with x found through
        // slope, which here is dx per unit of y.
        if (startY <= textY - height - halfTextSize) {
            // Leave a vertical gap around the label between the two parts of the line
            labelY2 = textY - height - halfTextSize;
            labelY1 = textY + halfTextSize;
            labelX2 = endX - ((endY - labelY2) * slope);
            labelX1 = endX - ((endY - labelY1) * slope);

            // Widen the gap when the label is wider than it
            float xButtInDiag2;
            // The midpoint x lies between the two gap ends. If the x that is half the label width
            // plus half a height from the midpoint is nearer than the upper end, only the upper
            // end moves inward along the line to that x.
            if (labelX2 > labelX1) {
                xButtInDiag2 = textX + (width / 2 + height / 2);
                if (xButtInDiag2 < labelX2) {
                    labelX2 = xButtInDiag2;
                    labelY2 = endY - ((endX - xButtInDiag2) / slope);
                }
            } else {
                xButtInDiag2 = textX - (width / 2 + height / 2);
                if (xButtInDiag2 > labelX2) {
                    labelX2 = xButtInDiag2;
                    labelY2 = endY - ((endX - xButtInDiag2) / slope);
                }
            }
        } else {
            // Leave a horizontal gap around the label between the two parts of the line
            float xButtInDiag3, yButtInDiag3;
            float xTipInDiag3, yTipInDiag3;

            // Otherwise the gap spans labelLen either side of the midpoint in x, ordered by the
            // segment's direction. For a horizontal segment the slope is infinite, so dividing by
            // it gives 0 and both gap ends keep endY.
            float labelLen = (width / 2) + (paint.getTextSize() / 2);
            if (textX + labelLen < Math.max(endX, startX)) {
                if (startX < endX) {
                    xButtInDiag3 = textX - labelLen;
                    xTipInDiag3 = textX + labelLen;
                } else {
                    xButtInDiag3 = textX + labelLen;
                    xTipInDiag3 = textX - labelLen;
                }
                yButtInDiag3 = endY - ((endX - xButtInDiag3) / slope);
                yTipInDiag3 = endY - ((endX - xTipInDiag3) / slope);
            } else {
                // The label does not fit: the line is not drawn
                labelY2 = labelX2 = labelY1 = labelX1 = -1;
                return;
            }


            labelY2 = yButtInDiag3;
            labelX2 = xButtInDiag3;
            labelY1 = yTipInDiag3;
            labelX1 = xTipInDiag3;

        }

    }

    private void computeTicks() {
        // Each tick is perpendicular to the segment and reaches textSize to either side of its
        // end. Start (0,0), end (0,100) and text size 10 give scale 0.1, with ticks from (-10,100)
        // to (10,100) and from (-10,0) to (10,0).
        float dx = endX - startX;
        float dy = endY - startY;
        float l = (float) Math.sqrt(dx * dx + dy * dy);
        scale = paint.getTextSize() / l;

        tickX1 = dy * scale + endX;
        tickY1 = -dx * scale + endY;

        tickX2 = -dy * scale + endX;
        tickY2 = dx * scale + endY;

        tickX3 = dy * scale + startX;
        tickY3 = -dx * scale + startY;

        tickX4 = -dy * scale + startX;
        tickY4 = dx * scale + startY;
    }

    @Override
    public void draw(Canvas canvas) {
        if (text.isEmpty()) {
            if (!isDirty()) {
                computeTicks();
            }
            canvas.drawLine(startX, startY, endX, endY, paint);
        } else if (labelX2 != -1) {
            canvas.drawLine(labelX1, labelY1, endX, endY, paint);
            canvas.drawLine(startX, startY, labelX2, labelY2, paint);
        }


        // Draw the ticks
        canvas.drawLine(tickX2, tickY2, tickX1, tickY1, tickPaint);
        canvas.drawLine(tickX4, tickY4, tickX3, tickY3, tickPaint);

        // Draw the label
        if (isDirty() && textX != 0) {
            canvas.drawText(text, textX, textY, textPaint);
        }
    }

    @Override
    public void markDirty() {
        super.markDirty();

        layoutLabel();
    }

    public float getEndX() {
        return endX;
    }

    public float getEndY() {
        return endY;
    }

    public float getStartX() {
        return startX;
    }

    public float getStartY() {
        return startY;
    }

    /**
     * Set the end coordinates of the line
     * This function does not lay out the text and ticks.
     */
    public void setEnd(float lastX, float lastY) {
        endX = lastX;
        endY = lastY;
    }

    public int setText(String text) {

        this.text = text;

        layoutLabel();

        // Return half the width of the text
        return (int) (textPaint.measureText(this.text) / 2);
    }
}
