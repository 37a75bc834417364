/*
 * Action data for setting the note of one widget in a daily log. It inherits the container, log
 * and widget ids from its base and adds the note text.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class UpdateDailyLogNoteActionData extends BaseUpdateDailyLogWidgetActionData {

  public static UpdateDailyLogNoteActionData create(String containerId,
      String dailyLogId, String widgetId, String note) {
    // Arguments go straight through in order. The widget id comes before the note.
    return new AutoValue_UpdateDailyLogNoteActionData(containerId, dailyLogId, widgetId, note);
  }

  public static TypeAdapter<UpdateDailyLogNoteActionData> typeAdapter(Gson gson) {
    return new $AutoValue_UpdateDailyLogNoteActionData.GsonTypeAdapter(gson);
  }

  /**
   * Text of the note, stored as given.
   */
  public abstract String getNote();

  @Override
  public String toJsonString() {
    return AppUtils.getGson().toJson(this);
  }
}
