package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;

import rx.functions.Func3;

/**
 * Function class that passes a {@link Boolean}, the note widget and the action to the manager
 * and returns the note widget.
 *
 */
public final class NoteWidgetFunc
    implements Func3<Boolean, NoteWidgetEntity, ActionEntity, NoteWidgetEntity> {

  // Do not instantiate this.
  private NoteWidgetFunc() {}

  /**
   * Stateless shared instance, reusable across combine steps.
   */
  public static final NoteWidgetFunc instance = new NoteWidgetFunc();

  @Override
  public NoteWidgetEntity call(Boolean result, NoteWidgetEntity note, ActionEntity action) {
    // Runs with all three inputs, then passes on only the note; the result flag and action stop
    // here.
    DailyLogWidgetManager.access$4100(result, note, action);
    return note;
  }
}
