/*
 * Hands a NoteWidgetPresenter to a NoteWidgetFragment by writing the fragment's presenter field
 * directly.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.note;

public final class NoteWidgetFragmentInjector {
    public static void injectPresenter(NoteWidgetFragment target, NoteWidgetPresenter presenter) {
        target.presenter = presenter;
    }
}
