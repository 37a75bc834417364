/*
 * Makes the paste menu action insert only plain text. Every other context-menu action goes to the
 * normal handler.
 */
package com.evrinex.bim.docs.ui.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Helper class to avoid pasting formatted text
 */
public class PlainTextPasteEditText extends AppCompatEditText {

    public PlainTextPasteEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTextContextMenuItem(final int id) {
        if (id == android.R.id.paste) {
            // From API 23 the platform's paste-as-plain-text action is used directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return super.onTextContextMenuItem(android.R.id.pasteAsPlainText);
            } else {
                // On older versions, the first clip item is converted to text and placed on the
                // clipboard. The normal paste runs on that, and then the original clip is put
                // back. This way the user's clipboard keeps its formatting after the paste.
                final ClipboardManager clipboard =
                        (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                final ClipData oldClip = clipboard.getPrimaryClip();
                final boolean hasText = oldClip != null && oldClip.getItemCount() > 0;
                if (hasText) {
                    final ClipData newClip =
                            ClipData.newPlainText("", oldClip.getItemAt(0).coerceToText(getContext()).toString());
                    clipboard.setPrimaryClip(newClip);
                }
                final boolean result = super.onTextContextMenuItem(id);
                if (hasText) {
                    clipboard.setPrimaryClip(oldClip);
                }
                return result;
            }
        } else {
            return super.onTextContextMenuItem(id);
        }
    }
}
