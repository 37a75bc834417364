/*
 * Makes a Path serializable by logging each moveTo, lineTo, quadTo and close call as a float
 * array. When deserialized, it replays the log onto the freshly constructed empty path. The log
 * and the fill-type ordinal are the only serialized state, and default serialization writes them.
 */
package com.evrinex.bim.docs.feature.graphics;

import android.graphics.Path;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A {@link Path} that can be kept in a serialized markup shape: it records the drawing calls
 * made on it and replays them when read back.
 */
public class SerializablePath extends Path implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final int MOVE = 0;
    private static final int LINE = 1;
    private static final int QUAD = 2;
    private static final int CLOSE = 3;

    /**
     * Each entry holds the action code first, then its coordinates: lineTo(10, 20) records {1, 10,
     * 20}, and close records {3}.
     */
    private final List<float[]> actions = new ArrayList<>();
    private int fillType = FillType.WINDING.ordinal();

    @Override
    public void setFillType(FillType ft) {
        super.setFillType(ft);
        fillType = ft.ordinal();
    }

    @Override
    public void moveTo(float x, float y) {
        actions.add(new float[] {MOVE, x, y});
        super.moveTo(x, y);
    }

    @Override
    public void lineTo(float x, float y) {
        actions.add(new float[] {LINE, x, y});
        super.lineTo(x, y);
    }

    @Override
    public void quadTo(float x1, float y1, float x2, float y2) {
        actions.add(new float[] {QUAD, x1, y1, x2, y2});
        super.quadTo(x1, y1, x2, y2);
    }

    @Override
    public void close() {
        actions.add(new float[] {CLOSE});
        super.close();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        super.setFillType(FillType.values()[fillType]);
        // Replays through super so the calls are not logged again, which would grow the very list
        // being iterated.
        for (float[] a : actions) {
            switch ((int) a[0]) {
                case MOVE:
                    super.moveTo(a[1], a[2]);
                    break;
                case LINE:
                    super.lineTo(a[1], a[2]);
                    break;
                case QUAD:
                    super.quadTo(a[1], a[2], a[3], a[4]);
                    break;
                // Any code other than 0, 1 or 2, including CLOSE, closes the contour.
                default:
                    super.close();
                    break;
            }
        }
    }
}
