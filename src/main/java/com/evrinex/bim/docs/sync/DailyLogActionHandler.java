/*
 * Replays queued daily log actions against the remote API and mirrors the results in the local
 * database. process routes each action by type to a pipeline that reads the needed local entity,
 * sends the request, saves locally and maps the outcome back to an ActionEntity through a
 * per-action mapper. Failures in the update, create and delete pipelines go to SyncErrorHandler
 * with a failure type for the entity kind. The sync actions list daily logs with their included
 * items, turn those items into widget and labor item entities, delete local labor items the
 * response no longer lists, and save the rest. All steps are chained as RxJava 1 observables.
 */
package com.evrinex.bim.docs.sync;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.SyncableEntity;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.error.ActionException;
import com.evrinex.bim.docs.data.model.action.data.dailylog.BaseDailyLogLaborItemActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.CreateDailyLogLaborItemActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.DeleteDailyLogLaborItemActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.SyncDailyLogWidgetActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.SyncDailyLogsActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.UpdateDailyLogActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.UpdateDailyLogLaborItemActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.UpdateDailyLogNoteActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.UpdateDailyLogWeatherActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.UpdateDailyLogWeatherFromProviderActionData;
import com.evrinex.bim.docs.data.model.action.enums.SyncStateCode;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.base.Relationship;
import com.evrinex.bim.docs.data.model.base.RelationshipList;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttributes;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus;
import com.evrinex.bim.docs.data.model.dailylog.type.DailyLogWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.request.CreateDailyLogLaborItemRequestBody;
import com.evrinex.bim.docs.data.model.dailylog.request.CreateDailyLogRequestBody;
import com.evrinex.bim.docs.data.model.dailylog.request.DailyLogDocument;
import com.evrinex.bim.docs.data.model.dailylog.request.DailyLogResource;
import com.evrinex.bim.docs.data.model.dailylog.request.GetWeatherSamplesRequestBody;
import com.evrinex.bim.docs.data.model.dailylog.request.UpdateDailyLogLaborItemAttributes;
import com.evrinex.bim.docs.data.model.dailylog.request.UpdateDailyLogLaborItemData;
import com.evrinex.bim.docs.data.model.dailylog.request.UpdateDailyLogLaborItemRequestBody;
import com.evrinex.bim.docs.data.model.dailylog.request.UpdateDailyLogNoteRequestBody;
import com.evrinex.bim.docs.data.model.dailylog.request.WeatherDocument;
import com.evrinex.bim.docs.data.model.dailylog.request.WeatherResource;
import com.evrinex.bim.docs.data.model.dailylog.response.CreateDailyLogLaborItemResponse;
import com.evrinex.bim.docs.data.model.dailylog.response.CreateDailyLogResponse;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogFilter;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogIncludedItemRelationships;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogNoteResponse;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogWeatherResponse;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogsResponse;
import com.evrinex.bim.docs.data.model.dailylog.response.IncludedItem;
import com.evrinex.bim.docs.data.model.dailylog.response.IncludedItemType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetAttributes;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemAttributes;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetAttributes;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetAttributes;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetEntity;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.network.ForgeServiceSelector;
import com.evrinex.bim.docs.data.model.user.CompanyEntity;
import com.evrinex.bim.docs.network.NetworkConnectivityChecker;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;

/**
 * Holds no mutable state beyond its four final collaborators. Action data is read when process is
 * called, while the database and API calls are chained into the observable it returns.
 */
public class DailyLogActionHandler implements ActionProcessor {

    /**
     * select() is called each time a pipeline is built rather than once here, so every action asks
     * for the service afresh.
     */
    private final ForgeServiceSelector api;
    /**
     * Read before each remote call to get the entity being synced, and written after the call
     * succeeds.
     */
    private final DatabaseHelper database;
    /**
     * Used only as an argument to SyncErrorHandler.handleSyncError when a remote step fails.
     */
    private final NetworkConnectivityChecker errorReporter;
    /**
     * Used only in syncAllDailyLogs, where the first value of the selected project role is paired
     * with the remote listing and compared with DailyLogFilter.Edit.
     */
    private final ProjectManager connectivity;

    /**
     * The collaborators are stored as given, with no null checks.
     */
    public DailyLogActionHandler(final ForgeServiceSelector api, final DatabaseHelper database,
                                 final NetworkConnectivityChecker errorReporter, final ProjectManager connectivity) {
        this.api = api;
        this.database = database;
        this.errorReporter = errorReporter;
        this.connectivity = connectivity;
    }

    @Override
    public Observable<ActionEntity> process(final ActionEntity actionEntity) {
        // Logs the whole action entity at debug level before dispatch.
        timber.log.Timber.d("Invoking action: %s", actionEntity);
        // Dispatch depends on the action type alone; each branch reads its own action data class
        // from the entity, so the stored data must match the type.
        switch (actionEntity.getType()) {
            case SYNC_DAILY_LOGS:
                return syncDailyLogsAction(actionEntity);
            case SYNC_DAILY_LOG_WIDGET:
                return syncDailyLogWidgetAction(actionEntity);
            case UPDATE_DAILY_LOG_WEATHER_FROM_PROVIDER:
                return updateWeatherFromProviderAction(actionEntity);
            case UPDATE_DAILY_LOG_WEATHER:
                return updateWeatherAction(actionEntity);
            case CREATE_DAILY_LOG_LABOR_ITEM:
                return createLaborItemAction(actionEntity);
            case UPDATE_DAILY_LOG_LABOR_ITEM:
                return updateLaborItemAction(actionEntity);
            case DELETE_DAILY_LOG_LABOR_ITEM:
                return deleteLaborItemAction(actionEntity);
            case UPDATE_DAILY_LOG_NOTE:
                return updateNoteAction(actionEntity);
            case UPDATE_DAILY_LOG:
                return updateDailyLogAction(actionEntity);
            default:
                // An unhandled type yields an error observable with UNKNOWN_ACTION rather than a
                // thrown exception, so the caller sees the failure through onError like any other.
                return Observable.error(new ActionException(ActionException.ActionErrorType.UNKNOWN_ACTION));
        }
    }

    /**
     * Sends the weather resource stored in the action data as it is; the local widget is loaded
     * only to be saved after success and to be reported on failure.
     */
    private Observable<ActionEntity> updateWeatherAction(final ActionEntity actionEntity) {
        UpdateDailyLogWeatherActionData actionData = actionEntity.getActionData(UpdateDailyLogWeatherActionData.class);
        final String projectId = actionData.getContainerId();
        final String dailyLogId = actionData.getDailyLogId();
        final String widgetId = actionData.getWidgetId();
        final WeatherResource weatherResource = actionData.getWeatherRequest();
        // first() takes one snapshot so the pipeline runs once even if the query keeps emitting.
        // If the query completes empty, RxJava 1 first() fails with NoSuchElementException, and
        // that error is not caught by the onErrorResumeNext inside updateWeatherRemote because it
        // arises before the switchMap.
        return database.getWeatherWidget(projectId, dailyLogId, widgetId).first()
                     .switchMap(weatherWidgetEntity -> this.updateWeatherRemote(projectId, weatherResource, actionEntity,
                                                                         weatherWidgetEntity))
                     .map(new ActionWeatherUpdater(actionEntity));
    }

    /**
     * The path id is the resource id from the action, not the widget id. Any error from the
     * request or the local save is replaced by the result of handleSyncError.
     */
    private Observable updateWeatherRemote(final String projectId, final WeatherResource weatherResource,
                                    final ActionEntity actionEntity, final WeatherWidgetEntity weatherWidget) {
        return api.select()
                  .updateWeatherLog(projectId, weatherResource.getId(), new WeatherDocument(weatherResource))
                  .switchMap(dailyLogWeatherResponse -> saveWeatherEntity(weatherWidget, dailyLogWeatherResponse))
                  .onErrorResumeNext(throwable -> updateWeatherError(actionEntity, weatherWidget, throwable));
    }

    /**
     * Writes the widget back and emits that same widget instead of the save result, so the
     * downstream mapper always receives a WeatherWidgetEntity.
     */
    private Observable<WeatherWidgetEntity> saveWeatherEntity(final WeatherWidgetEntity weatherWidget,
                                  final DailyLogWeatherResponse dailyLogWeatherResponse) {
        return database.saveDailyLogWidget(weatherWidget).map(saved -> weatherWidget);
    }

    private Observable updateWeatherError(final ActionEntity actionEntity, final WeatherWidgetEntity weatherWidget,
                                   final Throwable throwable) {
        // Both weather paths report under DAILY_LOG_WEATHER_WIDGET.
        return handleSyncError(actionEntity, weatherWidget, throwable, DatabaseHelper.FailureType.DAILY_LOG_WEATHER_WIDGET);
    }

    /**
     * Asks the weather provider for samples for the action's date and location, copies them onto
     * the local widget, pushes the merged widget to the server and stores it.
     */
    private Observable<ActionEntity> updateWeatherFromProviderAction(final ActionEntity actionEntity) {
        UpdateDailyLogWeatherFromProviderActionData actionData =
                actionEntity.getActionData(UpdateDailyLogWeatherFromProviderActionData.class);
        final String projectId = actionData.getContainerId();
        final String dailyLogId = actionData.getDailyLogId();
        final String widgetId = actionData.getWidgetId();
        final String date = actionData.getDate();
        final String location = actionData.getLocation();
        // first() fixes the snapshot that both the success path and the error path start from.
        return database.getWeatherWidget(projectId, dailyLogId, widgetId)
                       .first()
                       .switchMap(weatherWidgetEntity -> updateWeatherFromProvider(projectId, date, location, widgetId,
                                                                            actionEntity, weatherWidgetEntity))
                       .map(new AttachWeatherWidgetFunc(actionEntity));
    }

    /**
     * Three steps run in order: sample request, attribute merge, then server update with local
     * save. The onErrorResumeNext sits after all of them, so a failure in any step is reported
     * with the widget as it was before the samples were applied.
     */
    private Observable updateWeatherFromProvider(final String projectId, final String date, final String location,
                                          final String widgetId, final ActionEntity actionEntity,
                                          final WeatherWidgetEntity weatherWidget) {
        // The request body holds only the date and location from the action.
        return api.select()
                  .requestWeatherSamples(projectId, GetWeatherSamplesRequestBody.create(date, location))
                  .map(dailyLogWeatherResponse -> applyWeatherSamples(weatherWidget, dailyLogWeatherResponse))
                  .switchMap(weatherWidgetEntity -> updateWeatherFromData(projectId, widgetId, weatherWidgetEntity))
                  .onErrorResumeNext(throwable -> onWeatherWidgetError(actionEntity, weatherWidget, throwable));
    }

    private Observable onWeatherWidgetError(final ActionEntity actionEntity, final WeatherWidgetEntity weatherWidget,
                                     final Throwable throwable) {
        return handleSyncError(actionEntity, weatherWidget, throwable, DatabaseHelper.FailureType.DAILY_LOG_WEATHER_WIDGET);
    }

    /**
     * Uses the widget id from the action as the path id and a body built from the merged entity;
     * after the server accepts it, the merged entity is saved and emitted.
     */
    private Observable<WeatherWidgetEntity> updateWeatherFromData(final String projectId, final String widgetId,
                                      final WeatherWidgetEntity weatherWidgetEntity) {
        return api.select()
                  .updateWeatherLog(projectId, widgetId, buildWeatherRequestBody(weatherWidgetEntity))
                  .switchMap(dailyLogWeatherResponse -> saveWeatherWidget(weatherWidgetEntity, dailyLogWeatherResponse));
    }

    private Observable saveWeatherWidget(final WeatherWidgetEntity weatherWidgetEntity,
                                  final DailyLogWeatherResponse dailyLogWeatherResponse) {
        // Emits the entity passed in rather than the save result.
        return database.saveDailyLogWidget(weatherWidgetEntity).map(saved -> weatherWidgetEntity);
    }

    /**
     * Copies the nine weather attributes into a resource whose id is the entity's own id; strings
     * go through setString and numbers through setNumber. Attributes not listed here are not sent.
     */
    @NonNull
    private WeatherDocument buildWeatherRequestBody(final WeatherWidgetEntity weatherWidgetEntity) {
        final WeatherResource weatherResource = new WeatherResource(weatherWidgetEntity.getId());
        weatherResource.setString(WeatherResource.WeatherAttribute.DESCRIPTION,
                                       weatherWidgetEntity.getAttributes().getDescription());
        weatherResource.setNumber(WeatherResource.WeatherAttribute.HIGHEST_TEMPERATURE,
                                              weatherWidgetEntity.getAttributes().getHighestTemperature());
        weatherResource.setString(WeatherResource.WeatherAttribute.HIGHEST_TEMPERATURE_TIME,
                                       weatherWidgetEntity.getAttributes().getHighestTemperatureTime());
        weatherResource.setNumber(WeatherResource.WeatherAttribute.LOWEST_TEMPERATURE,
                                              weatherWidgetEntity.getAttributes().getLowestTemperature());
        weatherResource.setString(WeatherResource.WeatherAttribute.LOWEST_TEMPERATURE_TIME,
                                       weatherWidgetEntity.getAttributes().getLowestTemperatureTime());
        weatherResource.setNumber(WeatherResource.WeatherAttribute.VISIBILITY,
                                              weatherWidgetEntity.getAttributes().getVisibility());
        weatherResource.setNumber(WeatherResource.WeatherAttribute.HUMIDITY,
                                              weatherWidgetEntity.getAttributes().getHumidity());
        weatherResource.setNumber(WeatherResource.WeatherAttribute.WIND,
                                              weatherWidgetEntity.getAttributes().getWind());
        weatherResource.setNumber(WeatherResource.WeatherAttribute.PRECIPITATION,
                                              weatherWidgetEntity.getAttributes().getPrecipitation());
        return new WeatherDocument(weatherResource);
    }

    /**
     * Generic so each pipeline gets back an observable typed to its own entity; the action, entity
     * and failure type are forwarded together with database and errorReporter.
     */
    @NonNull
    private <T extends SyncableEntity> Observable<T> handleSyncError(
            final ActionEntity actionEntity, final T widget, final Throwable throwable,
            final DatabaseHelper.FailureType failureType) {
        return SyncErrorHandler.handleSyncError(database, errorReporter, throwable, widget, actionEntity, failureType);
    }

    /**
     * Reads the attributes from the response's data element. This runs inside map, so an exception
     * here is caught by the onErrorResumeNext in updateWeatherFromProvider.
     */
    private WeatherWidgetEntity applyWeatherSamples(final WeatherWidgetEntity weatherWidget,
                                                    final DailyLogWeatherResponse dailyLogWeatherResponse) {
        return applyWeatherAttributes(weatherWidget, dailyLogWeatherResponse.getData().getAttributes());
    }

    /**
     * Loads the labor widget keyed by the worker id, sends the item update and maps the result
     * through ActionLaborCallback.
     */
    private Observable updateLaborItemForAction(final String projectId, final String dailyLogId,
                                         final String workerId, final String laborTypeId,
                                         final Integer workersCount, final Integer totalHours,
                                         final String comment, final ActionEntity actionEntity,
                                         final String companyId) {
        // first() takes a single snapshot; an empty query fails here, before the error handler in
        // updateLaborItemRemote is reached.
        return database.getLaborWidget(projectId, dailyLogId, workerId)
                       .first()
                       .switchMap(laborWidgetEntity -> updateLaborItemRemote(laborTypeId, companyId, workersCount, totalHours, comment,
                                                                      projectId, actionEntity, laborWidgetEntity))
                       .map(new ActionLaborCallback(actionEntity));
    }

    /**
     * The labor type id serves as the item id both in the path and in the request data. The
     * nullable Integer counts go into the attributes as they are; on success the loaded widget is
     * saved and emitted.
     */
    private Observable updateLaborItemRemote(final String laborTypeId, final String companyId, final Integer workersCount,
                                      final Integer totalHours, final String comment, final String projectId,
                                      final ActionEntity actionEntity, final LaborWidgetEntity laborWidget) {
        // Create the update item request body
        UpdateDailyLogLaborItemRequestBody requestBody =
                UpdateDailyLogLaborItemRequestBody.create(
                        UpdateDailyLogLaborItemData.create(
                                laborTypeId,
                                UpdateDailyLogLaborItemAttributes.create(companyId, workersCount,
                                                                         totalHours, comment)));
        // Update the labor item
        return api.select()
                  .updateDailyLogLaborItem(projectId, laborTypeId, requestBody)
                  .switchMap(updateDailyLogLaborItemResponse -> saveLaborWidgetResponse(laborWidget,
                                                                                 updateDailyLogLaborItemResponse))
                  .onErrorResumeNext(throwable -> updateLaborItemError(actionEntity, laborWidget, throwable));
    }

    private Observable updateLaborItemError(final ActionEntity actionEntity, final LaborWidgetEntity laborWidget,
                                     final Throwable throwable) {
        // Labor updates, creates and deletes all report under DAILY_LOG_LABOR_WIDGET.
        return handleSyncError(actionEntity, laborWidget, throwable, DatabaseHelper.FailureType.DAILY_LOG_LABOR_WIDGET);

    }

    /**
     * The update endpoint's reply is typed as CreateDailyLogLaborItemResponse; the widget passed
     * in is what gets saved and emitted.
     */
    private Observable<LaborWidgetEntity> saveLaborWidgetResponse(final LaborWidgetEntity laborWidget,
                                        final CreateDailyLogLaborItemResponse createResponse) {
        return database.saveDailyLogWidget(laborWidget)
                       .map(saved -> laborWidget);
    }

    /**
     * Deletes one labor item on the server, then saves the local labor widget and maps the result
     * through AttachLaborFunc.
     */
    private Observable<ActionEntity> deleteLaborItemAction(final ActionEntity actionEntity) {
        // The data is read as DeleteDailyLogLaborItemActionData but held through its base type,
        // which supplies the four ids used below.
        BaseDailyLogLaborItemActionData actionData = actionEntity.getActionData(DeleteDailyLogLaborItemActionData.class);
        final String projectId = actionData.getContainerId();
        final String laborTypeId = actionData.getLaborTypeId();
        final String dailyLogId = actionData.getDailyLogId();
        final String userId = actionData.getWorkerId();
        // The third key of the widget lookup is the worker id, as in the create and update paths.
        return database.getLaborWidget(projectId, dailyLogId, userId)
                       .first()
                       .switchMap(laborWidgetEntity -> removeLaborItem(projectId, laborTypeId, actionEntity, laborWidgetEntity))
                       .map(new AttachLaborFunc(actionEntity));
    }

    /**
     * The delete reply is typed only as Object; success means the request completed without error,
     * after which the widget is saved.
     */
    private Observable removeLaborItem(final String projectId, final String laborTypeId,
                                final ActionEntity actionEntity, final LaborWidgetEntity laborWidget) {
        return api.select()
                  .deleteDailyLogLaborItem(projectId, laborTypeId)
                  .switchMap(dailyLogDeleteItemResponse -> saveLaborWidgetAfterDelete(laborWidget, dailyLogDeleteItemResponse))
                  .onErrorResumeNext(throwable -> deleteLaborError(actionEntity, laborWidget, throwable));
    }

    private Observable deleteLaborError(final ActionEntity actionEntity, final LaborWidgetEntity laborWidget,
                                 final Throwable throwable) {
        return handleSyncError(actionEntity, laborWidget, throwable, DatabaseHelper.FailureType.DAILY_LOG_LABOR_WIDGET);

    }

    private Observable<LaborWidgetEntity> saveLaborWidgetAfterDelete(final LaborWidgetEntity laborWidget,
                                           final Object dailyLogDeleteItemResponse) {
        // Emits the widget itself so AttachLaborFunc receives a LaborWidgetEntity.
        return database.saveDailyLogWidget(laborWidget)
                       .map(saved -> laborWidget);
    }

    /**
     * Resolves the company id first, and only after that value arrives creates the labor item.
     */
    private Observable<ActionEntity> createLaborItemAction(final ActionEntity actionEntity) {
        CreateDailyLogLaborItemActionData actionData = actionEntity.
                getActionData(CreateDailyLogLaborItemActionData.class);
        final String projectId = actionData.getContainerId();
        final String dailyLogId = actionData.getDailyLogId();
        final String workerId = actionData.getWorkerId();
        final String laborTypeId = actionData.getLaborTypeId();
        final String companyId = actionData.getCompanyOxygenId();
        final String companyName = actionData.getCompanyName();

        // When AppUtils.isNullOrEmpty(companyName) holds, companyId is emitted at once. Otherwise
        // the project is loaded, the company with that name in the project is looked up, and its
        // entity id is emitted, or null when the lookup emits null. If either lookup emits
        // nothing, first() fails and the action errors before any request is sent.
        Observable<String> fetchCompanyNameObs = AppUtils.isNullOrEmpty(companyName)
                ? Observable.just(companyId)
                : database.getProjectById(projectId)
                          .first()
                          .switchMap(projectEntity -> fetchProjectName(companyName, projectEntity))
                          .map(companyEntity -> companyEntity != null ? companyEntity.getEntityId() : null);
        // Both branches end after a single item, so the creation runs once.
        return fetchCompanyNameObs
                .switchMap(companyNameId ->
                            createLaborItemForAction(projectId, dailyLogId, workerId, laborTypeId,
                                                     actionEntity, companyNameId));
    }

    /**
     * Same shape as the update path: one widget snapshot, the remote create with local save, then
     * ActionLaborWidgetCall maps the result.
     */
    private Observable createLaborItemForAction(final String projectId, final String dailyLogId,
                                         final String workerId, final String laborTypeId,
                                         final ActionEntity actionEntity, final String companyId) {
        return database.getLaborWidget(projectId, dailyLogId, workerId)
                       .first()
                       .switchMap(laborWidgetEntity -> this.createLaborItem(laborTypeId, projectId, dailyLogId, workerId,
                                                                     companyId, actionEntity, laborWidgetEntity))
                       .map(new ActionLaborWidgetCall(actionEntity));
    }

    /**
     * Looks up the company by name within the given project's id and takes its first emission.
     */
    private Observable<CompanyEntity> fetchProjectName(final String companyName, final ProjectEntity projectEntity) {
        return database.getCompanyByName(projectEntity.getId(), companyName).first();
    }

    /**
     * The new item starts with zeroed numeric attributes and no comment, and carries only the
     * company. Workers count and hours are expected to arrive later through update actions.
     */
    private Observable createLaborItem(final String laborTypeId, final String projectId, final String dailyLogId,
                                final String workerId, final String companyId,
                                final ActionEntity actionEntity, final LaborWidgetEntity laborWidgetEntity) {
        // Create the item request body
        CreateDailyLogLaborItemRequestBody requestBody =
                CreateDailyLogLaborItemRequestBody.create(
                        LaborWidgetItemEntity.create(laborTypeId, projectId, dailyLogId, workerId,
                                                     LaborWidgetItemAttributes.create(0, companyId, 0, 0,
                                                                                      null)));
        // Create the labor item
        return api.select()
                  .createDailyLogLaborItem(projectId, requestBody)
                  .switchMap(createResponse -> saveLaborWidgetResult(laborWidgetEntity, createResponse))
                  .onErrorResumeNext(throwable -> onLaborWidgetError(actionEntity, laborWidgetEntity, throwable));
    }

    private Observable<LaborWidgetEntity> saveLaborWidgetResult(final LaborWidgetEntity laborWidget,
                                      final CreateDailyLogLaborItemResponse createResponse) {
        // Emits the widget passed in, not the create reply.
        return database.saveDailyLogWidget(laborWidget)
                       .map(saved -> laborWidget);
    }

    private Observable onLaborWidgetError(final ActionEntity actionEntity, final LaborWidgetEntity laborWidget,
                                   final Throwable throwable) {
        // Reported under the labor widget failure type like the other labor paths.
        return handleSyncError(actionEntity, laborWidget, throwable, DatabaseHelper.FailureType.DAILY_LOG_LABOR_WIDGET);
    }

    /**
     * Uses the same company resolution as createLaborItemAction. Workers count, total hours and
     * comment are read from the action data and passed through to the update request unchanged.
     */
    private Observable<ActionEntity> updateLaborItemAction(final ActionEntity actionEntity) {
        UpdateDailyLogLaborItemActionData actionData = actionEntity.
                getActionData(UpdateDailyLogLaborItemActionData.class);
        final String projectId = actionData.getContainerId();
        final String dailyLogId = actionData.getDailyLogId();
        final String workerId = actionData.getWorkerId();
        final String laborTypeId = actionData.getLaborTypeId();
        final String companyId = actionData.getCompanyOxygenId();
        final String companyName = actionData.getCompanyName();
        final Integer workersCount = actionData.getWorkersCount();
        final Integer totalHours = actionData.getTotalHours();
        final String comment = actionData.getComment();

        // Same company resolution as in createLaborItemAction, so a name that matches no company
        // gives a null company id in the update body rather than falling back to companyId.
        Observable<String> fetchCompanyNameObs = AppUtils.isNullOrEmpty(companyName)
                ? Observable.just(companyId)
                : database.getProjectById(projectId)
                          .first()
                          .switchMap(projectEntity -> fetchProjectEntity(companyName, projectEntity))
                          .map(companyEntity -> companyEntity != null ? companyEntity.getEntityId() : null);
        return fetchCompanyNameObs
                .switchMap(companyNameId ->
                            updateLaborItemForAction(projectId, dailyLogId, workerId, laborTypeId,
                                                     workersCount, totalHours, comment, actionEntity, companyNameId));
    }

    private Observable<CompanyEntity> fetchProjectEntity(final String companyName, final ProjectEntity projectEntity) {
        // Same lookup as fetchProjectName: the first company with that name in the project.
        return database.getCompanyByName(projectEntity.getId(), companyName).first();
    }

    /**
     * Sends a whole daily log document built from the action and saves the server's reply.
     */
    private Observable<ActionEntity> updateDailyLogAction(final ActionEntity actionEntity) {
        UpdateDailyLogActionData actionData = actionEntity.
                getActionData(UpdateDailyLogActionData.class);
        final String projectId = actionData.getContainerId();
        final String dailyLogId = actionData.getDailyLogId();
        // The action's note field holds the daily log resource as JSON; it is parsed here, when
        // process is called, before any observable work starts.
        final DailyLogResource dailyLogResource = DailyLogResource.fromJson(actionData.getNote());
        final DailyLogDocument dailyLogDocument = new DailyLogDocument(dailyLogResource);

        // This lookup has no first(), so each emission of the local daily log query starts a
        // remote update, and switchMap drops the previous one if it is still running.
        return database.getDailyLog(projectId, dailyLogId)
                       .switchMap(dailyLogEntity -> updateDailyLogRemote(projectId, dailyLogId,
                                                                  dailyLogDocument, actionEntity, dailyLogEntity))
                       .map(new DailyLogSyncCallback(actionEntity));
    }

    /**
     * The local entity is used only for error reporting; on success whatever the server returns is
     * saved.
     */
    private Observable updateDailyLogRemote(final String projectId, final String dailyLogId,
                                     final DailyLogDocument dailyLogDocument,
                                     final ActionEntity actionEntity, final DailyLogEntity dailyLogEntity) {
        return api.select()
                  .updateDailyLog(projectId, dailyLogId, dailyLogDocument)
                  .switchMap(dailyLogResponse -> saveDailyLogIfPresent(projectId, dailyLogResponse))
                  .onErrorResumeNext(throwable -> onDailyLogError(actionEntity, dailyLogEntity, throwable));
    }

    private Observable onDailyLogError(final ActionEntity actionEntity, final DailyLogEntity dailyLogEntity,
                                final Throwable throwable) {
        // Daily log failures are reported under DAILY_LOG.
        return handleSyncError(actionEntity, dailyLogEntity, throwable, DatabaseHelper.FailureType.DAILY_LOG);
    }

    /**
     * A null reply emits a single null item instead of completing empty, so DailyLogSyncCallback
     * still runs once.
     */
    private Observable<DailyLogEntity> saveDailyLogIfPresent(final String projectId, final CreateDailyLogResponse dailyLogResponse) {
        if (dailyLogResponse != null) {
            return database.saveDailyLog(projectId, dailyLogResponse.getData());
        }
        return Observable.just(null);
    }

    /**
     * Replaces the note widget's content with the action's text, sends it and saves the widget
     * locally.
     */
    private Observable<ActionEntity> updateNoteAction(final ActionEntity actionEntity) {
        UpdateDailyLogNoteActionData actionData = actionEntity.getActionData(UpdateDailyLogNoteActionData.class);
        final String projectId = actionData.getContainerId();
        final String dailyLogId = actionData.getDailyLogId();
        final String widgetId = actionData.getWidgetId();
        final String noteRequest = actionData.getNote();
        // first() fixes the widget whose other attributes travel with the new content.
        return database.getNoteWidget(projectId, dailyLogId, widgetId).first()
                       .switchMap(noteWidget -> this.updateNoteRemote(projectId, widgetId, noteRequest, actionEntity, noteWidget))
                       .map(new NoteActionCallback(actionEntity));
    }

    /**
     * The widget id from the action is the path id; errors from the request or the save are
     * reported under DAILY_LOG_NOTE_WIDGET.
     */
    private Observable updateNoteRemote(final String projectId, final String widgetId, final String noteRequest,
                                 final ActionEntity actionEntity, final NoteWidgetEntity noteWidget) {
        return api.select()
                  .updateDailyLogNote(projectId, widgetId, buildNoteRequestBody(noteWidget, noteRequest))
                  .switchMap(updateResponse -> saveNoteWidget(noteWidget, updateResponse))
                  .onErrorResumeNext(throwable -> updateNoteError(actionEntity, noteWidget, throwable));
    }

    private Observable updateNoteError(final ActionEntity actionEntity, final NoteWidgetEntity noteWidget,
                                final Throwable throwable) {
        return handleSyncError(actionEntity, noteWidget, throwable, DatabaseHelper.FailureType.DAILY_LOG_NOTE_WIDGET);
    }

    /**
     * Builds the body from a copy of the widget made through its builders with only the content
     * attribute replaced; all other attributes are sent as loaded.
     */
    @NonNull
    private UpdateDailyLogNoteRequestBody buildNoteRequestBody(final NoteWidgetEntity noteWidget,
                                                               final String note) {
        return UpdateDailyLogNoteRequestBody.create(
                noteWidget.toBuilder().setAttributes(
                        noteWidget.getAttributes().toBuilder()
                                  .setContent(note).build()).build());


    }

    private Observable<NoteWidgetEntity> saveNoteWidget(final NoteWidgetEntity noteWidget,
                               final DailyLogNoteResponse updateResponse) {
        // Saves the widget as it was loaded and emits it.
        return database.saveDailyLogWidget(noteWidget).map(saved -> noteWidget);
    }

    /**
     * Refreshes one widget kind of one daily log from the server and marks it synced locally; the
     * outcome is mapped through ActionBooleanCall.
     */
    private Observable<ActionEntity> syncDailyLogWidgetAction(final ActionEntity actionEntity) {
        final SyncDailyLogWidgetActionData actionData = actionEntity.getActionData(SyncDailyLogWidgetActionData.class);
        final DailyLogWidgetType widgetType = actionData.getWidgetKind();
        final String dailyLogId = actionData.getDailyLogId();
        final String containerId = actionData.getContainerId();

        return syncDailyLogWidget(widgetType, containerId, dailyLogId)
                .map(new ActionBooleanCall(actionEntity));
    }

    private Observable<Boolean> syncDailyLogWidget(final DailyLogWidgetType widgetType, final String containerId,
                                            final String dailyLogId) {
        // The widget marked here is the first entry of the list that the fetch emits.
        return fetchDailyLogWidget(containerId, dailyLogId, widgetType)
                .switchMap(widgetEntity -> markWidgetSynced(widgetEntity));
    }

    private Observable markWidgetSynced(final BaseDailyLogWidgetEntity widgetEntity) {
        // Records SYNCED both as the status and as the state code value. When the fetched list is
        // empty the widget is null and is passed on as it is.
        return database.saveEntityWithSyncStatus(widgetEntity, SyncStatus.SYNCED, SyncStateCode.SYNCED.getValue());
    }

    /**
     * Requests the log with only this widget kind included, rejects an empty response, parses and
     * saves it, and emits the first list entry cast to BaseDailyLogWidgetEntity, or null for an
     * empty list.
     */
    private Observable<BaseDailyLogWidgetEntity> fetchDailyLogWidget(
            final String containerId, final String dailyLogId, final DailyLogWidgetType widgetType) {
        return api.select()
                  .listDailyLogsWithDetails(containerId, dailyLogId, getWidgetIncludeParam(widgetType))
                  .switchMap(dailyLogsResponse -> validateDailyLogsResponse(dailyLogsResponse))
                  .switchMap(dailyLogsResponse -> saveParsedDailyLog(containerId, dailyLogsResponse))
                  .map(list -> list.isEmpty() ? null : (BaseDailyLogWidgetEntity) list.get(0));
    }

    /**
     * Maps the widget kind to the include string of the listing call; LABOR asks for both the
     * widgets and their items.
     */
    private String getWidgetIncludeParam(final DailyLogWidgetType widgetType) {
        switch (widgetType) {
            case WEATHER:
                return "weatherLog";
            case LABOR:
                return "labor,labor.items";
            case NOTE:
                return "notes";
            default:
                // Any other kind is logged and yields null, and the listing request is then made
                // with a null include.
                timber.log.Timber.d("Unimplemented widget type: %s", widgetType);
                return null;
        }
    }

    /**
     * includeWidgets chooses between the full sync with widgets and the plain listing; either
     * Boolean is mapped through ActionStatusUpdater.
     */
    private Observable<ActionEntity> syncDailyLogsAction(final ActionEntity actionEntity) {
        final SyncDailyLogsActionData actionData = actionEntity.getActionData(SyncDailyLogsActionData.class);
        final String projectId = actionData.getContainerId();
        final String logDate = actionData.getLogDate();
        final boolean shouldFetchWidgets = actionData.getIncludeWidgets();
        return (shouldFetchWidgets  ? syncAllDailyLogs(projectId, logDate)
                : fetchDailyLogList(projectId, logDate))
                .map(new ActionStatusUpdater(actionEntity));
    }

    /**
     * Lists the logs for the date, saves them and replaces the saved result with true. This path
     * has no onErrorResumeNext, so a failure reaches the action's subscriber as an error.
     */
    @NonNull
    private Observable<Boolean> fetchDailyLogList(final String projectId, final String logDate) {
        return api.select()
                  .listDailyLogs(projectId, logDate)
                  .switchMap(dailyLogsResponse -> saveIncludedWidgets(projectId, dailyLogsResponse))
                  .map(list -> true);
    }

    private Observable saveIncludedWidgets(final String projectId, final DailyLogsResponse dailyLogsResponse) {
        // Saves only the daily log entities of the response; included items are not parsed on this
        // path.
        return database.saveAndReturnEntities(dailyLogsResponse.getDailyLogs(), projectId);
    }

    /**
     * zip pairs the first role value with the listing, which includes weather, labor with items,
     * and notes. Any failure along the chain, including an empty response, is logged and turned
     * into false, so the action still completes normally.
     */
    private Observable<Boolean> syncAllDailyLogs(final String projectId, final String logDate) {
        return Observable.zip(connectivity.observeSelectedProjectRole().first(),
                             api.select()
                                .listDailyLogsWithDetails(projectId, logDate, "weatherLog,labor,labor.items,notes"),
                             Pair::new)
                         .switchMap(filterDateDailyLog-> handleSyncPair(logDate, projectId, filterDateDailyLog))
                         .switchMap(dailyLogsResponse -> validateDailyLogsResponse(dailyLogsResponse))
                         .switchMap(dailyLogsResponse -> saveDailyLogFromSync(projectId, dailyLogsResponse))
                         .map(list -> true)
                         .onErrorResumeNext(throwable -> {
                             timber.log.Timber.e(throwable, "Error syncing widgets: %s", throwable.getMessage());
                             return Observable.just(false);
                         });
    }

    /**
     * With the Edit filter a missing log is created on demand; any other filter passes the
     * response through, so an empty response then fails validation.
     */
    private Observable<? extends DailyLogsResponse> handleSyncPair(
            final String logDate, final String projectId, final Pair<DailyLogFilter, DailyLogsResponse> filterDailyLogResponsePair) {
        DailyLogFilter filter = filterDailyLogResponsePair.first;

        final DailyLogsResponse dailyLogsResponse = filterDailyLogResponsePair.second;
        if (filter == DailyLogFilter.Edit) {
            return fetchOrCreateDailyLog(logDate, projectId, dailyLogsResponse);
        }
        return Observable.just(dailyLogsResponse);
    }

    @NonNull
    private Observable<? extends DailyLogsResponse> fetchOrCreateDailyLog(
            final String logDate, final String projectId, final DailyLogsResponse dailyLogsResponse) {
        // Example: a response holding one log is passed through; a response with zero logs leads
        // to creating the log for the date and listing it again.
        if (dailyLogsResponse.getDailyLogs().size() > 0) {
            return Observable.just(dailyLogsResponse);
        }
        // The create reply is not read; the second listing by project and date returns the new log
        // with its widgets.
        return createDailyLog(logDate, projectId)
                .switchMap(createDailyLogResponse -> fetchDailyLogWidgetsRemote(projectId, logDate, createDailyLogResponse));
    }

    private Observable fetchDailyLogWidgetsRemote(final String projectId, final String logDate,
                                           final CreateDailyLogResponse createDailyLogResponse) {
        // Uses the same include string as the first listing in syncAllDailyLogs.
        return api.select().listDailyLogsWithDetails(projectId, logDate, "weatherLog,labor,labor.items,notes");
    }

    private Observable<CreateDailyLogResponse> createDailyLog(final String logDate, final String projectId) {

        // The body carries the project id, the date as log date, null as the second attribute, and
        // SYNCED as both status and state code.
        CreateDailyLogRequestBody dailyLogRequestBody =
                CreateDailyLogRequestBody.create(
                        DailyLogEntity.create("", projectId,
                                              DailyLogAttributes.create(logDate, null),
                                              SyncStatus.SYNCED.getValue(), SyncStateCode.SYNCED.getValue()));
        return api.select()
                  .createDailyLog(projectId, dailyLogRequestBody);
    }

    /**
     * Builds the entity list in order: the daily log, then the widgets and labor items parsed from
     * the included items. The local widgets of the log are then read for the status-based choice
     * in selectWidgetsForStatus.
     */
    private Observable<List<DbEntity>> saveDailyLogFromSync(final String projectId, final DailyLogsResponse dailyLogsResponse) {
        final List<DbEntity> entitiesList = new ArrayList<>();
        // save daily log
        timber.log.Timber.d("Response parsed, saving daily log to DB");
        // validateDailyLogsResponse has already rejected an empty list, so index 0 exists; only
        // the first log in the response is synced.
        final DailyLogEntity originalEntity = dailyLogsResponse.getDailyLogs().get(0);
        // The log is rebuilt with the requested project id and SYNCED status and state code,
        // keeping the server's id and attributes.
        final DailyLogEntity dailyLogEntity = DailyLogEntity.create(originalEntity.getId(), projectId,
                                                                    originalEntity.getAttributes(),
                                                                    SyncStatus.SYNCED.getValue(), SyncStateCode.SYNCED.getValue());
        entitiesList.add(dailyLogEntity);
        // save daily log widgets
        timber.log.Timber.d("Parsing widgets from the included items of the response");
        // Appends to the same list, so the daily log stays at index 0.
        parseIncludedWidgets(entitiesList, dailyLogEntity, dailyLogsResponse);
        timber.log.Timber.d("Saving daily log widgets to DB");
        // getDailyLogWidgets is not limited with first(), so each emission of local widgets
        // repeats the linking, the selection and the save.
        return database.getDailyLogWidgets(projectId, dailyLogEntity.getId())
                .switchMap(localWidgetEntityList -> saveWidgetsForDailyLog(projectId, dailyLogEntity, entitiesList, originalEntity,
                                                         localWidgetEntityList));

    }

    /**
     * Prunes labor items first, then chooses what to save by the log's status, then writes the
     * chosen list.
     */
    private Observable saveWidgetsForDailyLog(final String projectId, final DailyLogEntity dailyLogEntity,
                                       final List<DbEntity> entitiesList, final DailyLogEntity originalEntity,
                                       final List<BaseDailyLogWidgetEntity> localWidgetEntitiesList) {
        return this.linkLaborItems(projectId, dailyLogEntity.getId(), entitiesList)
                   .map(entitiesList1 ->
                              selectWidgetsForStatus(originalEntity, entitiesList, localWidgetEntitiesList, entitiesList1))
                   .switchMap(entitiesList1 -> saveWidgetsToDb(projectId, entitiesList1));
    }

    /**
     * The list parsed from the response arrives as unpublishedWidgets and the local widgets as
     * syncedWidgets. A log that is not PUBLISHED saves the response list minus the entries
     * excluded by the keys collectUnsyncedKeys gathers from the local widgets; a PUBLISHED log
     * saves the response list as it is.
     */
    private List selectWidgetsForStatus(
            final DailyLogEntity currentLog, final List<DbEntity> unpublishedWidgets,
            final List<BaseDailyLogWidgetEntity> syncedWidgets, final List<DbEntity> linkedEntities) {

        // A null status is not PUBLISHED and takes the merge branch.
        DailyLogStatus status = currentLog.getAttributes().getDailyLogStatus();
        if (status != DailyLogStatus.PUBLISHED) {
            return mergeWidgets(unpublishedWidgets, syncedWidgets);
        } else {
            return unpublishedWidgets;
        }
    }

    @NonNull
    private List<DbEntity> mergeWidgets(final List<DbEntity> unpublishedWidgets,
                                        final List<BaseDailyLogWidgetEntity> syncedWidgets) {
        // The exclusion keys come from the local widgets and are removed from the response list,
        // not the other way round.
        return SyncableListUtils.excludeKeysFromAny(unpublishedWidgets,
                                                    SyncableListUtils.collectUnsyncedKeys(syncedWidgets));
    }


    private Observable saveWidgetsToDb(final String projectId, final List widgets) {
        // Takes a raw List because selectWidgetsForStatus returns one; the entities are saved
        // under the given project id.
        return database.saveAndReturnEntities(widgets, projectId);
    }

    /**
     * Builds a new entity whose attributes start from the existing ones with the nine weather
     * fields replaced by the provider's values; any other attribute keeps its local value.
     */
    private WeatherWidgetEntity applyWeatherAttributes( final WeatherWidgetEntity weatherWidgetEntity,
                                                             final WeatherWidgetAttributes newAttributes) {
        return weatherWidgetEntity.toBuilder().setAttributes(
                weatherWidgetEntity.getAttributes().toBuilder()
                          .setDescription(newAttributes.getDescription())
                          .setHighestTemperature(newAttributes.getHighestTemperature())
                          .setHighestTemperatureTime(newAttributes.getHighestTemperatureTime())
                          .setLowestTemperature(newAttributes.getLowestTemperature())
                          .setLowestTemperatureTime(newAttributes.getLowestTemperatureTime())
                          .setVisibility(newAttributes.getVisibility())
                          .setHumidity(newAttributes.getHumidity())
                          .setWind(newAttributes.getWind())
                          .setPrecipitation(newAttributes.getPrecipitation())
                          .build()
        ).build();

    }

    /**
     * Unlike saveDailyLogFromSync, the daily log itself is neither rebuilt nor added; only parsed
     * widgets and labor items are saved, and no status-based selection applies.
     */
    private Observable<List<DbEntity>> saveParsedDailyLog(final String projectId, final DailyLogsResponse dailyLogsResponse) {
        final List<DbEntity> entitiesList = new ArrayList<>();
        timber.log.Timber.d("Response parsed, saving daily log to DB");
        final DailyLogEntity dailyLogEntity = dailyLogsResponse.getDailyLogs().get(0);
        // save daily log widgets
        timber.log.Timber.d("Parsing widgets from the included items of the response");
        parseIncludedWidgets(entitiesList, dailyLogEntity, dailyLogsResponse);
        timber.log.Timber.d("Saving daily log widgets to DB");
        // The entities are saved before labor item pruning; the save result goes to
        // ActionListUpdater2 once pruning finishes.
        return database.saveAndReturnEntities(entitiesList, projectId)
                .switchMap((unpublishedEntities) -> saveDailyLogWidgets(projectId, dailyLogEntity, entitiesList, unpublishedEntities));
    }

    private Observable saveDailyLogWidgets(final String projectId, final DailyLogEntity dailyLogEntity,
                                    final List<DbEntity> entitiesList, final List<? extends DbEntity> localWidgetEntityList) {
        return linkLaborItems(projectId, dailyLogEntity.getId(), entitiesList)
                   .map(new ActionListUpdater2(localWidgetEntityList));
    }

    // Removes local labor items that the response no longer contains, then passes the entities on
    private Observable<List<DbEntity>> linkLaborItems(final String projectId, final String dailyLogId,
                                               final List<DbEntity> entitiesList) {
        // The method returns inside the loop, so only the first labor widget in the list is
        // handled. Example: local items a, b and c with response items a and c lead to one delete
        // call for b.
        for (DbEntity entity : entitiesList) {
            if (entity instanceof LaborWidgetEntity) {
                BaseDailyLogWidgetEntity laborWidget = (LaborWidgetEntity) entity;
                Set<String> itemIds = new HashSet<>();
                // Item ids are gathered from the whole list, not only from items of this widget.
                for (DbEntity item : entitiesList) {
                    if (item instanceof LaborWidgetItemEntity) {
                        itemIds.add(((LaborWidgetItemEntity) item).getId());
                    }
                }
                return syncMissingLaborItems(projectId, dailyLogId, laborWidget.getId(), itemIds)
                        .map(removed -> entitiesList);
            }
        }
        // Without a labor widget nothing is deleted, so local labor items stay even when the
        // response lists none.
        return Observable.just(entitiesList);
    }

    /**
     * Two passes: the first turns weather, labor and note items into entities and records labor
     * item attributes and each item's owning widget; the second creates labor item entities for
     * items some labor widget refers to. Items may therefore come before or after their widget in
     * the response.
     */
    private void parseIncludedWidgets(final List<DbEntity> entitiesList, final DailyLogEntity dailyLogEntity,
                                      final DailyLogsResponse dailyLogsResponse) {
        final List<IncludedItem> includedItems = dailyLogsResponse.getIncludedItems();
        // A null included list adds nothing to the caller's list.
        if (includedItems != null) {
            final Gson gson = AppUtils.getGson();
            // Item id to owning labor widget id, filled from the labor widgets' relationships.
            final Map<String, String> laborWidgetItemIdsMap = new HashMap<>();
            // Item id to attributes, filled from LABOR_ITEM entries; a repeated id keeps the last
            // attributes read.
            final Map<String, LaborWidgetItemAttributes> laborWidgetItemIdMap = new HashMap<>();
            final String dailyLogId = dailyLogEntity.getId();
            // Widgets take their container from the log entity's extra container id, not from a
            // project id given by the caller.
            final String projectId = dailyLogEntity.getExtraContainerId();

            // Parse included widgets
            for (final IncludedItem includedItem : includedItems) {
                final IncludedItemType includedItemType = includedItem.getIncludedItemType();
                // Items whose type is null are skipped without logging.
                if (includedItemType != null) {
                    switch (includedItemType) {
                        case WEATHER:
                            timber.log.Timber.d("Parsing and creating Weather widget");
                            final WeatherWidgetAttributes weatherWidgetAttributes =
                                    gson.fromJson(includedItem.getAttributes(), WeatherWidgetAttributes.class);
                            // Entities built from the response are stored with SYNCED status and
                            // state code.
                            entitiesList.add(WeatherWidgetEntity.create(includedItem.getId(), projectId,
                                                                        dailyLogId, weatherWidgetAttributes,
                                                                        SyncStatus.SYNCED, SyncStateCode.SYNCED.getValue()));
                            break;
                        case LABOR:
                            timber.log.Timber.d("Parsing and creating Labor widget");
                            final LaborWidgetAttributes laborWidgetAttributes =
                                    gson.fromJson(includedItem.getAttributes(), LaborWidgetAttributes.class);
                            final BaseDailyLogWidgetEntity laborWidgetEntity =
                                    LaborWidgetEntity.create(includedItem.getId(), projectId,
                                                             dailyLogId, laborWidgetAttributes,
                                                             SyncStatus.SYNCED, SyncStateCode.SYNCED.getValue());
                            final DailyLogIncludedItemRelationships relationships = includedItem
                                    .getRelationships();
                            // Each level of relationships, items and data is checked for null, so
                            // a labor widget without relationships is still added but owns no
                            // items.
                            if (relationships != null) {
                                final RelationshipList items = relationships.getItems();
                                if (items != null) {
                                    final List<Relationship> data = items.getData();
                                    if (data != null) {
                                        for (final Relationship relationship : data) {
                                            // Only relationships whose raw type maps to LABOR_ITEM
                                            // link an item to this widget; an item named by two
                                            // widgets ends with the one processed last.
                                            if (IncludedItemType.fromServerName(
                                                    relationship.getTypeRaw())
                                                    == IncludedItemType.LABOR_ITEM) {
                                                laborWidgetItemIdsMap.put(relationship.getId(),
                                                                          laborWidgetEntity.getId());
                                            }
                                        }
                                    }
                                }
                            }
                            entitiesList.add(laborWidgetEntity);
                            break;
                        case LABOR_ITEM:
                            timber.log.Timber.d("Parsing Labor widget Item attributes");
                            final LaborWidgetItemAttributes laborWidgetItemAttributes =
                                    gson.fromJson(includedItem.getAttributes(), LaborWidgetItemAttributes.class);
                            // Attributes are held until all items are read, because the owning
                            // widget may appear later.
                            laborWidgetItemIdMap.put(includedItem.getId(), laborWidgetItemAttributes);
                            break;
                        case NOTE:
                            timber.log.Timber.d("Parsing and creating Note widget");
                            final NoteWidgetAttributes noteWidgetAttributes =
                                    gson.fromJson(includedItem.getAttributes(), NoteWidgetAttributes.class);
                            entitiesList.add(NoteWidgetEntity.create(includedItem.getId(), projectId,
                                                                     dailyLogId, noteWidgetAttributes,
                                                                     SyncStatus.SYNCED, SyncStateCode.SYNCED.getValue()));
                            break;
                        default:
                            // Types with no branch above are logged at error level by their server
                            // name and dropped.
                            timber.log.Timber.e("Unsupported widget type: %s", includedItemType.getServerName());
                            break;
                    }
                }

            }

            // Parse included labor and labor widget items
            for (final Map.Entry<String, LaborWidgetItemAttributes> laborWidgetItemEntry : laborWidgetItemIdMap
                    .entrySet()) {
                final String itemId = laborWidgetItemEntry.getKey();
                final LaborWidgetItemAttributes itemAttr = laborWidgetItemEntry.getValue();
                // Find the laborWidget for this item
                final String laborWidgetId = laborWidgetItemIdsMap.get(itemId);
                // Items that no labor widget refers to are dropped. Created items follow HashMap
                // iteration order, not the response order.
                if (laborWidgetId != null) {
                    timber.log.Timber.d("Creating Labor widget Item");
                    entitiesList.add(LaborWidgetItemEntity.create(itemId, projectId, dailyLogId,
                                                                  laborWidgetId, itemAttr));
                }
            }
        }
    }

    /**
     * An empty list becomes an error observable with the message "No daily log found", so later
     * steps can read index 0.
     */
    @NonNull
    private Observable<DailyLogsResponse> validateDailyLogsResponse(final DailyLogsResponse dailyLogsResponse) {
        timber.log.Timber.d("Daily logs response validation check");
        if (dailyLogsResponse.getDailyLogs().size() == 0) {
            return Observable.error(new Exception("No daily log found"));
        }
        return Observable.just(dailyLogsResponse);
    }

    /**
     * The set holds the item ids found in the response. Local labor items of the whole daily log,
     * not only of one widget, whose ids are missing from it are collected for deletion.
     */
    private Observable<Boolean> syncMissingLaborItems(final String projectId, final String dailyLogId,
                                               final String laborWidgetId,
                                               final Set<String> localWidgetItemEntities) {
        return database.getLaborWidgetItems(projectId, dailyLogId)
                       .map(laborWidgetItemEntities -> {
                           final List<String> unSyncedIds = new ArrayList<>();
                           for (LaborWidgetItemEntity item: laborWidgetItemEntities) {
                               if (!localWidgetItemEntities.contains(item.getId())) {
                                   unSyncedIds.add(item.getId());
                               }
                           }
                           return unSyncedIds;
                       })
                       .switchMap(ids -> removeLaborItems(projectId, dailyLogId, laborWidgetId, ids));
    }

    /**
     * An empty id list skips the database call and emits true.
     */
    private Observable removeLaborItems(final String projectId, final String dailyLogId,
                                 final String laborWidgetId, final List<String> ids) {
        return !ids.isEmpty() ?
                database.deleteLaborWidgetItems(projectId, dailyLogId, laborWidgetId, ids) :
                Observable.just(true);
    }


    /**
     * Logs one finished step of a replayed daily log action; the callers pass the action (or
     * list) on unchanged.
     */
    static void logStep(final Object target, final Object result) {
        // A null target is logged as null; otherwise only its simple class name is logged with the
        // result.
        timber.log.Timber.d("Daily log sync step done for %s: %s",
                target == null ? null : target.getClass().getSimpleName(), result);
    }
}
