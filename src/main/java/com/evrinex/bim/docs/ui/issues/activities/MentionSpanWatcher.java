/*
 * Inserts a bold mention into an EditText and registers itself on the same range as a SpanWatcher,
 * so it is told when that range moves. When an edit changes the mention's length, it deletes the
 * remaining text. It also tracks the current bounds, which getStart and getEnd expose.
 */
package com.evrinex.bim.docs.ui.issues.activities;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.EditText;

public class MentionSpanWatcher implements SpanWatcher {

  private final String mentionText;
  private final String mentionTag;
  private int start;
  private int end;

  private EditText editText;

  public MentionSpanWatcher(String mentionText, String mentionTag) {
    this.mentionText = mentionText;
    this.mentionTag = mentionTag;
  }

  public int getEnd() {
    return end;
  }

  public int getStart() {
    return start;
  }

  public String getMentionTag() {
    return mentionTag;
  }

  /**
   * Replaces [start, end) with the mention text plus a trailing space. Only the mention text is
   * bolded and watched. For example, a mention of length 4 inserted at 10 covers 10..14, and the
   * space sits at 14. editText is set first, because the watcher callbacks rely on it.
   */
  public void insertMention(EditText input, int start, int end) {

    editText = input;

    Editable text = input.getText();

    text.replace(start, end, mentionText + " ");

    this.start = start;
    this.end = this.start + mentionText.length();

    // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the bold style and the watched
    // range.
    text.setSpan(new StyleSpan(Typeface.BOLD), this.start, this.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    text.setSpan(this, this.start, this.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  }

  @Override public void onSpanAdded(Spannable text, Object what, int start, int end) {

  }

  @Override public void onSpanRemoved(Spannable text, Object what, int start, int end) {

  }

  @Override public void onSpanChanged(Spannable text, Object what, int ostart, int oend, int nstart, int nend) {

    // Changes to other spans are ignored; only this watcher's own range is tracked.
    if (what == this) {

      // A mention whose length changed is no longer intact, so its text is removed.
      if (nend - nstart != this.end - this.start) {
        // For example, a mention at 10..14 shrinks to 10..13 after one character is deleted; 3
        // differs from 4, so 10..13 is removed.
        editText.getText().delete(nstart, nend);
      }

      // The bounds are updated even when the length is unchanged, so a mention shifted by edits
      // before it keeps the correct offsets.
      this.start = nstart;
      this.end = nend;
    }
  }
}
