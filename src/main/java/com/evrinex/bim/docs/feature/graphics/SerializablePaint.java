/*
 * Lets a Paint go through Java serialization by writing eight attributes as ints and floats in a
 * fixed order and reading them back in that same order. Enums are stored as their ordinals. On
 * reading, Paint's no-arg constructor has already run, so any attribute not in the list keeps its
 * default.
 */
package com.evrinex.bim.docs.feature.graphics;

import android.graphics.Paint;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A {@link Paint} that can be kept in a serialized markup shape: it writes the attributes the
 * markup tools set (colour, stroke, style, text) and restores them when read back.
 */
public class SerializablePaint extends Paint implements Serializable {

    private static final long serialVersionUID = 1L;

    public SerializablePaint() {
        super();
    }

    public SerializablePaint(Paint paint) {
        super(paint);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeInt(getFlags());
        out.writeInt(getColor());
        out.writeFloat(getStrokeWidth());
        out.writeInt(getStyle().ordinal());
        out.writeInt(getStrokeJoin().ordinal());
        out.writeInt(getStrokeCap().ordinal());
        out.writeFloat(getTextSize());
        out.writeInt(getTextAlign().ordinal());
    }

    /**
     * Must read exactly the types and order that writeObject wrote; for example, the fourth value
     * is an int that indexes Style.values().
     */
    private void readObject(ObjectInputStream in) throws IOException {
        setFlags(in.readInt());
        setColor(in.readInt());
        setStrokeWidth(in.readFloat());
        setStyle(Style.values()[in.readInt()]);
        setStrokeJoin(Join.values()[in.readInt()]);
        setStrokeCap(Cap.values()[in.readInt()]);
        setTextSize(in.readFloat());
        setTextAlign(Align.values()[in.readInt()]);
    }
}
