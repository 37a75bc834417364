/*
 * Keeps the note entity that the base widget presenter passes to bindWidget and shows its content
 * on the attached view, editable or not as canEdit decides. That kept entity is then used in three
 * places: the discard observable deletes it, the retry observable checks it for pending sync, and
 * saveNote takes the daily-log id and widget id from it for addNoteWidget. saveNote does nothing
 * until a bind has supplied a NoteWidgetEntity. Only one save subscription is held at a time.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.note;

import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.dailylog.type.DailyLogWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.WidgetComparable;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;
import com.evrinex.bim.docs.issue.presenter.DailyLogPresenter;
import com.evrinex.bim.docs.sync.DailyLogWidgetManager;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.base.WidgetPresenter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DateFormatter;

import java.util.Objects;

import timber.log.Timber;

/**
 * Presenter for the note widget of a daily log: shows the note and saves an edited text through
 * the widget repository, which stores it and queues its upload.
 */
public class NoteWidgetPresenter extends WidgetPresenter<NoteWidgetView> {

    /**
     * Null until bindWidget receives a NoteWidgetEntity.
     */
    private NoteWidgetEntity widgetEntity;
    /**
     * The running save, if any; saveNote unsubscribes it before starting another.
     */
    private rx.Subscription saveSubscription;

    public NoteWidgetPresenter(DailyLogWidgetManager widgetRepository,
                               DailyLogPresenter dailyLogPresenter,
                               AppNetworkMonitor networkMonitor,
                               AssigneeManager cacheStore,
                               DateFormatter dateFormatter,
                               AppSettingsStore settingsStore) {
        super(widgetRepository, dailyLogPresenter, networkMonitor, cacheStore, dateFormatter, settingsStore);
    }

    @Override
    protected void bindWidget(WidgetComparable widget, boolean showNotSyncedMessage, boolean isActionButtonShowBack) {
        BaseDailyLogWidgetEntity entity = widget.getEntity();
        // Other entity types are ignored, so a note bound earlier stays bound.
        if (entity instanceof NoteWidgetEntity) {
            widgetEntity = (NoteWidgetEntity) entity;
            // The entity is kept even without a view, so a later save still has its ids.
            if (isViewAttached()) {
                getView().showNote(widgetEntity.getAttributes().getContent(), canEdit());
            }
        }
    }

    @Override
    protected DailyLogWidgetType getWidgetType() {
        return DailyLogWidgetType.NOTE;
    }

    @Override
    protected rx.Observable<Boolean> createDiscardObservable() {
        // Passes the note widget type and the note failure type along with the kept entity.
        return widgetRepository.deleteWidget(widgetEntity, DailyLogWidgetType.NOTE, DatabaseHelper.FailureType.DAILY_LOG_NOTE_WIDGET);
    }

    @Override
    protected rx.Observable<Boolean> createRetryObservable() {
        return widgetRepository.hasPendingWidgetSync(widgetEntity, DatabaseHelper.FailureType.DAILY_LOG_NOTE_WIDGET);
    }

    /**
     * Saves the note text when it differs from the stored one; a newer save replaces one still
     * running. The save is not tied to the view, so detaching it (the screen going away) does not
     * cancel it.
     */
    public void saveNote(String content) {
        // Objects.equals also treats two nulls as equal; for example, stored "Pour done" and
        // content "Pour done" returns here and sends nothing.
        if (widgetEntity == null || !canEdit()
                || Objects.equals(content, widgetEntity.getAttributes().getContent())) {
            return;
        }
        // Drops a save still running, so only the newest text is written.
        AppUtils.unsubscribeQuietly(saveSubscription);
        // Success logs the saved note's id, and a failure is only logged; the view is not told
        // either way.
        saveSubscription = widgetRepository
                .addNoteWidget(widgetEntity.getDailyLogId(), widgetEntity.getId(), content)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(note -> Timber.d("Note widget %s saved", note.getId()),
                        e -> Timber.e(e, "Saving note widget failed"));
    }
}
