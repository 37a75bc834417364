package com.evrinex.bim.docs.ui.common;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.evrinex.bim360.docs.layout.R;

/**
 * Text view that supports expand/collapse feature.
 * Also it supports changing listener, without impacting the expansion toggling
 */
public class ExpandableTextView extends AppCompatTextView {
    /**
     * collapsedLines is the maxLines from XML; the text is trimmed to this many lines while
     * collapsed.
     */
    private boolean expanded = false;
    private int collapsedLines;
    private CharSequence fullText;
    private OnClickListener clickListener;

    public ExpandableTextView(final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ExpandableTextView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        collapsedLines = getMaxLines();
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Clicking the "show more/less" suffix flips the state and rebuilds the text from fullText,
     * not from the currently shown, trimmed text.
     */
    ClickableSpan toggleSpan = new ClickableSpan() {
        @Override
        public void onClick(final View widget) {
            // Toggle
            expanded = !expanded;
            // Hide/Show more
            updateText(fullText);
        }

        @Override
        public void updateDrawState(final TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(getResources().getColor(R.color.accent));
            ds.bgColor = 0;
        }
    };

    /**
     * Clicks on the body text go to the external listener, so the text stays clickable without
     * triggering the toggle.
     */
    ClickableSpan listenerSpan = new ClickableSpan() {
        @Override
        public void onClick(final View v) {
            if (clickListener != null) {
                clickListener.onClick(ExpandableTextView.this);
            }
        }

        @Override
        public void updateDrawState(final TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(getCurrentTextColor());
            ds.bgColor = 0;
        }
    };

    private void updateText(final CharSequence text) {
        final Layout layout = getLayout();
        // With no layout, empty text or content within collapsedLines, no toggle is needed and the
        // text is shown as is.
        if (layout == null || TextUtils.isEmpty(text) || layout.getLineCount() <= collapsedLines) {
            // Nothing special needs to happen
            setText(text);
            return;
        }

        // Once expanded with no line limit, the text is shown without the "show less" suffix.
        if (expanded && getMaxLines() == Integer.MAX_VALUE) {
            // Nothing special needs to happen
            setText(text);
            return;
        }

        final String toggleString = getResources().getString(expanded ? R.string.show_less : R.string.show_more);
        CharSequence trimmedText = text;
        if (!expanded) {
            // The cut falls at the end of the last allowed line, and then further back so the
            // suffix fits on that line.
            int end = layout.getLineEnd(collapsedLines - 1);
            trimmedText = text.subSequence(0, end);
            trimmedText = trimToFit(trimmedText, toggleString);
        }

        final SpannableStringBuilder ssb =
                new SpannableStringBuilder(TextUtils.concat(trimmedText, " ", toggleString));
        // The +1 skips the space, so only the suffix itself is clickable as the toggle.
        ssb.setSpan(toggleSpan, trimmedText.length() + 1, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        final int lines = !expanded ? collapsedLines : Integer.MAX_VALUE;
        // We need to enforce it immediately
        setMaxLines(lines);
        ssb.setSpan(listenerSpan, 0, trimmedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(ssb);
    }

    /**
     * Trims sequence to make sure it fits the suffix
     * @param seq the input sequence
     * @param suffix the suffix we want the sequence to end with
     * @return trimmed sequence
     */
    private CharSequence trimToFit(final CharSequence seq, final String suffix) {
        // Drops whole words from the end until at least the suffix length has been removed. With
        // no space left, lastIndexOf gives -1 and subSequence throws, which leads to the fallback.
        try {
            final int suffixLength = suffix.length();
            final int textLength = seq.length();
            CharSequence trimmed = seq;
            do {
                final String item = trimmed.toString();
                int lastIndex = item.lastIndexOf(' ');
                trimmed = trimmed.subSequence(0, lastIndex);
            } while ((textLength - trimmed.length()) < suffixLength);
            return trimmed;
        } catch (final IndexOutOfBoundsException e) {
            // Worst case we cut off the suffix length plus one character
            return seq.subSequence(0, Math.max(0, seq.length() - suffix.length() - 1));
        }
    }

    /**
     * Measured here, to make sure we always have it on the right text, and the correct maximum lines
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A collapsed text that no longer fits (e.g. at a narrower width) is cut again from the
        // full text; otherwise the shown text, with its "show more/less" suffix, is kept.
        final Layout layout = getLayout();
        final CharSequence text = !expanded && fullText != null && layout != null
                && layout.getLineCount() > collapsedLines ? fullText : getText();
        // The first measure yields a layout with the line count; the text is then rebuilt and
        // measured again so the size matches the final text.
        updateText(text);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * @param text sets text on this ExpandableTextView
     */
    public void setExpandableText(final CharSequence text) {
        if (TextUtils.equals(text, fullText)) {
            // Nothing changed, return
            return;
        }
        // Resetting the text, so that onMeasure gets called
        setText(null);
        // A new copy is made so the listener span covers all of it without changing the caller's
        // text.
        fullText = new SpannableStringBuilder(text);
        ((SpannableStringBuilder) fullText).setSpan(listenerSpan, 0, fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Reset expanded to false
        expanded = false;
        updateText(fullText);
    }

    @Override
    public void setOnClickListener(@Nullable final OnClickListener l) {
        // The listener is kept for listenerSpan instead of being set on the view, so the toggle
        // span's clicks are not taken over.
        clickListener = l;
    }
}
