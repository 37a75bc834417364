/*
 * Callbacks through which the comment presenter drives the comment bar: keyboard, send button
 * state, text replacement with a new cursor position, mention spans, the mention popup, button
 * visibility and clearing the input.
 */
package com.evrinex.bim.docs.ui.issues.activities.comment;

import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.issue.base.IssueBaseView;
import com.evrinex.bim.docs.ui.issues.activities.MentionSpanWatcher;

import java.util.List;

public interface IssueCommentView extends IssueBaseView {
    void hideKeyboard();

    void setSendEnabled(boolean canSend);

    void replaceCommentText(String text, int start, int end, int newSelectionStart);

    void applySpan(MentionSpanWatcher span, int start, int end);

    void showMentions(List<AssigneeEntity> assignees);

    void dismissMentions();

    void setButtonsVisible(boolean visible);

    void clearCommentText();

    void setMentionButtonVisible(boolean visible);
}
