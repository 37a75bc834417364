/*
 * Keeps a project's daily logs and their weather, labor and note widgets in the local database in
 * step with a queue of sync actions. Most write methods take the first project id from
 * accountManager and change the local rows, usually setting the log to IN_PROGRESS and the entity
 * to NOT_SYNCED. They then enqueue a matching action from DailyLogActionFactory. Steps are joined
 * with switchMap when one must follow another, and with zip when they may run together. Reads
 * combine live per-type widget streams into a DailyLogWithWidgets that holds at most one widget of
 * each type. Syncing a log reads the stored actions of the log and of each widget: non-empty
 * groups are sorted and enqueued again, and when all groups are empty a forced sync-logs action is
 * queued instead.
 */
package com.evrinex.bim.docs.sync;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogWithWidgets;
import com.evrinex.bim.docs.data.model.dailylog.type.DailyLogWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.request.DailyLogResource;
import com.evrinex.bim.docs.data.model.dailylog.request.WeatherResource;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogFilter;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.WidgetComparable;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidget;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemAttributes;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetItem;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetAttributes;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetField;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetItem;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.Tuple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import rx.Observable;

public class DailyLogWidgetManager
{
    /**
     * Supplies the current project id (each call uses only its first emission) and the selected
     * project role.
     */
    private final ProjectManager accountManager;
    /**
     * Queue that every sync action is enqueued on; each enqueue returns an Observable of the
     * queued ActionEntity.
     */
    private final ActionQueueManager actionQueue;
    /**
     * Local store for logs, widgets and labor items, and for the stored actions that
     * getActionsByFilter reads back.
     */
    private final DatabaseHelper database;
    /**
     * Builds a DailyLogResource for a status change and applies a resource to a DailyLogEntity.
     */
    private final DailyLogRequestMapper requestFactory;

    public DailyLogWidgetManager(
            ProjectManager accountManager,
            ActionQueueManager actionQueue,
            DatabaseHelper database,
            DailyLogRequestMapper requestFactory
    )
    {
        this.accountManager = accountManager;
        this.actionQueue = actionQueue;
        this.database = database;
        this.requestFactory = requestFactory;
    }

    public Observable<Boolean> syncDailyLog(String date)
    {
        // Runs syncDailyLogWidgets for the date with a single project id; because of first(),
        // later project changes do not restart it.
        return accountManager.getProjectId()
                             .first()
                             .switchMap(projectId -> syncDailyLogWidgets(date, projectId));
    }

    public Observable<Boolean> hasPendingDailyLogSync(DailyLogEntity dailyLogEntity)
    {
        // Despite its name, this does more than test. The log's stored DAILY_LOG actions are
        // sorted and enqueued again, and TRUE is emitted once every enqueue has emitted.
        return hasPendingActions(dailyLogEntity.getId(), DatabaseHelper.FailureType.DAILY_LOG);
    }

    public <T extends BaseDailyLogWidgetEntity> Observable<Boolean> hasPendingWidgetSync(
            T widgetEntity,
            DatabaseHelper.FailureType failureType
    )
    {
        // Same as hasPendingDailyLogSync but for one widget; the caller picks the failure type
        // that matches the widget's kind.
        return hasPendingActions(widgetEntity.getId(), failureType);
    }

    public Observable<LaborWidgetItemEntity> addLaborItem(
            String dailyLogId,
            String widgetId,
            String crewType
    )
    {
        // The steps run one after another. The parent labor widget is re-saved as NOT_SYNCED, the
        // log is set IN_PROGRESS, a new item is stored, and then its create action is enqueued.
        // The stored item is emitted.
        return accountManager.getProjectId()
                             .first()
                             .switchMap(projectId -> createLaborItemFlow(
                                     dailyLogId,
                                     widgetId,
                                     crewType,
                                     projectId
                             ));
    }

    public Observable<Boolean> deleteLaborItem(LaborWidgetItemEntity labor)
    {
        // The parent widget lookup only gates the work: verifyLaborItem starts after the lookup's
        // first emission. If the lookup never emits, nothing is deleted.
        return accountManager.getProjectId()
                             .first()
                             .switchMap(projectId -> checkLaborItemExistsFor(labor, projectId))
                             .first()
                             .switchMap(laborWidget -> verifyLaborItem(labor, laborWidget));
    }

    public Observable<Boolean> refreshDailyLog(String date)
    {
        // Queues an unforced sync-logs action for the date; offline errors from the enqueue are
        // handed to AppUtils.ignoreOfflineError.
        return syncDailyLogWithFlag(date, false);
    }

    public Observable<Boolean> removeDailyLog(DailyLogEntity dailyLog)
    {
        // The log's date (held in its title) is synced again, and the sync result is ignored;
        // only the local delete's result is returned.
        return syncDailyLogWithFlag(dailyLog.getAttributes().getTitle(), false)
                .switchMap(emptyRemove -> deleteDailyLogEntry(dailyLog, emptyRemove));
    }

    public Observable<Boolean> syncDailyLogWithFlag(String date, boolean isSyncing)
    {
        // isSyncing becomes the forced flag of the sync-logs action. collectDailyLogWidgets and
        // queueWidgetsSync pass true; the refresh and remove paths pass false.
        return accountManager.getProjectId()
                             .first()
                             .switchMap(projectId -> queueDailyLogSync(date, isSyncing, projectId));
    }

    public <T extends BaseDailyLogWidgetEntity> Observable<Boolean> deleteWidget(
            T widget,
            DailyLogWidgetType widgetType,
            DatabaseHelper.FailureType queueType
    )
    {
        // Reads the widget's log once to get its date, then queues a widget sync and an unforced
        // log sync for that date. Only after both emit does it call deleteFailedAction for the
        // widget id under queueType, and that result is returned.
        return database.getDailyLog(widget.getContainerId(), widget.getDailyLogId())
                       .first()
                       .switchMap(dailyLog -> deleteWidgetIfQueued(
                               widget,
                               widgetType,
                               dailyLog
                       ))
                       .switchMap(emptyDelete -> deleteWidgetEntity(widget, queueType, emptyDelete));
    }

    public Observable<NoteWidgetEntity> addNoteWidget(
            String dailyLogId,
            String widgetId,
            String itemId
    )
    {
        return accountManager.getProjectId()
                             .first()
                             .switchMap(projectId -> findNoteWidgetAndQueue(
                                     dailyLogId,
                                     widgetId,
                                     itemId,
                                     projectId
                             ));
    }

    public Observable<DailyLogWithWidgets> getDailyLog(String date)
    {
        // The log-by-date query is not limited to its first emission, so the returned stream emits
        // again whenever the log or its widgets change. It emits null when no log exists for the
        // date.
        return accountManager.getProjectId()
                             .first()
                             .switchMap(projectId -> fetchDailyLogDetails(date, projectId));
    }

    public Observable<DailyLogEntity> setDailyLogStatus(
            String dailyLogId,
            DailyLogStatus status
    )
    {
        // Reads the log once, turns the status into a DailyLogResource, applies it to the log, and
        // saves the log along with an update action; emits the saved log.
        return accountManager.getProjectId()
                             .first()
                             .switchMap(projectId -> applyDailyLogStatus(
                                     dailyLogId, status, projectId));
    }

    public Observable<WidgetComparable> findWidget(String date, String widgetId)
    {
        // Scans the log's widgets for an entity id equal to widgetId, emitting null when there is
        // no log or no match. distinctUntilChanged drops an emission equal to the previous one, so
        // a log change that leaves this widget equal is not sent again.
        return getDailyLog(date)
                .map(dailyLog -> {
                    if (dailyLog != null)
                    {
                        for (WidgetComparable widget : dailyLog.getWidgets())
                        {
                            if (widget.getEntity().getId().equals(widgetId))
                            {
                                return widget;
                            }
                        }
                    }
                    return null;
                })
                .distinctUntilChanged();
    }

    public Observable<DailyLogEntity> insertDailyLogAction(
            DailyLogEntity dailyLog,
            DailyLogResource resource
    )
    {
        timber.log.Timber.d("Updating daily log in DB");
        // The log is saved with the next counter value and NOT_SYNCED. This Observable is zipped
        // with the enqueue below, so the saved entity is emitted only after both have emitted
        // once.
        Observable<DailyLogEntity> dailyLogObservable = database.saveDailyLogWithNextCounter(
                dailyLog,
                SyncStatus.NOT_SYNCED
        );

        // The update action carries the same resource that was applied to the log, addressed by
        // the log's extra container id and its id.
        ActionEntity action = DailyLogActionFactory.updateDailyLogAction(
                dailyLog.getExtraContainerId(),
                dailyLog.getId(),
                resource
        );
        timber.log.Timber.d("Adding action to queue: %s", action);
        Observable<ActionEntity> actionObservable = actionQueue.enqueue(action);

        return Observable.zip(dailyLogObservable, actionObservable, (entity, queuedAction) -> entity);
    }

    public Observable<List<BaseDailyLogWidgetEntity>> getWidgets(String dailyLogId)
    {
        // A single query for every widget row of the log, not trimmed to one widget per type the
        // way getDailyLog is.
        return accountManager.getProjectId()
                             .first()
                             .switchMap(projectId -> queryWidgets(dailyLogId, projectId));
    }

    private Observable<Boolean> syncDailyLogWidgets(String date, String projectId)
    {
        // Only the first snapshot of the log and its widgets is used, so the sync is decided once;
        // getDailyLog looks up the project id on its own.
        return getDailyLog(date)
                .first()
                .switchMap(dailyLog -> collectDailyLogWidgets(date, dailyLog));
    }

    private Observable<DailyLogWithWidgets> fetchDailyLogDetails(String date, String projectId)
    {
        // Whenever the log-by-date query emits again, switchMap drops the widget streams of the
        // previous log row.
        return database.getDailyLogByDate(projectId, date)
                       .switchMap(dailyLog -> loadDailyLogWithWidgets(projectId, dailyLog));
    }

    private Observable<List<BaseDailyLogWidgetEntity>> queryWidgets(String dailyLogId, String projectId)
    {
        return database.getDailyLogWidgets(projectId, dailyLogId);
    }

    private Observable<Boolean> hasPendingActions(
            String entityId,
            DatabaseHelper.FailureType failureType
    )
    {
        // Only the first list of stored actions is taken, so actions stored after this read are
        // not re-queued by this call.
        return database.getActionsByFilter(entityId, failureType)
                       .first()
                       .switchMap(actions -> queueSortedActions(entityId, failureType, actions));
    }

    private Observable<DailyLogWithWidgets> loadDailyLogWithWidgets(String projectId, DailyLogEntity dailyLog)
    {
        // No log for the date gives a single null emission, which both findWidget and
        // collectDailyLogWidgets check for.
        if (dailyLog == null) return Observable.just(null);

        String dailyLogIdPrimary = dailyLog.getId();

        // The zip fixes the order as weather, then labor, then note, each trimmed to at most one
        // widget.
        return Observable.combineLatest(weatherWidgets(
                projectId,
                dailyLogIdPrimary
        ).distinctUntilChanged()
                .map(widgets -> firstWeatherWidget(
                dailyLogIdPrimary,
                widgets
        )),
                laborWidgetsWithItems(projectId, dailyLogIdPrimary).distinctUntilChanged()
                .map(widgets -> firstLaborWidget(
                dailyLogIdPrimary,
                widgets
        )),
                noteWidgets(projectId, dailyLogIdPrimary).distinctUntilChanged()
                      .map(widgets -> firstNoteWidget(
                dailyLogIdPrimary,
                widgets
        )),
                (weather, labor, note) -> {
            // combineLatest waits until all three streams have emitted once, then rebuilds on each
            // change. For weather [W1, W2], labor [] and note [N1], the list is [W1, N1].
            List<WidgetComparable> sortedWidgets = new ArrayList<>();
            sortedWidgets.addAll(weather);
            sortedWidgets.addAll(labor);
            sortedWidgets.addAll(note);
            return new DailyLogWithWidgets(
                    dailyLog,
                    sortedWidgets
            );
        });
    }

    private List<WidgetComparable> firstNoteWidget(
            String dailyLogId,
            List<WidgetComparable> widgets
    )
    {
        // Trims the note widgets to the first one, or to none when the list is empty.
        return firstOrEmpty(
                widgets,
                dailyLogId
        );
    }

    private List<WidgetComparable> firstLaborWidget(
            String dailyLogId,
            List<WidgetComparable> widgets
    )
    {
        // Trims the labor widgets to the first one, or to none when the list is empty.
        return firstOrEmpty(
                widgets,
                dailyLogId
        );
    }

    private List<WidgetComparable> firstWeatherWidget(
            String dailyLogId,
            List<WidgetComparable> widgets
    )
    {
        // Trims the weather widgets to the first one, or to none when the list is empty.
        return firstOrEmpty(
                widgets,
                dailyLogId
        );
    }

    // Only the first widget of each kind is kept
    private List<WidgetComparable> firstOrEmpty(
            List<WidgetComparable> widgets,
            String dailyLogId
    )
    {
        // A list of three widgets gives a one-element list holding its first widget, and an empty
        // list gives an empty list; both results are immutable.
        return widgets.size() > 0 ? Collections.singletonList(widgets.get(0)) : Collections.emptyList();
    }

    // Widgets are looked up by their type
    private Observable<Boolean> collectDailyLogWidgets(
            String date,
            DailyLogWithWidgets dailyLogWithWidgets
    )
    {
        // Four stored-action lists are read together, and first() takes the first combined set.
        // Tuple::new keeps them in the order log, weather, labor, note, which is the order
        // queueWidgetsSync reads them back in.
        if (dailyLogWithWidgets != null)
        {
            DailyLogEntity dailyLog = dailyLogWithWidgets.getDailyLog();
            // Each kind is looked up by type; a missing kind has no pending actions.
            return Observable.combineLatest(
                    database.getActionsByFilter(dailyLog.getId(), DatabaseHelper.FailureType.DAILY_LOG),
                    widgetActions(
                            dailyLogWithWidgets,
                            DailyLogWidgetType.WEATHER,
                            DatabaseHelper.FailureType.DAILY_LOG_WEATHER_WIDGET
                    ),
                    widgetActions(
                            dailyLogWithWidgets,
                            DailyLogWidgetType.LABOR,
                            DatabaseHelper.FailureType.DAILY_LOG_LABOR_WIDGET
                    ),
                    widgetActions(
                            dailyLogWithWidgets,
                            DailyLogWidgetType.NOTE,
                            DatabaseHelper.FailureType.DAILY_LOG_NOTE_WIDGET
                    ),
                    Tuple::new
            ).first()
                      .switchMap(sources -> queueWidgetsSync(dailyLog, dailyLogWithWidgets, date, sources));
        }
        // No log exists for the date, so there are no stored actions to re-queue and a forced
        // sync-logs action is queued instead.
        return syncDailyLogWithFlag(date, true);
    }

    private Observable<List<ActionEntity>> widgetActions(
            DailyLogWithWidgets dailyLogWithWidgets,
            DailyLogWidgetType widgetType,
            DatabaseHelper.FailureType failureType
    )
    {
        // findWidget falls back to the first widget, and throws on an empty list
        BaseDailyLogWidgetEntity widget = dailyLogWithWidgets.getWidgets().isEmpty() ? null : dailyLogWithWidgets.findWidget(widgetType);
        // A null widget, or one whose kind differs from widgetType, yields an empty action list.
        // So actions are never read under a failure type that does not match the widget's kind.
        if (widget == null || widget.getWidgetType() != widgetType) return Observable.just(Collections.<ActionEntity>emptyList());
        return database.getActionsByFilter(widget.getId(), failureType);
    }

    private WeatherWidgetEntity applyWeatherChanges(
            WeatherWidgetEntity weatherWidget,
            WeatherResource weatherResource
    )
    {
        // Starts from the current attributes and overwrites only those present in the resource.
        // For example, a patch holding only WIND = 12.0 changes wind and leaves every other field
        // as it was.
        WeatherWidgetAttributes.WeatherWidgetAttributesBuilder attributesBuilder = weatherWidget.getAttributes()
                                                                                                .toBuilder();
        if (weatherResource.hasAttribute(WeatherResource.WeatherAttribute.DESCRIPTION))
        {
            attributesBuilder.setDescription(weatherResource.getString(WeatherResource.WeatherAttribute.DESCRIPTION));
        }
        if (weatherResource.hasAttribute(WeatherResource.WeatherAttribute.HIGHEST_TEMPERATURE))
        {
            // Numeric fields are cast to Double, so getNumber must return a Double for them or a
            // ClassCastException is thrown.
            attributesBuilder.setHighestTemperature((Double) weatherResource.getNumber(WeatherResource.WeatherAttribute.HIGHEST_TEMPERATURE));
        }
        if (weatherResource.hasAttribute(WeatherResource.WeatherAttribute.HIGHEST_TEMPERATURE_TIME))
        {
            attributesBuilder.setHighestTemperatureTime(weatherResource.getString(WeatherResource.WeatherAttribute.HIGHEST_TEMPERATURE_TIME));
        }
        if (weatherResource.hasAttribute(WeatherResource.WeatherAttribute.LOWEST_TEMPERATURE))
        {
            attributesBuilder.setLowestTemperature((Double) weatherResource.getNumber(WeatherResource.WeatherAttribute.LOWEST_TEMPERATURE));
        }
        if (weatherResource.hasAttribute(WeatherResource.WeatherAttribute.LOWEST_TEMPERATURE_TIME))
        {
            attributesBuilder.setLowestTemperatureTime(weatherResource.getString(WeatherResource.WeatherAttribute.LOWEST_TEMPERATURE_TIME));
        }
        if (weatherResource.hasAttribute(WeatherResource.WeatherAttribute.WIND))
        {
            attributesBuilder.setWind((Double) weatherResource.getNumber(WeatherResource.WeatherAttribute.WIND));
        }
        if (weatherResource.hasAttribute(WeatherResource.WeatherAttribute.PRECIPITATION))
        {
            attributesBuilder.setPrecipitation((Double) weatherResource.getNumber(WeatherResource.WeatherAttribute.PRECIPITATION));
        }
        if (weatherResource.hasAttribute(WeatherResource.WeatherAttribute.VISIBILITY))
        {
            attributesBuilder.setVisibility((Double) weatherResource.getNumber(WeatherResource.WeatherAttribute.VISIBILITY));
        }
        if (weatherResource.hasAttribute(WeatherResource.WeatherAttribute.HUMIDITY))
        {
            attributesBuilder.setHumidity((Double) weatherResource.getNumber(WeatherResource.WeatherAttribute.HUMIDITY));
        }
        if (weatherResource.hasAttribute(WeatherResource.WeatherAttribute.NOTE))
        {
            attributesBuilder.setNotes(weatherResource.getString(WeatherResource.WeatherAttribute.NOTE));
        }
        // The changed attributes are placed into a widget built from the original through
        // toBuilder.
        return weatherWidget.toBuilder().setAttributes(attributesBuilder.build()).build();
    }

    // Actions are queued again in their sorted order
    private Observable<Boolean> queueSortedActions(
            String entityId,
            DatabaseHelper.FailureType failureType,
            List<ActionEntity> actions
    )
    {
        // Sorts the caller's list in place with ActionEntity.comparator, so the enqueue calls
        // below are made in that order.
        Collections.sort(actions, ActionEntity.comparator());
        // The entity's stored failure entries are removed in a subscription started here and not
        // awaited, so this delete is not ordered against the enqueues.
        database.deleteFailedAction(
                entityId,
                failureType
        ).first().subscribe();

        List<Observable<ActionEntity>> pendingActions = new ArrayList<>(actions.size());
        for (ActionEntity action : actions)
        {
            pendingActions.add(actionQueue.enqueue(action));
        }
        // Emits TRUE once every enqueue has emitted. With no stored actions, the zip has no
        // sources and completes without emitting.
        return Observable.zip(
                pendingActions,
                os -> Boolean.TRUE
        );
    }

    private Observable<Boolean> queueDailyLogSync(
            String date,
            boolean isForced,
            String projectId
    )
    {
        // Builds a sync-logs action for the project and date. Errors from the enqueue go to
        // AppUtils.ignoreOfflineError, and any queued action maps to TRUE.
        return actionQueue.enqueue(DailyLogActionFactory.syncDailyLogsAction(
                projectId,
                date,
                isForced
        )).onErrorResumeNext(AppUtils::ignoreOfflineError).map(actionEntity -> Boolean.TRUE);
    }

    private Observable<NoteWidgetEntity> findNoteWidgetAndQueue(
            String dailyLogId,
            String widgetId,
            String itemId,
            String projectId
    )
    {
        // zip subscribes to the status write, the note update and the enqueue together, so their
        // order is not fixed. The result is the note from updateNoteWidget, emitted after all
        // three have emitted.
        return Observable.zip(
                database.updateDailyLogStatus(projectId, dailyLogId, DailyLogStatus.IN_PROGRESS),
                updateNoteWidget(projectId, dailyLogId, widgetId, itemId),
                actionQueue.enqueue(DailyLogActionFactory.updateNoteAction(
                        projectId,
                        dailyLogId,
                        widgetId,
                        itemId
                )),
                (status, note, action) -> note
        );
    }

    @NonNull
    private Observable<NoteWidgetEntity> updateNoteWidget(
            String projectId,
            String dailyLogId,
            String widgetId,
            String itemId
    )
    {
        // Reads the note widget once, then updates the item and saves the result.
        return database.getNoteWidget(
                projectId,
                dailyLogId,
                widgetId
        )
                       .first()
                       .switchMap(note -> saveNoteWidget(
                               projectId,
                               dailyLogId,
                               widgetId,
                               itemId,
                               note
                       ));
    }

    private Observable<NoteWidgetEntity> saveNoteWidget(
            String projectId,
            String dailyLogId,
            String widgetId,
            String itemId,
            NoteWidgetEntity note
    )
    {
        // updateNote is called with NOT_SYNCED and its result is saved. The emitted value,
        // however, is the note read by getNoteWidget, not the object updateNote returned.
        return database.updateNote(
                projectId,
                dailyLogId,
                widgetId,
                itemId,
                SyncStatus.NOT_SYNCED
        ).switchMap(updated -> database.saveEntity(updated, null)).map(saved -> note);
    }

    private Observable<Boolean> deleteDailyLogEntry(DailyLogEntity dailyLog, Boolean emptyRemove)
    {
        // Only deleteFailedAction runs here, for the log id under DAILY_LOG. Its result is what
        // removeDailyLog emits, whatever the earlier sync returned.
        return database.deleteFailedAction(
                dailyLog.getId(),
                DatabaseHelper.FailureType.DAILY_LOG
        );
    }

    private Observable<Boolean> verifyLaborItem(
            LaborWidgetItemEntity labor,
            LaborWidgetEntity laborWidget
    )
    {
        // Three things are subscribed together: the parent widget is re-saved as NOT_SYNCED, the
        // item row is deleted, and a delete action is enqueued. TRUE is emitted once each has
        // emitted.
        return Observable.zip(
                checkLaborItemExists(
                        labor.getExtraContainerId(),
                        labor.getParentId(),
                        labor.getLaborId()
                ),
                database.deleteLaborWidgetItem(labor),
                actionQueue.enqueue(DailyLogActionFactory.deleteLaborItemAction(
                        labor.getExtraContainerId(),
                        labor.getParentId(),
                        labor.getLaborId(),
                        labor.getId()
                )),
                (exists1, exists2, entity) -> Boolean.TRUE
        );
    }

    private Observable<LaborWidgetEntity> checkLaborItemExistsFor(
            LaborWidgetItemEntity labor,
            String projectId
    )
    {
        // Emits the labor widget the item belongs to, using the item's parent id as the log id and
        // its labor id as the widget id.
        return database.getLaborWidget(
                projectId,
                labor.getParentId(),
                labor.getLaborId()
        );
    }

    private Observable<LaborWidgetItemEntity> createLaborItemFlow(
            String dailyLogId,
            String widgetId,
            String crewType,
            String projectId
    )
    {
        // Each switchMap starts the next step only after the previous one emits: widget re-save,
        // log status, item create, then action enqueue. The Booleans passed between steps are not
        // read.
        return checkLaborItemExists(
                projectId,
                dailyLogId,
                widgetId).switchMap(pendingCreate -> hasPendingWidgetCreate(
                projectId,
                dailyLogId,
                pendingCreate)
        ).switchMap(exists -> createLaborItemAndQueue(
                projectId, dailyLogId, widgetId, crewType, exists)
        );
    }

    private Observable<LaborWidgetItemEntity> createLaborItemAndQueue(
            String projectId,
            String dailyLogId,
            String widgetId,
            String crewType,
            Boolean exists
    )
    {
        // Stores the item, then enqueues its create action using the stored item's id.
        return createLaborItem(
                projectId,
                dailyLogId,
                widgetId,
                crewType
        ).switchMap(entity -> addLaborItemAction(
                projectId,
                dailyLogId,
                widgetId,
                crewType,
                entity
        ));
    }

    @NonNull
    private Observable<LaborWidgetItemEntity> createLaborItem(
            String projectId,
            String dailyLogId,
            String widgetId,
            String crewType
    )
    {
        // A fresh random id means two calls with the same crewType create two distinct items.
        String id = UUID.randomUUID().toString();
        // The argument order is sort order, crew type, crew amount, hours worked, note. A new item
        // therefore starts at sort order 0 with zero crew, zero hours and a null note.
        final LaborWidgetItemAttributes attributes = LaborWidgetItemAttributes.create(
                0,
                crewType,
                0,
                0,
                null
        );
        LaborWidgetItemEntity laborItem = LaborWidgetItemEntity.create(
                id,
                projectId,
                dailyLogId,
                widgetId,
                attributes
        );

        return database.saveLaborWidgetItem(laborItem);
    }

    @NonNull
    private Observable<Boolean> checkLaborItemExists(
            String projectId,
            String dailyLogId,
            String widgetId
    )
    {
        // Despite its name, nothing is tested. The first widget row read is saved again and then
        // marked NOT_SYNCED, and TRUE is emitted; a read that never emits stalls the whole chain.
        return database.getLaborWidget(
                projectId,
                dailyLogId,
                widgetId
        ).first().switchMap(laborWidget -> saveLaborWidget(laborWidget)).map(saved -> Boolean.TRUE);
    }

    private Observable<Boolean> hasPendingWidgetCreate(
            String projectId,
            String dailyLogId,
            Boolean pendingCreate
    )
    {
        // Only sets the log to IN_PROGRESS; the chain passes in pendingCreate but it is not read.
        return database.updateDailyLogStatus(
                projectId,
                dailyLogId,
                DailyLogStatus.IN_PROGRESS
        );
    }

    @NonNull
    private Observable<List<WidgetComparable>> noteWidgets(String projectId, String dailyLogId)
    {
        // Each row is cast to NoteWidgetEntity and wrapped in a NoteWidgetItem; a row of any other
        // class throws ClassCastException.
        return database.getNoteWidgets(projectId, dailyLogId).map(widgets -> {
            final List<WidgetComparable> items = new ArrayList<>();
            for (BaseDailyLogWidgetEntity widget : widgets)
            {
                items.add(new NoteWidgetItem((NoteWidgetEntity) widget));
            }
            return items;
        });
    }

    @NonNull
    private Observable<List<WidgetComparable>> weatherWidgets(String projectId, String dailyLogId)
    {
        // Same as noteWidgets, but for weather rows, each cast to WeatherWidgetEntity and wrapped
        // in a WeatherWidgetItem.
        return database.getWeatherWidgets(projectId, dailyLogId).map(widgets -> {
            final List<WidgetComparable> items = new ArrayList<>();
            for (BaseDailyLogWidgetEntity widget : widgets)
            {
                items.add(new WeatherWidgetItem((WeatherWidgetEntity) widget));
            }
            return items;
        });
    }

    @NonNull
    private Observable<List<WidgetComparable>> laborWidgetsWithItems(
            final String projectId,
            String dailyLogId
    )
    {
        // Recomputed whenever either the widget list or the item list emits, once both have
        // emitted at least once.
        return Observable.combineLatest(
                database.getLaborWidgets(
                        projectId,
                        dailyLogId
                ),
                database.getLaborWidgetItems(
                        projectId,
                        dailyLogId
                ),
                (laborWidgets, laborWidgetItems) -> {
                    List<WidgetComparable> laborWidgetsList = new ArrayList<>();
                    for (BaseDailyLogWidgetEntity laborWidget : laborWidgets)
                    {
                        LaborWidgetEntity labor = (LaborWidgetEntity) laborWidget;
                        List<LaborWidgetItemEntity> items = new ArrayList<>();
                        int crewAmount = 0;
                        int hourAmount = 0;
                        // Items are matched to a widget by labor id, so each widget scans the
                        // whole item list, and items whose labor id matches no widget appear
                        // nowhere.
                        for (LaborWidgetItemEntity item : laborWidgetItems)
                        {
                            if (!item.getLaborId().equals(labor.getId())) continue;
                            items.add(item);
                            // Totals are per widget. For example, items with crew 3 and 2 and
                            // hours 8 and 6 give a count of 2, crew 5 and hours 14.
                            crewAmount += AppUtils.unboxInt(item.getAttributes().getCrewAmount());
                            hourAmount += AppUtils.unboxInt(item.getAttributes().getHoursWorked());
                        }
                        laborWidgetsList.add(new LaborWidget(
                                labor,
                                items.size(),
                                crewAmount,
                                hourAmount,
                                items
                        ));
                    }
                    return laborWidgetsList;
                });
    }

    private Observable<LaborWidgetItemEntity> addLaborItemAction(
            String projectId,
            String dailyLogId,
            String widgetId,
            String crewType,
            LaborWidgetItemEntity entity
    )
    {
        // The create action names the widget and the new item's id; the stored item is emitted
        // once the enqueue emits.
        return actionQueue.enqueue(DailyLogActionFactory.createLaborItemAction(
                projectId,
                dailyLogId,
                widgetId,
                entity.getId(),
                crewType
        )).map(action -> entity);
    }

    //----------------------------------------------------------------------------------------------
    // Updating Labor Widget Items
    //----------------------------------------------------------------------------------------------
    public Observable<LaborWidgetItemEntity> updateLaborItem(
            LaborWidgetItemEntity item,
            @Nullable String itemCrewType,
            @Nullable Integer itemCrewAmount,
            @Nullable Integer itemHoursWorked,
            @Nullable String itemNote
    )
    {
        // Apply changes to the model
        final LaborWidgetItemEntity updatedItem;
        final LaborWidgetItemAttributes attributes;
        // A null argument keeps the current value and a non-null one replaces it. With only
        // itemCrewAmount = 4 given, only the crew amount changes. Ids and sort order are always
        // kept, and passing null cannot clear an existing note.
        updatedItem = LaborWidgetItemEntity.create(
                item.getId(),
                item.getExtraContainerId(),
                item.getParentId(),
                item.getLaborId(),
                LaborWidgetItemAttributes.create(
                        item.getAttributes().getSortOrder(),
                        itemCrewType == null ? item.getAttributes().getCrewType() : itemCrewType,
                        itemCrewAmount == null ? item.getAttributes().getCrewAmount() : itemCrewAmount,
                        itemHoursWorked == null ? item.getAttributes().getHoursWorked() : itemHoursWorked,
                        itemNote == null ? item.getAttributes().getNote() : itemNote
                )
        );
        attributes = updatedItem.getAttributes();

        // The parent widget is re-saved and marked NOT_SYNCED first, using the item's container
        // id, its parent id as log id and its labor id as widget id. The item save and the update
        // action follow only after that emits.
        return checkLaborItemExists(
                item.getExtraContainerId(),
                item.getParentId(),
                item.getLaborId()
        ).switchMap(pendingCreate -> queueLaborItemUpdate(
                updatedItem,
                attributes,
                pendingCreate));
    }

    private Observable<LaborWidgetItemEntity> queueLaborItemUpdate(
            LaborWidgetItemEntity updatedItem,
            LaborWidgetItemAttributes attributes,
            Boolean pendingCreate
    )
    {
        // Saves the item and enqueues an update action that carries all four editable attributes,
        // not only the changed ones; emits the updated item once both have emitted.
        return Observable.zip(
                database.saveLaborWidgetItem(updatedItem),
                actionQueue.enqueue(DailyLogActionFactory.updateLaborItemAction(
                        updatedItem.getExtraContainerId(),
                        updatedItem.getParentId(),
                        updatedItem.getLaborId(),
                        updatedItem.getId(),
                        attributes.getCrewType(),
                        attributes.getCrewAmount(),
                        attributes.getHoursWorked(),
                        attributes.getNote()
                )),
                (status, action) -> updatedItem
        );
    }

    public Observable<DailyLogFilter> getDailyLogSummary()
    {
        // Passes the selected project role stream through unchanged.
        return accountManager.observeSelectedProjectRole();
    }

    private Observable<DailyLogEntity> applyDailyLogStatus(
            String dailyLogId,
            DailyLogStatus status,
            String projectId
    )
    {
        // Reads the log once, by project id and log id.
        return database.getDailyLog(projectId, dailyLogId)
                       .first()
                       .switchMap(dailyLog -> changeDailyLogStatus(dailyLogId, status, dailyLog));
    }

    private Observable<DailyLogEntity> changeDailyLogStatus(
            String dailyLogId,
            DailyLogStatus status,
            DailyLogEntity dailyLog
    )
    {
        // A status change takes the same path as other log edits: build a resource, apply it, then
        // save and enqueue.
        return updateDailyLog(dailyLog, requestFactory.createRequest(dailyLogId, status));
    }

    private Observable<DailyLogEntity> updateDailyLog(DailyLogEntity dailyLog, DailyLogResource resource)
    {
        // mapRequest applies the resource to the log for the local save, and the queued action
        // sends that same resource.
        return insertDailyLogAction(requestFactory.mapRequest(dailyLog, resource), resource);
    }

    public Observable<WeatherWidgetEntity> addWeatherWidget(
            String dailyLogId,
            String widgetId,
            WeatherWidgetField field,
            Object value
    )
    {
        // The patch is built once, before the project id arrives, and is used for both the local
        // change and the queued action.
        WeatherResource weatherResource = DailyLogActionFactory.buildWeatherPatch(
                widgetId,
                field,
                value
        );
        return accountManager.getProjectId()
                             .first()
                             .switchMap(projectId -> saveWeatherWidgetChanges(
                                     dailyLogId,
                                     widgetId,
                                     weatherResource,
                                     projectId
                             ));
    }

    private Observable<ActionEntity> queueWeatherAttributes(
            String projectId,
            String dailyLogId,
            String widgetId,
            WeatherResource weatherResource,
            Boolean widgetStatus
    )
    {
        // widgetStatus only orders this step after the save; the action carries the same patch
        // that was applied locally.
        return actionQueue.enqueue(DailyLogActionFactory.updateWeatherAction(
                projectId,
                dailyLogId,
                widgetId,
                weatherResource
        ));
    }

    private Observable<WeatherWidgetEntity> saveWeatherWidgetChanges(
            String dailyLogId,
            String widgetId,
            WeatherResource weatherResource,
            String projectId
    )
    {
        // The log is set IN_PROGRESS first; reading the widget, changing it, saving it and
        // enqueueing the action all follow only after that emits.
        return database.updateDailyLogStatus(
                projectId,
                dailyLogId,
                DailyLogStatus.IN_PROGRESS
        ).switchMap(status -> collectWeatherUpdate(
                projectId,
                dailyLogId,
                widgetId,
                weatherResource,
                status
        ));
    }

    private Observable<WeatherWidgetEntity> collectWeatherUpdate(
            String projectId,
            String dailyLogId,
            String widgetId,
            WeatherResource weatherResource,
            Boolean status
    )
    {
        // Reads the widget once, so the patch is applied to a single snapshot.
        return database.getWeatherWidget(
                projectId,
                dailyLogId,
                widgetId
        ).first().switchMap(weatherWidget -> updateWeatherEntity(
                weatherResource,
                projectId,
                dailyLogId,
                widgetId,
                weatherWidget
        ));
    }

    public Observable<Boolean> updateWeatherWidget(WeatherWidgetEntity weatherWidget)
    {
        // Does not save the given widget. It sets the log IN_PROGRESS, reads the log once,
        // enqueues a provider update action, and then emits TRUE.
        return database.updateDailyLogStatus(
                weatherWidget.getContainerId(),
                weatherWidget.getDailyLogId(),
                DailyLogStatus.IN_PROGRESS
        ).switchMap(status -> saveWeatherIfChanged(
                weatherWidget,
                status
        ));
    }

    private Observable<WeatherWidgetEntity> updateWeatherEntity(
            WeatherResource weatherResource,
            String projectId,
            String dailyLogId,
            String widgetId,
            WeatherWidgetEntity weatherWidget
    )
    {
        // The order is: apply the patch, mark the changed widget NOT_SYNCED, save it, enqueue the
        // update action; the changed widget is emitted at the end.
        WeatherWidgetEntity updatedWeather = applyWeatherChanges(
                weatherWidget,
                weatherResource
        );
        return database.updateEntitySyncStatusAsync(
                updatedWeather,
                SyncStatus.NOT_SYNCED
        ).switchMap(weatherStatus -> saveWeatherWidget(
                updatedWeather,
                weatherStatus
        )).switchMap(widgetStatus -> queueWeatherAttributes(
                projectId,
                dailyLogId,
                widgetId,
                weatherResource,
                widgetStatus
        )).map(action -> updatedWeather);
    }

    private Observable<Boolean> saveWeatherWidget(
            WeatherWidgetEntity weatherWidget,
            Boolean weatherStatus
    )
    {
        // Saved with null as the second argument, as every saveEntity call in this class is.
        return database.saveEntity(weatherWidget, null);
    }

    private Observable<Boolean> saveWeatherIfChanged(
            WeatherWidgetEntity weatherWidget,
            Boolean status
    )
    {
        return database.getDailyLog(
                weatherWidget.getContainerId(),
                weatherWidget.getDailyLogId()
        ).first()
                       .switchMap(dailyLog -> queueWeatherUpdate(
                               weatherWidget,
                               dailyLog
                       ))
                       .map(action -> Boolean.TRUE);
    }

    private Observable<Boolean> deleteWidgetEntity(
            BaseDailyLogWidgetEntity widget,
            DatabaseHelper.FailureType queueType,
            Boolean emptyDelete
    )
    {
        // Calls deleteFailedAction for the widget id under the caller's failure type; emptyDelete
        // only orders this step after both syncs.
        return database.deleteFailedAction(
                widget.getId(),
                queueType
        );
    }

    private Observable<Boolean> saveLaborWidget(LaborWidgetEntity labor)
    {
        // Saves the widget, then marks it NOT_SYNCED; the second step starts only after the save
        // emits.
        return database.saveEntity(labor, null)
                       .switchMap(status -> updateLaborWidget(
                               labor,
                               status
                       ));
    }

    private Observable<Boolean> deleteWidgetIfQueued(
            BaseDailyLogWidgetEntity widget,
            DailyLogWidgetType widgetType,
            DailyLogEntity dailyLog
    )
    {
        // The title is passed as queueWidgetDeletion's second argument, the one it names
        // projectId. The widget sync and the log refresh run together, and TRUE follows once each
        // has emitted.
        String date = dailyLog.getAttributes().getTitle();
        // Both syncs look the log up by its date (held in its title).
        return Observable.zip(
                queueWidgetDeletion(
                        widget.getContainerId(),
                        date,
                        widgetType
                ),
                refreshDailyLog(date),
                (widgetCheck, logCheck) -> Boolean.TRUE
        );
    }

    private Observable<Boolean> updateLaborWidget(
            LaborWidgetEntity labor,
            Boolean laborStatus
    )
    {
        return database.updateEntitySyncStatusAsync(labor, SyncStatus.NOT_SYNCED);
    }

    private Observable<ActionEntity> queueWeatherUpdate(
            WeatherWidgetEntity weatherWidget,
            DailyLogEntity dailyLog
    )
    {
        // The action carries the widget's container, log and widget ids, the log's title, and the
        // widget's location attribute.
        return actionQueue.enqueue(DailyLogActionFactory.updateWeatherFromProviderAction(
                weatherWidget.getContainerId(),
                weatherWidget.getDailyLogId(),
                weatherWidget.getId(),
                dailyLog.getAttributes().getTitle(),
                weatherWidget.getAttributes().getLocation()
        ));
    }

    private Observable<Boolean> queueWidgetsSync(
            DailyLogEntity dailyLog,
            DailyLogWithWidgets dailyLogWithWidgets,
            String date,
            Tuple sources
    )
    {
        // These are unchecked casts; the Tuple slots hold the log, weather, labor and note lists
        // in the order collectDailyLogWidgets built them.
        List<ActionEntity> dailyLogAction = (List<ActionEntity>) sources.value1;
        List<ActionEntity> weatherAction = (List<ActionEntity>) sources.value2;
        List<ActionEntity> laborAction = (List<ActionEntity>) sources.value3;
        List<ActionEntity> noteAction = (List<ActionEntity>) sources.value4;
        if (AppUtils.isEmptyCollection(dailyLogAction) && AppUtils.isEmptyCollection(weatherAction)
                && AppUtils.isEmptyCollection(laborAction) && AppUtils.isEmptyCollection(noteAction))
        {
            // No stored action exists anywhere, so a forced sync-logs action is queued for the
            // date.
            return syncDailyLogWithFlag(
                    date,
                    true
            );
        }
        else
        {
            List<Observable<Boolean>> observables = new ArrayList<>();
            if (!AppUtils.isEmptyCollection(dailyLogAction))
            {
                observables.add(hasPendingDailyLogSync(dailyLog));
            }
            if (!AppUtils.isEmptyCollection(weatherAction))
            {
                // A non-empty list here means widgetActions found a widget of this kind, so
                // findWidget is called on a non-empty widget list.
                observables.add(hasPendingWidgetSync(
                        dailyLogWithWidgets.findWidget(DailyLogWidgetType.WEATHER),
                        DatabaseHelper.FailureType.DAILY_LOG_WEATHER_WIDGET
                ));
            }
            if (!AppUtils.isEmptyCollection(laborAction))
            {
                observables.add(hasPendingWidgetSync(
                        dailyLogWithWidgets.findWidget(DailyLogWidgetType.LABOR),
                        DatabaseHelper.FailureType.DAILY_LOG_LABOR_WIDGET
                ));
            }
            if (!AppUtils.isEmptyCollection(noteAction))
            {
                observables.add(hasPendingWidgetSync(
                        dailyLogWithWidgets.findWidget(DailyLogWidgetType.NOTE),
                        DatabaseHelper.FailureType.DAILY_LOG_NOTE_WIDGET
                ));
            }
            // Only the non-empty groups are re-queued. With actions stored for the labor widget
            // alone, a single source is zipped and TRUE is emitted once it emits.
            return Observable.zip(
                    observables,
                    os -> Boolean.TRUE
            );
        }
    }

    private Observable<Boolean> queueWidgetDeletion(
            String containerId,
            String projectId,
            DailyLogWidgetType queueType
    )
    {
        // Enqueues a widget sync action for the container, the value passed as projectId, and the
        // widget type. Offline errors go to ignoreOfflineError, and the result maps to TRUE.
        return actionQueue.enqueue(DailyLogActionFactory.syncWidgetAction(
                containerId,
                projectId,
                queueType
        )).onErrorResumeNext(AppUtils::ignoreOfflineError).map(status -> Boolean.TRUE);
    }
}
