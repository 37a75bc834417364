/*
 * Image view that lets the user draw markup shapes over its image and export the result as a
 * bitmap. Touch down, move and up drive startAction, continueAction and finishAction, which create
 * a shape for the current tool, extend it while dragging and finish it. Shapes live in actions and
 * are painted after the image in draw(). Text and segment labels are typed into an EditText placed
 * on the overlay from setLayout, and commitPending closes any open editor. undo and redo move
 * shapes between the two lists, and both lists are saved in the instance state.
 */
package com.evrinex.bim.docs.ui.imagemarkup.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.evrinex.bim.docs.feature.graphics.SerializablePaint;
import com.evrinex.bim.docs.feature.graphics.SerializablePath;
import com.evrinex.bim.docs.markup.shape.ArrowShape;
import com.evrinex.bim.docs.markup.shape.FreehandShape;
import com.evrinex.bim.docs.markup.shape.RectangleShape;
import com.evrinex.bim.docs.markup.shape.SegmentShape;
import com.evrinex.bim.docs.markup.shape.ShapeBase;
import com.evrinex.bim.docs.markup.shape.TextShape;

import java.util.ArrayList;

/**
 * A custom drawable imageview supporting following creation markups
 * - Segment line measurements
 * - Rectangling bounding
 * - Arrow pointing
 * - Text region drawing/writing
 * - Free hand drawing
 */
public class DrawableImageView extends AppCompatImageView {
    /**
     * Redo stack: undo pushes the last shape of actions here, and redo pops from the end.
     */
    private ArrayList<ShapeBase> undoneActions;
    /**
     * Shapes in drawing order; draw() paints them first to last, so later shapes cover earlier
     * ones.
     */
    private ArrayList<ShapeBase> actions;

    /**
     * Non-null while a text entry is open; on commit, its typed lines go into the TextShape held
     * in action.
     */
    private EditText textEditor;
    private EditText segmentEditor;

    private int color;
    private int strokeWidth;

    /**
     * Start point of the current gesture. For freehand it moves only to the last accepted point,
     * not to every move event.
     */
    private float   lastX, lastY;

    /**
     * Shared by every shape started until the next resetPaints. That method replaces the object
     * instead of mutating it, so the paint already handed to earlier shapes is left as it was.
     */
    private SerializablePaint paint;
    private SerializablePaint previewPaint;

    /**
     * Offscreen target for getBitmap. Both stay null until setLayoutAndImageLayoutParams runs with
     * a non-empty image and a laid-out overlay.
     */
    private Bitmap bitmap;
    private Canvas canvas;
    private SerializablePath path;

    /**
     * Shape currently being built. For the text tool it is not in actions until commitTextEditor
     * adds it.
     */
    private ShapeBase action;

    private final float density;

    private Tool tool;
    /**
     * True when the latest touch down only closed an editor; continueAction and finishAction then
     * ignore the rest of that gesture.
     */
    private boolean committed;
    /**
     * Overlay that hosts the editors. It must be set through setLayout before the text or segment
     * tool is used, since both call addView on it.
     */
    private RelativeLayout layout;

    public enum Tool {
        Freehand,
        Text,
        Arrow,
        Segment,
        Rectangle
    }

    public DrawableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String tag = this.getClass().getSimpleName();

        // scaledDensity follows the user's font scale, so text sizes and the label shift grow with
        // it.
        density = getContext().getResources().getDisplayMetrics().scaledDensity;

        committed = false;
        undoneActions = new ArrayList<>();
        actions = new ArrayList<>();

        color = Color.RED;
        strokeWidth = 15;
        tool = Tool.Freehand;

        // With the defaults, the text size is (15 + 4) × density, for example 38 px at density 2.
        resetPaints();

        setAdjustViewBounds(true);
    }

    /**
     * Returns 10 × density, for example 20 px at density 2. It offsets label text and editors from
     * the touch point.
     */
    private float getEstimatedXShift() {
        // Estimated shift, scaled by density
        return 10 * density;
    }

    /*
        Keep the overlay layout at the size of this view
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Keeps the overlay the same size as this view, so editor margins, which are computed from
        // this view's touch coordinates, land at the tapped spot.
        super.onSizeChanged(w, h, oldw, oldh);

        if (layout != null) {
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();

            layoutParams.height = h;
            layoutParams.width = w;

            layout.setLayoutParams(layoutParams);
        }
    }

    private boolean commitTextEditor() {
        if (textEditor != null) {
            // Empty text adds nothing to actions. The editor is still removed and true is
            // returned, so the touch that closed it still starts no shape.
            if (!textEditor.getText().toString().isEmpty()) {
                // textEditor text commit here as it has reached to the canvas
                int leftMargin = textEditor.getLeft();
                int leftPadding = textEditor.getPaddingLeft();

                int topMargin = textEditor.getTop();
                int topPadding = textEditor.getPaddingTop();

                TextShape action = (TextShape)this.action;
                action.setLineSpacing(textEditor.getLineHeight());
                // Added before its lines are filled in; it is the same object, so the lines still
                // reach the drawn shape.
                actions.add(action);

                // Lines come from the editor's own layout, so soft-wrapped text is stored as the
                // same separate lines the user saw.
                for (int i = 0; i < textEditor.getLineCount(); i += 1) {
                    int lineStart = textEditor.getLayout().getLineStart(i);
                    int lineEnd = textEditor.getLayout().getLineEnd(i);

                    action.addLine(textEditor.getText().subSequence(lineStart, lineEnd).toString());
                }
            }
            hideKeyboard(textEditor);
            layout.removeView(textEditor);
            textEditor = null;

            invalidate();

            return true;
        }
        return false;
    }

    /**
     * The label text was already pushed into the SegmentShape by the text watcher, so committing
     * only marks the shape dirty and removes the editor.
     */
    private boolean commitSegmentEditor() {
        if (segmentEditor != null) {
            // text commit here as it has reached to the canvas
            action.markDirty();

            hideKeyboard(segmentEditor);
            layout.removeView(segmentEditor);
            segmentEditor = null;

            invalidate();

            return true;
        }
        return false;
    }

    /**
     * Accepts null because onDetachedFromWindow calls it for both editors, whether or not either
     * is open.
     */
    private void hideKeyboard(@Nullable EditText editor) {
        if (editor != null) {
            editor.clearFocus();
            InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editor.getWindowToken(), 0);
        }
    }

    /**
     * Called after every colour, width or tool change. Text uses FILL so glyphs are solid, other
     * tools use STROKE, and freehand and rectangle also get round joins and caps.
     */
    private void resetPaints() {
        paint = new SerializablePaint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(color);
        paint.setTextSize((strokeWidth + 4) * density);

        if (tool == Tool.Text) {
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }

        if (tool == Tool.Freehand || tool == Tool.Rectangle) {
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        paint.setStrokeWidth(strokeWidth);

        previewPaint = new SerializablePaint();
        previewPaint.setColor(color);
    }

    private void continueAction(float x, float y) {
        if (committed) {
            return;
        }
        switch (tool) {
            case Freehand:
                // Moves under 4 px on both axes are ignored and lastX/lastY stay put, so small
                // jitters add up until one axis reaches 4. Each accepted point curves to the
                // midpoint: going from (10,10) to (20,14) gives control point (10,10) and end
                // point (15,12).
                float dx = Math.abs(x - lastX);
                float dy = Math.abs(y - lastY);

                if (dx >= 4 || dy >= 4) {
                    path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);

                    lastX = x;
                    lastY = y;
                }
                break;
            case Rectangle:
                RectangleShape action = (RectangleShape) this.action;
                action.setEnd(x, y);
                break;
            case Segment:
                SegmentShape segment = (SegmentShape) this.action;
                segment.setEnd(x, y);
                break;
            case Arrow:
                ArrowShape arrowhead = (ArrowShape) this.action;
                arrowhead.setEnd(x, y);
                break;
            default:
                break;
        }
    }

    private void startAction(float x, float y) {
        lastX = x;
        lastY = y;

        // Closing an open editor takes priority over starting a shape.
        committed = commitPending();

        if (committed) {
            // A touch that commits a pending editor does not start a new action.
            return;
        }

        switch (tool) {
            case Freehand:
                path = new SerializablePath();
                action = new FreehandShape(paint, path);

                // Added at once so the stroke is drawn while the finger moves; rectangle, segment
                // and arrow shapes below are added at once for the same reason.
                actions.add((FreehandShape)action);
                path.moveTo(lastX, lastY);
                break;
            case Text:
                // The text baseline sits one shift right of the touch and half a text size lower,
                // while the editor below is placed a full text size above the touch.
                action = new TextShape(paint, lastX + getEstimatedXShift(), lastY + paint.getTextSize() / 2);

                textEditor = new EditText(getContext());
                textEditor.setTextSize(paint.getTextSize() / density);
                textEditor.setTextColor(paint.getColor());

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                params.topMargin = (int)(lastY - paint.getTextSize());
                params.leftMargin = (int)lastX;
                layout.addView(textEditor, params);

                textEditor.requestFocus();

                InputMethodManager imm = (InputMethodManager)getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(textEditor, InputMethodManager.SHOW_IMPLICIT);

                break;
            case Rectangle:
                action = new RectangleShape(paint, lastX, lastY);
                actions.add((RectangleShape)action);
                break;
            case Segment:
                action = new SegmentShape(paint, lastX, lastY);
                actions.add((SegmentShape)action);
                break;
            case Arrow:
                action = new ArrowShape(paint, lastX, lastY);
                actions.add((ArrowShape)action);
                break;
            default:
                break;
        }
    }

    private void finishAction() {
        if (committed) {
            return;
        }
        switch (tool) {
            case Rectangle:
            case Arrow:
                action.markDirty();
                break;
            case Segment:
                // The label is centred on the segment, then raised and shifted left. Example:
                // start (100,200), end (300,400), text size 38 and density 2 give x = 200 − 20 =
                // 180 and y = (600 − 38) / 2 − 38 = 243.
                float x = (((SegmentShape)action).getStartX() + ((SegmentShape)action).getEndX()) / 2;
                float y = (((SegmentShape)action).getStartY() + ((SegmentShape)action).getEndY() - paint.getTextSize()) / 2;

                x -= getEstimatedXShift();
                y -= paint.getTextSize();

                // Kept final so the watcher can recompute the left margin from the original centre
                // on every change.
                final float textX = x;

                segmentEditor = new EditText(getContext());
                segmentEditor.setGravity(Gravity.CENTER_HORIZONTAL);
                segmentEditor.setTextSize(paint.getTextSize() / density);
                segmentEditor.setTextColor(paint.getColor());
                segmentEditor.setSingleLine();

                final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                params.topMargin = (int)y;
                params.leftMargin = (int)x;
                layout.addView(segmentEditor, params);

                // link segment measurement text input to shape
                segmentEditor.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s)
                    {
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {
                        // setText returns how far the shape moves its text; the editor is shifted
                        // left by the same amount so it stays over that text.
                        int textMoveLength = ((SegmentShape) action).setText(s.toString());
                        params.leftMargin = ((int) textX) - textMoveLength;
                        segmentEditor.setLayoutParams(params);
                        invalidate();
                    }
                });

                // close segment editor when Enter pressed
                segmentEditor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                        if(actionId == EditorInfo.IME_ACTION_DONE){
                           commitSegmentEditor();
                        }
                        // Returning false leaves the event unconsumed, so the default editor
                        // action handling still runs.
                        return false;
                    }
                });

                segmentEditor.requestFocus();

                InputMethodManager imm = (InputMethodManager)getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(segmentEditor, InputMethodManager.SHOW_IMPLICIT);
                break;
            default:
                break;
        }
    }

    /**
     * Fits the image into the overlay while keeping its aspect ratio, sizes both the overlay and
     * this view to the result, and creates the export bitmap. Example: an image of 4000×3000 in a
     * 1080×1920 overlay gives ratioY 0.64 and ratioX 0.27, so shrinkHorizontally is true and the
     * size is 1080×810.
     */
    private void setLayoutAndImageLayoutParams(Bitmap newImage) {
        if (layout != null) {
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();

            // Nothing happens if the overlay has no layout params or the image is empty; any
            // earlier bitmap stays in place.
            if (layoutParams != null) {
                // create and resize bitmap as per image taken
                if (newImage.getWidth() > 0 && newImage.getHeight() > 0) {
                    if (layout.getWidth() == 0 || layout.getHeight() == 0) {
                        // Overlay not laid out yet; size it once it has real dimensions.
                        layout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                if (right - left > 0 && bottom - top > 0) {
                                    v.removeOnLayoutChangeListener(this);
                                    setLayoutAndImageLayoutParams(newImage);
                                }
                            }
                        });
                        return;
                    }
                    double imageWidth = (double) newImage.getWidth();
                    double imageHeight = (double) newImage.getHeight();
                    double layoutWidth = (double) layout.getWidth();
                    double layoutHeight = (double) layout.getHeight();

                    double ratioY = layoutHeight / imageHeight;
                    double ratioX = layoutWidth / imageWidth;

                    // The smaller ratio wins, so the fitted image never exceeds the overlay in
                    // either dimension.
                    boolean shrinkHorizontally = ratioY > ratioX;
                    double ratio = shrinkHorizontally ? ratioX : ratioY;

                    int calculatedWidth = (int) (shrinkHorizontally ? layoutWidth : imageWidth * ratio);
                    int calculatedHeight = (int) (shrinkHorizontally ? imageHeight * ratio : layoutHeight);

                    layoutParams.width = calculatedWidth;
                    layoutParams.height = calculatedHeight;

                    layout.setLayoutParams(layoutParams);

                    layoutParams = getLayoutParams();

                    layoutParams.width = calculatedWidth;
                    layoutParams.height = calculatedHeight;

                    setLayoutParams(layoutParams);

                    bitmap = Bitmap.createBitmap(calculatedWidth, calculatedHeight, Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(bitmap);
                    canvas.save();
                }
            }
        }
    }

    public void setStrokeWidth(int size) {
        // An open editor is committed first so its text is finalised before the paint is replaced;
        // setColor and setTool do the same.
        commitPending();

        strokeWidth = size;
        resetPaints();
    }

    @Override
    public void draw(Canvas targetCanvas) {
        super.draw(targetCanvas);

        for (ShapeBase action: actions) {
            action.draw(targetCanvas);
        }
    }
    public void setColor(int newColor) {
        commitPending();

        color = newColor;
        resetPaints();
    }

    public void setTool(Tool tool) {
        commitPending();

        this.tool = tool;
        resetPaints();
    }

    /**
     * The text editor is checked first and returns early. True means an editor was open and has
     * now been closed.
     */
    public boolean commitPending() {
        boolean textCommitted = commitTextEditor();

        if (textCommitted) {
            return true;
        }
        boolean segmentCommitted = commitSegmentEditor();

        if (segmentCommitted) {
            return true;
        }
        return false;
    }

    public Bitmap getBitmap() {
        // Renders the image and every shape into the offscreen canvas. canvas is null until
        // setImageBitmap has sized the view, so call this only after that.
        draw(canvas);

        return bitmap;
    }

    public boolean canRedo() {
        return !undoneActions.isEmpty();
    }

    public boolean canUndo() {
        return !actions.isEmpty();
    }

    public void redo() {
        // Commits first so a pending label is already part of actions before the stacks change;
        // undo does the same.
        commitPending();

        if (undoneActions.size() > 0) {
            actions.add(undoneActions.remove(undoneActions.size() - 1));
            invalidate(); // will redraw
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        hideKeyboard(segmentEditor);
        hideKeyboard(textEditor);

        super.onDetachedFromWindow();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // These keys must match the ones written in onSaveInstanceState, and the loaded lists
            // replace the current ones wholesale.
            state = bundle.getParcelable("INSTANCE_STATE");
            super.onRestoreInstanceState(state);
            this.actions = (ArrayList<ShapeBase>) bundle.getSerializable("DRAWING_ACTIONS_LIST");
            this.undoneActions = (ArrayList<ShapeBase>) bundle.getSerializable("STORED_DRAWING_ACTIONS_LIST");
            return;
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable state = super.onSaveInstanceState();

        Bundle bundle = new Bundle();
        bundle.putParcelable("INSTANCE_STATE", state);
        // The lists go through Java serialization, so every ShapeBase kept in them must be
        // serializable for the state to survive.
        bundle.putSerializable("STORED_DRAWING_ACTIONS_LIST", this.undoneActions);
        bundle.putSerializable("DRAWING_ACTIONS_LIST", this.actions);

        return bundle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // Returning true below claims the gesture, so move and up events keep arriving after the
        // down.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startAction(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                continueAction(x, y);

                break;
            case MotionEvent.ACTION_UP:
                finishAction();

                break;
            default: break;
        }
        // Redraws on every event so shapes grow on screen during a drag.
        invalidate();

        return true;
    }

    public void undo() {
        commitPending();

        if (actions.size() > 0) {
            // Example: with shapes A, B and C, undo moves C to undoneActions, and redo moves it
            // back to the end of actions.
            undoneActions.add(actions.remove(actions.size() - 1));
            invalidate(); // will redraw
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);

        // Sizing runs after the image is set; if no overlay has been given through setLayout, no
        // export bitmap is made.
        setLayoutAndImageLayoutParams(bitmap);
    }

    public void setLayout(RelativeLayout layout) {
        this.layout = layout;
    }
}
