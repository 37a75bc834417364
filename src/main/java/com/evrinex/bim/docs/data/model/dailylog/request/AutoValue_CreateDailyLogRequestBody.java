/*
 * Concrete Parcelable form of CreateDailyLogRequestBody. writeToParcel stores its one
 * DailyLogEntity, and CREATOR rebuilds an equal object from it, so the request body can travel
 * inside Intents or Bundles.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;

final class AutoValue_CreateDailyLogRequestBody extends $AutoValue_CreateDailyLogRequestBody {

  public static final Parcelable.Creator<AutoValue_CreateDailyLogRequestBody> CREATOR =
      new Parcelable.Creator<AutoValue_CreateDailyLogRequestBody>() {
        @Override
        public AutoValue_CreateDailyLogRequestBody createFromParcel(Parcel in) {
          // Reads the entity back with the outer class's loader so that the nested Parcelable's
          // own creator can be found. A null entity that was written comes back as null.
          return new AutoValue_CreateDailyLogRequestBody(
              (DailyLogEntity) in.readParcelable(CreateDailyLogRequestBody.class.getClassLoader()));
        }

        @Override
        public AutoValue_CreateDailyLogRequestBody[] newArray(int size) {
          return new AutoValue_CreateDailyLogRequestBody[size];
        }
      };

  AutoValue_CreateDailyLogRequestBody(DailyLogEntity entity) {
    super(entity);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getEntity(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
