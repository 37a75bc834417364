/*
 * An edit field that draws an accent-coloured bar under its text while it has focus, and reports
 * the end of editing to one registered listener. The constructor reads three underline sizes from
 * styled attributes, registers the view as its own editor-action listener, then builds the paint
 * that onDraw reuses on every frame. The listener gets true when the keyboard's Done action fires
 * and false when a Back key event reaches the view ahead of the input method.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.evrinex.bim.docs.AttrIds;
import com.evrinex.bim360.docs.layout.R;

/**
 * A custom {@link androidx.appcompat.widget.AppCompatEditText} for weather edit fields.
 * Draws custom underline when field is focused.
 * Notifies a listener when editing is finished.
 */
public class WeatherEditText extends AppCompatEditText implements TextView.OnEditorActionListener {

    /**
     * Created once in initPaint with the accent colour and shared by every onDraw call.
     */
    private Paint paint;
    /**
     * Stays null until setOnEditFinishedListener is called; both callbacks check for null, so Done
     * and Back events before that are dropped.
     */
    private OnEditFinishedListener listener;
    // Underline params
    private float underlineThickness;
    /**
     * Width in pixels, measured from the right edge. When it equals matchParentWidth, the first
     * focused onDraw overwrites it with the canvas width, and later draws keep that stored value.
     */
    private int underlineWidth;
    /**
     * Gap in pixels between the bottom of the canvas and the lower edge of the underline.
     */
    private float underlinePadding;
    /**
     * Sentinel read from R.dimen.match_parent. A width attribute equal to this value means the
     * underline should span the whole canvas.
     */
    private int matchParentWidth;

    public WeatherEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyledAttributes(context, attrs);
        // Done actions reach onEditorAction only through this registration, so a different
        // editor-action listener set from outside would stop the Done notifications.
        setOnEditorActionListener(this);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(getContext(), R.color.accent));
    }

    private void readStyledAttributes(Context context, AttributeSet attrs) {
        // The attribute array comes from AttrIds.sizeIds with no default style, so the indexes
        // used below are positions in that array, not attribute ids.
        TypedArray a = context.getTheme()
                .obtainStyledAttributes(attrs, AttrIds.sizeIds, /*defStyleAttr*/0, /*defStyleRes*/0);

        matchParentWidth = (int) getResources().getDimension(R.dimen.match_parent);

        // Attribute indexes: 0 = padding, 1 = thickness, 2 = width
        try {
            // A value set in XML is rounded by getDimensionPixelSize, but a fallback default is
            // truncated by the int cast, so a 2.6px default becomes 2.
            underlineWidth = a.getDimensionPixelSize(2,
                    (int) getResources().getDimension(R.dimen.weather_edittext_underline_width_default));

            underlineThickness = a.getDimensionPixelSize(1,
                    (int) getResources().getDimension(R.dimen.weather_edittext_underline_thickness_default));

            underlinePadding = a.getDimensionPixelSize(0,
                    (int) getResources().getDimension(R.dimen.weather_edittext_underline_padding_default));
        } finally {
            // Recycling in finally returns the TypedArray even if one of the reads throws.
            a.recycle();
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection connection = super.onCreateInputConnection(editorInfo);
        // Clearing the flag after super lets the keyboard show the configured action instead of a
        // plain Enter key; TextView sets this flag for multi-line fields, and without this Done
        // would not reach onEditorAction.
        editorInfo.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        return connection;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw the underline if focused
        if (isFocused()) {
            // Shifting by the scroll offset keeps the bar under the visible area when the text
            // scrolls horizontally, because the rect below is computed from 0 to the canvas width.
            canvas.translate(getScrollX(), 0);
            if (underlineWidth == matchParentWidth) {
                underlineWidth = canvas.getWidth();
            }
            // The bar is right-aligned and sits above the padding. For example, with canvas
            // 480x100, width 120, thickness 2 and padding 4, the rect is left 360, top 94, right
            // 480, bottom 96.
            canvas.drawRect(canvas.getWidth() - underlineWidth, canvas.getHeight() - underlineThickness - underlinePadding,
                    canvas.getWidth(), canvas.getHeight() - underlinePadding, paint);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // We are only interested in done events
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (listener != null) {
                listener.onEditFinished(true);
            }
        }
        // Returning false lets the default Done handling continue after the listener has run.
        return false;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // A bit hacky way to process when the keyboard was hidden by the back button
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (listener != null) {
                listener.onEditFinished(false);
            }
        }
        // No key action is checked, so the down event and the up event of one Back press each call
        // the listener. Returning false still lets the Back key reach the input method.
        return false;
    }

    public void setOnEditFinishedListener(OnEditFinishedListener listener) {
        this.listener = listener;
    }

    /**
     * Done passes true and Back passes false.
     */
    interface OnEditFinishedListener {
        void onEditFinished(boolean keyboardHidden);
    }
}
