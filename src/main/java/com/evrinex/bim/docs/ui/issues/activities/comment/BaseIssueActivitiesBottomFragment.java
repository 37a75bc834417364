/*
 * Bottom comment bar for an issue's activity screen. It forwards every click, text change,
 * selection move and focus change to the presenter, together with the MentionSpanWatcher spans
 * under the cursor. The presenter answers through the IssueCommentView methods to replace text,
 * apply mention spans, toggle buttons and show or dismiss a mention popup. A SpanWatcher stretched
 * over the whole text turns selection moves into presenter calls. A touch listener on the host
 * activity clears focus when a touch lands outside the comment container. The presenter is
 * attached in onCreateView and detached in onDestroyView.
 */
package com.evrinex.bim.docs.ui.issues.activities.comment;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.issue.base.IssueBaseFragment;
import com.evrinex.bim.docs.ui.base.TopFragmentActivity;
import com.evrinex.bim.docs.ui.issues.activities.MentionSpanWatcher;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;

public abstract class BaseIssueActivitiesBottomFragment<T extends BaseIssueEntity> extends IssueBaseFragment
        implements IssueCommentView {

    @BindView(R.id.comment_container)
    View mCommentContainer;

    @BindView(R.id.comment_edit_text)
    EditText mCommentText;

    @BindView(R.id.comment_buttons_container)
    View mCommentButtonsContainer;

    @BindView(R.id.add_mention_button)
    View mAddMentionButton;

    @BindView(R.id.send_comment_button)
    ImageView mSendCommentButton;

    @BindView(R.id.keyboard_stub)
    View mKeyboardStub;

    @BindView(R.id.take_photo)
    View mTakePhoto;

    @BindView(R.id.add_photo_from_gallery)
    View mAddPhotoFromGallery;

    /**
     * This is null whenever no mention list is shown. showMentions creates and shows the popup,
     * and dismissMentions closes it and clears the field, so a non-null value means the popup is
     * open.
     */
    private PopupWindow mentionPopup;

    @Override
    protected int getLayoutResId() {
        return R.layout.issue_comment_fragment;
    }

    @Override
    protected abstract IssueCommentPresenter<T> getPresenter();

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The views are bound before any listener is set, because every bound field is null until
        // ButterKnife fills it.
        ButterKnife.bind(this, rootView);

        mAddMentionButton.setOnClickListener(this::onMentionClicked);
        mSendCommentButton.setOnClickListener(this::onSendClicked);
        mTakePhoto.setOnClickListener(this::onTakePhotoClicked);
        mAddPhotoFromGallery.setOnClickListener(this::onGalleryClicked);
        // This attachView call pairs with the detachView call in onDestroyView.
        getPresenter().attachView(this);

        // The gallery and camera buttons follow the presenter's canEditComments answer: either
        // shown, or gone and taking no layout space.
        AppUtils.setVisibleOrGone(getPresenter().canEditComments(), new View[] {mAddPhotoFromGallery, mTakePhoto});

        mCommentText.setOnFocusChangeListener(this::onCommentFocusChanged);
        mCommentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // After each edit the presenter receives the full text, the selection range and
                // only the mention spans that overlap that range. With a plain cursor, start
                // equals end.
                int selectionStart = mCommentText.getSelectionStart();
                int selectionEnd = mCommentText.getSelectionEnd();
                getPresenter().onTextChanged(
                        s.toString(),
                        selectionStart,
                        selectionEnd,
                        mCommentText.getText().getSpans(
                                selectionStart, selectionEnd, MentionSpanWatcher.class));
                // The span watcher must be re-laid after every change so that it still spans the
                // new text length.
                refreshSpans();
            }
        });
        mCommentText.setOnEditorActionListener(this::onEditorAction);

        ((TopFragmentActivity)getActivity()).addTouchListener(touchListener);

        return rootView;
    }

    private void onGalleryClicked(View view) {
        getPresenter().addPhotoFromGallery();
    }

    /**
     * Gaining or losing focus reports the same data as a text change, plus the new focus state.
     */
    private void onCommentFocusChanged(View view, boolean hasFocus) {
        Editable text = mCommentText.getText();
        int start = mCommentText.getSelectionStart();
        int end = mCommentText.getSelectionEnd();
        getPresenter().onFocusChanged(hasFocus, text.toString(), start, end,
                                      text.getSpans(start, end, MentionSpanWatcher.class));
    }

    /**
     * Only the Done action submits. Returning true for every action marks all of them as handled,
     * so the keyboard's default handling never runs.
     */
    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitComment();
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached first so that its callbacks stop reaching views that are being
        // torn down. Then the popup anchored to the comment field is closed, and the activity
        // stops calling into this fragment.
        getPresenter().detachView();
        dismissMentions();
        ((TopFragmentActivity)getActivity()).removeTouchListener(touchListener);
        super.onDestroyView();
    }

    /**
     * The popup closes first, and then the presenter is asked to insert the chosen assignee at the
     * cursor's start position.
     */
    private void onMentionSelected(AssigneeEntity assignee) {
        dismissMentions();
        getPresenter().insertMention(assignee, mCommentText.getSelectionStart());
    }

    /**
     * Only moves of the selection start matter here. The refresh is posted so that it runs after
     * the current edit or selection update has finished, and refreshMentions then reads the
     * settled selection.
     */
    private final SpanWatcher spanWatcher = new SpanWatcher() {
        @Override
        public void onSpanAdded(Spannable text, Object what, int start, int end) {

        }

        @Override
        public void onSpanRemoved(Spannable text, Object what, int start, int end) {

        }

        @Override
        public void onSpanChanged(Spannable text, Object what, int ostart, int oend, int nstart, int nend) {
            if (what == Selection.SELECTION_START) {
                mCommentText.post(() -> refreshMentions(nstart, nend));
            }
        }
    };

    /**
     * SPAN_INCLUSIVE_EXCLUSIVE makes the span grow with text typed at its start but not with text
     * typed at its end. Without this reset after each change, the watcher would stop covering text
     * appended at the end.
     */
    private void refreshSpans() {
        Editable editable = mCommentText.getText();
        // Re-attach the watcher so it covers the whole current text

        editable.removeSpan(spanWatcher);
        editable.setSpan(spanWatcher, 0, mCommentText.getText().length(),
                         Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * Mention spans are looked up in the range captured when the selection moved, while the
     * selection passed on is read fresh from the field.
     */
    private void refreshMentions(int start, int end) {
        Editable text = mCommentText.getText();
        getPresenter().onSelectionChanged(
                text.toString(),
                mCommentText.getSelectionStart(),
                mCommentText.getSelectionEnd(),
                text.getSpans(start, end, MentionSpanWatcher.class));
    }

    /**
     * Both the send button and the Done key end up here. Unlike the other calls, submit passes
     * every mention span in the whole text, from 0 to its length.
     */
    private void submitComment() {
        Editable text = mCommentText.getText();
        getPresenter().submit(text.toString(),
                              text.getSpans(0, text.length(), MentionSpanWatcher.class));
    }

    @Override
    public void hideKeyboard() {
        ViewUtils.hideKeyboardFromFragment(this);
    }

    private void onMentionClicked(View view) {
        getPresenter().onMentionRequested(mCommentText.getText().toString(),
                                          mCommentText.getSelectionStart(),
                                          mCommentText.getSelectionEnd());
    }

    /**
     * The listener is kept in a field so that the same object registered in onCreateView can be
     * removed in onDestroyView. A fresh method reference would be a different object.
     */
    TopFragmentActivity.TouchListener touchListener = this::onTouchOutside;

    private void onSendClicked(View view) {
        submitComment();
    }

    @Override
    public void applySpan(MentionSpanWatcher span, int start, int end) {
        // The span itself applies the mention to the field's text between start and end.
        span.insertMention(mCommentText, start, end);
    }

    private void onTakePhotoClicked(View view) {
        getPresenter().takePhoto();
    }

    @Override
    public void setSendEnabled(boolean enabled) {
        mSendCommentButton.setEnabled(enabled);
    }

    @Override
    public void replaceCommentText(String newText,
                                   int start,
                                   int end,
                                   int newSelectionStart) {

        // The replacement fires the TextWatcher, so the presenter also sees this edit through
        // onTextChanged. The caller supplies the cursor position. For example, replacing 5..8 with
        // a 10-character name and passing 15 puts the cursor right after the name.
        // EditText.setSelection throws if the position is outside the text.
        Editable editable = mCommentText.getText();
        editable.replace(start, end, newText);
        mCommentText.setSelection(newSelectionStart);
    }

    /**
     * This needs mentionPopup to be non-null. A new adapter is built for each list instead of the
     * old one being updated.
     */
    private void updateMentionList(List<AssigneeEntity> assignees) {
        RecyclerView list = mentionPopup.getContentView().findViewById(androidx.legacy.preference.R.id.recycler_view);
        IssueCommentMentionAdapter adapter = new IssueCommentMentionAdapter(assignees,
                this::onMentionSelected);
        list.setAdapter(adapter);
    }

    private void showMentionPopup() {
        // The offset is how far the input field sits from the container's left edge. For example,
        // an offset of 40 px shifts the drop-down 20 px left of the field.
        float offset = mCommentText.getX() - mCommentContainer.getX();
        mentionPopup.setWidth(getPopupWidth(offset));
        mentionPopup.setHeight(getPopupHeight());
        mentionPopup.showAsDropDown(mCommentText, (int)(offset * -0.5f), 0);
    }

    /**
     * The height runs from the top of the window's visible display frame down to the comment
     * container's top. For example, a frame top of 63 and a container top of 900 give 837.
     */
    private int getPopupHeight() {
        final Rect drawingRect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(drawingRect);
        final int actionBarHeight = drawingRect.top;
        final int[] inputLocation = new int[2];
        mCommentContainer.getLocationInWindow(inputLocation);
        return inputLocation[1] - actionBarHeight;
    }

    /**
     * The width is the container width minus the offset, capped by the dimension resource. For
     * example, a width of 1000, an offset of 40 and a cap of 600 give 600. The cast drops any
     * fraction.
     */
    private int getPopupWidth(float offset) {
        float maxWidth = getResources().getDimension(R.dimen.issue_comment_mention_popup_width);
        return (int)Math.min(mCommentContainer.getWidth() - offset, maxWidth);
    }

    @Override
    public void showMentions(List<AssigneeEntity> assignees) {
        // The first call inflates, sizes and shows the popup. Later calls while it is open only
        // swap the list, and the popup's size and position stay as they were.
        if (mentionPopup == null) {
            Activity activity = getActivity();
            final LayoutInflater layoutInflater = activity.getLayoutInflater();
            final View popup = layoutInflater.inflate(R.layout.issue_comment_mention_popup,
                                                      null,
                                                      false);
            mentionPopup = new PopupWindow(popup);
            mentionPopup.setContentView(popup);


            RecyclerView list = popup.findViewById(androidx.legacy.preference.R.id.recycler_view);

            list.setLayoutManager(new LinearLayoutManager(getContext()));
            updateMentionList(assignees);


            mentionPopup.setElevation(getResources().getDimension(R.dimen.default_card_elevation));
            showMentionPopup();

        } else {
            updateMentionList(assignees);
        }

    }

    @Override
    public void dismissMentions() {
        // When no popup exists this does nothing. Clearing the field makes the next showMentions
        // build and place a new popup.
        if (mentionPopup != null) {
            mentionPopup.dismiss();
            mentionPopup = null;
        }
    }

    private void onTouchOutside(MotionEvent event) {
        // This only acts while the comment field has focus. Clearing the focus fires
        // onCommentFocusChanged with hasFocus false, which reports the change to the presenter.
        if (mCommentText == getActivity().getCurrentFocus()) {
            Rect outRect = new Rect();
            mCommentContainer.getGlobalVisibleRect(outRect);
            if (!outRect.contains((int)event.getX(), (int)event.getY())) {
                mCommentText.clearFocus();
            }
        }
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorReporter.showErrorToast(getContext(), errorInfo);
    }

    @Override
    public void setButtonsVisible(boolean visible) {
        AppUtils.setVisibleOrGone(visible, mCommentButtonsContainer);
    }

    @Override
    public void clearCommentText() {
        // Setting empty text fires the TextWatcher, so the presenter receives an empty string.
        // Clearing the focus then also fires the focus listener.
        mCommentText.setText("");
        mCommentText.clearFocus();
    }

    @Override
    public void setMentionButtonVisible(boolean canCreate) {
        AppUtils.setVisibleOrGone(canCreate, mAddMentionButton);
    }
}
