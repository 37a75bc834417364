package com.evrinex.bim.docs.ui.issues.activities.comment;

import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeType;
import com.evrinex.bim.docs.issue.base.IssueSelectionPresenter;
import com.evrinex.bim.docs.issue.presenter.BaseIssueListPresenter;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.ui.issues.activities.MentionSpanWatcher;
import com.evrinex.bim.docs.ui.photos.PhotoSource;
import com.evrinex.bim.docs.ui.photos.PhotoSourceSubject;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim360.docs.layout.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Presenter of the comment bar under an issue: typing, "@" mentions of project users, the photo
 * buttons and sending the comment to the selected issue. A mention is kept in the sent text as
 * "@{json}" with the user's id and name, the form that IssueTextHelper.formatMentions shows.
 */
public class IssueCommentPresenter<T extends BaseIssueEntity>
    extends IssueSelectionPresenter<T, IssueCommentView> {

  private final AssigneeManager assigneeManager;
  private final PhotoSourceSubject photoSource;
  private final AppSettingsStore settings;
  // Index of the "@" whose mention is being typed, -1 while none is.
  private int mentionStart = -1;

  public IssueCommentPresenter(IssueSyncManager issueSyncManager,
                               BaseIssueListPresenter<T> issueListPresenter,
                               AppNetworkMonitor connectivityService,
                               AssigneeManager assigneeManager,
                               PhotoSourceSubject photoSource,
                               AppSettingsStore settings) {
    super(issueListPresenter, connectivityService, issueSyncManager);
    this.assigneeManager = assigneeManager;
    this.photoSource = photoSource;
    this.settings = settings;
  }

  /** Attaching also takes the issue selected at that time. */
  @Override
  public void attachView(IssueCommentView view) {
    attachIssueView(view);
  }

  /**
   * A newly selected issue starts with Send off until text is typed. The mention button follows
   * the setting each time.
   */
  @Override
  public void onEntityUpdated() {
    if (isViewAttached()) {
      getView().setMentionButtonVisible(settings.isCommentMentionEnabled());
      getView().setSendEnabled(false);
    }
  }

  /** Comments go to an issue that exists on the server side, not to one still being created. */
  public boolean canEditComments() {
    return currentEntity != null && !BaseIssueEntity.isNewId(currentEntity.getId());
  }

  public void onTextChanged(String text, int selectionStart, int selectionEnd, MentionSpanWatcher[] spans) {
    if (isViewAttached()) {
      // Send needs an issue that exists on the server and some non-blank text, so whitespace alone
      // keeps it off.
      getView().setSendEnabled(canEditComments() && !text.trim().isEmpty());
    }
    updateMentions(text, selectionStart, selectionEnd, spans);
  }

  public void onSelectionChanged(String text, int selectionStart, int selectionEnd, MentionSpanWatcher[] spans) {
    updateMentions(text, selectionStart, selectionEnd, spans);
  }

  public void onFocusChanged(boolean hasFocus, String text, int selectionStart, int selectionEnd,
                             MentionSpanWatcher[] spans) {
    if (!isViewAttached()) {
      return;
    }
    // The buttons stay visible after focus leaves while text remains, so a draft can still be
    // sent.
    getView().setButtonsVisible(hasFocus || !text.isEmpty());
    if (hasFocus) {
      updateMentions(text, selectionStart, selectionEnd, spans);
    } else {
      // Losing focus forgets the "@", so a later insertMention does nothing until updateMentions
      // finds one again.
      mentionStart = -1;
      getView().dismissMentions();
    }
  }

  /** The mention button types an "@" at the caret, which opens the list of users. */
  public void onMentionRequested(String text, int selectionStart, int selectionEnd) {
    if (isViewAttached()) {
      // The caret lands just after the new "@". For example, a selection of 2..4 puts "@" at 2 and
      // the caret at 3.
      getView().replaceCommentText("@", selectionStart, selectionEnd, selectionStart + 1);
    }
  }

  /** Replaces the typed "@query" before the caret with the chosen user's mention. */
  public void insertMention(AssigneeEntity assignee, int selectionStart) {
    // Needs a mention in progress whose "@" lies before the caret. Otherwise the span would be
    // empty or reversed, and nothing is inserted.
    if (!isViewAttached() || mentionStart < 0 || mentionStart >= selectionStart) {
      return;
    }
    String tag;
    try {
      tag = "@" + new JSONObject().put("id", assignee.getOxygenId()).put("name", assignee.getName());
    } catch (JSONException e) {
      Timber.w(e, "Mention not built");
      return;
    }
    // The span runs from the "@" to the caret, so it replaces "@query". It shows "@Name" and keeps
    // the JSON tag for submit.
    getView().applySpan(new MentionSpanWatcher("@" + assignee.getName(), tag), mentionStart, selectionStart);
    mentionStart = -1;
  }

  /** Sends the comment, each mention written as its tag. */
  public void submit(String text, MentionSpanWatcher[] spans) {
    if (!canEditComments() || text.trim().isEmpty()) {
      return;
    }
    StringBuilder body = new StringBuilder(text);
    // The spans are sorted by start, latest first, so each replacement leaves earlier offsets
    // valid. With spans at 0..5 and 10..15, replacing 10..15 first keeps 0..5 in place. The clone
    // leaves the caller's array in its own order.
    MentionSpanWatcher[] sorted = spans.clone();
    Arrays.sort(sorted, (a, b) -> b.getStart() - a.getStart());
    for (MentionSpanWatcher span : sorted) {
      // A span that ends past the text is skipped rather than replaced.
      if (span.getEnd() <= body.length()) {
        body.replace(span.getStart(), span.getEnd(), span.getMentionTag());
      }
    }
    // first() ends the stream after the first result, so one send gives one clear-or-error
    // callback.
    addSubscription(dataProvider.addComment(currentEntity, body.toString().trim())
        .compose(AppUtils.getIoMainTransformer())
        .first()
        .subscribe(this::onCommentAdded, this::onCommentError));
  }

  public void takePhoto() {
    photoSource.emit(PhotoSource.CAMERA);
  }

  public void addPhotoFromGallery() {
    photoSource.emit(PhotoSource.GALLERY);
  }

  private void onCommentAdded(Boolean added) {
    if (isViewAttached()) {
      getView().clearCommentText();
      getView().hideKeyboard();
    }
  }

  private void onCommentError(Throwable throwable) {
    Timber.e(throwable, "Comment not added");
    ErrorReporter.presentError(this, throwable, R.string.error_generic_message,
        ErrorInfo.ErrorType.EXTERNAL_SERVICE_ERROR);
  }

  /**
   * Shows the users whose name holds the text typed after an "@" before the caret; hides the
   * list when the caret is in no such text or inside a mention already made.
   */
  private void updateMentions(String text, int selectionStart, int selectionEnd, MentionSpanWatcher[] spans) {
    if (!isViewAttached()) {
      return;
    }
    mentionStart = -1;
    // The list opens only for a plain caret (no selection) and only when no mention span is passed
    // in. selectionStart > 0 keeps the lastIndexOf below from starting at -1.
    if (settings.isCommentMentionEnabled() && selectionStart == selectionEnd && spans.length == 0
        && selectionStart > 0 && selectionStart <= text.length()) {
      int at = text.lastIndexOf('@', selectionStart - 1);
      String query = at < 0 ? null : text.substring(at + 1, selectionStart);
      // The "@" must open the text or follow whitespace, so "a@b" opens nothing. The query may
      // hold no space or newline. Example: "hi @jo" with the caret at 6 gives at 3 and query "jo".
      if (query != null && (at == 0 || Character.isWhitespace(text.charAt(at - 1)))
          && query.indexOf(' ') < 0 && query.indexOf('\n') < 0) {
        List<AssigneeEntity> matches = new ArrayList<>();
        // Locale.ROOT keeps the case folding the same whatever the device language is.
        String lower = query.toLowerCase(Locale.ROOT);
        for (AssigneeEntity user : assigneeManager.getByType(AssigneeType.USER)) {
          if (user.getName() != null && user.getName().toLowerCase(Locale.ROOT).contains(lower)) {
            matches.add(user);
          }
        }
        // An empty query matches every named user, so a lone "@" lists them all.
        if (!matches.isEmpty()) {
          mentionStart = at;
          getView().showMentions(matches);
          return;
        }
      }
    }
    // No match, or no qualifying "@", clears the list with mentionStart left at -1.
    getView().dismissMentions();
  }
}
