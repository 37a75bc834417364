package com.evrinex.bim.docs.ui.dailylogs.details.widgets.note;

import com.evrinex.bim.docs.ui.dailylogs.details.widgets.base.WidgetView;

/**
 * Contract the note presenter drives: the note text and whether it may be edited.
 */
public interface NoteWidgetView extends WidgetView {
    /**
     * Called on every bind. editable follows the presenter's canEdit.
     */
    void showNote(String content, boolean editable);
}
