/*
 * Concrete labor item request body that can also travel through an Android Parcel: writeToParcel
 * stores the single entity as a Parcelable, and CREATOR rebuilds an instance by reading it back.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;

final class AutoValue_CreateDailyLogLaborItemRequestBody extends $AutoValue_CreateDailyLogLaborItemRequestBody {
  public static final Parcelable.Creator<AutoValue_CreateDailyLogLaborItemRequestBody> CREATOR = new Parcelable.Creator<AutoValue_CreateDailyLogLaborItemRequestBody>() {
    @Override public AutoValue_CreateDailyLogLaborItemRequestBody createFromParcel(Parcel in) {
      return new AutoValue_CreateDailyLogLaborItemRequestBody(
          (LaborWidgetItemEntity) in.readParcelable(CreateDailyLogLaborItemRequestBody.class.getClassLoader()));
    }

    @Override public AutoValue_CreateDailyLogLaborItemRequestBody[] newArray(int size) {
      return new AutoValue_CreateDailyLogLaborItemRequestBody[size];
    }
  };

  AutoValue_CreateDailyLogLaborItemRequestBody(
      LaborWidgetItemEntity entity) {
    super(entity);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getEntity(), flags);
  }

  /**
   * 0 means the parcel holds no file descriptors.
   */
  @Override public int describeContents() {
    return 0;
  }
}
