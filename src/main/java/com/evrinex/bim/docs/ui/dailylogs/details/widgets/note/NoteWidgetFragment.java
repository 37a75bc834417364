/*
 * Shows the daily log's note in an edit field and hands the field's text to the presenter each
 * time the field loses focus, and again when the view is destroyed. That second save keeps a note
 * still being typed when the screen closes. The presenter pushes content and the editable state
 * back through showNote.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.note;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.ui.dailylogs.details.widgets.base.BaseWidgetFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.base.WidgetPresenter;
import com.evrinex.bim360.docs.layout.R;

/**
 * Note widget details: the day's note, saved when the field loses focus or the view goes away.
 */
public class NoteWidgetFragment extends BaseWidgetFragment implements NoteWidgetView {

    /**
     * Null until the injection in onCreate has run.
     */
    NoteWidgetPresenter presenter;

    private EditText mNoteContent;

    public static NoteWidgetFragment newInstance(boolean showBack) {
        NoteWidgetFragment fragment = new NoteWidgetFragment();
        withShowBackButton(fragment, showBack);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().injectNoteWidgetFragment(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.daily_logs_note_widget_details;
    }

    @NonNull
    @Override
    public WidgetPresenter getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter's widget stream is delivered on the main thread after this returns, so the
        // field is in place before showNote is called.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mNoteContent = view.findViewById(R.id.note_content);
        mNoteContent.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                saveNote();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // This can save the same text that a focus loss has already saved.
        saveNote();
        super.onDestroyView();
    }

    @Override
    public void showNote(String content, boolean editable) {
        // A note that arrives before onCreateView has set up the field is dropped.
        if (mNoteContent == null) {
            return;
        }
        // While the field has focus the user is typing, so an incoming note does not overwrite
        // that text. The enabled state is still applied either way.
        if (!mNoteContent.hasFocus()) {
            mNoteContent.setText(content);
        }
        mNoteContent.setEnabled(editable);
    }

    private void saveNote() {
        if (mNoteContent != null) {
            presenter.saveNote(mNoteContent.getText().toString());
        }
    }
}
