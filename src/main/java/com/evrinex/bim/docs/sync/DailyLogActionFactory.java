/*
 * Builds queued sync actions for daily logs. Each factory method wraps its arguments in a
 * type-specific ActionData, serializes it with toJsonString and stores that JSON in an
 * ActionEntity with an ActionType and a SyncTrigger. The edit builders for labor items, notes,
 * weather and the log itself use SyncTrigger.UPDATE, while the widget and daily-log sync builders
 * use SyncTrigger.IMMEDIATE_SYNC. buildWeatherPatch is a separate helper. It turns one edited
 * weather field into a WeatherResource and picks a string or number setter by field.
 * mapWeatherAttribute translates the widget field to a WeatherAttribute. The resulting patch is
 * the kind of request that updateWeatherAction takes.
 */
package com.evrinex.bim.docs.sync;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.CreateDailyLogLaborItemActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.DeleteDailyLogLaborItemActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.SyncDailyLogWidgetActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.SyncDailyLogsActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.UpdateDailyLogActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.UpdateDailyLogLaborItemActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.UpdateDailyLogNoteActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.UpdateDailyLogWeatherActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.UpdateDailyLogWeatherFromProviderActionData;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.action.enums.SyncTrigger;
import com.evrinex.bim.docs.data.model.dailylog.type.DailyLogWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.request.DailyLogResource;
import com.evrinex.bim.docs.data.model.dailylog.request.WeatherResource;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetField;

import timber.log.Timber;

public class DailyLogActionFactory
{
	
	@NonNull
	public static ActionEntity createLaborItemAction( String projectId, String dailyLogId, String laborTypeId, String workerId, String text )
	{
		ActionData actionData = CreateDailyLogLaborItemActionData.create( projectId, dailyLogId, laborTypeId, workerId, text );
		
		// The action carries only the JSON text of the payload, not the ActionData object itself.
		return ActionEntity.create(
			ActionType.CREATE_DAILY_LOG_LABOR_ITEM, actionData.toJsonString(), SyncTrigger.UPDATE );
	}

	/**
	 * The labor item to remove is named by the same project, log, labor type and worker ids that
	 * creation uses, without the text.
	 */
	@NonNull
	public static ActionEntity deleteLaborItemAction(
		String projectId, String dailyLogId, String laborTypeId, String workerId )
	{
		ActionData actionData = DeleteDailyLogLaborItemActionData.create(
			projectId, dailyLogId, laborTypeId, workerId );
		
		return ActionEntity.create(
			ActionType.DELETE_DAILY_LOG_LABOR_ITEM, actionData.toJsonString(), SyncTrigger.UPDATE );
	}

	@NonNull
	public static ActionEntity syncWidgetAction( String projectId, String dailyLogId, DailyLogWidgetType widgetType )
	{
		// Only the widget's view type goes into the payload. A null widgetType throws
		// NullPointerException here.
		ActionData actionData = SyncDailyLogWidgetActionData.create(
			projectId, dailyLogId, widgetType.getViewType() );

		// IMMEDIATE_SYNC, like syncDailyLogsAction, where every edit builder in this class uses
		// UPDATE.
		return ActionEntity.create(
			ActionType.SYNC_DAILY_LOG_WIDGET, actionData.toJsonString(), SyncTrigger.IMMEDIATE_SYNC );
	}
	
	@NonNull
	public static ActionEntity syncDailyLogsAction( String projectId, String logDate, Boolean log )
	{
		// log is a boxed Boolean passed through as given, so a null reaches the payload factory
		// unchanged.
		ActionData actionData = SyncDailyLogsActionData.create( projectId, logDate, log );
		
		return ActionEntity.create(
			ActionType.SYNC_DAILY_LOGS, actionData.toJsonString(), SyncTrigger.IMMEDIATE_SYNC );
	}
	
	@NonNull
	public static ActionEntity updateDailyLogAction( String projectId, String dailyLogId, DailyLogResource request )
	{
		// The request is embedded as its own toJson output, so the action JSON nests a serialized
		// DailyLogResource. A null request throws NullPointerException.
		ActionData actionData = UpdateDailyLogActionData.create( projectId, dailyLogId, request.toJson() );
		
		return ActionEntity.create(
			ActionType.UPDATE_DAILY_LOG, actionData.toJsonString(), SyncTrigger.UPDATE );
	}

	@NonNull
	public static ActionEntity updateLaborItemAction( String projectId, String dailyLogId, String laborTypeId, String workerId, String companyOxygenId, Integer workersCount, Integer totalHours, String comment )
	{
		// Worker count and total hours are boxed Integers passed through unchanged, so nulls reach
		// the payload as they are.
		ActionData actionData = UpdateDailyLogLaborItemActionData.create(
			projectId, dailyLogId, laborTypeId, workerId, companyOxygenId, workersCount, totalHours, comment );
		
		return ActionEntity.create(
			ActionType.UPDATE_DAILY_LOG_LABOR_ITEM, actionData.toJsonString(), SyncTrigger.UPDATE );
	}
	
	@NonNull
	public static ActionEntity updateNoteAction( String projectId, String dailyLogId, String widgetId, String noteBody )
	{
		// The note body travels as plain text inside the payload, keyed by the widget id.
		ActionData actionData = UpdateDailyLogNoteActionData.create( projectId, dailyLogId, widgetId, noteBody );
		
		return ActionEntity.create(
			ActionType.UPDATE_DAILY_LOG_NOTE, actionData.toJsonString(), SyncTrigger.UPDATE );
	}

	public static ActionEntity updateWeatherAction( String projectId, String dailyLogId, String widgetId, WeatherResource request )
	{
		// Takes a ready WeatherResource, such as one built by buildWeatherPatch, and serializes it
		// as part of the action data.
		ActionData actionData = UpdateDailyLogWeatherActionData.create( projectId, dailyLogId, widgetId, request );
		
		return ActionEntity.create(
			ActionType.UPDATE_DAILY_LOG_WEATHER, actionData.toJsonString(), SyncTrigger.UPDATE );
	}

	public static ActionEntity updateWeatherFromProviderAction( String projectId, String dailyLogId, String widgetId, String latLon, String timestamp )
	{
		// The weather is identified by a latLon string and a timestamp rather than by field
		// values.
		ActionData actionData = UpdateDailyLogWeatherFromProviderActionData.create( projectId, dailyLogId, widgetId, latLon, timestamp );

		return ActionEntity.create(
			ActionType.UPDATE_DAILY_LOG_WEATHER_FROM_PROVIDER, actionData.toJsonString(), SyncTrigger.UPDATE);
	}

	/**
	 * Returns a one-field WeatherResource for childId. For example, HUMIDITY with data 55.0 goes
	 * to buildDoublePatch and calls setNumber(HUMIDITY, 55.0). NOTE with a String goes to
	 * buildStringPatch and calls setString(NOTE, text).
	 */
	public static WeatherResource buildWeatherPatch( String childId, WeatherWidgetField type, Object data )
	{
		// A null type makes the switch throw NullPointerException before any case is tried.
		switch ( type )
		{
			// DESCRIPTION and NOTE share one branch, and data must be a String or null.
			case DESCRIPTION:
			case NOTE:
				return buildStringPatch( childId, type, (String) data );
			// Numeric fields expect Timber Double; an Integer argument would throw ClassCastException.
			case HIGHEST_TEMPERATURE:
			case LOWEST_TEMPERATURE:
			case WIND:
			case PRECIPITATION:
			case VISIBILITY:
			case HUMIDITY:
				return buildDoublePatch( childId, type, (Double) data );
		}
		
		// Reached only for a WeatherWidgetField value without a case above. The error is logged
		// and the caller gets null instead of a patch.
		Timber.e( "Unimplemented PatchWeatherRequestData for attribute: %s", type );
		return null;
	}

	/**
	 * Each patch starts as a new WeatherResource for childId and holds just the one value set
	 * here.
	 */
	private static WeatherResource buildDoublePatch( String childId, WeatherWidgetField type, Double value )
	{
		WeatherResource patch = new WeatherResource( childId );
		patch.setNumber( mapWeatherAttribute(type), value );
		return patch;
	}

	private static WeatherResource buildStringPatch( String childId, WeatherWidgetField type, String value )
	{
		WeatherResource patch = new WeatherResource( childId );
		patch.setString( mapWeatherAttribute(type), value );
		return patch;
	}
	
	/**
	 * One-to-one translation from the widget's field enum to the resource's attribute enum for the
	 * eight fields listed.
	 */
	private static WeatherResource.WeatherAttribute mapWeatherAttribute( WeatherWidgetField type )
	{
		switch ( type )
		{
			case DESCRIPTION:          return WeatherResource.WeatherAttribute.DESCRIPTION;
			case NOTE:                 return WeatherResource.WeatherAttribute.NOTE;
			case HIGHEST_TEMPERATURE:  return WeatherResource.WeatherAttribute.HIGHEST_TEMPERATURE;
			case LOWEST_TEMPERATURE:   return WeatherResource.WeatherAttribute.LOWEST_TEMPERATURE;
			case WIND:                 return WeatherResource.WeatherAttribute.WIND;
			case PRECIPITATION:        return WeatherResource.WeatherAttribute.PRECIPITATION;
			case VISIBILITY:           return WeatherResource.WeatherAttribute.VISIBILITY;
			case HUMIDITY:             return WeatherResource.WeatherAttribute.HUMIDITY;
		}

		// Any other field is logged at debug level and maps to null.
		Timber.d( "Patch key not found for attribute: %s", type );
		return null;
	}
}
