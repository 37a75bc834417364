// Stand-in for the view of the maker's custom spinner library (com.evrinex.views.customspinner),
// which no registry serves: own code, written from how the app's spinners use it.
package com.evrinex.views.customspinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

/**
 * A title showing the selected item; a click opens a popup list of the adapter's rows, and picking
 * a row selects it and tells the listener. Subclasses hook the set-up steps (views, attributes,
 * popup) and may give their own layout, which holds the title as {@code android.R.id.text1}.
 */
public class CustomSpinner<T extends SpinnerItem> extends FrameLayout
        implements View.OnClickListener, AdapterView.OnItemClickListener {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(T item);
    }

    protected TextView mTitle;
    protected ListPopupWindow mPopup;
    protected CustomSpinnerAdapter<T> mAdapter;
    private OnItemSelectedListener<T> mListener;
    private int mSelectedPosition = -1;

    public CustomSpinner(Context context) {
        this(context, null);
    }

    public CustomSpinner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    protected void init(Context context, @Nullable AttributeSet attrs) {
        initViews(context, attrs);
        initAttributes(context, attrs);
        setupViews(context, attrs);
    }

    /** Builds the title (from {@link #getSpinnerLayout()}, or a plain text view) and the popup. */
    protected void initViews(Context context, @Nullable AttributeSet attrs) {
        if (getSpinnerLayout() != 0) {
            LayoutInflater.from(context).inflate(getSpinnerLayout(), this, true);
            mTitle = findViewById(android.R.id.text1);
        } else {
            mTitle = new TextView(context);
            mTitle.setId(android.R.id.text1);
            addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mPopup = new ListPopupWindow(context);
    }

    /** Reads {@code android:hint}, shown while nothing is selected. */
    protected void initAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
        CharSequence hint = a.getText(0);
        a.recycle();
        if (hint != null && mTitle != null) {
            mTitle.setHint(hint);
        }
    }

    protected void setupViews(Context context, @Nullable AttributeSet attrs) {
        if (mTitle != null) {
            mTitle.setFocusable(isEditable());
        }
        setOnClickListener(this);
    }

    @LayoutRes
    public int getSpinnerLayout() {
        return 0;
    }

    /** Whether the title itself takes focus (an editable field) rather than only the whole view. */
    protected boolean isEditable() {
        return true;
    }

    /** Whether the popup lets the keyboard reach the title while it is open. */
    protected boolean isSearchEnabled() {
        return true;
    }

    /** Whether the popup rows mark the selected item. */
    protected boolean showSelectedItem() {
        return true;
    }

    @Nullable
    protected Drawable getDropDownListBackground() {
        return null;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        mListener = listener;
    }

    public void setAdapter(CustomSpinnerAdapter<T> adapter) {
        mAdapter = adapter;
        adapter.setMarkSelected(showSelectedItem());
        mPopup.setAdapter(adapter);
        updateTitle();
    }

    /**
     * Selects the item at {@code position}, shows it in the title and, when the selected position
     * changes (as a platform spinner does), tells the listener.
     */
    public void setSelection(int position) {
        select(position, position != mSelectedPosition);
    }

    /** A picked row always tells the listener; a selection set by code only when it changes. */
    private void select(int position, boolean notify) {
        if (mAdapter == null || position < 0 || position >= mAdapter.getCount()) {
            return;
        }
        mSelectedPosition = position;
        mAdapter.setSelectedPosition(position);
        updateTitle();
        if (notify && mListener != null) {
            mListener.onItemSelected(mAdapter.getItem(position));
        }
    }

    public void setSelectedItem(int position) {
        setSelection(position);
    }

    public void setInitialSelectedItem(int position) {
        setSelection(position);
    }

    private void updateTitle() {
        T item = mAdapter == null ? null : mAdapter.getSelectedItem();
        if (mTitle == null || item == null) {
            return;
        }
        if (item.getLabelText() != null) {
            mTitle.setText(item.getLabelText());
        } else if (item.getLabelResId() != 0) {
            mTitle.setText(item.getLabelResId());
        }
    }

    @Override
    public void onClick(View v) {
        if (isEnabled() && mAdapter != null && mAdapter.getCount() > 0) {
            showPopup();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        select(position, true);
        mPopup.dismiss();
    }

    protected void showPopup() {
        setupPopup();
        mPopup.show();
    }

    protected void setupPopup() {
        configurePopup();
        updatePopupOffset();
    }

    protected void configurePopup() {
        mPopup.setAdapter(mAdapter);
        mPopup.setOnItemClickListener(this);
        mPopup.setModal(!isSearchEnabled());
        mPopup.setInputMethodMode(isSearchEnabled()
                ? ListPopupWindow.INPUT_METHOD_NEEDED : ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
        Drawable background = getDropDownListBackground();
        if (background != null) {
            mPopup.setBackgroundDrawable(background);
        }
    }

    /** Anchors the popup under this view; subclasses set their offsets before calling this. */
    protected void updatePopupOffset() {
        mPopup.setAnchorView(this);
    }
}
