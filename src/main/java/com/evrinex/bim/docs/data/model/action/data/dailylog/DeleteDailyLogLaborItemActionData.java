/*
 * Action data for deleting a labor item. It is built through create and serialized both to JSON
 * through Gson and to a Parcel by its generated subclass.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class DeleteDailyLogLaborItemActionData extends BaseDailyLogLaborItemActionData {

  /**
   * Argument order is laborTypeId before workerId, which matches the generated constructor.
   * Callers passing them the other way round would swap the ids without any error.
   */
  public static DeleteDailyLogLaborItemActionData create(String containerId, String dailyLogId,
      String laborTypeId, String workerId) {
    return new AutoValue_DeleteDailyLogLaborItemActionData(containerId, dailyLogId, laborTypeId,
        workerId);
  }

  /**
   * Gives Gson the generated adapter for this type, so JSON keys follow the annotations on the
   * getters.
   */
  public static TypeAdapter<DeleteDailyLogLaborItemActionData> typeAdapter(Gson gson) {
    return new $AutoValue_DeleteDailyLogLaborItemActionData.GsonTypeAdapter(gson);
  }

  @Override
  public String toJsonString() {
    // Serializes through the Gson returned by AppUtils.getGson(). The keys therefore depend on the
    // adapters that instance knows for this type.
    return AppUtils.getGson().toJson(this);
  }

}
